/*
 * Manages reference-destination records linked to journal entries, forwarding each call to an
 * active-store adapter or an archive-store adapter set once in the constructor. Id-based delete
 * and update calls first read the record through the transaction's session and then act on that
 * entity. Overloads that take a journal entry pick the store from its runtime type, treating
 * JOJournalisation or JOJournalisationBackup as active. The ActiveOrArchive lookup tries the
 * active store and falls back to the archive on an empty result. The find and findArchive
 * overloads fill unused criteria with empty strings before reaching the four-argument form.
 */
package brisaren.journalisation.implementation.service;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.common.service.IJOReferenceDestinationService;
import brisaren.journalisation.db.archivage.access.JOReferenceDestinationArchive;
import brisaren.journalisation.db.archivage.access.JOReferenceDestinationArchiveManager;
import brisaren.journalisation.db.archivage.adapter.IJOReferenceDestinationArchiveAdapter;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.common.access.JOCommonReferenceDestinationManager;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.db.journalisation.access.JOReferenceDestination;
import brisaren.journalisation.db.journalisation.access.JOReferenceDestinationManager;
import brisaren.journalisation.db.journalisation.adapter.IJOReferenceDestinationAdapter;
import brisaren.journalisation.db.journalisation.backup.JOJournalisationBackup;
import brisaren.journalisation.implementation.adapter.archive.JOArchiveAdapterProvider;
import brisaren.journalisation.implementation.adapter.journalisation.JOJournalisationAdapterProvider;

public class JOReferenceDestinationServiceImpl extends JOAbstractCommonService
        implements IJOReferenceDestinationService {
    /**
     * Handles reference destinations in the active store. It is assigned once in the constructor
     * and used by every non-Archive method.
     */
    private IJOReferenceDestinationAdapter referenceDestinationAdapter = null;
    /**
     * Handles archived reference destinations. It is assigned once in the constructor and used by
     * every Archive-named method.
     */
    private IJOReferenceDestinationArchiveAdapter referenceDestinationArchiveAdapter = null;

    protected JOReferenceDestinationServiceImpl() {
        super();

        referenceDestinationAdapter = JOJournalisationAdapterProvider.getReferenceDestinationAdapter();
        referenceDestinationArchiveAdapter = JOArchiveAdapterProvider.getReferenceDestinationArchiveAdapter();
    }

    @Override
    public JOReferenceDestination create(BTransaction transaction, String idJournalisation,
            String idCleReferenceDestination, String typeReferenceDestination) throws Exception {
        return referenceDestinationAdapter.create(transaction, idJournalisation, idCleReferenceDestination,
                typeReferenceDestination);
    }

    @Override
    public JOReferenceDestinationArchive createArchive(BTransaction transaction, String idJournalisation,
            String idCleReferenceDestination, String typeReferenceDestination) throws Exception {
        return referenceDestinationArchiveAdapter.create(transaction, idJournalisation, idCleReferenceDestination,
                typeReferenceDestination);
    }

    @Override
    public JOReferenceDestination delete(BTransaction transaction, JOReferenceDestination referenceDestination)
            throws Exception {
        return referenceDestinationAdapter.delete(transaction, referenceDestination);
    }

    @Override
    public JOReferenceDestination delete(BTransaction transaction, String idReferenceDestination) throws Exception {
        // This reads the record and then calls the entity delete above, so both delete paths end
        // in the same adapter call.
        return delete(transaction, read(transaction.getSession(), idReferenceDestination));
    }

    @Override
    public JOReferenceDestinationArchive deleteArchive(BTransaction transaction,
            JOReferenceDestinationArchive referenceDestinationArchive) throws Exception {
        return referenceDestinationArchiveAdapter.delete(transaction, referenceDestinationArchive);
    }

    @Override
    public JOReferenceDestinationArchive deleteArchive(BTransaction transaction, String idReferenceDestinationArchive)
            throws Exception {
        // The archived record is read on the transaction's session and passed to the entity-based
        // deleteArchive.
        return deleteArchive(transaction, readArchive(transaction.getSession(), idReferenceDestinationArchive));
    }

    @Override
    public boolean deleteArchiveByJournalisation(BTransaction transaction, String idJournalisation) throws Exception {
        // The adapter's boolean is returned unchanged.
        return referenceDestinationArchiveAdapter.deleteByJournalisation(transaction, idJournalisation);
    }

    @Override
    public void deleteByJournalisation(BTransaction transaction, JOCommonJournalisation journalisation)
            throws Exception {
        // The store is chosen by entry type, using the entry's own id. The boolean results of the
        // id-based deletes are dropped here, so callers cannot learn whether anything was removed.
        if ((journalisation instanceof JOJournalisation) || (journalisation instanceof JOJournalisationBackup)) {
            deleteByJournalisation(transaction, journalisation.getIdJournalisation());
        } else {
            deleteArchiveByJournalisation(transaction, journalisation.getIdJournalisation());
        }
    }

    @Override
    public boolean deleteByJournalisation(BTransaction transaction, String idJournalisation) throws Exception {
        return referenceDestinationAdapter.deleteByJournalisation(transaction, idJournalisation);
    }

    @Override
    public JOCommonReferenceDestinationManager find(BSession session, JOCommonJournalisation journalisation)
            throws Exception {
        // This uses the same type dispatch for lookup. Both branches return a subtype of the
        // common manager, so callers can read either store's result the same way.
        if ((journalisation instanceof JOJournalisation) || (journalisation instanceof JOJournalisationBackup)) {
            return find(session, journalisation.getIdJournalisation());
        } else {
            return findArchive(session, journalisation.getIdJournalisation());
        }
    }

    @Override
    public JOReferenceDestinationManager find(BSession session, String idJournalisation) throws Exception {
        // With a journal id alone, the key and the type are passed as empty strings.
        return find(session, idJournalisation, "", "");
    }

    @Override
    public JOReferenceDestinationManager find(BSession session, String idCle, String csType) throws Exception {
        // Two strings after the session are taken as key and type, not as journal id and type; the
        // journal id is passed empty. To search by journal id and type, use
        // findByJournalisationAndType.
        return find(session, "", idCle, csType);
    }

    @Override
    public JOReferenceDestinationManager find(BSession session, String idJournalisation, String idCle, String csType)
            throws Exception {
        return referenceDestinationAdapter.find(session, idJournalisation, idCle, csType);
    }

    @Override
    public JOCommonReferenceDestinationManager findActiveOrArchive(BSession session, String idJournalisation,
            String idCle, String csType) throws Exception {
        // The archive is searched with the same three criteria only when the active search finds
        // zero rows. The archive manager is returned even when it is empty as well.
        JOCommonReferenceDestinationManager manager = find(session, idJournalisation, idCle, csType);
        if (manager.size() == 0)
        // Retrouve aussi les mises en archives
        {
            manager = findArchive(session, idJournalisation, idCle, csType);
        }
        return manager;
    }

    @Override
    public JOReferenceDestinationArchiveManager findArchive(BSession session, String idJournalisation)
            throws Exception {
        return findArchive(session, idJournalisation, "", "");
    }

    @Override
    public JOReferenceDestinationArchiveManager findArchive(BSession session, String idCle, String csType)
            throws Exception {
        // As with find, two strings mean key and type, and the journal id is sent empty.
        return findArchive(session, "", idCle, csType);
    }

    @Override
    public JOReferenceDestinationArchiveManager findArchive(BSession session, String idJournalisation, String idCle,
            String csType) throws Exception {
        return referenceDestinationArchiveAdapter.find(session, idJournalisation, idCle, csType);
    }

    @Override
    public JOReferenceDestinationArchiveManager findArchiveByJournalisationAndType(BSession session,
            String idJournalisation, String csType) throws Exception {
        // Only the key is filled with an empty string. This is how a search by journal id and type
        // avoids the key-and-type overload.
        return findArchive(session, idJournalisation, "", csType);
    }

    @Override
    public JOReferenceDestinationManager findByJournalisationAndType(BSession session, String idJournalisation,
            String csType) throws Exception {
        // This is the active-store twin of findArchiveByJournalisationAndType, with the key left
        // empty.
        return find(session, idJournalisation, "", csType);
    }

    @Override
    public JOReferenceDestination read(BSession session, String idReferenceDestination) throws Exception {
        return referenceDestinationAdapter.read(session, idReferenceDestination);
    }

    @Override
    public JOReferenceDestinationArchive readArchive(BSession session, String idReferenceDestination)
            throws Exception {
        return referenceDestinationArchiveAdapter.read(session, idReferenceDestination);
    }

    @Override
    public JOReferenceDestination update(BTransaction transaction, JOReferenceDestination referenceDestination,
            String idCleReferenceDestination, String typeReferenceDestination) throws Exception {
        // The given entity and the new key and type go to the adapter as they are; the entity is
        // not reloaded first.
        return referenceDestinationAdapter.update(transaction, referenceDestination, idCleReferenceDestination,
                typeReferenceDestination);
    }

    @Override
    public JOReferenceDestination update(BTransaction transaction, String idReferenceDestination,
            String idCleReferenceDestination, String typeReferenceDestination) throws Exception {
        // The active record is read by id with the transaction's session, then updated with the
        // new key and type.
        return referenceDestinationAdapter.update(transaction, read(transaction.getSession(), idReferenceDestination),
                idCleReferenceDestination, typeReferenceDestination);
    }

    @Override
    public JOReferenceDestinationArchive updateArchive(BTransaction transaction,
            JOReferenceDestinationArchive referenceDestinationArchive, String idCleReferenceDestination,
            String typeReferenceDestination) throws Exception {
        return referenceDestinationArchiveAdapter.update(transaction, referenceDestinationArchive,
                idCleReferenceDestination, typeReferenceDestination);
    }

    @Override
    public JOReferenceDestinationArchive updateArchive(BTransaction transaction, String idReferenceDestination,
            String idCleReferenceDestination, String typeReferenceDestination) throws Exception {
        // This is the archive counterpart of update by id: readArchive fetches the record on the
        // transaction's session before the archive adapter updates it.
        return referenceDestinationArchiveAdapter.update(transaction,
                readArchive(transaction.getSession(), idReferenceDestination), idCleReferenceDestination,
                typeReferenceDestination);
    }

}
