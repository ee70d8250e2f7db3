// Stand-in for the outside framework (stubs/): written for this project, not the framework itself.
package brisaren.globall.db;

import brisaren.jade.client.util.JadeNumericUtil;
import brisaren.jade.common.Jade;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the outside framework (stubs/): one row of the table named by _getTableName(),
 * prefixed with the collection. The SQL is built from _writePrimaryKey, _writeProperties and
 * _readProperties. Each operation calls its hooks in this order: _validate (add and update),
 * _beforeX, the SQL, _afterX, and _alwaysAfterX even when it failed. A failed operation marks the
 * entity in error and throws.
 */
public abstract class BEntity extends BAccessBean {
    private static Connection counterConnection = null;

    private String forcedId = null;
    private boolean isNew = true;
    private boolean loadedFromManager = false;

    protected void _afterAdd(BTransaction transaction) throws Exception {
    }

    protected void _afterDelete(BTransaction transaction) throws Exception {
    }

    protected void _afterRetrieve(BTransaction transaction) throws Exception {
    }

    protected void _afterUpdate(BTransaction transaction) throws Exception {
    }

    protected void _alwaysAfterAdd(BTransaction transaction) throws Exception {
    }

    protected void _alwaysAfterDelete(BTransaction transaction) throws Exception {
    }

    protected void _alwaysAfterRetrieve(BTransaction transaction) throws Exception {
    }

    protected void _alwaysAfterUpdate(BTransaction transaction) throws Exception {
    }

    protected void _beforeAdd(BTransaction transaction) throws Exception {
    }

    protected void _beforeDelete(BTransaction transaction) throws Exception {
    }

    protected void _beforeRetrieve(BTransaction transaction) throws Exception {
    }

    protected void _beforeUpdate(BTransaction transaction) throws Exception {
    }

    protected abstract String _getTableName();

    /**
     * An empty or zero current value draws the next key of the entity's table from the counters
     * table FWINCP; any other value is returned as it is. The key drawn is above every key the
     * table already holds (copies keep their keys), and is committed at once on a connection of
     * its own, so that it is never drawn twice, even after a rollback.
     */
    protected String _incCounter(BTransaction transaction, String current) throws Exception {
        if (!JadeNumericUtil.isEmptyOrZero(current)) {
            return current;
        }
        String keyColumn = (String) writeStatement(transaction, false).getKeys().keySet().iterator().next();
        try (Statement statement = transaction.getConnection().createStatement();
                ResultSet rs = statement.executeQuery("SELECT COALESCE(MAX(" + keyColumn + "), 0) FROM " + table())) {
            rs.next();
            return drawKey(_getCollection() + "FWINCP", _getTableName(), rs.getBigDecimal(1));
        }
    }

    private static synchronized String drawKey(String counters, String table, BigDecimal highest)
            throws SQLException {
        if (counterConnection == null) {
            Jade jade = Jade.getInstance();
            counterConnection = DriverManager.getConnection(jade.getDefaultJdbcUrl(), jade.getDefaultJdbcUser(),
                    jade.getDefaultJdbcPassword());
        }
        try (PreparedStatement update = counterConnection.prepareStatement("UPDATE " + counters
                + " SET PINCVA=GREATEST(PINCVA, ?)+1 WHERE PINCTB=?")) {
            update.setBigDecimal(1, highest);
            update.setString(2, table);
            if (update.executeUpdate() == 0) {
                try (PreparedStatement insert = counterConnection.prepareStatement("INSERT INTO " + counters
                        + " (PINCTB, PINCVA) VALUES (?, ?)")) {
                    insert.setString(1, table);
                    insert.setBigDecimal(2, highest.add(BigDecimal.ONE));
                    insert.executeUpdate();
                }
            }
        }
        try (PreparedStatement select = counterConnection.prepareStatement("SELECT PINCVA FROM " + counters
                + " WHERE PINCTB=?")) {
            select.setString(1, table);
            try (ResultSet rs = select.executeQuery()) {
                rs.next();
                return rs.getBigDecimal(1).toPlainString();
            }
        }
    }

    protected abstract void _readProperties(BStatement statement) throws Exception;

    protected void _validate(BStatement statement) throws Exception {
    }

    protected abstract void _writePrimaryKey(BStatement statement) throws Exception;

    protected abstract void _writeProperties(BStatement statement) throws Exception;

    public void add(BTransaction transaction) throws Exception {
        begin(transaction);
        try {
            _validate(new BStatement(transaction));
            _beforeAdd(transaction);
            BStatement statement = writeStatement(transaction, true);
            Map fields = statement.getFields();
            fields.putAll(statement.getKeys());
            StringBuffer columns = new StringBuffer();
            StringBuffer values = new StringBuffer();
            for (Iterator it = fields.entrySet().iterator(); it.hasNext();) {
                Map.Entry field = (Map.Entry) it.next();
                columns.append(columns.length() == 0 ? "" : ", ").append(field.getKey());
                values.append(values.length() == 0 ? "" : ", ").append(field.getValue());
            }
            execute(transaction, "INSERT INTO " + table() + " (" + columns + ") VALUES (" + values + ")");
            isNew = false;
            _afterAdd(transaction);
        } catch (Exception e) {
            fail(e);
        } finally {
            _alwaysAfterAdd(transaction);
        }
    }

    private void begin(BTransaction transaction) {
        _clearErrors();
        if ((getSession() == null) && (transaction != null)) {
            setSession(transaction.getSession());
        }
    }

    public void delete(BTransaction transaction) throws Exception {
        begin(transaction);
        try {
            _beforeDelete(transaction);
            execute(transaction, "DELETE FROM " + table() + " WHERE " + keyCondition(transaction));
            isNew = true;
            _afterDelete(transaction);
        } catch (Exception e) {
            fail(e);
        } finally {
            _alwaysAfterDelete(transaction);
        }
    }

    private void execute(BTransaction transaction, String sql) throws SQLException {
        try (Statement statement = transaction.getConnection().createStatement()) {
            if ((statement.executeUpdate(sql) == 0) && !sql.startsWith("INSERT")) {
                throw new SQLException("No row of " + table() + " for " + getId());
            }
        }
    }

    private void fail(Exception e) throws Exception {
        _addError(e.getMessage() == null ? e.toString() : e.getMessage());
        throw e;
    }

    /** The value of the primary key, or the id given to setId until a row is read. */
    public String getId() {
        if (forcedId != null) {
            return forcedId;
        }
        try {
            BStatement statement = new BStatement(null);
            _writePrimaryKey(statement);
            String literal = (String) statement.getKeys().values().iterator().next();
            return literal.startsWith("'") ? literal.substring(1, literal.length() - 1).replace("''", "'") : literal;
        } catch (Exception e) {
            return "";
        }
    }

    public boolean isLoadedFromManager() {
        return loadedFromManager;
    }

    /** True until a row was read or added, and again once it is deleted. */
    public boolean isNew() {
        return isNew;
    }

    private String keyCondition(BTransaction transaction) throws Exception {
        BStatement statement = writeStatement(transaction, false);
        StringBuffer condition = new StringBuffer();
        for (Iterator it = statement.getKeys().entrySet().iterator(); it.hasNext();) {
            Map.Entry key = (Map.Entry) it.next();
            String value = (forcedId != null) ? numericLiteral(forcedId) : (String) key.getValue();
            condition.append(condition.length() == 0 ? "" : " AND ").append(key.getKey()).append("=").append(value);
        }
        return condition.toString();
    }

    /** Fills the entity from a row read by a manager and gives it _afterRetrieve. */
    void loadFromManager(BTransaction transaction, ResultSet row) throws Exception {
        loadedFromManager = true;
        _readProperties(new BStatement(transaction, row));
        isNew = false;
        _afterRetrieve(transaction);
    }

    /** Reads the row of the primary key (or of the id given to setId) through the session. */
    public void retrieve() throws Exception {
        begin(null);
        BTransaction transaction = getSession().getCurrentTransaction();
        try {
            _beforeRetrieve(transaction);
            boolean found = false;
            try (Statement statement = transaction.getConnection().createStatement();
                    ResultSet rs = statement.executeQuery("SELECT * FROM " + table() + " WHERE "
                            + keyCondition(transaction))) {
                if (rs.next()) {
                    _readProperties(new BStatement(transaction, rs));
                    found = true;
                }
            }
            if (found) {
                isNew = false;
                forcedId = null;
                _afterRetrieve(transaction);
            }
        } catch (Exception e) {
            fail(e);
        } finally {
            _alwaysAfterRetrieve(transaction);
        }
    }

    /** The primary key of the row that retrieve will read. */
    public void setId(String id) {
        forcedId = id;
    }

    private String table() {
        return _getCollection() + _getTableName();
    }

    public void update(BTransaction transaction) throws Exception {
        begin(transaction);
        try {
            _validate(new BStatement(transaction));
            _beforeUpdate(transaction);
            BStatement statement = writeStatement(transaction, true);
            StringBuffer set = new StringBuffer();
            for (Iterator it = statement.getFields().entrySet().iterator(); it.hasNext();) {
                Map.Entry field = (Map.Entry) it.next();
                set.append(set.length() == 0 ? "" : ", ").append(field.getKey()).append("=").append(field.getValue());
            }
            execute(transaction, "UPDATE " + table() + " SET " + set + " WHERE " + keyCondition(transaction));
            _afterUpdate(transaction);
        } catch (Exception e) {
            fail(e);
        } finally {
            _alwaysAfterUpdate(transaction);
        }
    }

    private BStatement writeStatement(BTransaction transaction, boolean withFields) throws Exception {
        BStatement statement = new BStatement(transaction);
        _writePrimaryKey(statement);
        if (withFields) {
            _writeProperties(statement);
        }
        return statement;
    }
}
