/*
 * Gives the adapters two shared helpers: one builds the qualifier from the configured default JDBC
 * schema and table prefix for hand-built SQL, and the other deletes every row of one table that
 * carries a given journalisation id.
 */
package brisaren.journalisation.implementation.adapter.common;

import brisaren.globall.db.BTransaction;
import brisaren.jade.client.util.JadeStringUtil;
import brisaren.jade.common.Jade;

import java.sql.PreparedStatement;

/**
 * Base for the adapters. Supplies the schema and table prefix for hand-built SQL, and the delete
 * of the rows that hang on one journalisation.
 */
public abstract class JOCommonAdapter {

    protected JOCommonAdapter() {
    }

    /**
     * Returns "" when both settings are blank, "S." for schema S alone, "P" for prefix P alone and
     * "S.P" for both; callers append the table name to it.
     */
    protected static String _getCollection() {
        StringBuffer buffer = new StringBuffer();
        if (!JadeStringUtil.isBlank(Jade.getInstance().getDefaultJdbcSchema())) {
            buffer.append(Jade.getInstance().getDefaultJdbcSchema());
            buffer.append(".");
        }
        if (!JadeStringUtil.isBlank(Jade.getInstance().getDefaultJdbcTablePrefix())) {
            buffer.append(Jade.getInstance().getDefaultJdbcTablePrefix());
        }
        return buffer.toString();
    }

    protected boolean deleteByIdJournalisation(BTransaction transaction, String tableName, String idJournalisation)
            throws Exception {
        StringBuffer sqlDelete = new StringBuffer();
        // The table name is concatenated as given, without _getCollection(); only the id is bound
        // as a parameter.
        sqlDelete.append("DELETE FROM ").append(tableName).append(" WHERE ").append("JJOUID").append("=?");
        PreparedStatement statement = transaction.getConnection().prepareStatement(sqlDelete.toString());
        statement.setString(1, idJournalisation);
        // By JDBC rules execute() returns false for a DELETE, because it yields an update count
        // and not a result set.
        return statement.execute();
    }
}
