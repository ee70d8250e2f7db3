package brisaren.journalisation.db.common.access;

import brisaren.globall.db.BStatement;

/**
 * Query manager for journalisation rows (JJOU columns). Each non-empty forXxx value adds one
 * equality test, and the tests are joined with AND. Subclasses give the table (_getFrom) and the
 * entity built for each row (newEntity).
 */
public abstract class JOCommonSimpleJournalisationManager extends JOCommonLoggedEntityManager {
    /**
     * Every for* filter starts as an empty string, which means "no filter".
     */
    private String forCsTypeJournal = new String();
    private String forIdGroupeJournal = new String();
    private String forIdLot = new String();
    private String forIdUtilisateur = new String();

    /**
     * An empty filter means no test for that column. Calling length() on a filter set to null
     * throws NullPointerException. With no filter set, this returns an empty string. The columns
     * are unqualified, so the FROM clause must not hold two tables sharing one of these names.
     */
    protected java.lang.String _getWhere(BStatement statement) {
        StringBuffer sqlWhere = new StringBuffer();
        if (getForIdGroupeJournal().length() != 0) {
            // AND goes only between clauses.
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            // Each value passes through the converter matching its column type, the same one the
            // entity uses when writing.
            sqlWhere.append("JGJOID").append("=").append(
                    _dbWriteNumeric(statement.getTransaction(), getForIdGroupeJournal()));
        }
        if (getForCsTypeJournal().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("JJOUTJ").append("=").append(
                    _dbWriteNumeric(statement.getTransaction(), getForCsTypeJournal()));
        }
        if (getForIdUtilisateur().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("JJOUUT").append("=").append(
                    _dbWriteString(statement.getTransaction(), getForIdUtilisateur()));
        }
        if (getForIdLot().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("JLOTID").append("=").append(_dbWriteNumeric(statement.getTransaction(), getForIdLot()));
        }

        return sqlWhere.toString();
    }

    public java.lang.String getForCsTypeJournal() {
        return forCsTypeJournal;
    }

    public java.lang.String getForIdGroupeJournal() {
        return forIdGroupeJournal;
    }

    public java.lang.String getForIdLot() {
        return forIdLot;
    }

    public java.lang.String getForIdUtilisateur() {
        return forIdUtilisateur;
    }

    public void setForCsTypeJournal(java.lang.String forCsTypeJournal) {
        this.forCsTypeJournal = forCsTypeJournal;
    }

    public void setForIdGroupeJournal(java.lang.String forIdGroupeJournal) {
        this.forIdGroupeJournal = forIdGroupeJournal;
    }

    public void setForIdLot(java.lang.String forIdLot) {
        this.forIdLot = forIdLot;
    }

    public void setForIdUtilisateur(java.lang.String forIdUtilisateur) {
        this.forIdUtilisateur = forIdUtilisateur;
    }
}
