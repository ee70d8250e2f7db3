/*
 * Declares the archive operations on journal groups, whose fields here are a reminder date, a
 * reception date and an in-processing flag. Reads take a BSession and writes take a BTransaction.
 */
package brisaren.journalisation.db.archivage.adapter;

import brisaren.journalisation.common.adapter.IJOCommonAdapter;
import brisaren.journalisation.db.archivage.access.JOGroupeJournalArchive;

public interface IJOGroupeJournalArchiveAdapter extends IJOCommonAdapter {

    public JOGroupeJournalArchive create(brisaren.globall.db.BTransaction transaction, java.lang.String dateRappel, java.lang.Boolean onTraitement) throws java.lang.Exception;

    public JOGroupeJournalArchive delete(brisaren.globall.db.BTransaction transaction, JOGroupeJournalArchive dto) throws java.lang.Exception;

    public JOGroupeJournalArchive read(brisaren.globall.db.BSession session, java.lang.String id) throws java.lang.Exception;

    /**
     * Create does not accept dateReception, so through this interface a reception date can only be
     * set by update.
     */
    public JOGroupeJournalArchive update(brisaren.globall.db.BTransaction transaction, JOGroupeJournalArchive dto, java.lang.String dateRappel, java.lang.String dateReception, java.lang.Boolean onTraitement) throws java.lang.Exception;
}
