package brisaren.journalisation.db.journalisation.adapter;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.common.adapter.IJOCommonAdapter;
import brisaren.journalisation.db.journalisation.access.JOReferenceProvenance;
import brisaren.journalisation.db.journalisation.access.JOReferenceProvenanceManager;

/**
 * <p>
 * Cette interface permet de définir les méthodes communes des adapters pour la logique métier des classes :
 * JOReferenceProvenance et JOReferenceProvenanceManager
 * </p>
 * 
 * 
 */
public interface IJOReferenceProvenanceAdapter extends IJOCommonAdapter {

    /**
     * Writes take a transaction and reads a session.
     */
    JOReferenceProvenance create(BTransaction transaction, String idJournalisation, String idProvenance,
            String typeProvenance) throws Exception;

    JOReferenceProvenance delete(BTransaction transaction, JOReferenceProvenance entity) throws Exception;

    /**
     * Same removal by journalisation id as the destination and complement adapters.
     */
    public boolean deleteByJournalisation(final BTransaction transaction, final String idJournalisation)
            throws Exception;

    public JOReferenceProvenanceManager find(BSession session, String idJournalisation, String idProvenance,
            String typeProvenance) throws Exception;

    public JOReferenceProvenance read(BSession session, String id) throws Exception;

    JOReferenceProvenance update(BTransaction transaction, JOReferenceProvenance entity, String idProvenance,
            String typeProvenance) throws Exception;
}
