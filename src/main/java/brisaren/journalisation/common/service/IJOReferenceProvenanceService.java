package brisaren.journalisation.common.service;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.db.archivage.access.JOReferenceProvenanceArchive;
import brisaren.journalisation.db.archivage.access.JOReferenceProvenanceArchiveManager;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.common.access.JOCommonReferenceProvenanceManager;
import brisaren.journalisation.db.journalisation.access.JOReferenceProvenance;
import brisaren.journalisation.db.journalisation.access.JOReferenceProvenanceManager;

/**
 * Provenance reference operations with active and archive variants. Writing methods take a
 * BTransaction, reading methods a BSession.
 */
public interface IJOReferenceProvenanceService extends IJOCommonServices {

    public JOReferenceProvenance create(BTransaction transaction, String referenceProvenance, String idJournalisation,
            String idGroupeJournal) throws Exception;

    public JOReferenceProvenanceArchive createArchive(BTransaction transaction, String referenceProvenance,
            String idJournalisation, String idGroupeJournal) throws Exception;

    public JOReferenceProvenance delete(BTransaction transaction, JOReferenceProvenance manager) throws Exception;

    public JOReferenceProvenance delete(BTransaction transaction, String idReferenceProvenance) throws Exception;

    public JOReferenceProvenanceArchive deleteArchive(BTransaction transaction, JOReferenceProvenanceArchive manager)
            throws Exception;

    public JOReferenceProvenanceArchive deleteArchive(BTransaction transaction, String idReferenceProvenanceArchive)
            throws Exception;

    public boolean deleteArchiveByJournalisation(BTransaction transaction, String idJournalisation) throws Exception;

    public void deleteByJournalisation(BTransaction transaction, JOCommonJournalisation journalisation)
            throws Exception;

    public boolean deleteByJournalisation(BTransaction transaction, String idJournalisation) throws Exception;

    /**
     * The entity-based finders return the common manager type. The longest one takes the reference
     * value before the journal type id.
     */
    public JOCommonReferenceProvenanceManager find(BSession session, JOCommonJournalisation journal) throws Exception;

    public JOCommonReferenceProvenanceManager find(BSession session, JOCommonJournalisation journal, String idTypeJournal) throws Exception;

    public JOCommonReferenceProvenanceManager find(BSession session, JOCommonJournalisation journalisation, String valeurReference, String idTypeJournal) throws Exception;

    /**
     * The String overloads narrow by reference value, then journalisation id, then group id.
     */
    public JOReferenceProvenanceManager find(BSession session, String referenceProvenance) throws Exception;

    public JOReferenceProvenanceManager find(BSession session, String referenceProvenance, String idJournalisation) throws Exception;

    public JOReferenceProvenanceManager find(BSession session, String referenceProvenance, String idJournalisation, String idGroupeJournal) throws Exception;

    /**
     * This takes a journalisation id and a journal type id, with no reference value, unlike the
     * destination service's findActiveOrArchive.
     */
    public JOCommonReferenceProvenanceManager findActiveOrArchive(BSession session, String idJournalisation, String idTypeJournal) throws Exception;

    public JOReferenceProvenanceArchiveManager findArchive(BSession session, String referenceProvenance) throws Exception;

    public JOReferenceProvenanceArchiveManager findArchive(BSession session, String referenceProvenance, String idJournalisation) throws Exception;

    public JOReferenceProvenanceArchiveManager findArchive(BSession session, String referenceProvenance, String idJournalisation, String idGroupeJournal) throws Exception;

    public JOReferenceProvenanceArchiveManager findArchiveByJournalisationAndType(BSession session, String idJournalisation, String idTypeJournal) throws Exception;

    /**
     * Takes no journalisation id. The journal type id comes first and the reference value second,
     * which is the reverse of the entity-based finder's order.
     */
    public JOCommonReferenceProvenanceManager findArchiveOrActiveByJournalisationAndType(BSession session, String idTypeJournal, String referenceProvenance) throws Exception;

    public JOReferenceProvenanceManager findByJournalisationAndType(BSession session, String idJournalisation, String idTypeJournal) throws Exception;

    public JOReferenceProvenance read(BSession session, String idReferenceProvenance) throws Exception;

    public JOReferenceProvenanceArchive readArchive(BSession session, String idReferenceProvenanceArchive) throws Exception;

    /**
     * Takes both the previous and the new reference value, not the new value alone.
     */
    public JOReferenceProvenance update(BTransaction transaction, JOReferenceProvenance manager, String oldValue, String newValue) throws Exception;

    public JOReferenceProvenance update(BTransaction transaction, String idReferenceProvenance, String oldValue, String newValue) throws Exception;

    public JOReferenceProvenanceArchive updateArchive(BTransaction transaction, JOReferenceProvenanceArchive manager, String oldValue, String newValue) throws Exception;

    public JOReferenceProvenanceArchive updateArchive(BTransaction transaction, String idReferenceProvenanceArchive, String oldValue, String newValue) throws Exception;

}
