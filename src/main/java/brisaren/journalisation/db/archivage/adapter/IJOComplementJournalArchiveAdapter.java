/*
 * Declares the archive operations on complement entries, each attached to a journal entry by its
 * idJournalisation and holding a type code (csType) and a valeur. Reads and counts take a
 * BSession. Create, update and both deletes take a BTransaction, so writes run inside the caller's
 * transaction. Every method declares java.lang.Exception.
 */
package brisaren.journalisation.db.archivage.adapter;

import brisaren.journalisation.common.adapter.IJOCommonAdapter;
import brisaren.journalisation.db.archivage.access.JOComplementJournalArchive;
import brisaren.journalisation.db.archivage.access.JOComplementJournalArchiveManager;

public interface IJOComplementJournalArchiveAdapter extends IJOCommonAdapter {

    /**
     * Accepts the same three criteria as find, so callers can check a count before loading the
     * matching manager.
     */
    public int count(brisaren.globall.db.BSession session, java.lang.String idJournalisation, java.lang.String forCsType, java.lang.String forValeur) throws java.lang.Exception;

    public JOComplementJournalArchive create(brisaren.globall.db.BTransaction transaction, java.lang.String idJournalisation, java.lang.String csType, java.lang.String valeur) throws java.lang.Exception;

    public JOComplementJournalArchive delete(brisaren.globall.db.BTransaction transaction, JOComplementJournalArchive dto) throws java.lang.Exception;

    public boolean deleteByJournalisation(brisaren.globall.db.BTransaction transaction, java.lang.String idJournalisation) throws java.lang.Exception;

    public JOComplementJournalArchiveManager find(brisaren.globall.db.BSession session, java.lang.String idJournalisation, java.lang.String forCsType, java.lang.String forValeur) throws java.lang.Exception;

    public JOComplementJournalArchive read(brisaren.globall.db.BSession session, java.lang.String id) throws java.lang.Exception;

    /**
     * The new type and value are passed next to the dto that is being changed.
     */
    public JOComplementJournalArchive update(brisaren.globall.db.BTransaction transaction, JOComplementJournalArchive dto, java.lang.String csType, java.lang.String valeur) throws java.lang.Exception;
}
