/*
 * Builds the filter and sort order of a query over lot rows. Each non-empty for-property adds an
 * equality test on its JLOT column, and the tests are joined by AND. Callers set the filters
 * through the setters before the inherited query machinery calls _getWhere and _getOrder. The
 * transaction of that statement is used to format each value.
 */
package brisaren.journalisation.db.common.access;

import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

public abstract class JOCommonLotsManager extends BManager {
    /**
     * Each filter starts empty, which _getWhere reads as no condition on that column.
     */
    private String forCsTypeLot = new String();
    private String forDate = new String();
    private String forDescription = new String();
    private String forHeure = new String();
    private String forIdLot = new String();
    private String forIdUtilisateur = new String();

    /**
     * Newest first: date descending, then time descending. Rows that share both values have no
     * defined order. The columns are qualified with the table of the FROM clause (collection and
     * JOJPLOT, or JOARLOT for the archive), unlike the unqualified columns in _getWhere.
     */
    protected java.lang.String _getOrder(BStatement statement) {
        StringBuffer sqlOrder = new StringBuffer();
        // Example: if _getFrom returned T, the result would be "T.JLOTDA DESC, T.JLOTHE DESC".
        sqlOrder.append(_getFrom(statement)).append(".").append("JLOTDA").append(" DESC").append(
                ", ").append(_getFrom(statement)).append(".").append("JLOTHE").append(" DESC");
        return sqlOrder.toString();
    }

    protected java.lang.String _getWhere(BStatement statement) {
        // The order of the checks fixes the order of the conditions: date, description, time, lot
        // id, type, then user. Example: with only forIdLot and forIdUtilisateur set, the text is
        // JLOTID=… AND JLOTUT=…, each value formatted by the matching inherited writer. No WHERE
        // keyword is added here.
        StringBuffer sqlWhere = new StringBuffer();
        // A null filter would make length() throw. To clear a filter, the setters must receive an
        // empty string, not null.
        if (getForDate().length() != 0) {
            // AND is added only when a condition is already present, so the text never starts with
            // AND and never ends with it.
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            // Dates and times go through the same date and time writers that the entity uses for
            // these columns, so both sides format the values alike.
            sqlWhere.append("JLOTDA").append("=").append(_dbWriteDateAMJ(statement.getTransaction(), getForDate()));
        }
        if (getForDescription().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("JLOTDE").append("=").append(
                    _dbWriteString(statement.getTransaction(), getForDescription()));
        }
        if (getForHeure().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("JLOTHE").append("=").append(_dbWriteTime(statement.getTransaction(), getForHeure()));
        }

        if (getForIdLot().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("JLOTID").append("=").append(_dbWriteNumeric(statement.getTransaction(), getForIdLot()));
        }
        if (getForCsTypeLot().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("JLOTTL").append("=").append(
                    _dbWriteNumeric(statement.getTransaction(), getForCsTypeLot()));
        }
        if (getForIdUtilisateur().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("JLOTUT").append("=").append(
                    _dbWriteString(statement.getTransaction(), getForIdUtilisateur()));
        }

        // Returns an empty string when no filter is set.
        return sqlWhere.toString();
    }

    public java.lang.String getForCsTypeLot() {
        return forCsTypeLot;
    }

    public java.lang.String getForDate() {
        return forDate;
    }

    public java.lang.String getForDescription() {
        return forDescription;
    }

    public java.lang.String getForHeure() {
        return forHeure;
    }

    public java.lang.String getForIdLot() {
        return forIdLot;
    }

    public java.lang.String getForIdUtilisateur() {
        return forIdUtilisateur;
    }

    public void setForCsTypeLot(java.lang.String forCsTypeLot) {
        this.forCsTypeLot = forCsTypeLot;
    }

    public void setForDate(java.lang.String forDate) {
        this.forDate = forDate;
    }

    public void setForDescription(java.lang.String forDescription) {
        this.forDescription = forDescription;
    }

    public void setForHeure(java.lang.String forHeure) {
        this.forHeure = forHeure;
    }

    public void setForIdLot(java.lang.String forIdLot) {
        this.forIdLot = forIdLot;
    }

    public void setForIdUtilisateur(java.lang.String forIdUtilisateur) {
        this.forIdUtilisateur = forIdUtilisateur;
    }
}
