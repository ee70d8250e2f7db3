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
     * Writes take a transaction and reads a session. find takes the lot type and the user id
     * as criteria.
     */
    JOLots create(BTransaction transaction, String csTypeLot, String description, String idUtilisateur)
            throws Exception;

    JOLots delete(BTransaction transaction, JOLots entity) throws Exception;

    public JOLotsManager find(BSession session, String forCsTypeLot, String forIdUtilisateur) throws Exception;

    public JOLots read(BSession session, String id) throws Exception;

}
