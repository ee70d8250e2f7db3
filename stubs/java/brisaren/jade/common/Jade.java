// Stand-in for the outside framework (stubs/): written for this project, not the framework itself.
package brisaren.jade.common;

/**
 * Stand-in for the outside framework (stubs/): the framework's settings. The JDBC URL, user,
 * password, schema and table prefix are read from system properties, with defaults that start an
 * embedded, in-memory H2 database.
 */
public class Jade {
    private static Jade instance = null;

    public static synchronized Jade getInstance() {
        if (instance == null) {
            instance = new Jade();
        }
        return instance;
    }

    private Jade() {
    }

    /** Schema holding every table (property jade.jdbc.schema). */
    public String getDefaultJdbcSchema() {
        return System.getProperty("jade.jdbc.schema", "JOURNAL");
    }

    /** Prefix put before every table name (property jade.jdbc.tablePrefix). */
    public String getDefaultJdbcTablePrefix() {
        return System.getProperty("jade.jdbc.tablePrefix", "");
    }

    public String getDefaultJdbcUrl() {
        return System.getProperty("jade.jdbc.url", "jdbc:h2:mem:journalisation;DB_CLOSE_DELAY=-1");
    }

    public String getDefaultJdbcUser() {
        return System.getProperty("jade.jdbc.user", "sa");
    }

    public String getDefaultJdbcPassword() {
        return System.getProperty("jade.jdbc.password", "");
    }
}
