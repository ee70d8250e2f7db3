// Stand-in for the outside framework (stubs/): written for this project, not the framework itself.
package brisaren.jade.client.util;

import java.math.BigDecimal;

/**
 * Stand-in for the outside framework (stubs/): numeric tests on values held as text.
 */
public class JadeNumericUtil {

    /**
     * True for null, a blank string or a number equal to zero ("0", "0.00"). Any other text, a
     * date such as "01.02.2027" included, is neither empty nor zero.
     */
    public static boolean isEmptyOrZero(String value) {
        if ((value == null) || (value.trim().length() == 0)) {
            return true;
        }
        try {
            return new BigDecimal(value.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
