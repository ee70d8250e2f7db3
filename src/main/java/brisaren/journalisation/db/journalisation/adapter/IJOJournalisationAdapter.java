package brisaren.journalisation.db.journalisation.adapter;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.common.adapter.IJOCommonAdapter;
import brisaren.journalisation.db.journalisation.access.JOGroupeJournal;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.db.journalisation.access.JOJournalisationManager;
import brisaren.journalisation.implementation.adapter.journalisation.JOCreationJournalisationHandler;

/**
 * <p>
 * Cette interface permet de définir les méthodes communes des adapters pour la logique métier des classes :
 * JOJournalisation et JOJournalisationManager
 * </p>
 * 
 * 
 */
public interface IJOJournalisationAdapter extends IJOCommonAdapter {

    /**
     * Both counters read through a session; only create and delete need a transaction.
     */
    int countByGroupeJournal(BSession session, String idGroupeJournal) throws Exception;

    int countByLots(BSession session, String idLots) throws Exception;

    /**
     * Unlike the other adapters, create receives an entity as well as eight plain strings,
     * including the date and the priority.
     */
    JOJournalisation create(BTransaction transaction, JOJournalisation entity, String date, String client,
            String idDossier, String idgroupejournal, String idLot, String librejou, String priorite,
            String typejournalisation) throws Exception;

    JOJournalisation delete(BTransaction transaction, JOJournalisation entity) throws Exception;

    /**
     * find filters on four strings at once. idInternCentrale and idLots carry the same names as in
     * IJOLotsAdapter.create.
     */
    public JOJournalisationManager find(BSession session, String idInternCentrale, String idLots, String date,
            String valcritere) throws Exception;

    public JOJournalisation read(BSession session, String id) throws Exception;

    /**
     * Retourne une instance de l'interface JOCreationJournalisationHandler pour le groupe de journal passé en
     * paramètre
     */
    JOCreationJournalisationHandler getCreationJournalisationHandler(BTransaction transaction,
            JOGroupeJournal groupeJournal) throws Exception;
}
