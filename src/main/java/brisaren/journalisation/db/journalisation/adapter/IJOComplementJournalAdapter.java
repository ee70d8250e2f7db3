/*
 * Declares the operations an adapter offers on complement-journal entries that tie a
 * journalisation id to a key and a value. The writes (create, delete, deleteByJournalisation and
 * update) take a BTransaction, while the reads (count, find and read) take a BSession.
 */
package brisaren.journalisation.db.journalisation.adapter;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.common.adapter.IJOCommonAdapter;
import brisaren.journalisation.db.journalisation.access.JOComplementJournal;
import brisaren.journalisation.db.journalisation.access.JOComplementJournalManager;

/**
 * <p>
 * Cette interface permet de définir les méthodes communes des adapters pour la logique métier des classes :
 * JOComplementJournal et JOComplementJournalManager
 * </p>
 * 
 * 
 */
public interface IJOComplementJournalAdapter extends IJOCommonAdapter {

    int count(BSession session, String idJournalisation, String key, String value) throws Exception;

    JOComplementJournal create(BTransaction transaction, String idJournalisation, String key, String value)
            throws Exception;

    JOComplementJournal delete(BTransaction transaction, JOComplementJournal entity) throws Exception;

    /**
     * Removes the entries of one journalisation id in a single call; implementations decide what
     * the boolean result reports.
     */
    public boolean deleteByJournalisation(BTransaction transaction, String idJournalisation) throws Exception;

    public JOComplementJournalManager find(BSession session, String idJournalisation, String key, String value)
            throws Exception;

    public JOComplementJournal read(BSession session, String id) throws Exception;

    /**
     * update takes no journalisation id, only a new key and value for the given entity.
     */
    JOComplementJournal update(BTransaction transaction, JOComplementJournal entity, String key, String value)
            throws Exception;
}
