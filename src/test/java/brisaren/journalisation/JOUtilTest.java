/*
 * Checks the date and language helpers of JOUtil and the entry's day-month-year text against
 * values computed here with java.time. Each test first calls open(), which builds the shared
 * database once and gives a French session and its transaction. The last test parses dates from
 * eight threads at once to catch shared parsing state.
 */
package brisaren.journalisation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brisaren.globall.db.BSession;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.util.JOUtil;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Dates and languages (JOUtil.getDate, JOUtil.getLangueISO, getDateJJMMMAAAA). */
class JOUtilTest extends JOTestBase {

    @BeforeEach
    void setUp() throws Exception {
        open();
    }

    /**
     * The pattern "dd MMM yyyy" in the given locale yields the month abbreviation of that
     * language, so the expected text follows the locale.
     */
    private static String today(Locale locale) {
        return LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy", locale));
    }

    @Test
    void writesTodayInTheContextLanguageOrElseInTheSessionLanguage() throws Exception {
        JOJournalisation entree = new JOJournalisation();
        // With no context language set, the German session language decides the text.
        entree.setSession(new BSession("D"));
        assertEquals(today(Locale.GERMAN), entree.getDateJJMMMAAAA());
        // Once a context language is set, it wins over the session language: the test expects
        // Italian here.
        entree.setContextLangue("22000004");
        assertEquals(today(Locale.ITALIAN), entree.getDateJJMMMAAAA());
    }

    @Test
    void givesTheIsoCodeOfALanguageCode() {
        assertEquals("FR", JOUtil.getLangueISO(new BSession("D"), "22000002"));
        assertEquals("DE", JOUtil.getLangueISO(session, "22000003"));
    }

    @Test
    void readsDatesWithOrWithoutDots() {
        // GregorianCalendar counts months from 0, so 2 is March, matching "05.03.2027".
        assertEquals(new GregorianCalendar(2027, 2, 5).getTime(), JOUtil.getDate("05.03.2027"));
        assertEquals(new GregorianCalendar(2027, 2, 5).getTime(), JOUtil.getDate("05032027"));
        assertNull(JOUtil.getDate(""));
        assertNull(JOUtil.getDate("mars"));
    }

    @Test
    void readsDatesFromSeveralThreadsAtOnce() throws Exception {
        ExecutorService threads = Executors.newFixedThreadPool(8);
        List<Future<Boolean>> results = new ArrayList<>();
        for (int t = 0; t < 8; t++) {
            // For t = 0 this gives "01.01.2020" and expects GregorianCalendar(2020, 0, 1); for t =
            // 7, "08.08.2027" against (2027, 7, 8).
            String date = "0" + (t + 1) + ".0" + (t + 1) + ".202" + t;
            Date expected = new GregorianCalendar(2020 + t, t, t + 1).getTime();
            results.add(threads.submit(() -> {
                for (int i = 0; i < 20000; i++) {
                    if (!expected.equals(JOUtil.getDate(date))) {
                        return false;
                    }
                }
                return true;
            }));
        }
        // Shutdown lets the queued tasks finish; each get below waits for its thread and fails the
        // test on any mismatch.
        threads.shutdown();
        for (Future<Boolean> result : results) {
            assertTrue(result.get());
        }
    }
}
