package brisaren.journalisation.db.common.adapter;

import brisaren.globall.db.BTransaction;

/**
 * Each operation comes in two forms, with and without a parent journal id. Both run in the
 * caller's transaction.
 */
public interface IJOArchivageAdapter {
	public void activate(BTransaction transaction, String idJournal, String idJournalPere) throws Exception;
	public void activate(BTransaction transaction, String idJournal) throws Exception;
	public void archive(BTransaction transaction, String idJournal, String idJournalPere) throws Exception;
	public void archive(BTransaction transaction, String idJournal) throws Exception;
}
