/*
 * Checks the events the journal service reports to an event log container. setUp registers the
 * Trace class with the provider, and the method after each test registers null in its place. Trace
 * instances share two static structures: LIGNES, the ordered lines written, and OUVERTS, a stack
 * of started event names, so each "end" line names the innermost open event. lues() drains LIGNES
 * between steps, so each assertion sees only the lines of its own step: a create, a read of one
 * entry and a find over a group of two.
 */
package brisaren.journalisation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import brisaren.globall.db.BSession;
import brisaren.journalisation.common.service.IJOJournalisationService;
import brisaren.journalisation.db.journalisation.access.JOJournalisationManager;
import brisaren.journalisation.implementation.service.JOServiceLocator;
import brisaren.journalisation.log.IJOEventLogContainer;
import brisaren.journalisation.log.JOEventLogProvider;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Entity and manager events reported to the event log container a caller registered. */
class JOEventLogTest extends JOTestBase {

    /** Writes what it is told in one trace shared by all its instances. */
    public static class Trace implements IJOEventLogContainer {
        /**
         * Static, so every instance the provider makes writes to one list that the test can read.
         * setUp clears it before each test.
         */
        static final List<String> LIGNES = new ArrayList<>();
        /**
         * A stack of started events. If RETRIEVE_ENTITY and then AFTER_RETRIEVE_ENTITY are
         * started, the two pops give "end AFTER_RETRIEVE_ENTITY" and then "end RETRIEVE_ENTITY".
         */
        private static final Deque<String> OUVERTS = new ArrayDeque<>();

        public Trace() {
        }

        public void finishCurrentEvent() {
            // An end with nothing open is written as "end ?" rather than popping an empty deque,
            // which would throw.
            LIGNES.add("end " + (OUVERTS.isEmpty() ? "?" : OUVERTS.pop()));
        }

        public void init(BSession session) {
        }

        public boolean isLogActiv() {
            // Always true, so the trace stays active for every event.
            return true;
        }

        public void registerEntityClass(String entityClass) {
            // Keeps only the simple class name: for "x.y.JOJournalisation" the index of the last
            // dot plus one starts the substring at "JOJournalisation". With no dot, lastIndexOf
            // gives -1 and the whole string is kept.
            LIGNES.add("class " + entityClass.substring(entityClass.lastIndexOf('.') + 1));
        }

        public void registerEntityId(String entityId) {
            LIGNES.add("id " + entityId);
        }

        public void registerProcessClass(String processClass) {
        }

        public void startEvent(String eventName) {
            OUVERTS.push(eventName);
            LIGNES.add("start " + eventName);
        }

        public void save(BSession session) {
            LIGNES.add("save");
        }
    }

    @BeforeEach
    void setUp() throws Exception {
        open();
        Trace.LIGNES.clear();
        // OUVERTS is private to Trace but can be reached from the enclosing class. Clearing it
        // stops unclosed events from an earlier test from naming this test's ends.
        Trace.OUVERTS.clear();
        JOEventLogProvider.getInstance().registerEventLogContainer(Trace.class);
    }

    @AfterEach
    void unregister() {
        JOEventLogProvider.getInstance().registerEventLogContainer(null);
    }

    /** The trace so far, then cleared. */
    private List<String> lues() {
        // Copied before the clear, because handing out LIGNES itself would give the caller a list
        // that the clear empties.
        List<String> lues = new ArrayList<>(Trace.LIGNES);
        Trace.LIGNES.clear();
        return lues;
    }

    @Test
    void reportsTheEventsOfAnAddARetrieveAndAFind() throws Exception {
        IJOJournalisationService service = JOServiceLocator.getInstance().getJournalisationService();
        String g = JOServiceLocator.getInstance().getGroupeJournalService().create(transaction).getIdGroupeJournal();
        // Creating the group writes lines as well; they are thrown away so the next check starts
        // empty.
        lues();

        String id = service.create(transaction, g, "32000016", "zoe", "Un").getIdJournalisation();
        // In an add the entity id is registered after the event ends, once the key exists, and
        // save comes last.
        assertEquals(List.of("class JOJournalisation", "start ADD_ENTITY", "end ADD_ENTITY", "id " + id, "save"),
                lues());

        service.read(session, id);
        List<String> lecture = lues();
        // Only the first three and the last four lines are fixed; whatever the retrieve reports
        // between them is left unchecked.
        assertEquals(List.of("class JOJournalisation", "start RETRIEVE_ENTITY", "start AFTER_RETRIEVE_ENTITY"),
                lecture.subList(0, 3));
        assertEquals(List.of("end AFTER_RETRIEVE_ENTITY", "end RETRIEVE_ENTITY", "id " + id, "save"), lecture
                .subList(lecture.size() - 4, lecture.size()));

        service.create(transaction, g, "32000016", "abel", "Deux");
        // Drops the lines of the second create, so the find below is traced alone.
        lues();
        JOJournalisationManager liste = service.find(session, g);
        List<String> recherche = lues();
        assertEquals(2, liste.size());
        assertEquals(List.of("class JOJournalisationManager", "start FIND"), recherche.subList(0, 2));
        assertEquals(List.of("end FIND", "save"), recherche.subList(recherche.size() - 2, recherche.size()));
        // One AFTER_RETRIEVE_ENTITY start and one end for each of the two entries the find loads,
        // both inside FIND.
        assertEquals(2, Collections.frequency(recherche, "start AFTER_RETRIEVE_ENTITY"));
        assertEquals(2, Collections.frequency(recherche, "end AFTER_RETRIEVE_ENTITY"));
    }
}
