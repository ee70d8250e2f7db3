/*
 * Archive-side adapter for lots: create, delete, find and read each hand a new JOLotsArchive or
 * JOLotsArchiveManager, or the caller's entity, to the matching inherited method of
 * JOCommonLotsAdapter and cast the result back. There is no update and no deletion by
 * journalisation here.
 */
package brisaren.journalisation.implementation.adapter.archive;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.db.archivage.access.JOLotsArchive;
import brisaren.journalisation.db.archivage.access.JOLotsArchiveManager;
import brisaren.journalisation.db.archivage.adapter.IJOLotsArchiveAdapter;
import brisaren.journalisation.implementation.adapter.common.JOCommonLotsAdapter;

/**
 * Module de JOLotsArchive.
 * 
 */
public class JOLotsArchiveAdapter extends JOCommonLotsAdapter implements IJOLotsArchiveAdapter {

    /**
     * Constructeur.
     */
    protected JOLotsArchiveAdapter() {
        // Protected; instances come from JOArchiveAdapterProvider.
        super();
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOLotsArchiveAdapter#create(brisaren.globall.db.BTransaction,
     *      java.lang.String, java.lang.String, java.lang.String)
     */
    public JOLotsArchive create(BTransaction transaction, String csTypeLot, String description, String idUtilisateur)
            throws Exception {
        // csTypeLot, description and idUtilisateur are forwarded in that order with the caller's
        // transaction.
        return (JOLotsArchive) super.create(transaction, new JOLotsArchive(), csTypeLot, description, idUtilisateur);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOLotsArchiveAdapter#delete(brisaren.globall.db.BTransaction,
     *      brisaren.journalisation.db.archivage.access.JOLotsArchive)
     */
    public JOLotsArchive delete(BTransaction transaction, JOLotsArchive lotsArchive) throws Exception {
        // super is explicit so the call reaches the inherited delete instead of recursing into
        // this overload.
        return (JOLotsArchive) super.delete(transaction, lotsArchive);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOLotsArchiveAdapter#find(brisaren.globall.db.BSession,
     *      java.lang.String, java.lang.String)
     */
    public JOLotsArchiveManager find(BSession session, String forCsTypeLot, String forIdUtilisateur) throws Exception {
        // Filters by lot type and user through a new manager per call.
        return (JOLotsArchiveManager) super.find(session, new JOLotsArchiveManager(), forCsTypeLot, forIdUtilisateur);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOLotsArchiveAdapter#read(brisaren.globall.db.BSession,
     *      java.lang.String)
     */
    public JOLotsArchive read(BSession session, String idLots) throws Exception {
        // Reads one lot by idLots into a new archive entity.
        return (JOLotsArchive) super.read(session, new JOLotsArchive(), idLots);
    }
}
