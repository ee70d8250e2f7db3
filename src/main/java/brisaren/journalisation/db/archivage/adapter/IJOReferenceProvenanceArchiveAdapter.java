/*
 * Declares the archive operations on provenance references. Each one ties a journal entry
 * (idJournalisation) to a reference key and a reference type. Read and find work through a
 * BSession, and create, update and both deletes run in a BTransaction. deleteByJournalisation
 * takes only an entry id, while delete takes a dto.
 */
package brisaren.journalisation.db.archivage.adapter;

import brisaren.journalisation.common.adapter.IJOCommonAdapter;
import brisaren.journalisation.db.archivage.access.JOReferenceProvenanceArchive;
import brisaren.journalisation.db.archivage.access.JOReferenceProvenanceArchiveManager;

public interface IJOReferenceProvenanceArchiveAdapter extends IJOCommonAdapter {
    public JOReferenceProvenanceArchive create(brisaren.globall.db.BTransaction transaction, java.lang.String idJournalisation, java.lang.String idCleReferenceProvenance, java.lang.String typeReferenceProvenance) throws java.lang.Exception;

    public JOReferenceProvenanceArchive delete(brisaren.globall.db.BTransaction transaction, JOReferenceProvenanceArchive dto) throws java.lang.Exception;

    public boolean deleteByJournalisation(brisaren.globall.db.BTransaction transaction, java.lang.String idJournalisation) throws java.lang.Exception;

    /**
     * Here the type criterion is called csType, while create and update call the same value
     * typeReferenceProvenance.
     */
    public JOReferenceProvenanceArchiveManager find(brisaren.globall.db.BSession session, java.lang.String idJournalisation, java.lang.String forIdCle, java.lang.String csType) throws java.lang.Exception;

    public JOReferenceProvenanceArchive read(brisaren.globall.db.BSession session, java.lang.String id) throws java.lang.Exception;

    /**
     * The dto, the reference key and the reference type are passed separately.
     */
    public JOReferenceProvenanceArchive update(brisaren.globall.db.BTransaction transaction, JOReferenceProvenanceArchive dto, java.lang.String idCleReferenceProvenance, java.lang.String typeReferenceProvenance) throws java.lang.Exception;
}
