/*
 * Takes one schedule entry through its whole life in the session and transaction that the
 * inherited open() sets up. add assigns the id. A second object then loads the entry by that id
 * alone. An update rewrites the label and the date, and delete removes the entry. The update and
 * the delete are each checked by counting rows in JOEPECH directly.
 */
package brisaren.journalisation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import brisaren.journalisation.db.echeancier.access.JOEcheancier;

import org.junit.jupiter.api.Test;

/** A schedule entry stored, read, updated and deleted. */
class JOEcheancierTest extends JOTestBase {

    @Test
    void storesReadsUpdatesAndDeletesAScheduleEntry() throws Exception {
        open();
        JOEcheancier echeancier = new JOEcheancier();
        echeancier.setSession(session);
        echeancier.setDateEcheancier("05.03.2027");
        echeancier.setLibelleEcheancier("Relance");
        echeancier.setCsTypeEcheancier("32000027");
        echeancier.setIdUtilisateur("zoe");
        echeancier.add(transaction);
        // The id is read only after add, because add is what fills it in.
        String id = echeancier.getIdEcheancier();

        // A separate object with only the id set, so every checked value must come from the stored
        // row and not from the object that wrote it.
        JOEcheancier lu = new JOEcheancier();
        lu.setSession(session);
        lu.setIdEcheancier(id);
        lu.retrieve();
        assertFalse(lu.isNew());
        assertEquals("05.03.2027", lu.getDateEcheancier());
        assertEquals("Relance", lu.getLibelleEcheancier());
        assertEquals("32000027", lu.getCsTypeEcheancier());
        assertEquals("zoe", lu.getIdUtilisateur());

        lu.setLibelleEcheancier("Relance 2");
        lu.setDateEcheancier("06.04.2027");
        lu.update(transaction);
        // The stored date column holds 20270406 for the 06.04.2027 set above, so the row keeps the
        // date as a yyyyMMdd number.
        assertEquals(1, count("JOEPECH", "EECHID=" + id + " AND EECHLI='Relance 2' AND EECHDA=20270406"
                + " AND EECHTE=32000027 AND EECHUT='zoe'"));

        lu.delete(transaction);
        assertEquals(0, count("JOEPECH", "EECHID=" + id));
    }
}
