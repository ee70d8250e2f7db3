/*
 * Archive-side adapter for provenance references, built the same way as the destination one: each
 * method hands a new JOReferenceProvenanceArchive or manager, or the caller's entity, to the
 * matching inherited method of JOCommonReferenceProvenanceAdapter and casts the result back.
 * Deletion by journalisation uses the collection prefix with its own suffix. No state is kept;
 * callers supply the session or transaction.
 */
package brisaren.journalisation.implementation.adapter.archive;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.db.archivage.access.JOReferenceProvenanceArchive;
import brisaren.journalisation.db.archivage.access.JOReferenceProvenanceArchiveManager;
import brisaren.journalisation.db.archivage.adapter.IJOReferenceProvenanceArchiveAdapter;
import brisaren.journalisation.implementation.adapter.common.JOCommonReferenceProvenanceAdapter;

/**
 * Module de JOReferenceProvenanceArchive.
 * 
 */
public class JOReferenceProvenanceArchiveAdapter extends JOCommonReferenceProvenanceAdapter implements
        IJOReferenceProvenanceArchiveAdapter {

    /**
     * Constructeur.
     */
    protected JOReferenceProvenanceArchiveAdapter() {
        // Protected; instances are built by JOArchiveAdapterProvider.
        super();
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOReferenceProvenanceArchiveAdapter#create(brisaren.globall.db.BTransaction,
     *      java.lang.String, java.lang.String, java.lang.String)
     */
    public JOReferenceProvenanceArchive create(BTransaction transaction, String idJournalisation,
            String idCleReferenceProvenance, String typeReferenceProvenance) throws Exception {
        // Forwards idJournalisation, the provenance key id and its type with a new archive entity
        // and the caller's transaction.
        return (JOReferenceProvenanceArchive) super.create(transaction, new JOReferenceProvenanceArchive(),
                idJournalisation, idCleReferenceProvenance, typeReferenceProvenance);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOReferenceProvenanceArchiveAdapter#delete(brisaren.globall.db.BTransaction,
     *      brisaren.journalisation.db.archivage.access.JOReferenceProvenanceArchive)
     */
    public JOReferenceProvenanceArchive delete(BTransaction transaction,
            JOReferenceProvenanceArchive referenceProvenanceArchive) throws Exception {
        // Calling super explicitly keeps this overload from resolving to itself and recursing.
        return (JOReferenceProvenanceArchive) super.delete(transaction, referenceProvenanceArchive);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOReferenceProvenanceArchiveAdapter#deleteByJournalisation(brisaren.globall.db.BTransaction,
     *      java.lang.String)
     */
    public boolean deleteByJournalisation(BTransaction transaction, String idJournalisation) throws Exception {
        // Targets the name formed by _getCollection() plus JOARREP, distinct from the destination
        // suffix, and returns the inherited method's boolean.
        return super.deleteByIdJournalisation(transaction, _getCollection() + "JOARREP", idJournalisation);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOReferenceProvenanceArchiveAdapter#find(brisaren.globall.db.BSession,
     *      java.lang.String, java.lang.String, java.lang.String)
     */
    public JOReferenceProvenanceArchiveManager find(BSession session, String idJournalisation, String forIdCle,
            String csType) throws Exception {
        // A new manager per call, filtered by journalisation id, key id and type in that order.
        return (JOReferenceProvenanceArchiveManager) super.find(session, new JOReferenceProvenanceArchiveManager(),
                idJournalisation, forIdCle, csType);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOReferenceProvenanceArchiveAdapter#read(brisaren.globall.db.BSession,
     *      java.lang.String)
     */
    public JOReferenceProvenanceArchive read(BSession session, String idReferenceProvenance) throws Exception {
        // Reads one provenance reference by id into a new archive entity.
        return (JOReferenceProvenanceArchive) super.read(session, new JOReferenceProvenanceArchive(),
                idReferenceProvenance);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOReferenceProvenanceArchiveAdapter#update(brisaren.globall.db.BTransaction,
     *      brisaren.journalisation.db.archivage.access.JOReferenceProvenanceArchive, java.lang.String,
     *      java.lang.String)
     */
    public JOReferenceProvenanceArchive update(BTransaction transaction,
            JOReferenceProvenanceArchive referenceProvenanceArchive, String idCleReferenceProvenance,
            String typeReferenceProvenance) throws Exception {
        // Changes only the key id and reference type of the given entity; its journalisation id is
        // not passed.
        return (JOReferenceProvenanceArchive) super.update(transaction, referenceProvenanceArchive,
                idCleReferenceProvenance, typeReferenceProvenance);
    }

}
