/*
 * Declares the archive operations on destination references. Each one ties a journal entry
 * (idJournalisation) to a reference key and a reference type. Read and find work through a
 * BSession, and create, update and both deletes run in a BTransaction. deleteByJournalisation
 * takes only an entry id, while delete takes a dto.
 */
package brisaren.journalisation.db.archivage.adapter;

import brisaren.journalisation.common.adapter.IJOCommonAdapter;
import brisaren.journalisation.db.archivage.access.JOReferenceDestinationArchive;
import brisaren.journalisation.db.archivage.access.JOReferenceDestinationArchiveManager;

public interface IJOReferenceDestinationArchiveAdapter extends IJOCommonAdapter {

    public JOReferenceDestinationArchive create(brisaren.globall.db.BTransaction transaction, java.lang.String idJournalisation, java.lang.String idCleReferenceDestination, java.lang.String typeReferenceDestination) throws java.lang.Exception;

    public JOReferenceDestinationArchive delete(brisaren.globall.db.BTransaction transaction, JOReferenceDestinationArchive dto) throws java.lang.Exception;

    public boolean deleteByJournalisation(brisaren.globall.db.BTransaction transaction, java.lang.String idJournalisation) throws java.lang.Exception;

    /**
     * Here the type criterion is called csType, while create and update call the same value
     * typeReferenceDestination.
     */
    public JOReferenceDestinationArchiveManager find(brisaren.globall.db.BSession session, java.lang.String idJournalisation, java.lang.String forIdCle, java.lang.String csType) throws java.lang.Exception;

    public JOReferenceDestinationArchive read(brisaren.globall.db.BSession session, java.lang.String id) throws java.lang.Exception;

    /**
     * Takes the dto plus the reference key and type as separate arguments.
     */
    public JOReferenceDestinationArchive update(brisaren.globall.db.BTransaction transaction, JOReferenceDestinationArchive dto, java.lang.String idCleReferenceDestination, java.lang.String typeReferenceDestination) throws java.lang.Exception;
}
