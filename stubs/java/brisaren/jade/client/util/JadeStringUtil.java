// Stand-in for the outside framework (stubs/): written for this project, not the framework itself.
package brisaren.jade.client.util;

/**
 * Stand-in for the outside framework (stubs/): string tests.
 */
public class JadeStringUtil {

    /** True for null or a string of blanks only. */
    public static boolean isBlank(String value) {
        return (value == null) || (value.trim().length() == 0);
    }

    /** True for null or "". */
    public static boolean isEmpty(String value) {
        return (value == null) || (value.length() == 0);
    }
}
