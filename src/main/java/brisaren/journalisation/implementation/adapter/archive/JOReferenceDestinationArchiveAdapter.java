/*
 * Archive-side adapter for destination references: each method forwards to the inherited method of
 * JOCommonReferenceDestinationAdapter, handing it a new JOReferenceDestinationArchive or manager,
 * or the caller's entity, and casts the result to the archive type. Deletion by journalisation
 * goes through a name built from _getCollection() and a fixed suffix. It keeps no state; the
 * session or transaction comes from the caller.
 */
package brisaren.journalisation.implementation.adapter.archive;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.db.archivage.access.JOReferenceDestinationArchive;
import brisaren.journalisation.db.archivage.access.JOReferenceDestinationArchiveManager;
import brisaren.journalisation.db.archivage.adapter.IJOReferenceDestinationArchiveAdapter;
import brisaren.journalisation.implementation.adapter.common.JOCommonReferenceDestinationAdapter;

/**
 * Module de JOReferenceDestinationArchive.
 * 
 */
public class JOReferenceDestinationArchiveAdapter extends JOCommonReferenceDestinationAdapter implements
        IJOReferenceDestinationArchiveAdapter {

    /**
     * Constructeur.
     */
    protected JOReferenceDestinationArchiveAdapter() {
        // Protected; JOArchiveAdapterProvider creates the instances.
        super();
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOReferenceDestinationArchiveAdapter#create(brisaren.globall.db.BTransaction,
     *      java.lang.String, java.lang.String, java.lang.String)
     */
    public JOReferenceDestinationArchive create(BTransaction transaction, String idJournalisation,
            String idCleReferenceDestination, String typeReferenceDestination) throws Exception {
        // idJournalisation, the key id and the reference type go to the inherited create together
        // with a new archive entity and the caller's transaction.
        return (JOReferenceDestinationArchive) super.create(transaction, new JOReferenceDestinationArchive(),
                idJournalisation, idCleReferenceDestination, typeReferenceDestination);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOReferenceDestinationArchiveAdapter#delete(brisaren.globall.db.BTransaction,
     *      brisaren.journalisation.db.archivage.access.JOReferenceDestinationArchive)
     */
    public JOReferenceDestinationArchive delete(BTransaction transaction,
            JOReferenceDestinationArchive referenceDestinationArchive) throws Exception {
        // super is explicit: without it this more specific overload would call itself.
        return (JOReferenceDestinationArchive) super.delete(transaction, referenceDestinationArchive);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOReferenceDestinationArchiveAdapter#deleteByJournalisation(brisaren.globall.db.BTransaction,
     *      java.lang.String)
     */
    public boolean deleteByJournalisation(BTransaction transaction, String idJournalisation) throws Exception {
        // Removes by journalisation id using the collection prefix joined with JOARRED; the
        // provenance adapter uses a different suffix, so the two target different names.
        return super.deleteByIdJournalisation(transaction, _getCollection() + "JOARRED", idJournalisation);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOReferenceDestinationArchiveAdapter#read(brisaren.globall.db.BSession,
     *      java.lang.String)
     */
    public JOReferenceDestinationArchive read(BSession session, String idReferenceDestination) throws Exception {
        // Reads one destination reference by its id into a new archive entity.
        return (JOReferenceDestinationArchive) super.read(session, new JOReferenceDestinationArchive(),
                idReferenceDestination);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOReferenceDestinationArchiveAdapter#update(brisaren.globall.db.BTransaction,
     *      brisaren.journalisation.db.archivage.access.JOReferenceDestinationArchive, java.lang.String, java.lang.String)
     */
    public JOReferenceDestinationArchive update(BTransaction transaction,
            JOReferenceDestinationArchive referenceDestinationArchive, String idCleReferenceDestination,
            String typeReferenceDestination) throws Exception {
        // Only the key id and reference type are passed on; idJournalisation is not part of an
        // update.
        return (JOReferenceDestinationArchive) super.update(transaction, referenceDestinationArchive,
                idCleReferenceDestination, typeReferenceDestination);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOReferenceDestinationArchiveAdapter#find(brisaren.globall.db.BSession,
     *      java.lang.String, java.lang.String, java.lang.String)
     */
    public JOReferenceDestinationArchiveManager find(BSession session, String idJournalisation, String forIdCle,
            String csType) throws Exception {
        // Filters by journalisation id, key id and type through a fresh manager per call.
        return (JOReferenceDestinationArchiveManager) super.find(session,
                new JOReferenceDestinationArchiveManager(), idJournalisation, forIdCle, csType);
    }

}
