// Stand-in for the outside framework (stubs/): written for this project, not the framework itself.
package brisaren.globall.db;

import brisaren.jade.client.util.JadeStringUtil;
import brisaren.jade.common.Jade;

/**
 * Stand-in for the outside framework (stubs/): common base of entities, managers and processes. It
 * holds the session and the errors of the last operation, and turns values into SQL literals:
 * numbers as they are (empty gives 0), strings quoted, AMJ dates as yyyymmdd numbers, times as
 * hhmmss numbers.
 */
public abstract class BAccessBean {
    private StringBuffer message = new StringBuffer();
    private BSession session = null;

    /** "schema." followed by the table prefix, blanks left out. */
    static String collection() {
        StringBuffer buffer = new StringBuffer();
        if (!JadeStringUtil.isBlank(Jade.getInstance().getDefaultJdbcSchema())) {
            buffer.append(Jade.getInstance().getDefaultJdbcSchema().trim()).append(".");
        }
        if (!JadeStringUtil.isBlank(Jade.getInstance().getDefaultJdbcTablePrefix())) {
            buffer.append(Jade.getInstance().getDefaultJdbcTablePrefix().trim());
        }
        return buffer.toString();
    }

    static String numericLiteral(String value) {
        String trimmed = (value == null) ? "" : value.trim();
        if (trimmed.length() == 0) {
            return "0";
        }
        // Anything that is not a plain number is quoted, so the database refuses it as a number.
        return trimmed.matches("-?[0-9]+(\\.[0-9]+)?") ? trimmed : stringLiteral(trimmed);
    }

    static String stringLiteral(String value) {
        return "'" + (value == null ? "" : value.replace("'", "''")) + "'";
    }

    void _addError(String error) {
        if (message.length() != 0) {
            message.append('\n');
        }
        message.append(error);
    }

    void _clearErrors() {
        message.setLength(0);
    }

    protected String _dbWriteBoolean(BTransaction transaction, Boolean value) {
        return (value == null) ? "NULL" : value.toString().toUpperCase();
    }

    /**
     * @param format
     *            unused: every format is stored as an SQL boolean
     */
    protected String _dbWriteBoolean(BTransaction transaction, Boolean value, int format, String description) {
        return _dbWriteBoolean(transaction, value);
    }

    /** A "dd.MM.yyyy" date as the number yyyymmdd; empty or "0" gives 0, a number stays. */
    protected String _dbWriteDateAMJ(BTransaction transaction, String value) {
        String trimmed = (value == null) ? "" : value.trim();
        String[] parts = trimmed.split("\\.");
        if (parts.length == 3) {
            return numericLiteral(parts[2] + pad(parts[1]) + pad(parts[0]));
        }
        return numericLiteral(trimmed);
    }

    protected String _dbWriteDateAMJ(BTransaction transaction, String value, String description) {
        return _dbWriteDateAMJ(transaction, value);
    }

    protected String _dbWriteNumeric(BTransaction transaction, String value) {
        return numericLiteral(value);
    }

    protected String _dbWriteNumeric(BTransaction transaction, String value, String description) {
        return numericLiteral(value);
    }

    protected String _dbWriteString(BTransaction transaction, String value) {
        return stringLiteral(value);
    }

    protected String _dbWriteString(BTransaction transaction, String value, String description) {
        return stringLiteral(value);
    }

    /** A "hh:mm:ss" time as the number hhmmss; empty gives 0, a number stays. */
    protected String _dbWriteTime(BTransaction transaction, String value) {
        String trimmed = (value == null) ? "" : value.trim();
        String[] parts = trimmed.split(":");
        if (parts.length == 3) {
            return numericLiteral(pad(parts[0]) + pad(parts[1]) + pad(parts[2]));
        }
        return numericLiteral(trimmed);
    }

    protected String _dbWriteTime(BTransaction transaction, String value, String description) {
        return _dbWriteTime(transaction, value);
    }

    protected String _getCollection() {
        return collection();
    }

    private static String pad(String part) {
        return (part.trim().length() == 1) ? "0" + part.trim() : part.trim();
    }

    public String getMessage() {
        return message.toString();
    }

    public BSession getSession() {
        return session;
    }

    public boolean hasErrors() {
        return message.length() != 0;
    }

    public void setSession(BSession session) {
        this.session = session;
    }
}
