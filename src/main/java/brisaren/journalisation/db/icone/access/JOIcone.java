/*
 * Maps one row of the JOIPICO icon table to a bean with four fields, each read and written as a
 * numeric column through the BEntity hooks. _readProperties fills the fields from a statement, and
 * _writePrimaryKey and _writeProperties write them back, keyed on the icon id alone. On add,
 * _beforeAdd replaces the id with a value from _incCounter. JOIconeManager creates these objects
 * through _newEntity when it lists icons.
 */
package brisaren.journalisation.db.icone.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

public class JOIcone extends BEntity {
	/**
	 * Fields start as empty strings, not null, until _readProperties or a setter replaces them.
	 */
	private String codeIcone = new String();
	private String idIcone = new String();
	private String csPolice = new String();
	private String valeurCodeSysteme = new String();
	public JOIcone() {
		super();
	}
	/**
	 * Any id set by the caller is overwritten here with _incCounter(transaction, "0"), so the key
	 * written at add time comes from that counter.
	 */
	protected void _beforeAdd(BTransaction transaction) throws Exception {
		this.setIdIcone(
			this._incCounter(transaction, "0"));
	}
	protected String _getTableName() {
		return IJOIconeDefTable.TABLE_NAME;
	}

	protected void _validate(BStatement statement) {
	}

	protected void _writePrimaryKey(BStatement statement) throws Exception {

		statement.writeKey(
			IJOIconeDefTable.IDICONE,
			this._dbWriteNumeric(
				statement.getTransaction(),
				this.getIdIcone(),
				"idicone - identifiant de l'icone"));
	}

	protected void _readProperties(brisaren.globall.db.BStatement statement)
		throws Exception {
		// All four columns go through the numeric reader, including the icon code and the font
		// code, so each value arrives as numeric text.
		codeIcone = statement.dbReadNumeric(IJOIconeDefTable.CODEICONE);
		idIcone = statement.dbReadNumeric(IJOIconeDefTable.IDICONE);
		csPolice = statement.dbReadNumeric(IJOIconeDefTable.CSPOLICE);
		valeurCodeSysteme = statement.dbReadNumeric(IJOIconeDefTable.VALEURCODESYSTEME);
	}

	protected void _writeProperties(BStatement statement) throws Exception {
		statement.writeField(
			IJOIconeDefTable.CODEICONE,
			this._dbWriteNumeric(
				statement.getTransaction(),
				this.getCodeIcone(),
				"codeicone - code ascii de l'icône"));
		statement.writeField(
			IJOIconeDefTable.IDICONE,
			this._dbWriteNumeric(
				statement.getTransaction(),
				this.getIdIcone(),
				"idicone - identifiant de l'icone"));
		statement.writeField(
			IJOIconeDefTable.CSPOLICE,
			this._dbWriteNumeric(
				statement.getTransaction(),
				this.getCsPolice(),
				"cspolice - code système de la définition de la police de caractère utilisée."));
		statement.writeField(
			IJOIconeDefTable.VALEURCODESYSTEME,
			this._dbWriteNumeric(
				statement.getTransaction(),
				this.getValeurCodeSysteme(),
				"valeurCodeSysteme - Clé étrangère. Valeur (Envoi, Réception, Système, Manuelle)."));

	}
	public String getCodeIcone() {
		return codeIcone;
	}
	public String getIdIcone() {
		return idIcone;
	}
	public String getCsPolice() {
		return csPolice;
	}
	public String getValeurCodeSysteme() {
		return valeurCodeSysteme;
	}

	public void setCodeIcone(String newCodeIcone) {
		codeIcone = newCodeIcone;
	}
	public void setIdIcone(String newIdIcone) {
		idIcone = newIdIcone;
	}

	public void setCsPolice(String newCsPolice) {
		csPolice = newCsPolice;
	}
	public void setValeurCodeSysteme(String newValeurCodeSysteme) {
		valeurCodeSysteme = newValeurCodeSysteme;
	}

}
