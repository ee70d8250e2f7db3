package brisaren.journalisation.db.common.adapter;

import brisaren.globall.db.BTransaction;

/**
 * Each operation comes in two forms: for one journal group id, or for the groups whose entries
 * have a given provenance reference type and key. Both run in the caller's transaction.
 */
public interface IJOArchivageAdapter {
	public void activate(BTransaction transaction, String csTypeReferenceProvenance, String idCleReferenceProvenance)
			throws Exception;
	public void activate(BTransaction transaction, String idGroupeJournal) throws Exception;
	public void archive(BTransaction transaction, String csTypeReferenceProvenance, String idCleReferenceProvenance)
			throws Exception;
	public void archive(BTransaction transaction, String idGroupeJournal) throws Exception;
}
