/*
 * Query manager for formattage-journal rows. Callers set optional filters on the label code and
 * the id. The BManager framework then calls _getFrom, _getWhere and _getOrder to build the SQL,
 * and _newEntity to make one JOFormattageJournal per row.
 */
package brisaren.journalisation.db.journalisation.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

public class JOFormattageJournalManager extends BManager {

    private String forCsLibelle;
    private String forIdFormattageJournal;

	/**
	 * Empty-string filters add no condition. The filters must not be null, because _getWhere calls
	 * length() on them.
	 */
	public JOFormattageJournalManager() {
        super();

        forCsLibelle = new String();

        forIdFormattageJournal = new String();

    }

	protected String _getFrom(BStatement statement) {
        return _getCollection() + IJOFormattageJournalDefTable.TABLE_NAME;
    }

	protected String _getOrder(BStatement statement) {
        // Adds no ORDER BY, so this manager imposes no row order.
        return "";
    }

	/**
	 * Each non-empty filter becomes one condition, and conditions are joined with AND. Example:
	 * forCsLibelle set to 12 and an empty forIdFormattageJournal give JFMTCS= followed by 12 as
	 * _dbWriteNumeric formats it. When both filters are empty the result is "", so no condition is
	 * added.
	 */
	protected String _getWhere(BStatement statement) {
        StringBuffer sqlWhere = new StringBuffer();
        if (getForCsLibelle().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append(IJOFormattageJournalDefTable.CSLIBELLE)
                    .append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForCsLibelle()));
        }

        if (getForIdFormattageJournal().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append(IJOFormattageJournalDefTable.IDFORMATTAGEJOURNAL).append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForIdFormattageJournal()));
        }

        return sqlWhere.toString();
    }

	protected BEntity _newEntity() throws Exception {

        return new JOFormattageJournal();

    }

	public String getForCsLibelle() {
        return forCsLibelle;
    }

    public String getForIdFormattageJournal() {
        return forIdFormattageJournal;
    }

    public void setForCsLibelle(String newForCsLibelle) {
        forCsLibelle = newForCsLibelle;
    }

    public void setForIdFormattageJournal(String newForIdFormattageJournal) {
        forIdFormattageJournal = newForIdFormattageJournal;
    }
}
