/*
 * Builds the FROM, WHERE and ORDER BY parts of the query BManager runs to list JOIcone rows, from
 * filter fields the caller sets before the list is read. The jointureFichier mode picks the shape.
 * With TYPE_PAR_ICONE (1), the icon table is joined to FWCOUP on the system-code value and ordered
 * by PCOLUT. Any other value reads the icon table alone with no order. The "for" filters add
 * equality tests and the "from" filters add greater-or-equal tests, while the "like" filter and
 * the language test apply only in the joined mode. _newEntity supplies a JOIcone for each row.
 */
package brisaren.journalisation.db.icone.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

public class JOIconeManager extends BManager {
	/**
	 * All three builders compare jointureFichier against this value. It is public and not final,
	 * so changing it changes which mode value triggers the join.
	 */
	public static int TYPE_PAR_ICONE = 1;
	/**
	 * Zero by default, and after an unparsable setJointureFichier value, which selects the plain
	 * unjoined query.
	 */
	private int jointureFichier;
	/**
	 * Every filter starts as an empty string, and an empty filter adds no condition. A null filter
	 * would make the length() checks in _getWhere throw NullPointerException.
	 */
	private String forCodeIcone = new String();
	private String forIdIcone = new String();
	private String forCsPolice = new String();
	private String forValeurCodeSysteme = new String();

	private String fromCodeIcone = new String();
	private String fromCsPolice = new String();
	private String fromValeurCodeSysteme = new String();
	private String likeValeurCodeSysteme = new String();

	protected String _getFrom(BStatement statement) {
		StringBuffer sqlFrom = new StringBuffer();

		// The join matches IICOVA in the icon table to PCOSID in FWCOUP, with _getCollection()
		// prefixed to each table name in both the FROM list and the ON condition.
		if (this.getJointureFichier() == TYPE_PAR_ICONE) {

			// jointure avec la table des codes systeme pour obtenir le libelle
			sqlFrom
				.append(this._getCollection())
				.append(IJOIconeDefTable.TABLE_NAME)
				.append(" inner join ")
				.append(this._getCollection())
				.append("FWCOUP")
				.append(" on ")
				.append(this._getCollection())
				.append(IJOIconeDefTable.TABLE_NAME)
				.append(".")
				.append(IJOIconeDefTable.VALEURCODESYSTEME)
				.append(" = ")
				.append(this._getCollection())
				.append("FWCOUP")
				.append(".")
				.append("PCOSID");
		} else {
			sqlFrom.append(this._getCollection()).append(IJOIconeDefTable.TABLE_NAME);
		}
		return sqlFrom.toString();
	}
	protected String _getOrder(BStatement statement) {
		StringBuffer sqlOrder = new StringBuffer();
		if (this.getJointureFichier() == TYPE_PAR_ICONE) {
			sqlOrder.append(this._getCollection()).append("FWCOUP").append(".").append(
				"PCOLUT");
		} else {
			// Returns an empty string in the plain mode, so no column is named for ordering.
			sqlOrder.append("");
		}
		return sqlOrder.toString();

	}
	/**
	 * Each condition is preceded by " AND " only when text is already present, so the result never
	 * starts with AND. Conditions are appended in a fixed order: the four equality filters, then
	 * fromCsPolice, fromCodeIcone and fromValeurCodeSysteme. Example in plain mode with only
	 * forCsPolice and fromCodeIcone set: "IICOPO=" plus the written value, then " AND IICOCI>="
	 * plus the written value.
	 */
	protected String _getWhere(BStatement statement) {
		StringBuffer sqlWhere = new StringBuffer();
		if (this.getForCodeIcone().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append(IJOIconeDefTable.CODEICONE).append("=").append(
				this._dbWriteNumeric(statement.getTransaction(), this.getForCodeIcone()));
		}
		if (this.getForIdIcone().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append(IJOIconeDefTable.IDICONE).append("=").append(
				this._dbWriteNumeric(statement.getTransaction(), this.getForIdIcone()));
		}
		if (this.getForCsPolice().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append(IJOIconeDefTable.CSPOLICE).append("=").append(
				this._dbWriteNumeric(statement.getTransaction(), this.getForCsPolice()));
		}
		if (this.getForValeurCodeSysteme().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append(IJOIconeDefTable.VALEURCODESYSTEME).append("=").append(
				this._dbWriteNumeric(statement.getTransaction(), this.getForValeurCodeSysteme()));
		}
		if (this.getFromCsPolice().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append(IJOIconeDefTable.CSPOLICE).append(">=").append(
				this._dbWriteNumeric(statement.getTransaction(), this.getFromCsPolice()));
		}
		if (this.getFromCodeIcone().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append(IJOIconeDefTable.CODEICONE).append(">=").append(
				this._dbWriteNumeric(statement.getTransaction(), this.getFromCodeIcone()));
		}
		if (this.getFromValeurCodeSysteme().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append(IJOIconeDefTable.VALEURCODESYSTEME).append(">=").append(
				this._dbWriteNumeric(statement.getTransaction(), this.getFromValeurCodeSysteme()));
		}

		// In joined mode a FWCOUP.PLAIDE condition on the session's language id is always added,
		// even with no other filter, so the joined rows are limited to that language. A like value
		// adds a prefix match on PCOLUT because "%" is appended to it. For example, "Env" becomes
		// LIKE with "Env%".
		if (this.getJointureFichier() == TYPE_PAR_ICONE) {
			if (this.getLikeValeurCodeSysteme().length() != 0) {
				if (sqlWhere.toString().length() != 0) {
					sqlWhere.append(" AND ");
				}
				sqlWhere
					.append("FWCOUP")
					.append(".")
					.append("PCOLUT")
					.append(" LIKE ")
					.append(
						this._dbWriteString(
							statement.getTransaction(),
							new StringBuffer(this.getLikeValeurCodeSysteme()).append("%").toString()));
			}
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere
				.append("FWCOUP")
				.append(".")
				.append("PLAIDE")
				.append("=")
				.append(this._dbWriteString(statement.getTransaction(), this.getSession().getIdLangue()));

		}

		return sqlWhere.toString();
	}
	protected BEntity _newEntity() throws Exception {
		return new JOIcone();
	}

	public String getForCodeIcone() {
		return forCodeIcone;
	}

	public String getForIdIcone() {
		return forIdIcone;
	}

	public String getForCsPolice() {
		return forCsPolice;
	}

	public String getForValeurCodeSysteme() {
		return forValeurCodeSysteme;

	}
	public void setForCodeIcone(String newForCodeicone) {
		forCodeIcone = newForCodeicone;
	}
	/**
	 * Sets the same field as setForIdIcone.
	 */
	public void setForIdicone(String newForIdIcone) {
		forIdIcone = newForIdIcone;
	}
	public void setForCsPolice(String newForCsPolice) {
		forCsPolice = newForCsPolice;
	}
	public void setForValeurCodeSysteme(String newForValeurCodeSysteme) {
		forValeurCodeSysteme = newForValeurCodeSysteme;
	}
	public String getFromCsPolice() {
		return fromCsPolice;
	}
	public String getFromValeurCodeSysteme() {
		return fromValeurCodeSysteme;
	}
	public String getLikeValeurCodeSysteme() {
		return likeValeurCodeSysteme;
	}
	public void setForIdIcone(String forIdIcone) {
		this.forIdIcone = forIdIcone;
	}
	public void setFromCsPolice(String fromCsPolice) {
		this.fromCsPolice = fromCsPolice;
	}
	public void setFromValeurCodeSysteme(String fromValeurCodeSysteme) {
		this.fromValeurCodeSysteme = fromValeurCodeSysteme;
	}
	public void setLikeValeurCodeSysteme(String likeValeurCodeSysteme) {
		this.likeValeurCodeSysteme = likeValeurCodeSysteme;
	}
	public String getFromCodeIcone() {
		return fromCodeIcone;
	}
	public void setFromCodeIcone(String fromCodeIcone) {
		this.fromCodeIcone = fromCodeIcone;
	}

	public int getJointureFichier() {
		return jointureFichier;
	}
	/**
	 * Parses the mode from text: "1" selects the join, while a non-numeric value or null makes
	 * Integer.parseInt throw NumberFormatException, and the mode falls back to 0.
	 */
	public void setJointureFichier(String jointureFichier) {
		try {
			this.jointureFichier = Integer.parseInt(jointureFichier);
		} catch (NumberFormatException e) {
			this.jointureFichier = 0;
		}
	}

}
