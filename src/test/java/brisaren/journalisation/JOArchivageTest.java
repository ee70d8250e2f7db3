/*
 * Tests archiving a journal group and activating it back against the database. A helper builds a
 * group of two entries with a complement, reference and lot of each kind, and another dumps every
 * row of those parts from the active or archive tables as text, so a round trip can be compared
 * column by column. Each test works in the transaction from open(), after setUp has moved the key
 * counters and committed. The cases cover direct service calls, selection by provenance type and
 * key, a shared lot, a key clash in the archive, and processes run by a job queue with their own
 * session.
 */
package brisaren.journalisation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BrisarenJobQueue;
import brisaren.jade.common.Jade;
import brisaren.journalisation.common.service.IJOArchivageService;
import brisaren.journalisation.common.service.IJOJournalisationService;
import brisaren.journalisation.db.archivage.access.JOJournalisationArchive;
import brisaren.journalisation.db.archivage.access.JOJournalisationArchiveManager;
import brisaren.journalisation.db.journalisation.access.JOGroupeJournal;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.db.journalisation.access.JOLots;
import brisaren.journalisation.implementation.adapter.journalisation.JOCreationJournalisationHandler;
import brisaren.journalisation.implementation.service.JOServiceLocator;
import brisaren.journalisation.process.common.JOActivationProcess;
import brisaren.journalisation.process.common.JOArchivageProcess;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A group archived and activated back with all its parts, by group or by
 * provenance reference, directly and as processes run by the job queue.
 */
class JOArchivageTest extends JOTestBase {
    /**
     * Prefixed to every table in the raw SQL below; the trailing dot lets a table name follow
     * directly.
     */
    private static final String SCHEMA = Jade.getInstance().getDefaultJdbcSchema() + ".";
    /** Active table, archive table and key of each part. */
    private static final String[][] TABLES = { { "JOJPGJO", "JOARGJO", "JGJOID" }, { "JOJPJOU", "JOARJOU", "JJOUID" },
            { "JOJPCJO", "JOARCJO", "JCJOID" }, { "JOJPLOT", "JOARLOT", "JLOTID" },
            { "JOJPREP", "JOARREP", "JREPID" }, { "JOJPRED", "JOARRED", "JREDID" } };

    /**
     * Both services come from the locator in setUp, before each test.
     */
    private IJOJournalisationService service;
    private IJOArchivageService archivage;

    /**
     * Keys come from one counter per table, so an active key may already be used in the archive by
     * the rows of other tests; the active counters are moved past the archive's keys first.
     */
    @BeforeEach
    void setUp() throws Exception {
        open();
        service = JOServiceLocator.getInstance().getJournalisationService();
        archivage = JOServiceLocator.getInstance().getArchivageService();
        for (String[] t : TABLES) {
            // Sets the active table's counter row to one more than the largest of the counters of
            // both table names and the largest archive key, with COALESCE giving 0 for a missing
            // row or empty table. For example, counters 40 and 12 and an archive key of 57 give
            // 58. KEY (PINCTB) updates the row for that table name, or inserts it.
            sql("MERGE INTO " + SCHEMA + "FWINCP (PINCTB, PINCVA) KEY (PINCTB) VALUES ('" + t[0] + "', GREATEST("
                    + "COALESCE((SELECT MAX(PINCVA) FROM " + SCHEMA + "FWINCP WHERE PINCTB IN ('" + t[0] + "', '"
                    + t[1] + "')), 0), COALESCE((SELECT MAX(" + t[2] + ") FROM " + SCHEMA + t[1] + "), 0)) + 1)");
        }
        // Committed so that the moved counters hold even if a test later rolls back, and so that
        // processes using their own session see them.
        transaction.commit();
    }

    /**
     * A group with a reminder date and two entries; the first has two complements, a provenance
     * reference (type, key) and a destination reference and a lot. Returns the ids of the group,
     * of the entries and of the lot.
     */
    private String[] groupe(String type, String cle) throws Exception {
        JOGroupeJournal groupe = JOServiceLocator.getInstance().getGroupeJournalService().create(transaction,
                "01.02.2027");
        JOLots lot = JOServiceLocator.getInstance().getLotsService().create(transaction, "32000089", "Lot", "zoe");
        // The handler only gathers the first entry's values and parts; processJournalisation
        // writes them, and getIdJournalisation then gives the new entry's id.
        JOCreationJournalisationHandler handler = service.getCreationJournalisationHandler(transaction, groupe);
        handler.setJournalisationValues("32000016", "zoe", "Premier");
        handler.registerComplementJournal(TYPE_FMT, FMT);
        handler.registerComplementJournal(TYPE_TYPES, CONTACT);
        handler.registerReferenceProvenance(type, cle);
        handler.registerReferenceDestination("TIERS", "815");
        handler.defineJournalisationLots(lot);
        handler.processJournalisation();
        // The second entry is created directly and has no complements, references or lot.
        String second = service.create(transaction, groupe.getIdGroupeJournal(), "32000017", "abel", "Second")
                .getIdJournalisation();
        // The positions matter: lignes reads the group at 0, the entries at 1 and 2 and the lot at
        // 3.
        return new String[] { groupe.getIdGroupeJournal(), handler.getIdJournalisation(), second, lot.getIdLot() };
    }

    /** Every row of the group's parts in the active (0) or archive (1) tables, with all columns. */
    private List<String> lignes(String[] ids, int store) throws Exception {
        String entries = ids[1] + ", " + ids[2];
        // where[t] selects the group's rows in TABLES[t]: group and entries by group id, the lot
        // by its id, and the complements and both references by the two entry ids.
        String[] where = { "JGJOID=" + ids[0], "JGJOID=" + ids[0], "JJOUID IN (" + entries + ")",
                "JLOTID=" + ids[3], "JJOUID IN (" + entries + ")", "JJOUID IN (" + entries + ")" };
        List<String> lignes = new ArrayList<>();
        // Uses the test's own connection, so rows not yet committed by this test are included.
        try (Statement statement = transaction.getConnection().createStatement()) {
            for (int t = 0; t < TABLES.length; t++) {
                // Ordered by key, so that lists from the two stores can be compared position by
                // position.
                try (ResultSet rs = statement.executeQuery("SELECT * FROM " + SCHEMA + TABLES[t][store] + " WHERE "
                        + where[t] + " ORDER BY " + TABLES[t][2])) {
                    ResultSetMetaData meta = rs.getMetaData();
                    while (rs.next()) {
                        // Each line holds the key column name and then every column as name=value,
                        // so equal lists mean equal ids, links and values.
                        StringBuilder ligne = new StringBuilder(TABLES[t][2]);
                        for (int c = 1; c <= meta.getColumnCount(); c++) {
                            ligne.append(' ').append(meta.getColumnName(c)).append('=').append(rs.getString(c));
                        }
                        lignes.add(ligne.toString());
                    }
                }
            }
        }
        return lignes;
    }

    @Test
    void archivesAGroupWithAllItsPartsKeepingTheirIdsAndLinks() throws Exception {
        String[] ids = groupe("DOSSIER", "4711");
        List<String> actives = lignes(ids, 0);
        // Eight rows: one group, two entries, two complements, one lot and one reference of each
        // kind.
        assertEquals(8, actives.size());

        archivage.archive(transaction, ids[0]);
        // The archive holds exactly the former active rows, so ids and links are kept, and the
        // active tables are left empty.
        assertEquals(actives, lignes(ids, 1));
        assertEquals(List.of(), lignes(ids, 0));
        // the reads that fall back on the archive find it
        JOJournalisationArchive lu = (JOJournalisationArchive) service.readActiveOrArchive(session, ids[1]);
        assertEquals("Premier", lu.getLibelle());
        // The search by group id returns the archive manager holding both entries.
        assertEquals(2, ((JOJournalisationArchiveManager) service.findForActiveOrArchive(session, ids[0], "", "", ""))
                .size());
    }

    @Test
    void activatesAnArchivedGroupBackWithAllItsParts() throws Exception {
        String[] ids = groupe("DOSSIER", "4711");
        List<String> actives = lignes(ids, 0);
        archivage.archive(transaction, ids[0]);

        archivage.activate(transaction, ids[0]);
        assertEquals(actives, lignes(ids, 0));
        assertEquals(List.of(), lignes(ids, 1));
        // Once activated, the same read returns the active entity type.
        assertTrue(service.readActiveOrArchive(session, ids[1]) instanceof JOJournalisation);
    }

    @Test
    void archivesAndActivatesByProvenanceOnlyTheGroupsOfThatTypeAndKey() throws Exception {
        // A key unique to this run, so that groups committed by other tests never match the
        // reference.
        String cle = "K" + System.nanoTime();
        String[] trouve = groupe("DOSSIER", cle);
        // One group differs only by key, the other only by type.
        String[] autreCle = groupe("DOSSIER", cle + "X");
        String[] autreType = groupe("POLICE", cle);
        // a second entry with the same reference: the group is still taken once
        JOServiceLocator.getInstance().getReferenceProvenanceService().create(transaction, trouve[2], cle, "DOSSIER");

        archivage.archive(transaction, "DOSSIER", cle);
        assertEquals(1, count("JOARGJO", "JGJOID=" + trouve[0]));
        assertEquals(2, count("JOARJOU", "JGJOID=" + trouve[0]));
        assertEquals(0, count("JOJPJOU", "JGJOID=" + trouve[0]));
        // Four rows: the two entries of each of the other groups stay active.
        assertEquals(4, count("JOJPJOU", "JGJOID IN (" + autreCle[0] + ", " + autreType[0] + ")"));

        // The other groups are archived directly so that activating by reference can be shown to
        // leave them archived.
        archivage.archive(transaction, autreCle[0]);
        archivage.archive(transaction, autreType[0]);
        archivage.activate(transaction, "DOSSIER", cle);
        assertEquals(2, count("JOJPJOU", "JGJOID=" + trouve[0]));
        assertEquals(0, count("JOARGJO", "JGJOID=" + trouve[0]));
        // Only the matching group left the archive.
        assertEquals(2, count("JOARGJO", "JGJOID IN (" + autreCle[0] + ", " + autreType[0] + ")"));
    }

    @Test
    void copiesALotSharedByTheEntriesOfAGroupOnce() throws Exception {
        String[] ids = groupe("DOSSIER", "4711");
        // A third entry linked to the same lot, so two entries of the group share it.
        service.create(transaction, ids[0], "32000017", "abel", "Troisième", "", "", "", ids[3]);
        // Whole tables are counted because other tests leave rows; the checks compare with these
        // counts.
        int actives = count("JOJPLOT", "1=1");
        int archives = count("JOARLOT", "1=1");

        archivage.archive(transaction, ids[0]);
        // The shared lot is copied to the archive once.
        assertEquals(archives + 1, count("JOARLOT", "1=1"));
        assertEquals(2, count("JOARJOU", "JLOTID=" + ids[3]));
        archivage.activate(transaction, ids[0]);
        // Activation restores the lot and removes its archived copy.
        assertEquals(actives, count("JOJPLOT", "1=1"));
        assertEquals(archives, count("JOARLOT", "1=1"));
    }

    @Test
    void refusesAnEmptyProvenanceTypeOrKey() throws Exception {
        String[] ids = groupe("DOSSIER", "4711");
        // An empty type, a key of "0" and an empty key are each expected to throw.
        assertThrows(Exception.class, () -> archivage.archive(transaction, "", "4711"));
        assertThrows(Exception.class, () -> archivage.archive(transaction, "DOSSIER", "0"));
        assertThrows(Exception.class, () -> archivage.activate(transaction, "DOSSIER", ""));
        // The refused calls archived nothing.
        assertEquals(0, count("JOARGJO", "JGJOID=" + ids[0]));
        assertEquals(2, count("JOJPJOU", "JGJOID=" + ids[0]));
    }

    @Test
    void drawsANewIdForAPartWhoseIdTheArchiveAlreadyHolds() throws Exception {
        String[] ids = groupe("DOSSIER", "4711");
        // The id of the first entry's provenance reference.
        String reference = JOServiceLocator.getInstance().getReferenceProvenanceService().find(session, ids[1])
                .getEntity(0).getId();
        // An archive row already holding that id, for another entry and other values.
        sql("INSERT INTO " + SCHEMA + "JOARREP (JREPID, JJOUID, JREPIP, JREPTY) VALUES (" + reference
                + ", 0, 'autre', 'AUTRE')");

        archivage.archive(transaction, ids[0]);
        // The archived copy of the reference gets a new id but keeps its entry, key and type.
        assertEquals(1, count("JOARREP", "JJOUID=" + ids[1] + " AND JREPIP='4711' AND JREPTY='DOSSIER' AND JREPID<>"
                + reference));
        // The row already in the archive is left as it was.
        assertEquals(1, count("JOARREP", "JREPID=" + reference + " AND JREPIP='autre'"));
        assertEquals(0, count("JOJPREP", "JJOUID=" + ids[1]));
        assertEquals(2, count("JOARJOU", "JGJOID=" + ids[0]));
    }

    @Test
    void processesCommitTheirWork() throws Exception {
        String cle = "K" + System.nanoTime();
        String[] ids = groupe("DOSSIER", cle);
        // Committed so that the process, with its own session, sees the group.
        transaction.commit();
        List<String> actives = lignes(ids, 0);
        // The session used by both processes, separate from the test's transaction.
        BSession travail = new BSession("F");

        JOArchivageProcess archiver = new JOArchivageProcess();
        archiver.setSession(travail);
        archiver.setIdGroupeJournal(ids[0]);
        // run returns true when the process succeeded.
        assertTrue(BrisarenJobQueue.UPDATE_SHORT.run(archiver));
        // read on this test's own connection: only committed rows are seen
        assertEquals(actives, lignes(ids, 1));

        // Activation by the unique reference type and key rather than by group id.
        JOActivationProcess activer = new JOActivationProcess();
        activer.setSession(travail);
        activer.setCsTypeReferenceProvenance("DOSSIER");
        activer.setIdCleReferenceProvenance(cle);
        assertTrue(activer.jobQueue().run(activer));
        assertEquals(actives, lignes(ids, 0));
        assertEquals(List.of(), lignes(ids, 1));
    }

    @Test
    void aFailingProcessCommitsNothing() throws Exception {
        String[] ids = groupe("DOSSIER", "4711");
        transaction.commit();
        List<String> actives = lignes(ids, 0);
        // another user holds the lot: the process cannot delete it once its entry has gone
        sql("UPDATE " + SCHEMA + "JOJPLOT SET JLOTDE='verrou' WHERE JLOTID=" + ids[3]);

        JOArchivageProcess archiver = new JOArchivageProcess();
        archiver.setSession(new BSession("F"));
        archiver.setIdGroupeJournal(ids[0]);
        // run returns false when the process failed.
        assertFalse(archiver.jobQueue().run(archiver));
        // Drops this test's uncommitted change to the lot, so the comparison sees the lot as
        // committed.
        transaction.rollback();
        // The entries are still active and the archive is empty, so none of the process's steps
        // before the failure were committed.
        assertEquals(actives, lignes(ids, 0));
        assertEquals(List.of(), lignes(ids, 1));
    }
}
