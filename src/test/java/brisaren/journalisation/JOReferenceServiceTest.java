/*
 * Tests the provenance and destination reference services, which handle both reference kinds of a
 * journal entry in parallel. Entries come from entry() and archivedEntry(), and references are
 * created with an entry id, a key and a type. The tests then check read, update, delete, the find
 * overloads and the deletes by entry. For the active-or-archive lookups they check which store
 * answered by the class of the returned manager. rows reads the provenance and destination counts
 * of one entry in a single string, so one assertion covers both tables.
 */
package brisaren.journalisation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brisaren.globall.db.BManager;
import brisaren.journalisation.common.service.IJOReferenceDestinationService;
import brisaren.journalisation.common.service.IJOReferenceProvenanceService;
import brisaren.journalisation.db.archivage.access.JOJournalisationArchive;
import brisaren.journalisation.db.archivage.access.JOReferenceDestinationArchiveManager;
import brisaren.journalisation.db.archivage.access.JOReferenceProvenanceArchiveManager;
import brisaren.journalisation.db.common.access.JOCommonReferenceDestination;
import brisaren.journalisation.db.common.access.JOCommonReferenceProvenance;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.db.journalisation.access.JOReferenceDestination;
import brisaren.journalisation.db.journalisation.access.JOReferenceDestinationManager;
import brisaren.journalisation.db.journalisation.access.JOReferenceProvenance;
import brisaren.journalisation.db.journalisation.access.JOReferenceProvenanceManager;
import brisaren.journalisation.implementation.service.JOServiceLocator;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The provenance and destination references of an entry, active and archived. */
class JOReferenceServiceTest extends JOTestBase {
    /** Types only this class uses: searches across entries and stores meet only its rows. */
    private static final String TYPE = "REFTEST";
    /**
     * Second type, used to tell type filters apart and to mark rows that a delete in the other
     * store must leave alone.
     */
    private static final String AUTRE_TYPE = "REFTEST2";

    private IJOReferenceProvenanceService provenance;
    private IJOReferenceDestinationService destination;

    @BeforeEach
    void setUp() throws Exception {
        open();
        provenance = JOServiceLocator.getInstance().getReferenceProvenanceService();
        destination = JOServiceLocator.getInstance().getReferenceDestinationService();
    }

    @Test
    void managesTheProvenanceReferencesOfActiveAndArchivedEntries() throws Exception {
        JOJournalisation entry = entry();
        // The argument order is entry id, key, type, and the id of the new reference is returned.
        String id = provenance.create(transaction, entry.getIdJournalisation(), "D-1", TYPE)
                .getIdReferenceProvenance();
        JOReferenceProvenance lu = provenance.read(session, id);
        assertFalse(lu.isNew());
        assertEquals("D-1", lu.getIdCleReferenceProvenance());
        // update replaces both key and type, as the search below shows.
        provenance.update(transaction, id, "D-2", AUTRE_TYPE);
        // find given the entry object reads that entry's references from the entry's own store.
        JOCommonReferenceProvenance trouve = (JOCommonReferenceProvenance) provenance.find(session, entry)
                .getEntity(0);
        assertEquals("D-2", trouve.getIdCleReferenceProvenance());
        assertEquals(AUTRE_TYPE, trouve.getTypeReferenceProvenance());
        provenance.delete(transaction, id);
        assertTrue(provenance.read(session, id).isNew());
        // After deleting its only reference, the entry has no provenance rows left.
        assertEquals(0, count("JOJPREP", "JJOUID=" + entry.getIdJournalisation()));

        JOJournalisationArchive archived = archivedEntry();
        String idArchive = provenance.createArchive(transaction, archived.getIdJournalisation(), "D-3", TYPE)
                .getIdReferenceProvenance();
        provenance.updateArchive(transaction, idArchive, "D-4", TYPE);
        assertEquals("D-4", provenance.readArchive(session, idArchive).getIdCleReferenceProvenance());
        // Given an archived entry, the same find overload answers from the archive store.
        assertOne(JOReferenceProvenanceArchiveManager.class, provenance.find(session, archived));
        provenance.deleteArchive(transaction, idArchive);
        // Archive rows are counted by the reference's own id column, not by entry id.
        assertEquals(0, count("JOARREP", "JREPID=" + idArchive));
    }

    @Test
    void findsProvenanceReferencesAsEachOverloadFilters() throws Exception {
        JOJournalisation entry = entry();
        String id = entry.getIdJournalisation();
        // A second entry that gets a reference with the same key and type as the first.
        String autre = entry().getIdJournalisation();
        // The key contains the entry id, so the key-and-type search over every entry meets only
        // the two rows made here.
        String cle = "P-" + id;
        provenance.create(transaction, id, cle, TYPE);
        provenance.create(transaction, id, "Q-" + id, AUTRE_TYPE);
        provenance.create(transaction, autre, cle, TYPE);

        // Given an entry id string, find returns all references of that entry, whatever their
        // type.
        assertEquals(2, provenance.find(session, id).size());
        // with an entry: type, then key
        assertEquals(1, provenance.find(session, entry, TYPE).size());
        assertEquals(1, provenance.find(session, entry, AUTRE_TYPE, "Q-" + id).size());
        // Type and key must both match: the Q key exists only with AUTRE_TYPE, so the result is
        // empty.
        assertEquals(0, provenance.find(session, entry, TYPE, "Q-" + id).size());
        // with two strings: key and type, over every entry
        assertEquals(2, provenance.find(session, cle, TYPE).size());
        // With three strings the first is the entry id, which narrows the previous search to
        // autre's row.
        assertEquals(1, provenance.find(session, autre, cle, TYPE).size());
        // Only the AUTRE_TYPE reference of id matches, and it carries the Q key.
        JOReferenceProvenanceManager parType = provenance.findByJournalisationAndType(session, id, AUTRE_TYPE);
        assertEquals(1, parType.size());
        assertEquals("Q-" + id, ((JOCommonReferenceProvenance) parType.getEntity(0)).getIdCleReferenceProvenance());
        // without any criterion the search is not run
        assertEquals(0, provenance.find(session, "", "", "").size());
    }

    @Test
    void createsReadsUpdatesFindsAndDeletesDestinationReferences() throws Exception {
        JOJournalisation entry = entry();
        // Destination keys are numeric strings here. The flow mirrors the provenance test.
        String id = destination.create(transaction, entry.getIdJournalisation(), "815", TYPE)
                .getIdReferenceDestination();
        JOReferenceDestination lu = destination.read(session, id);
        assertFalse(lu.isNew());
        assertEquals("815", lu.getIdCleReferenceDestination());
        destination.update(transaction, id, "816", AUTRE_TYPE);
        JOCommonReferenceDestination trouve = (JOCommonReferenceDestination) destination.find(session, entry)
                .getEntity(0);
        assertEquals("816", trouve.getIdCleReferenceDestination());
        assertEquals(AUTRE_TYPE, trouve.getTypeReferenceDestination());
        destination.delete(transaction, id);
        assertTrue(destination.read(session, id).isNew());
        assertEquals(0, count("JOJPRED", "JJOUID=" + entry.getIdJournalisation()));

        JOJournalisationArchive archived = archivedEntry();
        String idArchive = destination.createArchive(transaction, archived.getIdJournalisation(), "817", TYPE)
                .getIdReferenceDestination();
        destination.updateArchive(transaction, idArchive, "818", TYPE);
        assertEquals("818", destination.readArchive(session, idArchive).getIdCleReferenceDestination());
        // The archived entry's references come from the archive manager class.
        assertOne(JOReferenceDestinationArchiveManager.class, destination.find(session, archived));
        destination.deleteArchive(transaction, idArchive);
        // Counted by the archive reference id column, as for provenance.
        assertEquals(0, count("JOARRED", "JREDID=" + idArchive));
    }

    @Test
    void findsDestinationReferencesAsEachOverloadFilters() throws Exception {
        JOJournalisation entry = entry();
        String id = entry.getIdJournalisation();
        String autre = entry().getIdJournalisation();
        destination.create(transaction, id, "900", TYPE);
        destination.create(transaction, id, "901", AUTRE_TYPE);
        // The key 900 with TYPE exists under both entries, so the search over every entry finds
        // two rows.
        destination.create(transaction, autre, "900", TYPE);

        assertEquals(2, destination.find(session, id).size());
        // with two strings: key and type, over every entry
        assertEquals(2, destination.find(session, "900", TYPE).size());
        assertEquals(1, destination.find(session, autre, "900", TYPE).size());
        JOReferenceDestinationManager parType = destination.findByJournalisationAndType(session, id, AUTRE_TYPE);
        assertEquals(1, parType.size());
        assertEquals("901", ((JOCommonReferenceDestination) parType.getEntity(0)).getIdCleReferenceDestination());
        // All criteria empty gives an empty result, as for provenance.
        assertEquals(0, destination.find(session, "", "", "").size());
    }

    /** The manager holds one row and comes from the expected store. */
    private static void assertOne(Class<?> store, BManager manager) {
        // The manager's class name is the failure message, so a wrong store shows at once.
        assertTrue(store.isInstance(manager), manager.getClass().getName());
        assertEquals(1, manager.size());
    }

    @Test
    void searchesTheArchiveOnlyWhenNoActiveReferenceMatches() throws Exception {
        // An active entry whose references at first exist only in the archive tables.
        String id = entry().getIdJournalisation();
        String cle = "P-" + id;
        provenance.createArchive(transaction, id, cle, TYPE);
        destination.createArchive(transaction, id, "900", TYPE);
        // No active reference matches, so the search falls back to the archive store.
        assertOne(JOReferenceProvenanceArchiveManager.class, provenance.findActiveOrArchive(session, cle, TYPE));
        // The same fallback applies to the search by entry and type.
        assertOne(JOReferenceProvenanceArchiveManager.class,
                provenance.findArchiveOrActiveByJournalisationAndType(session, id, TYPE));
        assertOne(JOReferenceDestinationArchiveManager.class,
                destination.findActiveOrArchive(session, id, "900", TYPE));

        // The same keys are now added to the active store.
        provenance.create(transaction, id, cle, TYPE);
        destination.create(transaction, id, "900", TYPE);
        // Once an active row matches, the active manager answers even though archive rows still
        // match.
        assertOne(JOReferenceProvenanceManager.class, provenance.findActiveOrArchive(session, cle, TYPE));
        // The active store wins for this method too, in spite of the order in its name.
        assertOne(JOReferenceProvenanceManager.class,
                provenance.findArchiveOrActiveByJournalisationAndType(session, id, TYPE));
        assertOne(JOReferenceDestinationManager.class, destination.findActiveOrArchive(session, id, "900", TYPE));
    }

    /** Counts of provenance/destination rows of an entry in a store ("JP" or "AR"), of a type if given. */
    private String rows(String store, String journal, String type) throws Exception {
        // The %s is filled with P or D afterwards, so one condition serves both tables. For entry
        // 12 and type REFTEST, the P form reads JJOUID=12 AND JREPTY='REFTEST'. A null type adds
        // no type filter.
        String where = "JJOUID=" + journal + (type == null ? "" : " AND JRE%sTY='" + type + "'");
        // Table names are built as JO plus store plus REP or RED, so "JP" gives JOJPREP and
        // JOJPRED. The result reads provenance count, slash, destination count.
        return count("JO" + store + "REP", String.format(where, "P")) + "/"
                + count("JO" + store + "RED", String.format(where, "D"));
    }

    @Test
    void deletesOnlyTheReferencesOfTheGivenEntryInItsOwnStore() throws Exception {
        JOJournalisation entry = entry();
        String id = entry.getIdJournalisation();
        String autre = entry().getIdJournalisation();
        // id appears twice and autre once, so id gets two references of each kind and autre gets
        // one.
        for (String journal : new String[] { id, id, autre }) {
            provenance.create(transaction, journal, "P", TYPE);
            destination.create(transaction, journal, "1", TYPE);
        }
        // Archive rows under the same entry id, which the active delete must leave alone.
        provenance.createArchive(transaction, id, "P", AUTRE_TYPE);
        destination.createArchive(transaction, id, "1", AUTRE_TYPE);

        // Passing the active entry object limits the delete to active rows of that entry.
        provenance.deleteByJournalisation(transaction, entry);
        destination.deleteByJournalisation(transaction, entry);
        assertEquals("0/0", rows("JP", id, null));
        assertEquals("1/1", rows("JP", autre, null));
        // The archive rows of the same id survive.
        assertEquals("1/1", rows("AR", id, AUTRE_TYPE));

        JOJournalisationArchive archived = archivedEntry();
        String idArchive = archived.getIdJournalisation();
        String autreArchive = archivedEntry().getIdJournalisation();
        for (String journal : new String[] { idArchive, autreArchive }) {
            provenance.createArchive(transaction, journal, "P", TYPE);
            destination.createArchive(transaction, journal, "1", TYPE);
        }
        // Active rows under the archived entry's id must survive the archive delete.
        provenance.create(transaction, idArchive, "P", AUTRE_TYPE);
        destination.create(transaction, idArchive, "1", AUTRE_TYPE);

        provenance.deleteByJournalisation(transaction, archived);
        destination.deleteByJournalisation(transaction, archived);
        // The archived entry loses both kinds of reference from the archive tables.
        assertEquals("0/0", rows("AR", idArchive, null));
        assertEquals("1/1", rows("AR", autreArchive, TYPE));
        assertEquals("1/1", rows("JP", idArchive, AUTRE_TYPE));
    }
}
