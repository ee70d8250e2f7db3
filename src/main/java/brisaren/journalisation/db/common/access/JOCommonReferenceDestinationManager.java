/*
 * Builds the SQL WHERE condition for destination-reference queries from three optional string
 * filters. The setters store the filters, and _getWhere reads them back and emits one COLUMN=value
 * test per non-empty filter, in the order JJOUID, JREDIR, JREDTY. Numeric columns go through
 * _dbWriteNumeric and the type column through _dbWriteString, both with the statement's
 * transaction. Filters are never reset here, so a manager reused for a second search keeps its
 * earlier values unless they are set again.
 */
package brisaren.journalisation.db.common.access;

import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

/**
 * Query manager for destination references. Each non-empty forXxx value adds one equality test,
 * and the tests are joined with AND. The JJOUID filter is the one set through
 * IJOCommonLinkedToJournalisationEntityManager.
 */
public abstract class JOCommonReferenceDestinationManager extends BManager implements
        IJOCommonLinkedToJournalisationEntityManager {
    /**
     * Each filter starts empty, meaning no test; null is not handled as empty.
     */
    private String forIdCleReferenceDestination = new String();
    private String forIdJournalisation = new String();
    private String forTypeReferenceDestination = new String();

    /**
     * Example: forIdJournalisation "7" and forTypeReferenceDestination "X" give JJOUID=… AND
     * JREDTY=…, with the values as written by the two helpers. No filter set gives an empty
     * string, and a null filter makes length() throw NullPointerException.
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
        if (getForIdCleReferenceDestination().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            // JREDIR is numeric, unlike the provenance key JREPIP, which is a string.
            sqlWhere.append("JREDIR").append("=").append(
                    _dbWriteNumeric(statement.getTransaction(), getForIdCleReferenceDestination()));
        }
        if (getForTypeReferenceDestination().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("JREDTY").append("=").append(
                    _dbWriteString(statement.getTransaction(), getForTypeReferenceDestination()));
        }

        return sqlWhere.toString();
    }

    public java.lang.String getForIdCleReferenceDestination() {
        return forIdCleReferenceDestination;
    }

    public java.lang.String getForIdJournalisation() {
        return forIdJournalisation;
    }

    public java.lang.String getForTypeReferenceDestination() {
        return forTypeReferenceDestination;
    }

    public void setForIdCleReferenceDestination(java.lang.String forIdCleReferenceDestination) {
        this.forIdCleReferenceDestination = forIdCleReferenceDestination;
    }

    /**
     * @see brisaren.journalisation.db.common.access.IJOCommonLinkedToJournalisationEntityManager#setForIdJournalisation(String)
     */
    public void setForIdJournalisation(java.lang.String forIdJournalisation) {
        // The value is stored unchecked; an empty string drops the JJOUID test.
        this.forIdJournalisation = forIdJournalisation;
    }

    public void setForTypeReferenceDestination(java.lang.String forTypeReferenceDestination) {
        this.forTypeReferenceDestination = forTypeReferenceDestination;
    }
}
