// Stand-in for the outside framework (stubs/): written for this project, not the framework itself.
package brisaren.globall.db;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Stand-in for the outside framework (stubs/): a database transaction on the connection of its
 * session. It becomes the session's open transaction; commit and rollback end its work so far and
 * it goes on with the next statements. A transaction that is not opened only reads.
 */
public class BTransaction {
    private StringBuffer errors = new StringBuffer();
    private final BSession session;

    public BTransaction(BSession session) throws SQLException {
        this(session, true);
    }

    BTransaction(BSession session, boolean open) throws SQLException {
        this.session = session;
        if (open) {
            session.getConnection().setAutoCommit(false);
            session.setCurrentTransaction(this);
        }
    }

    /** Records an error: the transaction then reports errors. */
    public void addErrors(String message) {
        if (errors.length() != 0) {
            errors.append('\n');
        }
        errors.append(message);
    }

    public void commit() throws SQLException {
        getConnection().commit();
    }

    /** The session's connection, on which the adapters run their own statements. */
    public Connection getConnection() throws SQLException {
        return session.getConnection();
    }

    public BSession getSession() {
        return session;
    }

    public boolean hasErrors() {
        return errors.length() != 0;
    }

    public void rollback() throws SQLException {
        getConnection().rollback();
    }
}
