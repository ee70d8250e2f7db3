// Stand-in for the outside framework (stubs/): written for this project, not the framework itself.
package brisaren.jade.common;

import brisaren.jade.log.JadeLogger;

/**
 * Stand-in for the outside framework (stubs/): reports an exception caught by the calling code.
 */
public class JadeCodingUtil {

    public static void catchException(Object source, String methodName, Exception e) {
        JadeLogger.error(source, methodName + " : " + e);
    }
}
