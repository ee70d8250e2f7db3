/*
 * Maps one row of the JOEPECH table to a bean with five string fields through the BEntity hooks.
 * _readProperties fills the fields from a statement, _writeProperties and _writePrimaryKey write
 * them back, and _beforeAdd assigns a new id. Every field starts as an empty string. The date, id
 * and type columns pass through date or numeric conversions on each side, and the label and user
 * id pass through string conversions. The id must be set, either by _beforeAdd or by the caller,
 * before the key and the properties are written, because both read it from getIdEcheancier.
 */
package brisaren.journalisation.db.echeancier.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

public class JOEcheancier extends BEntity {
	private String dateEcheancier = "";
	private String idEcheancier = "";
	private String libelleEcheancier = "";
	private String csTypeEcheancier = "";
	private String idUtilisateur = "";

	public JOEcheancier() {
		super();
	}
	protected String _getTableName() {
		return IJOEcheancierDefTable.TABLE_NAME;
	}

	protected void _validate(BStatement statement) {
	}

	protected void _afterRetrieve(BTransaction transaction) throws Exception {
		super._afterRetrieve(transaction);
	}

	/**
	 * The key is the id column alone, written with the same numeric conversion and description as
	 * in _writeProperties, so a row is addressed only by getIdEcheancier.
	 */
	protected void _writePrimaryKey(BStatement statement) throws Exception {
		statement.writeKey(
			IJOEcheancierDefTable.IDECHEANCIER,
			_dbWriteNumeric(
				statement.getTransaction(),
				getIdEcheancier(),
				"idecheancier - identifiant échéancier - clé primaire"));
	}

	protected void _readProperties(brisaren.globall.db.BStatement statement)
		throws Exception {
		// The date is read with the AMJ date reader and written back with _dbWriteDateAMJ, so
		// reading and writing use the same date form.
		dateEcheancier = statement.dbReadDateAMJ(IJOEcheancierDefTable.DATEECHEANCIER);
		idEcheancier = statement.dbReadNumeric(IJOEcheancierDefTable.IDECHEANCIER);
		libelleEcheancier = statement.dbReadString(IJOEcheancierDefTable.LIBELLEECHEANCIER);
		idUtilisateur = statement.dbReadString(IJOEcheancierDefTable.IDUTILISATEUR);
		// The type is read as numeric text even though its description calls it a system code, and
		// it is written back through _dbWriteNumeric.
		csTypeEcheancier = statement.dbReadNumeric(IJOEcheancierDefTable.CSTYPEECHEANCIER);
	}

	protected void _writeProperties(BStatement statement) throws Exception {
		statement.writeField(
			IJOEcheancierDefTable.DATEECHEANCIER,
			this._dbWriteDateAMJ(
				statement.getTransaction(),
				getDateEcheancier(),
				"dateecheancier - date de l'échéancier"));
		statement.writeField(
			IJOEcheancierDefTable.IDECHEANCIER,
			this._dbWriteNumeric(
				statement.getTransaction(),
				getIdEcheancier(),
				"idecheancier - identifiant échéancier - clé primaire"));
		statement.writeField(
			IJOEcheancierDefTable.LIBELLEECHEANCIER,
			this._dbWriteString(
				statement.getTransaction(),
				getLibelleEcheancier(),
				"libelleecheancier - libellé de l'échéancier"));
		statement.writeField(
			IJOEcheancierDefTable.CSTYPEECHEANCIER,
			this._dbWriteNumeric(
				statement.getTransaction(),
				getCsTypeEcheancier(),
				"csprovenance - code système qui nous indique si c'est une échéance ou pas (val- echancier)"));
		statement.writeField(
			IJOEcheancierDefTable.IDUTILISATEUR,
			this._dbWriteString(
				statement.getTransaction(),
				getIdUtilisateur(),
				"idutilisateur - référence utilisateur"));
	}
	/**
	 * Any id the caller set is overwritten here with the value from _incCounter(transaction, "0")
	 * before the row is added.
	 */
	protected void _beforeAdd(BTransaction transaction) throws Exception {
		this.setIdEcheancier(this._incCounter(transaction, "0"));
	}

	public String getDateEcheancier() {
		return dateEcheancier;
	}

	public String getIdEcheancier() {
		return idEcheancier;
	}

	public String getLibelleEcheancier() {
		return libelleEcheancier;
	}

	public String getCsTypeEcheancier() {
		return csTypeEcheancier;
	}

	public String getIdUtilisateur() {
		return idUtilisateur;
	}

	public void setDateEcheancier(String newDateEcheancier) {
		dateEcheancier = newDateEcheancier;
	}

	public void setIdEcheancier(String newIdEcheancier) {
		idEcheancier = newIdEcheancier;
	}

	public void setLibelleEcheancier(String newLibelleEcheancier) {
		libelleEcheancier = newLibelleEcheancier;
	}

	public void setCsTypeEcheancier(String newCsTypeEcheancier) {
		csTypeEcheancier = newCsTypeEcheancier;
	}

	public void setIdUtilisateur(String newIdUtilisateur) {
		idUtilisateur = newIdUtilisateur;
	}

}
