/*
 * Tests the lot service in the active lot table and in the archive lot table. Lots are created,
 * read back, found by type and user, and deleted singly or through the journal entry that refers
 * to them. stamp rewrites a lot's date and time with plain SQL so that the order of search results
 * can be fixed. ids turns a result into a comma-separated id list, so both content and order are
 * checked in one assertion.
 */
package brisaren.journalisation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brisaren.globall.db.BManager;
import brisaren.globall.util.JACalendar;
import brisaren.jade.common.Jade;
import brisaren.journalisation.common.service.IJOLotsService;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.common.access.JOCommonLots;
import brisaren.journalisation.db.journalisation.access.JOLots;
import brisaren.journalisation.implementation.service.JOServiceLocator;

import java.sql.Statement;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Lots created, read, found newest first and deleted, in the active store and the archive. */
class JOLotsServiceTest extends JOTestBase {
    /**
     * Type code given to every lot here, except the single lot that checks filtering by another
     * type.
     */
    private static final String TYPE_LOT = "32000089";
    /** A user that only this class gives lots to, so searches by user meet only its rows. */
    private static final String USER = "lotier";

    private IJOLotsService service;

    @BeforeEach
    void setUp() throws Exception {
        open();
        service = JOServiceLocator.getInstance().getLotsService();
    }

    /** Sets the date (yyyymmdd) and time (hhmmss) of a lot with plain SQL. */
    private void stamp(String table, JOCommonLots lot, int date, int heure) throws Exception {
        // Runs on the transaction's own connection, so the update sees and changes lots created in
        // that transaction; the statement is closed on exit.
        try (Statement statement = transaction.getConnection().createStatement()) {
            // Date and time go in as bare numbers. The caller picks the table, either JOJPLOT or
            // JOARLOT.
            statement.executeUpdate("UPDATE " + Jade.getInstance().getDefaultJdbcSchema() + "." + table + " SET JLOTDA=" + date + ", JLOTHE=" + heure
                    + " WHERE JLOTID=" + lot.getIdLot());
        }
    }

    /**
     * Joins the lot ids in the manager's order, with a comma only between them. Lots 5 then 3 give
     * "5,3", and an empty manager gives "".
     */
    private String ids(BManager manager) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < manager.size(); i++) {
            ids.append(i == 0 ? "" : ",").append(((JOCommonLots) manager.getEntity(i)).getIdLot());
        }
        return ids.toString();
    }

    @Test
    void createsReadsFindsAndDeletesALot() throws Exception {
        String id = service.create(transaction, TYPE_LOT, "Envoi", USER).getIdLot();

        JOLots lu = service.read(session, id);
        assertFalse(lu.isNew());
        assertEquals(TYPE_LOT, lu.getCsTypeLot());
        assertEquals("Envoi", lu.getDescription());
        assertEquals(USER, lu.getIdUtilisateur());
        // The service sets the date and time when the lot is created; the time is formatted as
        // hh:mm:ss.
        assertEquals(JACalendar.today().toString(), lu.getDate());
        assertTrue(lu.getHeure().matches("\\d\\d:\\d\\d:\\d\\d"));
        // Exactly one lot of this type belongs to USER here, so the result is just this id.
        assertEquals(id, ids(service.find(session, TYPE_LOT, USER)));

        // After delete, read does not fail but returns a new, unloaded object, and the table holds
        // no row with the id.
        service.delete(transaction, id);
        assertTrue(service.read(session, id).isNew());
        assertEquals(0, count("JOJPLOT", "JLOTID=" + id));
    }

    @Test
    void findsTheLotsOfATypeAndUserNewestFirstInBothStores() throws Exception {
        // Three lots match type and user. The next two differ only by type or only by user and
        // must not be found.
        JOCommonLots ancien = service.create(transaction, TYPE_LOT, "ancien", USER);
        JOCommonLots plusTard = service.create(transaction, TYPE_LOT, "plus tard", USER);
        JOCommonLots recent = service.create(transaction, TYPE_LOT, "recent", USER);
        service.create(transaction, "32000090", "autre type", USER);
        service.create(transaction, TYPE_LOT, "autre utilisateur", "lotier2");
        // the newest date comes first even with an earlier time
        stamp("JOJPLOT", ancien, 20200101, 120000);
        stamp("JOJPLOT", plusTard, 20200101, 130000);
        stamp("JOJPLOT", recent, 20210101, 80000);
        assertEquals(recent.getIdLot() + "," + plusTard.getIdLot() + "," + ancien.getIdLot(),
                ids(service.find(session, TYPE_LOT, USER)));
        // without any criterion the search is not run
        assertEquals(0, service.find(session, "", "").size());

        // The archive store is checked the same way with two archived lots.
        JOCommonLots archiveAncien = service.createArchive(transaction, TYPE_LOT, "ancien", USER);
        JOCommonLots archiveRecent = service.createArchive(transaction, TYPE_LOT, "recent", USER);
        stamp("JOARLOT", archiveAncien, 20200101, 120000);
        stamp("JOARLOT", archiveRecent, 20200101, 130000);
        BManager archive = service.findArchive(session, TYPE_LOT, USER);
        // Checked first so that a failed query shows its message instead of passing as an empty
        // list.
        assertFalse(archive.hasErrors(), archive.getMessage());
        // Same date, so the later time, 130000, comes first.
        assertEquals(archiveRecent.getIdLot() + "," + archiveAncien.getIdLot(), ids(archive));
    }

    @Test
    void deletesTheLotOfAnEntryFromTheStoreOfTheEntry() throws Exception {
        // Two active lots and one archived lot. Only the lot named by an entry is to be deleted.
        String lot = service.create(transaction, TYPE_LOT, "actif", USER).getIdLot();
        String autreLot = service.create(transaction, TYPE_LOT, "autre", USER).getIdLot();
        String lotArchive = service.createArchive(transaction, TYPE_LOT, "archive", USER).getIdLot();
        String groupe = JOServiceLocator.getInstance().getGroupeJournalService().create(transaction)
                .getIdGroupeJournal();
        String groupeArchive = JOServiceLocator.getInstance().getGroupeJournalService().createArchive(transaction)
                .getIdGroupeJournal();
        // The ninth argument links each entry to its lot: the active entry to lot, the archived
        // entry to lotArchive.
        JOCommonJournalisation entry = JOServiceLocator.getInstance().getJournalisationService().create(transaction,
                groupe, "32000016", "zoe", "libelle", "", "", "", lot);
        JOCommonJournalisation archived = JOServiceLocator.getInstance().getJournalisationService().createArchive(
                transaction, groupeArchive, "32000016", "zoe", "libelle", "", "", "", lotArchive);

        // Deleting through the active entry removes its lot from the active table, and autreLot
        // stays.
        service.deleteForJournalisation(transaction, entry);
        assertEquals(0, count("JOJPLOT", "JLOTID=" + lot));
        assertEquals(1, count("JOJPLOT", "JLOTID=" + autreLot));

        // For the archived entry the lot is removed from the archive table, and readArchive then
        // returns an unloaded object.
        service.deleteForJournalisation(transaction, archived);
        assertTrue(service.readArchive(session, lotArchive).isNew());
        assertEquals(0, count("JOARLOT", "JLOTID=" + lotArchive));
    }
}
