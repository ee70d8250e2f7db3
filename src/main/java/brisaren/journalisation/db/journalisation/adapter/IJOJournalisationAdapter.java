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
     * including the journal type, the user and the linked entry ids.
     */
    JOJournalisation create(BTransaction transaction, JOJournalisation entity, String idGroupeJournal,
            String csTypeJournal, String idUtilisateur, String libelle, String idInitial, String idPrecedent,
            String idSuivant, String idLot) throws Exception;

    JOJournalisation delete(BTransaction transaction, JOJournalisation entity) throws Exception;

    /**
     * find filters on four strings at once: group, journal type, user and lot list.
     */
    public JOJournalisationManager find(BSession session, String forIdGroupeJournal, String forCsTypeJournal,
            String forIdUtilisateur, String forIdJournalisationLotsList) throws Exception;

    public JOJournalisation read(BSession session, String id) throws Exception;

    /**
     * Retourne une instance de l'interface JOCreationJournalisationHandler pour le groupe de journal passé en
     * paramètre
     */
    JOCreationJournalisationHandler getCreationJournalisationHandler(BTransaction transaction,
            JOGroupeJournal groupeJournal) throws Exception;
}
