/*
 * Tests the deletion of a journal entry through delete, deleteArchive and deleteActiveOrArchive.
 * An entry's complements and references are removed with it. Its group and lot are removed only
 * with the last entry that uses them. When the deleted entry ends its chain and the group has a
 * reminder or reception date, the previous entry's successor becomes "0" and the group's dates and
 * processing flag are cleared. chaine builds linked chains with creation handlers. The archived
 * chain is linked by hand with SQL.
 */
package brisaren.journalisation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import brisaren.jade.common.Jade;
import brisaren.journalisation.common.service.IJOGroupeJournalService;
import brisaren.journalisation.common.service.IJOJournalisationService;
import brisaren.journalisation.db.common.access.JOCommonGroupeJournal;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.journalisation.access.JOGroupeJournal;
import brisaren.journalisation.db.journalisation.access.JOLots;
import brisaren.journalisation.implementation.adapter.journalisation.JOCreationJournalisationHandler;
import brisaren.journalisation.implementation.service.JOServiceLocator;

import java.sql.Statement;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** An entry deleted with everything that hangs on it (delete, deleteArchive, deleteActiveOrArchive). */
class JOSuppressionTest extends JOTestBase {
    /**
     * Shared locator and the two services taken from it in setUp.
     */
    private JOServiceLocator locator;
    private IJOJournalisationService service;
    private IJOGroupeJournalService groupes;

    @BeforeEach
    void setUp() throws Exception {
        open();
        locator = JOServiceLocator.getInstance();
        service = locator.getJournalisationService();
        groupes = locator.getGroupeJournalService();
    }

    /** n entries of a group, each followed by the next; returns their ids. */
    private String[] chaine(JOGroupeJournal groupe, int n) throws Exception {
        // First pass: every handler is fetched and its id read before anything is processed, so
        // each entry can name ids of later entries.
        JOCreationJournalisationHandler[] handlers = new JOCreationJournalisationHandler[n];
        String[] ids = new String[n];
        for (int i = 0; i < n; i++) {
            handlers[i] = service.getCreationJournalisationHandler(transaction, groupe);
            ids[i] = handlers[i].getIdJournalisation();
        }
        for (int i = 0; i < n; i++) {
            // Arguments after the label are: the first entry's id, the previous id and the next
            // id, each empty where none exists. For n=3, entry 1 gets ids[0], ids[0] and ids[2].
            handlers[i].setJournalisationValues("32000016", "zoe", "E" + i, i == 0 ? "" : ids[0], i == 0 ? ""
                    : ids[i - 1], i == n - 1 ? "" : ids[i + 1]);
            handlers[i].processJournalisation();
        }
        return ids;
    }

    @Test
    void deletesAnEntryWithItsPartsThenTheGroupAndTheLotWithTheLastEntry() throws Exception {
        // A group with no reminder date. Both entries below share this group and the lot.
        JOGroupeJournal groupe = groupes.create(transaction, "");
        String g = groupe.getIdGroupeJournal();
        JOLots lot = locator.getLotsService().create(transaction, "32000089", "Lot", "zoe");
        JOCreationJournalisationHandler handler = service.getCreationJournalisationHandler(transaction, groupe);
        handler.setJournalisationValues("32000016", "zoe", "Un");
        handler.registerComplementJournal(TYPE_TYPES, CONTACT);
        handler.registerReferenceProvenance("DOSSIER", "4711");
        handler.registerReferenceDestination("TIERS", "815");
        handler.defineJournalisationLots(lot);
        handler.processJournalisation();
        String un = handler.getIdJournalisation();
        // A second entry in the same group and lot, given its own complement.
        String deux = service.create(transaction, g, "32000016", "abel", "Deux", "", "", "", lot.getIdLot())
                .getIdJournalisation();
        locator.getComplementJournalService().create(transaction, deux, TYPE_TYPES, CONTACT);

        // Deleting the first entry clears its rows in the entry, complement and both reference
        // tables.
        service.delete(transaction, un);
        assertEquals(0, count("JOJPJOU", "JJOUID=" + un));
        assertEquals(0, count("JOJPCJO", "JJOUID=" + un));
        assertEquals(0, count("JOJPREP", "JJOUID=" + un));
        assertEquals(0, count("JOJPRED", "JJOUID=" + un));
        // the other entry keeps its complement, the group and the lot
        assertEquals(1, count("JOJPCJO", "JJOUID=" + deux));
        assertEquals(1, count("JOJPGJO", "JGJOID=" + g));
        assertEquals(1, count("JOJPLOT", "JLOTID=" + lot.getIdLot()));

        // Once the last entry is deleted, the group and the lot go with it.
        service.delete(transaction, deux);
        assertEquals(0, count("JOJPCJO", "JJOUID=" + deux));
        assertEquals(0, count("JOJPGJO", "JGJOID=" + g));
        assertEquals(0, count("JOJPLOT", "JLOTID=" + lot.getIdLot()));
    }

    @Test
    void deletesAnArchivedEntryWithItsPartsFromTheArchive() throws Exception {
        // Group, lot, entry, complement and both references all live in the archive tables.
        String g = groupes.createArchive(transaction).getIdGroupeJournal();
        String lot = locator.getLotsService().createArchive(transaction, "32000089", "Lot", "zoe").getIdLot();
        String id = service.createArchive(transaction, g, "32000016", "zoe", "Archivée", "", "", "", lot)
                .getIdJournalisation();
        locator.getComplementJournalService().createArchive(transaction, id, TYPE_TYPES, CONTACT);
        locator.getReferenceProvenanceService().createArchive(transaction, id, "4711", "DOSSIER");
        locator.getReferenceDestinationService().createArchive(transaction, id, "815", "TIERS");
        // An active entry in a fresh active group, deleted later through the same method.
        String actif = service.create(transaction, groupes.create(transaction).getIdGroupeJournal(), "32000016",
                "zoe").getIdJournalisation();

        // The object read from the archive makes deleteActiveOrArchive work on the archive tables.
        service.deleteActiveOrArchive(transaction, service.readArchive(session, id));
        // The table name is the failure message, to show which table kept a row.
        for (String table : new String[] { "JOARJOU", "JOARCJO", "JOARREP", "JOARRED" }) {
            assertEquals(0, count(table, "JJOUID=" + id), table);
        }
        assertEquals(0, count("JOARGJO", "JGJOID=" + g));
        // The archived group and lot go with their only entry.
        assertEquals(0, count("JOARLOT", "JLOTID=" + lot));

        // An object read from the active store leads to a delete in the active tables.
        service.deleteActiveOrArchive(transaction, service.read(session, actif));
        assertEquals(0, count("JOJPJOU", "JJOUID=" + actif));
    }

    @Test
    void thePreviousEntryBecomesTheLastWhenTheGroupHasAReminderOrAReceptionDate() throws Exception {
        // The Boolean.TRUE set here is what getOnTraitement reads back below.
        JOGroupeJournal rappel = groupes.create(transaction, "01.02.2027", Boolean.TRUE);
        JOGroupeJournal reception = groupes.create(transaction, "", Boolean.TRUE);
        // The second group gets its date through update, so one group has a reminder date and the
        // other a reception date.
        groupes.update(transaction, reception.getIdGroupeJournal(), "", "15.01.2027", Boolean.TRUE);
        for (JOGroupeJournal groupe : new JOGroupeJournal[] { rappel, reception }) {
            String[] ids = chaine(groupe, 2);

            // Deleting the last entry of a two-entry chain makes the first entry the last one.
            service.delete(transaction, ids[1]);
            assertEquals("0", service.read(session, ids[0]).getIdSuivant());
            JOGroupeJournal lu = groupes.read(session, groupe.getIdGroupeJournal());
            assertEquals("", lu.getDateRappel());
            assertEquals("", lu.getDateReception());
            // Dates and the processing flag of the group are cleared together.
            assertEquals(Boolean.FALSE, lu.getOnTraitement());
        }
    }

    @Test
    void thePreviousArchivedEntryBecomesTheLastOfItsArchivedChain() throws Exception {
        String g = groupes.createArchive(transaction, "01.02.2027", Boolean.TRUE).getIdGroupeJournal();
        String premier = service.createArchive(transaction, g, "32000016", "zoe", "E0").getIdJournalisation();
        // The second archived entry names premier as first and previous, with no next.
        JOCommonJournalisation second = service.createArchive(transaction, g, "32000016", "zoe", "E1", premier,
                premier, "");
        // createArchive gave premier no successor, so the link to second is written directly in
        // JOARJOU.
        try (Statement statement = transaction.getConnection().createStatement()) {
            statement.execute("UPDATE " + Jade.getInstance().getDefaultJdbcSchema() + ".JOARJOU SET JJOUSU="
                    + second.getIdJournalisation() + " WHERE JJOUID=" + premier);
        }

        // deleteArchive applies the same chain rule in the archive tables.
        service.deleteArchive(transaction, second.getIdJournalisation());
        assertEquals("0", service.readArchive(session, premier).getIdSuivant());
        JOCommonGroupeJournal lu = groupes.readArchive(session, g);
        assertEquals("", lu.getDateRappel());
        assertEquals(Boolean.FALSE, lu.getOnTraitement());
    }

    @Test
    void theChainIsKeptWhenTheDeletedEntryHasASuccessorOrTheGroupNoDate() throws Exception {
        JOGroupeJournal rappel = groupes.create(transaction, "01.02.2027", Boolean.TRUE);
        String[] ids = chaine(rappel, 3);
        // The deleted entry is the middle one, which has a successor, so nothing is relinked.
        // ids[0] still points to ids[1], and the group keeps its date.
        service.delete(transaction, ids[1]);
        assertEquals(ids[1], service.read(session, ids[0]).getIdSuivant());
        assertEquals("01.02.2027", groupes.read(session, rappel.getIdGroupeJournal()).getDateRappel());

        JOGroupeJournal sansDate = groupes.create(transaction, "", Boolean.TRUE);
        ids = chaine(sansDate, 2);
        // Deleting the last entry of a group without a date leaves the link and the processing
        // flag as they were.
        service.delete(transaction, ids[1]);
        assertEquals(ids[1], service.read(session, ids[0]).getIdSuivant());
        assertEquals(Boolean.TRUE, groupes.read(session, sansDate.getIdGroupeJournal()).getOnTraitement());
    }
}
