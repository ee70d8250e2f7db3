// Stand-in for the outside framework (stubs/): written for this project, not the framework itself.
package brisaren.jade.client.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the outside framework (stubs/): date formatting.
 */
public class JadeDateUtil {

    /** The date as "dd.MM.yyyy". */
    public static String getBrisarenFormattedDate(Date date) {
        return new SimpleDateFormat("dd.MM.yyyy").format(date);
    }
}
