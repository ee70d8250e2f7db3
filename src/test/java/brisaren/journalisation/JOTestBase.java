package brisaren.journalisation;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.jade.common.Jade;
import brisaren.journalisation.db.archivage.access.JOJournalisationArchive;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.implementation.service.JOServiceLocator;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;

/**
 * Base of the tests: one H2 database for the whole run, in the schema JOURNAL, with the tables of
 * stubs/ and of the main code and the reference data that the process-wide caches load once: code
 * labels, icons and one formatting definition. Each test works in a new session and transaction.
 */
public abstract class JOTestBase {
    /** Formatting code of the definition below (CS_JO_FMT_MANUELLE). */
    protected static final String FMT = "32000004";
    /** Complement families: the format, and the journal type. */
    protected static final String TYPE_FMT = "31000000";
    protected static final String TYPE_TYPES = "31000008";
    /** A journal type value whose label is "Contact assuré". */
    protected static final String CONTACT = "32000031";
    /**
     * A second formatting code (no icon maps it). List values, in their order: the label then '-',
     * the family 31000040, the family 31000041 then '!' (detail code 0, so a list value), the type
     * then ':'. Detail values: the type then '/', the label then ':'.
     */
    protected static final String FMT2 = "39000001";
    private static boolean initialised = false;

    protected BSession session;
    protected BTransaction transaction;

    protected static synchronized void initDatabase() throws Exception {
        if (initialised) {
            return;
        }
        Jade jade = Jade.getInstance();
        try (Connection connection = DriverManager.getConnection(jade.getDefaultJdbcUrl(),
                jade.getDefaultJdbcUser(), jade.getDefaultJdbcPassword());
                Statement statement = connection.createStatement()) {
            statement.execute("CREATE SCHEMA " + jade.getDefaultJdbcSchema());
            statement.execute("SET SCHEMA " + jade.getDefaultJdbcSchema());
            statement.execute("RUNSCRIPT FROM 'classpath:/brisaren/globall/db/framework.sql'");
            statement.execute("RUNSCRIPT FROM 'classpath:/brisaren/journalisation/journalisation.sql'");
            String[] labels = { "32000031", "Contact assuré", "32000020", "Libellé", "31000002", "Police",
                    "32000016", "Journalisation", "32000014", "Système", "32000015", "Manuelle", "32000072",
                    "Rappel", "32000095", "En préparation" };
            for (int i = 0; i < labels.length; i += 2) {
                statement.execute("INSERT INTO FWCOUP (PCOSID, PLAIDE, PCOLUT) VALUES (" + labels[i] + ", 'F', '"
                        + labels[i + 1] + "')");
            }
            statement.execute("INSERT INTO FWCOUP (PCOSID, PLAIDE, PCOLUT) VALUES (32000031, 'D', 'Kontakt')");
            statement.execute("INSERT INTO FWSUSRP (KUSRID, KUSER) VALUES ('zoe', 'Zoé'), ('abel', 'Abel')");
            // icons: code, police, value
            String[] icons = { "65", "32000014", "66", "32000015", "67", "32000072", "68", "32000095" };
            for (int i = 0; i < icons.length; i += 2) {
                statement.execute("INSERT INTO JOIPICO (IICOID, IICOCI, IICOPO, IICOVA) VALUES (" + (i + 1) + ", "
                        + icons[i] + ", 31000002, " + icons[i + 1] + ")");
            }
            // one formatting definition: in the list the entry's label then ':' then its type, in
            // the detail its type then the label then '/'
            statement.execute("INSERT INTO JOJPFMT (JFMTID, JFMTCS) VALUES (1, " + FMT + ")");
            statement.execute("INSERT INTO JOJPVAF VALUES (1, 1, 32000012, ':', 32000020, 1, 0)");
            statement.execute("INSERT INTO JOJPVAF VALUES (2, 1, 32000012, '', 31000008, 2, 0)");
            statement.execute("INSERT INTO JOJPVAF VALUES (3, 1, 32000011, '', 31000008, 1, 0)");
            statement.execute("INSERT INTO JOJPVAF VALUES (4, 1, 32000011, '/', 32000020, 2, 0)");
            // the values of FMT2, inserted out of their order (JVAFOR)
            statement.execute("INSERT INTO JOJPFMT (JFMTID, JFMTCS) VALUES (2, " + FMT2 + ")");
            statement.execute("INSERT INTO JOJPVAF VALUES (5, 2, 32000012, ':', 31000008, 4, 0)");
            statement.execute("INSERT INTO JOJPVAF VALUES (6, 2, 32000012, '', 31000040, 2, 0)");
            statement.execute("INSERT INTO JOJPVAF VALUES (7, 2, 32000012, '-', 32000020, 1, 0)");
            statement.execute("INSERT INTO JOJPVAF VALUES (8, 2, 0, '!', 31000041, 3, 0)");
            statement.execute("INSERT INTO JOJPVAF VALUES (9, 2, 32000011, ':', 32000020, 2, 0)");
            statement.execute("INSERT INTO JOJPVAF VALUES (10, 2, 32000011, '/', 31000008, 1, 0)");
        }
        initialised = true;
    }

    /** A new session in French and its transaction. */
    protected void open() throws Exception {
        initDatabase();
        session = new BSession("F");
        transaction = new BTransaction(session);
    }

    /** Ends the test's work: what it did not commit is rolled back. */
    @AfterEach
    void close() throws Exception {
        if (transaction != null) {
            transaction.rollback();
        }
    }

    /** An active entry in a new group. */
    protected JOJournalisation entry() throws Exception {
        String groupe = JOServiceLocator.getInstance().getGroupeJournalService().create(transaction)
                .getIdGroupeJournal();
        return JOServiceLocator.getInstance().getJournalisationService().create(transaction, groupe, "32000016",
                "zoe", "libelle");
    }

    /** An archived entry in a new archived group. */
    protected JOJournalisationArchive archivedEntry() throws Exception {
        String groupe = JOServiceLocator.getInstance().getGroupeJournalService().createArchive(transaction)
                .getIdGroupeJournal();
        return JOServiceLocator.getInstance().getJournalisationService().createArchive(transaction, groupe,
                "32000016", "zoe", "libelle");
    }

    /** Runs a statement in the test's transaction. */
    protected void sql(String sql) throws Exception {
        try (Statement statement = transaction.getConnection().createStatement()) {
            statement.execute(sql);
        }
    }

    /** Counts the rows of a table of the schema that match a condition. */
    protected int count(String table, String where) throws Exception {
        try (Statement statement = transaction.getConnection().createStatement();
                ResultSet rs = statement.executeQuery("SELECT COUNT(*) FROM " + Jade.getInstance()
                        .getDefaultJdbcSchema() + "." + table + " WHERE " + where)) {
            rs.next();
            return rs.getInt(1);
        }
    }
}
