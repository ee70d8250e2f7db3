/*
 * Contract for entities formatted for display: icon setters, label and journal type getters, and
 * complement value lookup by type.
 */
package brisaren.journalisation.db.common.access;

import brisaren.globall.db.BSession;

public interface IFormattableEntity {

	public void setIcone(String icone);

	public void setPoliceIcone(String policeIcone);

	public void setCsIcone(String csIcone);

	public String getValeurComplement(BSession session, String type, String csValeur) throws Exception;

	public String getLibelle();

	public String getCsTypeJournal();

}
