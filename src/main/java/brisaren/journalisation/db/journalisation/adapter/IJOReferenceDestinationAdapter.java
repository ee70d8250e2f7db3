package brisaren.journalisation.db.journalisation.adapter;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.common.adapter.IJOCommonAdapter;
import brisaren.journalisation.db.journalisation.access.JOReferenceDestination;
import brisaren.journalisation.db.journalisation.access.JOReferenceDestinationManager;

/**
 * <p>
 * Cette interface permet de définir les méthodes communes des adapters pour la logique métier des classes :
 * JOReferenceDestination et JOReferenceDestinationManager
 * </p>
 * 
 * 
 */
public interface IJOReferenceDestinationAdapter extends IJOCommonAdapter {

    /**
     * Writes take a transaction and reads a session.
     */
    JOReferenceDestination create(BTransaction transaction, String idJournalisation, String idDestination,
            String typeDestination) throws Exception;

    JOReferenceDestination delete(BTransaction transaction, JOReferenceDestination entity) throws Exception;

    /**
     * Removes by journalisation id instead of by entity, the same contract as
     * IJOReferenceProvenanceAdapter and IJOComplementJournalAdapter.
     */
    public boolean deleteByJournalisation(final BTransaction transaction, final String idJournalisation)
            throws Exception;

    public JOReferenceDestinationManager find(BSession session, String idJournalisation, String idDestination,
            String typeDestination) throws Exception;

    public JOReferenceDestination read(BSession session, String id) throws Exception;

    JOReferenceDestination update(BTransaction transaction, JOReferenceDestination entity, String idDestination,
            String typeDestination) throws Exception;
}
