/*
 * Persists one formattage-journal row, which holds a label code and a numeric id. The BEntity
 * framework calls the protected hooks. _beforeAdd assigns the id before an insert,
 * _writePrimaryKey and _writeProperties map the fields to the columns of
 * IJOFormattageJournalDefTable, and _readProperties fills the fields back from a result row.
 */
package brisaren.journalisation.db.journalisation.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

public class JOFormattageJournal extends BEntity {

    private String csLibelle;
    private String idFormattageJournal;

	/**
	 * The fields start as empty strings rather than null, so the getters return "" before any read
	 * or set.
	 */
	public JOFormattageJournal() {

        super();

        csLibelle = new String();

        idFormattageJournal = new String();

    }

	protected void _beforeAdd(BTransaction transaction) throws Exception {

        // A new id comes from _incCounter inside the insert transaction, so any id set before the
        // add is replaced.
        setIdFormattageJournal(_incCounter(transaction, "0"));

    }

	protected String _getTableName() {

        return IJOFormattageJournalDefTable.TABLE_NAME;

    }

	/**
	 * No validation rule is applied to this entity.
	 */
	protected void _validate(BStatement statement) {

    }

	protected void _writePrimaryKey(BStatement statement) throws Exception {

        statement.writeKey(
                IJOFormattageJournalDefTable.IDFORMATTAGEJOURNAL,
                _dbWriteNumeric(statement.getTransaction(), getIdFormattageJournal(),
                        "idformattagejournal - clé primaire du fichier des formattages journalisations"));

    }

    protected void _readProperties(BStatement statement) throws Exception {

        // Both columns are read as numeric values and kept as strings.
        csLibelle = statement.dbReadNumeric(IJOFormattageJournalDefTable.CSLIBELLE);

        idFormattageJournal = statement.dbReadNumeric(IJOFormattageJournalDefTable.IDFORMATTAGEJOURNAL);
    }

    protected void _writeProperties(BStatement statement) throws Exception {

        statement.writeField(
                IJOFormattageJournalDefTable.CSLIBELLE,
                _dbWriteNumeric(statement.getTransaction(), getCsLibelle(),
                        "cslibelle - valeur formattage journalisation"));

        // The id is written as an ordinary field as well as the key.
        statement.writeField(
                IJOFormattageJournalDefTable.IDFORMATTAGEJOURNAL,
                _dbWriteNumeric(statement.getTransaction(), getIdFormattageJournal(),
                        "idformattagejournal - clé primaire du fichier des formattages journalisations"));

    }

    public String getCsLibelle() {
        return csLibelle;
    }

    public String getIdFormattageJournal() {
        return idFormattageJournal;
    }

    public void setCsLibelle(String newCsLibelle) {
        csLibelle = newCsLibelle;
    }

    public void setIdFormattageJournal(String newIdFormattageJournal) {
        idFormattageJournal = newIdFormattageJournal;
    }
}
