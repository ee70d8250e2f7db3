// Stand-in for the outside framework (stubs/): written for this project, not the framework itself.
package brisaren.globall.db;

import brisaren.jade.log.JadeLogger;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Stand-in for the outside framework (stubs/): a list of entities read by one query,
 * SELECT _getFields FROM _getFrom [WHERE _getWhere] [ORDER BY _getOrder], through the session. Each
 * row becomes a _newEntity() with the manager's session, loaded from the manager and given
 * _afterRetrieve. A failed find is recorded in the manager's errors (hasErrors, getMessage).
 */
public abstract class BManager extends BAccessBean {
    private boolean callAfterFind = false;
    private boolean callBeforeFind = false;
    private ArrayList entities = new ArrayList();

    protected void _afterFind(BTransaction transaction) throws Exception {
    }

    protected void _beforeFind(BTransaction transaction) throws Exception {
    }

    protected String _getFields(BStatement statement) {
        return "*";
    }

    /** The collection followed by the table of _newEntity(). */
    protected String _getFrom(BStatement statement) {
        try {
            return _getCollection() + _newEntity()._getTableName();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    protected String _getOrder(BStatement statement) {
        return "";
    }

    protected String _getSql(BStatement statement) {
        StringBuffer sql = new StringBuffer("SELECT ").append(_getFields(statement)).append(" FROM ").append(
                _getFrom(statement));
        String where = _getWhere(statement);
        if ((where != null) && (where.trim().length() != 0)) {
            sql.append(" WHERE ").append(where);
        }
        String order = _getOrder(statement);
        if ((order != null) && (order.trim().length() != 0)) {
            sql.append(" ORDER BY ").append(order);
        }
        return sql.toString();
    }

    protected String _getWhere(BStatement statement) {
        return "";
    }

    protected abstract BEntity _newEntity() throws Exception;

    /** Finds every row. */
    public void find() throws Exception {
        find(0);
    }

    /**
     * @param max
     *            the most rows read; 0 reads them all
     */
    public void find(int max) throws Exception {
        _clearErrors();
        entities.clear();
        try {
            BTransaction transaction = getSession().getCurrentTransaction();
            if (callBeforeFind) {
                _beforeFind(transaction);
            }
            try (Statement statement = transaction.getConnection().createStatement()) {
                statement.setMaxRows(Math.max(max, 0));
                try (ResultSet rs = statement.executeQuery(_getSql(new BStatement(transaction)))) {
                    while (rs.next()) {
                        BEntity entity = _newEntity();
                        entity.setSession(getSession());
                        entity.loadFromManager(transaction, rs);
                        entities.add(entity);
                    }
                }
            }
            if (callAfterFind) {
                _afterFind(transaction);
            }
        } catch (Exception e) {
            _addError(e.getMessage() == null ? e.toString() : e.getMessage());
            JadeLogger.error(this, "find: " + getMessage());
        }
    }

    /** The same as getEntity. */
    public BEntity get(int index) {
        return getEntity(index);
    }

    /** Counts the rows of _getFrom that match _getWhere, without reading them. */
    public int getCount() throws Exception {
        BTransaction transaction = getSession().getCurrentTransaction();
        BStatement bStatement = new BStatement(transaction);
        String sql = "SELECT COUNT(*) FROM " + _getFrom(bStatement);
        String where = _getWhere(bStatement);
        if ((where != null) && (where.trim().length() != 0)) {
            sql += " WHERE " + where;
        }
        try (Statement statement = transaction.getConnection().createStatement();
                ResultSet rs = statement.executeQuery(sql)) {
            rs.next();
            return rs.getInt(1);
        }
    }

    public BEntity getEntity(int index) {
        return (BEntity) entities.get(index);
    }

    public int size() {
        return entities.size();
    }

    protected void wantCallMethodAfterFind(boolean call) {
        callAfterFind = call;
    }

    protected void wantCallMethodBeforeFind(boolean call) {
        callBeforeFind = call;
    }
}
