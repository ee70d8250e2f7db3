// Stand-in for the outside framework (stubs/): written for this project, not the framework itself.
package brisaren.globall.util;

import brisaren.jade.client.util.JadeNumericUtil;

/**
 * Stand-in for the outside framework (stubs/): date tests.
 */
public class JAUtil {

    /** True for null, blank, a zero value or the zero date "00.00.0000". */
    public static boolean isDateEmpty(String date) {
        return JadeNumericUtil.isEmptyOrZero(date) || "00.00.0000".equals(date.trim());
    }
}
