/*
 * Tests the list queries of the active, archive and backup entry managers. Every matching row
 * carries provenance type DOSSIER and the key cle, which is new for each test. list() filters on
 * both, and optionally on a TYPE_TYPES complement value, so rows from other tests never match.
 * entry() creates an entry through the creation handler with one provenance reference and one
 * complement. found() runs find and collects the ids in the manager's order, so the assertions
 * check that order. Each extra row differs from the matching rows in exactly one filter, which
 * shows that filter is applied.
 */
package brisaren.journalisation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brisaren.jade.common.Jade;
import brisaren.journalisation.common.service.IJOGroupeJournalService;
import brisaren.journalisation.common.service.IJOJournalisationService;
import brisaren.journalisation.common.service.IJOReferenceProvenanceService;
import brisaren.journalisation.db.archivage.access.JOGroupeJournalArchive;
import brisaren.journalisation.db.archivage.access.JOJournalisationArchiveManager;
import brisaren.journalisation.db.archivage.backup.JOJournalisationArchiveBackupManager;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.common.access.JOCommonJournalisationManager;
import brisaren.journalisation.db.common.access.JOCommonSimpleJournalisation;
import brisaren.journalisation.db.journalisation.access.JOGroupeJournal;
import brisaren.journalisation.db.journalisation.access.JOJournalisationManager;
import brisaren.journalisation.db.journalisation.access.JOSimpleJournalisation;
import brisaren.journalisation.db.journalisation.access.JOSimpleJournalisationManager;
import brisaren.journalisation.db.journalisation.backup.JOJournalisationBackupManager;
import brisaren.journalisation.implementation.adapter.journalisation.JOCreationJournalisationHandler;
import brisaren.journalisation.implementation.service.JOServiceLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The list screens' joins and orders (join modes 1 to 5) on the active and archive entry
 * managers, with the provenance and complement filters, and bare entry rows.
 */
class JOJournalisationManagerTest extends JOTestBase {
    /**
     * The provenance type of every matching row; "AUTRE" is used for a row that must stay out.
     */
    private static final String DOSSIER = "DOSSIER";
    private IJOJournalisationService journalisations;
    private IJOGroupeJournalService groupes;
    /** A provenance key that only this test's rows carry. */
    private String cle;

    @BeforeEach
    void setUp() throws Exception {
        open();
        journalisations = JOServiceLocator.getInstance().getJournalisationService();
        groupes = JOServiceLocator.getInstance().getGroupeJournalService();
        cle = "MGR-" + System.nanoTime();
    }

    private JOGroupeJournal groupe(String dateRappel, String dateReception) throws Exception {
        // create takes only a reminder date, so the reception date is set by an update, and the
        // updated group is returned.
        return groupes.update(transaction, groupes.create(transaction, dateRappel), dateRappel, dateReception);
    }

    /** An entry with one provenance reference and one journal type complement; its id. */
    private String entry(JOGroupeJournal groupe, String type, String user, String date, String idInitial,
            String typeProvenance, String cleProvenance, String valeurType) throws Exception {
        JOCreationJournalisationHandler handler = journalisations.getCreationJournalisationHandler(transaction,
                groupe);
        handler.setJournalisationValues(type, user, "Entrée", idInitial, "", "", date, true);
        handler.registerReferenceProvenance(typeProvenance, cleProvenance);
        handler.registerComplementJournal(TYPE_TYPES, valeurType);
        // Runs only after the values and both registrations are set; the id is read from the
        // handler once this has run.
        handler.processJournalisation();
        return handler.getIdJournalisation();
    }

    /** The ids listed by the manager in the join mode, for the test's provenance (and a complement). */
    private List<String> list(JOCommonJournalisationManager manager, int mode, String valeurType) throws Exception {
        manager.setSession(session);
        // Modes 1 to 5 each pick a join and an order, traced in the test below.
        manager.setJointureFichier(mode);
        manager.setForTypeReferenceProvenance(DOSSIER);
        manager.setForIdCleReferenceProvenance(cle);
        // With null the complement filter is left off; the archive tests pass null.
        if (valeurType != null) {
            manager.setForCsTypeCodeSysteme(TYPE_TYPES);
            manager.setForValeurCodeSysteme(valeurType);
        }
        return found(manager);
    }

    /** The ids the manager finds, with its settings. */
    private List<String> found(JOCommonJournalisationManager manager) throws Exception {
        manager.find();
        // The manager's message becomes the failure text, so a failing query shows its error.
        assertFalse(manager.hasErrors(), manager.getMessage());
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < manager.size(); i++) {
            ids.add(((JOCommonJournalisation) manager.getEntity(i)).getIdJournalisation());
        }
        return ids;
    }

    @Test
    void listsTheFilteredEntriesInTheOrderOfEachJoinMode() throws Exception {
        JOGroupeJournal g1 = groupe("01.03.2024", "");
        JOGroupeJournal g2 = groupe("", "05.05.2024");
        JOGroupeJournal g3 = groupe("01.02.2024", "01.04.2024");
        // an entry without references first, so that entry and reference keys differ, and the rows
        // left out by the provenance type, the complement value and the provenance key around ours
        journalisations.create(transaction, g1.getIdGroupeJournal(), "32000016", "zoe");
        entry(g1, "32000016", "zoe", "01.06.2024", "", "AUTRE", cle, CONTACT);
        String e1 = entry(g1, "32000016", "zoe", "10.01.2024", "", DOSSIER, cle, CONTACT);
        String e2 = entry(g2, "32000017", "abel", "20.02.2024", "1", DOSSIER, cle, CONTACT);
        String e3 = entry(g3, "32000016", "abel", "05.03.2024", "1", DOSSIER, cle, CONTACT);
        String e4 = entry(g1, "32000017", "abel", "01.01.2024", "", DOSSIER, cle, CONTACT);
        entry(g1, "32000016", "zoe", "01.06.2024", "", DOSSIER, cle, "32000020");
        entry(g1, "32000016", "zoe", "01.06.2024", "", DOSSIER, cle + "X", CONTACT);

        // 1: reminder date, none last; then in a group by id
        assertEquals(List.of(e3, e1, e4, e2), list(new JOJournalisationManager(), 1, CONTACT));
        // 2: date, newest first
        assertEquals(List.of(e3, e2, e1, e4), list(new JOJournalisationManager(), 2, CONTACT));
        // 3: journal type descending, then date descending
        assertEquals(List.of(e2, e4, e3, e1), list(new JOJournalisationManager(), 3, CONTACT));
        // 4: the group's reception date for a chained entry (TRIE), descending, then date descending
        assertEquals(List.of(e2, e3, e1, e4), list(new JOJournalisationManager(), 4, CONTACT));
        // 5: user name (Abel before Zoé), then date descending
        assertEquals(List.of(e3, e2, e4, e1), list(new JOJournalisationManager(), 5, CONTACT));
    }

    @Test
    void listsArchivedEntriesInEveryJoinMode() throws Exception {
        JOGroupeJournalArchive groupe = groupes.createArchive(transaction, "01.03.2024");
        String g = groupe.getIdGroupeJournal();
        String zoe = journalisations.createArchive(transaction, g, "32000016", "zoe", "Z").getIdJournalisation();
        String abel = journalisations.createArchive(transaction, g, "32000016", "abel", "A").getIdJournalisation();
        String autre = journalisations.createArchive(transaction, g, "32000016", "abel", "X").getIdJournalisation();
        // references in another order than their entries, so that entry and reference keys differ
        IJOReferenceProvenanceService references = JOServiceLocator.getInstance().getReferenceProvenanceService();
        references.createArchive(transaction, autre, "X" + cle, DOSSIER);
        references.createArchive(transaction, zoe, cle, DOSSIER);
        references.createArchive(transaction, abel, cle, DOSSIER);

        // Modes 1 to 4 are compared as sets, so only which rows come back is checked there. The
        // entry keyed "X" + cle stays out.
        for (int mode = 1; mode <= 4; mode++) {
            assertEquals(Set.of(zoe, abel), Set.copyOf(list(new JOJournalisationArchiveManager(), mode, null)),
                    "mode " + mode);
        }
        assertEquals(List.of(abel, zoe), list(new JOJournalisationArchiveManager(), 5, null));
    }

    @Test
    void sortsArchivedGroupsWithoutReceptionDateOnTheFirstDateOfTheirOwnEntries() throws Exception {
        // mode 1 over groups with neither reminder nor reception date: TRIE, their first entry's
        // date, newest first; the first group (lower id) holds the newer entry
        String[] ids = new String[2];
        // yyyyMMdd numbers, the form the date column holds.
        String[] dates = { "20240601", "20240101" };
        for (int i = 0; i < ids.length; i++) {
            String g = groupes.createArchive(transaction).getIdGroupeJournal();
            ids[i] = journalisations.createArchive(transaction, g, "32000016", "zoe", "E").getIdJournalisation();
            JOServiceLocator.getInstance().getReferenceProvenanceService().createArchive(transaction, ids[i], cle,
                    DOSSIER);
            // The date is written by SQL in the default JDBC schema, since the service sets no
            // date on these archive entries.
            sql("UPDATE " + Jade.getInstance().getDefaultJdbcSchema() + ".JOARJOU SET JJOUDA=" + dates[i]
                    + " WHERE JJOUID=" + ids[i]);
        }
        // The first group has the lower id but the newer entry date (20240601), so it comes first.
        // The order follows the date, not the group id.
        assertEquals(List.of(ids[0], ids[1]), list(new JOJournalisationArchiveManager(), 1, null));
    }

    @Test
    void listsEveryEntryWithoutAFilterInEachJoinMode() throws Exception {
        // A group with neither date. No filter is set below, so only containment is checked, since
        // rows of other tests may be listed too.
        String id = entry(groupe("", ""), "32000016", "zoe", "10.01.2024", "", DOSSIER, cle, CONTACT);
        for (int mode = 1; mode <= 5; mode++) {
            JOJournalisationManager manager = new JOJournalisationManager();
            manager.setSession(session);
            manager.setJointureFichier(mode);
            assertTrue(found(manager).contains(id), "mode " + mode);
        }
    }

    @Test
    void listsActiveAndArchivedEntriesInJoinMode1ThroughTheBackupManagers() throws Exception {
        String actif = entry(groupe("", ""), "32000016", "zoe", "10.01.2024", "", DOSSIER, cle, CONTACT);
        String g = groupes.createArchive(transaction, "01.03.2024").getIdGroupeJournal();
        String archive = journalisations.createArchive(transaction, g, "32000016", "zoe", "Z").getIdJournalisation();
        JOServiceLocator.getInstance().getReferenceProvenanceService().createArchive(transaction, archive, cle,
                DOSSIER);
        // Each backup manager lists only its own store: the active one the active entry, the
        // archive one the archived entry.
        assertEquals(List.of(actif), list(new JOJournalisationBackupManager(), 1, CONTACT));
        assertEquals(List.of(archive), list(new JOJournalisationArchiveBackupManager(), 1, null));
    }

    @Test
    void listsBareEntryRowsOfAGroup() throws Exception {
        JOGroupeJournal groupe = groupe("", "");
        String id = entry(groupe, "32000016", "zoe", "10.01.2024", "7", DOSSIER, cle, CONTACT);
        // An entry in another group, which the group filter must leave out.
        entry(groupe("", ""), "32000016", "zoe", "10.01.2024", "", DOSSIER, cle, CONTACT);

        JOSimpleJournalisationManager manager = new JOSimpleJournalisationManager();
        manager.setSession(session);
        manager.setForIdGroupeJournal(groupe.getIdGroupeJournal());
        manager.find();
        assertFalse(manager.hasErrors(), manager.getMessage());
        assertEquals(1, manager.size());
        // a bare row: the columns of the entry, no complements, label or icon loaded
        JOCommonSimpleJournalisation row = (JOCommonSimpleJournalisation) manager.getEntity(0);
        assertEquals(JOSimpleJournalisation.class, row.getClass());
        assertEquals(id, row.getIdJournalisation());
        assertEquals("Entrée", row.getLibelle());
        assertEquals("10.01.2024", row.getDate());
        assertEquals("zoe", row.getIdUtilisateur());
        assertEquals("32000016", row.getCsTypeJournal());
        // The initial id "7" given at creation is read back unchanged.
        assertEquals("7", row.getIdInitial());
    }
}
