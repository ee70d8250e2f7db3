/*
 * Column names of the journal group table, read and written by JOCommonGroupeJournal.
 */
package brisaren.journalisation.db.common.access;

public interface IJOCommonGroupeJournalDefTable {
	public static final String IDGROUPEJOURNAL = "JGJOID";
	public static final String DATE_RAPPEL = "JGJORA";
	public static final String DATE_RECEPTION = "JGJORE";
	public static final String ON_TRAITEMENT = "JGJOOT";
}
