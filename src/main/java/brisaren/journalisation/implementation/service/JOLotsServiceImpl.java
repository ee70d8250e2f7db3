/*
 * Forwards lot operations to an active-store adapter or an archive-store adapter, both obtained
 * once from static providers in the constructor. Each method is a single delegation. The id-based
 * deletes read the lot through the transaction's session before deleting it.
 * deleteForJournalisation picks the store from the journal entry's runtime type.
 */
package brisaren.journalisation.implementation.service;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.common.service.IJOLotsService;
import brisaren.journalisation.db.archivage.access.JOLotsArchive;
import brisaren.journalisation.db.archivage.access.JOLotsArchiveManager;
import brisaren.journalisation.db.archivage.adapter.IJOLotsArchiveAdapter;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.common.access.JOCommonLots;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.db.journalisation.access.JOLots;
import brisaren.journalisation.db.journalisation.access.JOLotsManager;
import brisaren.journalisation.db.journalisation.adapter.IJOLotsAdapter;
import brisaren.journalisation.db.journalisation.backup.JOJournalisationBackup;
import brisaren.journalisation.implementation.adapter.archive.JOArchiveAdapterProvider;
import brisaren.journalisation.implementation.adapter.journalisation.JOJournalisationAdapterProvider;

public class JOLotsServiceImpl extends JOAbstractCommonService implements IJOLotsService {
    /**
     * Serves lots in the active store. It is set once in the constructor and used by create,
     * delete, find and read.
     */
    private IJOLotsAdapter lotsAdapter = null;
    /**
     * This is the archive-store counterpart, used only by the Archive-named methods.
     */
    private IJOLotsArchiveAdapter lotsArchiveAdapter = null;

    protected JOLotsServiceImpl() {
        lotsAdapter = JOJournalisationAdapterProvider.getLotsAdapter();
        lotsArchiveAdapter = JOArchiveAdapterProvider.getLotsArchiveAdapter();

    }

    @Override
    public JOLots create(BTransaction transaction, String csTypeLot, String description, String idUtilisateur)
            throws Exception {
        return lotsAdapter.create(transaction, csTypeLot, description, idUtilisateur);
    }

    @Override
    public JOLotsArchive createArchive(BTransaction transaction, String csTypeLot, String description,
            String idUtilisateur) throws Exception {
        return lotsArchiveAdapter.create(transaction, csTypeLot, description, idUtilisateur);
    }

    @Override
    public JOLots delete(BTransaction transaction, JOLots lots) throws Exception {
        return lotsAdapter.delete(transaction, lots);
    }

    @Override
    public JOLots delete(BTransaction transaction, String idLots) throws Exception {
        // The read must run first because the adapter deletes an entity. It uses the session bound
        // to the same transaction, so the lookup and the delete share that transaction's session.
        return lotsAdapter.delete(transaction, read(transaction.getSession(), idLots));
    }

    @Override
    public JOLotsArchive deleteArchive(BTransaction transaction, JOLotsArchive lotsArchive) throws Exception {
        return lotsArchiveAdapter.delete(transaction, lotsArchive);
    }

    @Override
    public JOLotsArchive deleteArchive(BTransaction transaction, String idLots) throws Exception {
        // As with the active delete, the archived lot is read by id on the transaction's session,
        // and then that entity is removed.
        return lotsArchiveAdapter.delete(transaction, readArchive(transaction.getSession(), idLots));
    }

    @Override
    public JOCommonLots deleteForJournalisation(BTransaction transaction, JOCommonJournalisation journalisation)
            throws Exception {
        // The rule matches the journal service. A JOJournalisation or JOJournalisationBackup
        // deletes the active lot, and any other entry deletes the archived lot, in both cases by
        // the entry's lot id. The journal entry itself is not deleted here.
        if ((journalisation instanceof JOJournalisation) || (journalisation instanceof JOJournalisationBackup)) {
            return delete(transaction, journalisation.getIdLot());
        } else {
            return deleteArchive(transaction, journalisation.getIdLot());
        }
    }

    @Override
    public JOLotsManager find(BSession session, String forCsTypeLot, String forIdUtilisateur) throws Exception {
        // Both criteria go straight to the adapter; unlike the other services, there is no shorter
        // overload filling in defaults.
        return lotsAdapter.find(session, forCsTypeLot, forIdUtilisateur);
    }

    @Override
    public JOLotsArchiveManager findArchive(BSession session, String forCsTypeLot, String forIdUtilisateur)
            throws Exception {
        return lotsArchiveAdapter.find(session, forCsTypeLot, forIdUtilisateur);
    }

    @Override
    public JOLots read(BSession session, String idLots) throws Exception {
        return lotsAdapter.read(session, idLots);
    }

    @Override
    public JOLotsArchive readArchive(BSession session, String idLots) throws Exception {
        return lotsArchiveAdapter.read(session, idLots);
    }
}
