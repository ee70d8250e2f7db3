/*
 * Receives a language code; JOCommonJournalisation uses it to format dates.
 */
package brisaren.journalisation.db.common.access;

public interface IJODefineEntityContextLangue {

	public void setContextLangue(String csLangue);

}
