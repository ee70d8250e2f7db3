package brisaren.journalisation.db.common.access;

import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

/**
 * Query manager for journal groups. Each set forXxx value adds one equality test, and the tests
 * are joined with AND.
 */
public abstract class JOCommonGroupeJournalManager extends BManager {
    private String forDateRappel = new String();
    private String forDateReception = new String();
    /**
     * Unlike the date filters, this one is a Boolean and null means "no filter". Both true and
     * false add a test.
     */
    private Boolean forOnTraitement = null;

    /**
     * An empty date filter or a null forOnTraitement means no test for that column. Calling
     * length() on a date filter set to null throws NullPointerException. With no filter set, this
     * returns an empty string.
     */
    protected java.lang.String _getWhere(BStatement statement) {
        StringBuffer sqlWhere = new StringBuffer();
        if (getForDateRappel().length() != 0) {
            // AND goes only between clauses.
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            // Each value passes through the converter matching its column type, the same one the
            // entity uses when writing.
            sqlWhere.append("JGJORA").append("=").append(
                    _dbWriteDateAMJ(statement.getTransaction(), getForDateRappel()));
        }
        if (getForDateReception().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("JGJORE").append("=").append(
                    _dbWriteDateAMJ(statement.getTransaction(), getForDateReception()));
        }
        if (getForOnTraitement() != null) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("JGJOOT").append("=").append(
                    _dbWriteBoolean(statement.getTransaction(), getForOnTraitement()));
        }

        return sqlWhere.toString();
    }

    public java.lang.String getForDateRappel() {
        return forDateRappel;
    }

    public java.lang.String getForDateReception() {
        return forDateReception;
    }

    public Boolean getForOnTraitement() {
        return forOnTraitement;
    }

    public void setForDateRappel(java.lang.String forDateRappel) {
        this.forDateRappel = forDateRappel;
    }

    public void setForDateReception(java.lang.String forDateReception) {
        this.forDateReception = forDateReception;
    }

    public void setForOnTraitement(Boolean forOnTraitement) {
        this.forOnTraitement = forOnTraitement;
    }
}
