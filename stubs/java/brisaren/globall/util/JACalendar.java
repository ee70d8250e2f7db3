// Stand-in for the outside framework (stubs/): written for this project, not the framework itself.
package brisaren.globall.util;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Stand-in for the outside framework (stubs/): a calendar day, written "dd.MM.yyyy".
 */
public class JACalendar {
    private static final DateTimeFormatter DOTS = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    private final LocalDate day;

    private JACalendar(LocalDate day) {
        this.day = day;
    }

    /** Today. */
    public static JACalendar today() {
        return new JACalendar(LocalDate.now());
    }

    /**
     * Formats a "dd.MM.yyyy" date as day, abbreviated month name and year in the language of the
     * ISO code ("FR", "DE", "IT"), e.g. "05 févr. 2027".
     */
    public static String format(String date, String langueIso) throws Exception {
        Locale locale = new Locale(langueIso == null ? "fr" : langueIso.toLowerCase());
        return LocalDate.parse(date.trim(), DOTS).format(DateTimeFormatter.ofPattern("dd MMM yyyy", locale));
    }

    @Override
    public String toString() {
        return day.format(DOTS);
    }
}
