/*
 * Tests the journal-entry service against the database. Each test gets the service in setUp,
 * builds a journal group through the group service of the same locator, and writes entries through
 * the service or a creation handler on the shared transaction. It then reads them back through
 * session, searches them with the find overloads, or counts rows directly in the tables with
 * count. Two tests commit before reading. The others read right after writing.
 */
package brisaren.journalisation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brisaren.globall.util.JACalendar;
import brisaren.jade.common.Jade;
import brisaren.journalisation.common.service.IJOJournalisationService;
import brisaren.journalisation.db.archivage.access.JOJournalisationArchive;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.journalisation.access.JOGroupeJournal;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.db.journalisation.access.JOJournalisationManager;
import brisaren.journalisation.db.journalisation.access.JOLots;
import brisaren.journalisation.implementation.adapter.journalisation.JOCreationJournalisationHandler;
import brisaren.journalisation.implementation.service.JOServiceLocator;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Entries created, read, found, counted and deleted. */
class JOJournalisationServiceTest extends JOTestBase {
    /**
     * Replaced in every setUp, so each test works with the service the locator hands out at that
     * moment.
     */
    private IJOJournalisationService service;

    @BeforeEach
    void setUp() throws Exception {
        // open() comes first in the setUp of every test class here, before any use of transaction
        // or session.
        open();
        service = JOServiceLocator.getInstance().getJournalisationService();
    }

    /**
     * Creates an active group whose reminder date is the given string. Tests that need no reminder
     * date pass an empty string.
     */
    private JOGroupeJournal groupe(String dateRappel) throws Exception {
        return JOServiceLocator.getInstance().getGroupeJournalService().create(transaction, dateRappel);
    }

    @Test
    void createsActiveAndArchiveEntriesAndReadsThemBack() throws Exception {
        JOGroupeJournal groupe = groupe("");
        // The five-argument create takes group, type code, user and label, and gives no lot or
        // chain links.
        JOJournalisation active = service.create(transaction, groupe.getIdGroupeJournal(), "32000016", "zoe",
                "Lettre");
        // The archive variant stores the row in the archive tables; the four trailing arguments
        // are left empty.
        JOJournalisationArchive archive = service.createArchive(transaction, groupe.getIdGroupeJournal(), "32000016",
                "abel", "Ancienne", "", "", "", "");
        transaction.commit();

        // Reads by id through session, after the commit above, and gets a loaded object, so isNew
        // is false.
        JOJournalisation lu = service.read(session, active.getIdJournalisation());
        assertFalse(lu.isNew());
        assertEquals("Lettre", lu.getLibelle());
        assertEquals("zoe", lu.getIdUtilisateur());
        assertEquals(groupe.getIdGroupeJournal(), lu.getIdGroupeJournal());
        // The service stamps today's date itself; it is compared in JACalendar's string form.
        assertEquals(JACalendar.today().toString(), lu.getDate());
        assertEquals("Ancienne", service.readArchive(session, archive.getIdJournalisation()).getLibelle());
        // An id found in the active store yields the active entity type, not the archive one.
        assertTrue(service.readActiveOrArchive(session, active.getIdJournalisation()) instanceof JOJournalisation);
    }

    @Test
    void createsAnEntryWithItsComplementsAndReferencesInOneTransaction() throws Exception {
        JOGroupeJournal groupe = groupe("");
        // The lot is made in the same transaction and attached through defineJournalisationLots
        // before processing.
        JOLots lot = JOServiceLocator.getInstance().getLotsService().create(transaction, "32000089", "Lot", "zoe");
        // The handler gathers values, complements, references and the lot, and only
        // processJournalisation writes them; the id is read from the handler afterwards.
        JOCreationJournalisationHandler handler = service.getCreationJournalisationHandler(transaction, groupe);
        handler.setJournalisationValues("32000016", "zoe", "Avec tout");
        handler.registerComplementJournal(TYPE_FMT, FMT);
        handler.registerComplementJournal(TYPE_TYPES, CONTACT);
        handler.registerReferenceProvenance("DOSSIER", "4711");
        handler.registerReferenceDestination("TIERS", "815");
        handler.defineJournalisationLots(lot);
        handler.processJournalisation();
        transaction.commit();

        String id = handler.getIdJournalisation();
        // Two complements were registered, so two rows carry this entry id.
        assertEquals(2, count("JOJPCJO", "JJOUID=" + id));
        assertEquals(1, count("JOJPREP", "JJOUID=" + id + " AND JREPTY='DOSSIER' AND JREPIP='4711'"));
        // The destination key is compared as a bare number, while the provenance key is quoted as
        // text.
        assertEquals(1, count("JOJPRED", "JJOUID=" + id + " AND JREDTY='TIERS' AND JREDIR=815"));
        JOJournalisation lu = service.read(session, id);
        assertEquals(lot.getIdLot(), lu.getIdLot());
        assertEquals(2, lu.getCollComplementJournal().size());
        // a single read takes the detail values, a list the list values
        assertEquals("Contact assuré Avec tout", lu.getLibelleAffichage());
        // A search by group returns list rows, whose display label puts the label first and the
        // complement after it.
        JOCommonJournalisation liste = (JOCommonJournalisation) service.find(session, groupe.getIdGroupeJournal())
                .getEntity(0);
        assertEquals("Avec tout : Contact assuré", liste.getLibelleAffichage());
    }

    @Test
    void findsTheEntriesOfAGroupByTypeUserAndLot() throws Exception {
        // The group carries a reminder date that the entries themselves do not have.
        JOGroupeJournal groupe = groupe("15.03.2027");
        String g = groupe.getIdGroupeJournal();
        service.create(transaction, g, "32000016", "zoe", "Un");
        // The ninth argument is the lot id, here 77. The search below filters on it through the
        // fifth argument of find.
        service.create(transaction, g, "32000017", "abel", "Deux", "", "", "", "77");
        transaction.commit();

        assertEquals(2, service.find(session, g).size());
        // a reminder that stands alone takes the group's reminder date
        JOCommonJournalisation rappel = (JOCommonJournalisation) service.find(session, g, "32000017").getEntity(0);
        assertEquals("15.03.2027", rappel.getDateRappel());
        // An empty type means no type filter, so only the user narrows the search.
        JOJournalisationManager parUtilisateur = service.find(session, g, "", "zoe");
        assertEquals(1, parUtilisateur.size());
        JOCommonJournalisation trouve = (JOCommonJournalisation) parUtilisateur.getEntity(0);
        assertEquals("Un", trouve.getLibelle());
        // a listed row gets its icon: no format, so the default one
        assertEquals("65", trouve.getIcone());
        assertEquals("Police", trouve.getPoliceIcone());
        // Only the entry created with lot 77 matches.
        assertEquals(1, service.find(session, g, "", "", "77").size());
        // This group has no rows in the archive store.
        assertEquals(0, service.findArchive(session, g).size());
        // The combined search finds both active entries when empty filters are given.
        assertEquals(2, service.findForActiveOrArchive(session, g, "", "", "").size());
    }

    @Test
    void anArchivedEntryTakesTheDatesOfItsOwnArchivedGroup() throws Exception {
        // An archived group with its own reminder date, holding one archived entry.
        String g = JOServiceLocator.getInstance().getGroupeJournalService().createArchive(transaction, "07.07.2027")
                .getIdGroupeJournal();
        service.createArchive(transaction, g, "32000017", "abel", "Rappel");
        // an unrelated active group under the same id
        sql("MERGE INTO " + Jade.getInstance().getDefaultJdbcSchema() + ".JOJPGJO (JGJOID, JGJORA) KEY (JGJOID) VALUES ("
                + g + ", 20270520)");

        // The archived entry's reminder date must come from the archived group row, not from the
        // active row merged under the same id.
        JOCommonJournalisation rappel = (JOCommonJournalisation) service.findArchive(session, g).getEntity(0);
        assertEquals("07.07.2027", rappel.getDateRappel());
    }

    @Test
    void countsTheEntriesOfAGroupAndOfALot() throws Exception {
        JOGroupeJournal groupe = groupe("");
        // Two entries share lot 91, and a third entry has no lot.
        JOCommonJournalisation premier = service.create(transaction, groupe.getIdGroupeJournal(), "32000016", "zoe", "Un",
                "", "", "", "91");
        service.create(transaction, groupe.getIdGroupeJournal(), "32000016", "zoe", "Deux", "", "", "", "91");
        JOJournalisation sansLot = service.create(transaction, groupe.getIdGroupeJournal(), "32000016", "zoe");

        assertEquals(3, service.countByGroupeJournal(session, premier));
        // Only the two entries of lot 91 are counted, not the third entry in the group.
        assertEquals(2, service.countByLots(session, premier));
        // An entry with no lot gives -1, not 0.
        assertEquals(-1, service.countByLots(session, sansLot));
    }
}
