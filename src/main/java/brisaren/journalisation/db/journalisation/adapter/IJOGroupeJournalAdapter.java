package brisaren.journalisation.db.journalisation.adapter;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.common.adapter.IJOCommonAdapter;
import brisaren.journalisation.db.journalisation.access.JOGroupeJournal;

/**
 * <p>
 * Cette interface permet de définir les méthodes communes des adapters pour la logique métier de la classe :
 * JOGroupeJournal
 * </p>
 * 
 * 
 */
public interface IJOGroupeJournalAdapter extends IJOCommonAdapter {

    /**
     * onTraitement is a boxed Boolean, so callers may pass null. create and update each have to
     * decide what null means.
     */
    JOGroupeJournal create(BTransaction transaction, String dateRappel, Boolean onTraitement)
            throws Exception;

    JOGroupeJournal delete(BTransaction transaction, JOGroupeJournal entity) throws Exception;

    public JOGroupeJournal read(BSession session, String id) throws Exception;

    JOGroupeJournal update(BTransaction transaction, JOGroupeJournal entity, String dateRappel,
            String dateReception, Boolean onTraitement) throws Exception;

}
