/*
 * Builds the query for the value rows of formattage definitions. _getFrom names the table under
 * the current collection, and _getWhere adds one numeric equality test for each non-empty filter.
 * _newEntity supplies a JOValeurFormattage for each row read.
 */
package brisaren.journalisation.db.journalisation.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

/**
 * Finds the values of formattage definitions (JOJPVAF), optionally filtered by definition id, by
 * detail display code, or by both.
 */
public class JOValeurFormattageManager extends BManager {

    /**
     * Both filters start empty, which means no test. Setting either one to null makes _getWhere
     * throw NullPointerException on length().
     */
    private String forAfficheDetail = new String();
    private String forIdFormattageJournal = new String();

    protected String _getFrom(BStatement statement) {
        return _getCollection() + IJOValeurFormattageDefTable.TABLE_NAME;
    }

    /**
     * Each filter applies only when it is non-empty, and two filters are joined with AND.
     */
    protected String _getWhere(BStatement statement) {
        // For example, forIdFormattageJournal "1" with forAfficheDetail empty gives a single test
        // on IDFORMATTAGEJOURNAL. With both filters set, the two tests are joined by AND, and with
        // neither set the clause is empty.
        StringBuffer sqlWhere = new StringBuffer();
        if (getForIdFormattageJournal().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append(IJOValeurFormattageDefTable.IDFORMATTAGEJOURNAL).append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForIdFormattageJournal()));
        }
        if (getForAfficheDetail().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            // The detail display code goes through the same numeric converter as the definition
            // id, so it is compared as a number.
            sqlWhere.append(IJOValeurFormattageDefTable.AFFICHEDETAIL).append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForAfficheDetail()));
        }
        return sqlWhere.toString();
    }

    protected BEntity _newEntity() throws Exception {
        return new JOValeurFormattage();
    }

    public String getForAfficheDetail() {
        return forAfficheDetail;
    }

    public String getForIdFormattageJournal() {
        return forIdFormattageJournal;
    }

    public void setForAfficheDetail(String newForAfficheDetail) {
        forAfficheDetail = newForAfficheDetail;
    }

    public void setForIdFormattageJournal(String newForIdFormattageJournal) {
        forIdFormattageJournal = newForIdFormattageJournal;
    }
}
