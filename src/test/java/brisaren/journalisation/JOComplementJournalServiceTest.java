/*
 * Tests the complement service against the active complement table and the archive one: create,
 * read, update, find and delete in each store, searches by type and value, the choice of store
 * from the class of the entry passed in, the fallback to the archive, and deleting every
 * complement of one entry. Entries come from the inherited entry() and archivedEntry(), all within
 * the test's transaction.
 */
package brisaren.journalisation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brisaren.journalisation.common.service.IJOComplementJournalService;
import brisaren.journalisation.db.archivage.access.JOComplementJournalArchiveManager;
import brisaren.journalisation.db.archivage.access.JOJournalisationArchive;
import brisaren.journalisation.db.common.access.JOCommonComplementJournal;
import brisaren.journalisation.db.common.access.JOCommonComplementJournalManager;
import brisaren.journalisation.db.journalisation.access.JOComplementJournal;
import brisaren.journalisation.db.journalisation.access.JOComplementJournalManager;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.db.journalisation.backup.JOJournalisationBackup;
import brisaren.journalisation.implementation.service.JOServiceLocator;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The complements of an entry, in the active store and in the archive. */
class JOComplementJournalServiceTest extends JOTestBase {
    /** A complement value no other test uses, so searches across both stores meet only these rows. */
    private static final String VALEUR = "32000777";

    /**
     * Obtained from the locator in setUp, before each test.
     */
    private IJOComplementJournalService service;

    @BeforeEach
    void setUp() throws Exception {
        open();
        service = JOServiceLocator.getInstance().getComplementJournalService();
    }

    @Test
    void createsReadsUpdatesFindsAndDeletesAComplement() throws Exception {
        JOJournalisation entry = entry();
        // create returns the complement with its new id.
        String id = service.create(transaction, entry.getIdJournalisation(), TYPE_TYPES, CONTACT)
                .getIdComplementJournal();

        JOComplementJournal lu = service.read(session, id);
        // isNew false shows that the row was found.
        assertFalse(lu.isNew());
        assertEquals(TYPE_TYPES, lu.getCsTypeCodeSysteme());
        assertEquals(CONTACT, lu.getValeurCodeSysteme());

        service.update(transaction, id, TYPE_FMT, FMT);
        // Searched by entry id only; empty strings leave type and value unconstrained.
        JOComplementJournalManager trouve = service.find(session, entry.getIdJournalisation(), "", "");
        assertEquals(1, trouve.size());
        JOComplementJournal modifie = (JOComplementJournal) trouve.getEntity(0);
        assertEquals(TYPE_FMT + "/" + FMT, modifie.getCsTypeCodeSysteme() + "/" + modifie.getValeurCodeSysteme());
        // Counted by entry with no type or value: the one updated complement.
        assertEquals(1, service.count(session, entry, "", ""));

        service.delete(transaction, id);
        // Reading a deleted id gives a new, empty entity rather than an error.
        assertTrue(service.read(session, id).isNew());
        assertEquals(0, count("JOJPCJO", "JJOUID=" + entry.getIdJournalisation()));
    }

    @Test
    void managesArchivedComplementsThroughTheArchivedEntry() throws Exception {
        JOJournalisationArchive entry = archivedEntry();
        String id = service.createArchive(transaction, entry.getIdJournalisation(), TYPE_TYPES, CONTACT)
                .getIdComplementJournal();

        // The archive methods mirror the active ones, working on the archive table.
        service.updateArchive(transaction, id, TYPE_TYPES, VALEUR);
        assertEquals(VALEUR, service.readArchive(session, id).getValeurCodeSysteme());
        // an archived entry is looked up and counted in the archive
        JOCommonComplementJournalManager trouve = service.findForJournalisation(session, entry);
        // The store follows the class of the entry passed in: an archived entry gives the archive
        // manager.
        assertTrue(trouve instanceof JOComplementJournalArchiveManager);
        assertEquals(1, trouve.size());
        assertEquals(1, service.count(session, entry, TYPE_TYPES, VALEUR));

        service.deleteArchive(transaction, id);
        assertTrue(service.readArchive(session, id).isNew());
        assertEquals(0, count("JOARCJO", "JCJOID=" + id));
    }

    @Test
    void findsAndCountsByTypeAndValueButRefusesASearchWithoutCriterion() throws Exception {
        JOJournalisation entry = entry();
        String idJournalisation = entry.getIdJournalisation();
        service.create(transaction, idJournalisation, TYPE_FMT, FMT);
        service.create(transaction, idJournalisation, TYPE_TYPES, CONTACT);

        // Without a type, both complements of the entry are found.
        assertEquals(2, service.findForJournalisation(session, entry).size());
        JOCommonComplementJournalManager parType = service.findForJournalisation(session, entry, TYPE_TYPES);
        assertEquals(1, parType.size());
        assertEquals(CONTACT, ((JOCommonComplementJournal) parType.getEntity(0)).getValeurCodeSysteme());
        // Type and value are combined: this type with the other value matches nothing.
        assertEquals(0, service.findForJournalisation(session, entry, TYPE_TYPES, FMT).size());
        assertEquals(1, service.findForJournalisation(session, entry, TYPE_FMT, FMT).size());
        assertEquals(1, service.count(session, entry, TYPE_FMT, ""));
        // a backup entry lives in the active store, like an active one
        JOJournalisationBackup backup = new JOJournalisationBackup();
        backup.setIdJournalisation(idJournalisation);
        assertEquals(2, service.findForJournalisation(session, backup).size());

        // without any criterion the search is not run, while the count counts every row
        JOComplementJournalManager sansCritere = service.find(session, "", "", "");
        // No rows and no error: the search was skipped, not failed.
        assertEquals(0, sansCritere.size());
        assertFalse(sansCritere.hasErrors());
        JOJournalisation sansId = new JOJournalisation();
        sansId.setIdJournalisation("");
        // With an empty id and no type or value, the count covers the whole active table.
        assertEquals(count("JOJPCJO", "1=1"), service.count(session, sansId, "", ""));
    }

    @Test
    void searchesTheArchiveOnlyWhenNoActiveComplementMatches() throws Exception {
        String idJournalisation = entry().getIdJournalisation();
        // An archived complement for an active entry's id, with nothing of its kind in the active
        // store.
        service.createArchive(transaction, idJournalisation, TYPE_TYPES, VALEUR);

        JOCommonComplementJournalManager archive = service.findActiveOrArchive(session, idJournalisation,
                TYPE_TYPES, VALEUR);
        assertTrue(archive instanceof JOComplementJournalArchiveManager);
        assertEquals(1, archive.size());

        // Once an active complement matches, the active manager is returned instead.
        service.create(transaction, idJournalisation, TYPE_TYPES, VALEUR);
        JOCommonComplementJournalManager actif = service.findActiveOrArchive(session, idJournalisation,
                TYPE_TYPES, VALEUR);
        assertTrue(actif instanceof JOComplementJournalManager);
        assertEquals(1, actif.size());
    }

    @Test
    void deletesOnlyTheComplementsOfTheGivenEntryInItsOwnStore() throws Exception {
        // active and archived entries may share ids: the counts are scoped by value as well
        JOJournalisation entry = entry();
        String id = entry.getIdJournalisation();
        String autre = entry().getIdJournalisation();
        service.create(transaction, id, TYPE_FMT, FMT);
        service.create(transaction, id, TYPE_TYPES, CONTACT);
        service.create(transaction, autre, TYPE_TYPES, CONTACT);
        // An archived complement sharing the entry's id, which the active delete must keep.
        service.createArchive(transaction, id, TYPE_TYPES, VALEUR);

        // Deleting through an active entry removes only its active complements.
        service.deleteByJournalisation(transaction, entry);
        assertEquals(0, count("JOJPCJO", "JJOUID=" + id));
        assertEquals(1, count("JOJPCJO", "JJOUID=" + autre));
        assertEquals(1, count("JOARCJO", "JJOUID=" + id + " AND JCJOVA=" + VALEUR));

        JOJournalisationArchive archived = archivedEntry();
        String idArchive = archived.getIdJournalisation();
        String autreArchive = archivedEntry().getIdJournalisation();
        service.createArchive(transaction, idArchive, TYPE_TYPES, CONTACT);
        service.createArchive(transaction, autreArchive, TYPE_TYPES, CONTACT);
        // An active complement sharing the archived entry's id, which the archive delete must
        // keep.
        service.create(transaction, idArchive, TYPE_TYPES, VALEUR);

        // Deleting through an archived entry removes only its archived complements.
        service.deleteByJournalisation(transaction, archived);
        assertEquals(0, count("JOARCJO", "JJOUID=" + idArchive));
        assertEquals(1, count("JOARCJO", "JJOUID=" + autreArchive + " AND JCJOVA=" + CONTACT));
        assertEquals(1, count("JOJPCJO", "JJOUID=" + idArchive + " AND JCJOVA=" + VALEUR));
    }
}
