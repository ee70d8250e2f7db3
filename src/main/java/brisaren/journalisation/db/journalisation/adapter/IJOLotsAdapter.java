package brisaren.journalisation.db.journalisation.adapter;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.common.adapter.IJOCommonAdapter;
import brisaren.journalisation.db.journalisation.access.JOLots;
import brisaren.journalisation.db.journalisation.access.JOLotsManager;

/**
 * <p>
 * Cette interface permet de définir les méthodes communes des adapters pour la logique métier des classes : JOLots et
 * JOLotsManager
 * </p>
 * 
 * 
 */
public interface IJOLotsAdapter extends IJOCommonAdapter {

    /**
     * Writes take a transaction and reads a session. find takes two criteria whose meaning lies
     * with the implementation.
     */
    JOLots create(BTransaction transaction, String idInternCentrale, String idLots, String libelleLots)
            throws Exception;

    JOLots delete(BTransaction transaction, JOLots entity) throws Exception;

    public JOLotsManager find(BSession session, String valcritere, String valcritere2) throws Exception;

    public JOLots read(BSession session, String id) throws Exception;

}
