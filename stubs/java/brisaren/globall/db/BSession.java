// Stand-in for the outside framework (stubs/): written for this project, not the framework itself.
package brisaren.globall.db;

import brisaren.jade.common.Jade;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stand-in for the outside framework (stubs/): one caller's session. It holds the caller's
 * language and one connection to the database (settings of {@link Jade}); its transaction works on
 * that same connection, so reads made through the session see the writes of its open transaction.
 */
public class BSession {
    private Connection connection = null;
    private StringBuffer errors = new StringBuffer();
    private final String idLangue;
    private BTransaction transaction = null;

    /**
     * @param idLangue
     *            the language as stored in FWCOUP.PLAIDE: "F", "D" or "I"
     */
    public BSession(String idLangue) {
        this.idLangue = idLangue;
    }

    private void addError(String message) {
        if (errors.length() != 0) {
            errors.append('\n');
        }
        errors.append(message);
    }

    /**
     * The label of a code in the session's language, read from FWCOUP; empty when the code has no
     * label in that language. A database failure is recorded as an error of the session.
     */
    public String getCodeLibelle(String code) {
        String sql = "SELECT PCOLUT FROM " + BAccessBean.collection() + "FWCOUP WHERE PCOSID=? AND PLAIDE=?";
        try (PreparedStatement statement = getConnection().prepareStatement(sql)) {
            statement.setString(1, code == null ? "" : code.trim());
            statement.setString(2, idLangue);
            try (ResultSet rs = statement.executeQuery()) {
                return rs.next() ? rs.getString(1).trim() : "";
            }
        } catch (SQLException e) {
            addError(e.getMessage());
            return "";
        }
    }

    Connection getConnection() throws SQLException {
        if (connection == null) {
            try {
                connection = DriverManager.getConnection(Jade.getInstance().getDefaultJdbcUrl(), Jade.getInstance()
                        .getDefaultJdbcUser(), Jade.getInstance().getDefaultJdbcPassword());
            } catch (SQLException e) {
                addError(e.getMessage());
                throw e;
            }
        }
        return connection;
    }

    /**
     * The open transaction of the session, or a transaction that only reads when none is open.
     */
    BTransaction getCurrentTransaction() throws SQLException {
        return (transaction != null) ? transaction : new BTransaction(this, false);
    }

    public String getIdLangue() {
        return idLangue;
    }

    /** "FR", "DE" or "IT". */
    public String getIdLangueISO() {
        if ("D".equals(idLangue)) {
            return "DE";
        } else if ("I".equals(idLangue)) {
            return "IT";
        }
        return "FR";
    }

    public boolean hasErrors() {
        return errors.length() != 0;
    }

    void setCurrentTransaction(BTransaction transaction) {
        this.transaction = transaction;
    }
}
