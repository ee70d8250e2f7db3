/*
 * Builds the SQL WHERE condition for provenance-reference queries from three optional string
 * filters. The setters store them, and _getWhere reads them back and emits one COLUMN=value test
 * per non-empty filter, in the order JJOUID, JREPIP, JREPTY. Only JJOUID goes through
 * _dbWriteNumeric; the key and the type are written with _dbWriteString, each given the
 * statement's transaction. Nothing here clears the filters, so values set for one search stay for
 * the next until replaced.
 */
package brisaren.journalisation.db.common.access;

import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

/**
 * Query manager for provenance references. Each non-empty forXxx value adds one equality test, and
 * the tests are joined with AND. The JJOUID filter is the one set through
 * IJOCommonLinkedToJournalisationEntityManager.
 */
public abstract class JOCommonReferenceProvenanceManager extends BManager implements
        IJOCommonLinkedToJournalisationEntityManager {
    /**
     * Empty means no test for that column; null is not treated as empty.
     */
    private String forIdCleReferenceProvenance = new String();
    private String forIdJournalisation = new String();
    private String forTypeReferenceProvenance = new String();

    /**
     * Example: forIdCleReferenceProvenance "A1" alone gives JREPIP=…, as written by
     * _dbWriteString, with no AND since it is the only clause. No filter set gives an empty
     * string, and a null filter throws NullPointerException at length().
     */
    protected java.lang.String _getWhere(BStatement statement) {
        StringBuffer sqlWhere = new StringBuffer();
        if (getForIdJournalisation().length() != 0) {
            // AND goes only between clauses.
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("JJOUID").append("=").append(
                    _dbWriteNumeric(statement.getTransaction(), getForIdJournalisation()));
        }
        if (getForIdCleReferenceProvenance().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            // JREPIP is a string column, unlike the destination key JREDIR, which is numeric.
            sqlWhere.append("JREPIP").append("=").append(
                    _dbWriteString(statement.getTransaction(), getForIdCleReferenceProvenance()));
        }
        if (getForTypeReferenceProvenance().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("JREPTY").append("=").append(
                    _dbWriteString(statement.getTransaction(), getForTypeReferenceProvenance()));
        }

        return sqlWhere.toString();
    }

    public java.lang.String getForIdCleReferenceProvenance() {
        return forIdCleReferenceProvenance;
    }

    public java.lang.String getForIdJournalisation() {
        return forIdJournalisation;
    }

    public java.lang.String getForTypeReferenceProvenance() {
        return forTypeReferenceProvenance;
    }

    public void setForIdCleReferenceProvenance(java.lang.String forIdCleReferenceProvenance) {
        this.forIdCleReferenceProvenance = forIdCleReferenceProvenance;
    }

    /**
     * @see brisaren.journalisation.db.common.access.IJOCommonLinkedToJournalisationEntityManager#setForIdJournalisation(String)
     */
    public void setForIdJournalisation(java.lang.String forIdJournalisation) {
        // No check is made; an empty string removes the JJOUID test.
        this.forIdJournalisation = forIdJournalisation;
    }

    public void setForTypeReferenceProvenance(java.lang.String forTypeReferenceProvenance) {
        this.forTypeReferenceProvenance = forTypeReferenceProvenance;
    }
}
