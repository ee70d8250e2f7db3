/*
 * Turns up to four optional string filters on journal complements into a SQL WHERE condition.
 * Callers set filters through the setters, and _getWhere later reads them back through the
 * getters. It emits one COLUMN=value test for each non-empty filter, in a fixed order: JJOUID,
 * JCJOID, JCJOTY, JCJOVA. Each value is rendered by _dbWriteNumeric with the statement's
 * transaction. Filters are instance fields that nothing here resets, so a value stays in force on
 * later searches until a setter replaces it.
 */
package brisaren.journalisation.db.common.access;

import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

/**
 * Query manager for journal complements. Each non-empty forXxx value adds one equality test, and
 * the tests are joined with AND. The JJOUID filter is the one set through
 * IJOCommonLinkedToJournalisationEntityManager.
 */
public abstract class JOCommonComplementJournalManager extends BManager implements
        IJOCommonLinkedToJournalisationEntityManager {
    /**
     * An empty string means no test for the column; a null value is not treated as empty.
     */
    private String forCsTypeCodeSysteme = new String();
    private String forIdComplementJournal = new String();
    private String forIdJournalisation = new String();
    private String forValeurCodeSysteme = new String();

    /**
     * Example: with forIdJournalisation "12" and forValeurCodeSysteme "5" set and the other two
     * empty, the result is JJOUID=… AND JCJOVA=…, each value as written by _dbWriteNumeric. With
     * no filter set it returns an empty string, and the string never holds the WHERE keyword. A
     * filter set to null makes length() throw NullPointerException.
     */
    protected java.lang.String _getWhere(BStatement statement) {
        StringBuffer sqlWhere = new StringBuffer();
        // As the first block, this runs while the buffer is still empty, so no AND ever precedes
        // JJOUID.
        if (getForIdJournalisation().length() != 0) {
            // AND goes only between clauses.
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            // Every column of this table is numeric, so every value goes through _dbWriteNumeric,
            // as in the entity.
            sqlWhere.append("JJOUID").append("=").append(
                    _dbWriteNumeric(statement.getTransaction(), getForIdJournalisation()));
        }
        if (getForIdComplementJournal().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("JCJOID").append("=").append(
                    _dbWriteNumeric(statement.getTransaction(), getForIdComplementJournal()));
        }
        if (getForCsTypeCodeSysteme().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("JCJOTY").append("=").append(
                    _dbWriteNumeric(statement.getTransaction(), getForCsTypeCodeSysteme()));
        }
        if (getForValeurCodeSysteme().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("JCJOVA").append("=").append(
                    _dbWriteNumeric(statement.getTransaction(), getForValeurCodeSysteme()));
        }

        return sqlWhere.toString();
    }

    public java.lang.String getForCsTypeCodeSysteme() {
        return forCsTypeCodeSysteme;
    }

    public java.lang.String getForIdComplementJournal() {
        return forIdComplementJournal;
    }

    public java.lang.String getForIdJournalisation() {
        return forIdJournalisation;
    }

    public java.lang.String getForValeurCodeSysteme() {
        return forValeurCodeSysteme;
    }

    public void setForCsTypeCodeSysteme(java.lang.String forCsTypeCodeSysteme) {
        this.forCsTypeCodeSysteme = forCsTypeCodeSysteme;
    }

    public void setForIdComplementJournal(java.lang.String forIdComplementJournal) {
        this.forIdComplementJournal = forIdComplementJournal;
    }

    /**
     * @see brisaren.journalisation.db.common.access.IJOCommonLinkedToJournalisationEntityManager#setForIdJournalisation(String)
     */
    public void setForIdJournalisation(java.lang.String forIdJournalisation) {
        this.forIdJournalisation = forIdJournalisation;
    }

    public void setForValeurCodeSysteme(java.lang.String forValeurCodeSysteme) {
        this.forValeurCodeSysteme = forValeurCodeSysteme;
    }
}
