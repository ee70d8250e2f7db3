/*
 * Declares the operations on provenance references. Each reference ties a journalisation entry,
 * identified by idJournalisation, to a key and a reference type. They come in an active family of
 * JOReferenceProvenance and an archive family of JOReferenceProvenanceArchive, with writes on a
 * BTransaction and reads on a BSession. Besides the create, read, update and delete forms of each
 * family, there are finders by journalisation entity, by String filters, and across both families.
 * The key and type are both Strings and are not in the same order in every overload, so a swap
 * compiles silently.
 */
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
 * It extends only the marker IJOCommonServices, so no operation is inherited.
 */
public interface IJOReferenceProvenanceService extends IJOCommonServices {

    /**
     * create takes the journalisation id, then the key, then the type.
     */
    public JOReferenceProvenance create(BTransaction transaction, String idJournalisation,
            String idCleReferenceProvenance, String typeReferenceProvenance) throws Exception;

    /**
     * createArchive keeps the same argument order as create.
     */
    public JOReferenceProvenanceArchive createArchive(BTransaction transaction, String idJournalisation,
            String idCleReferenceProvenance, String typeReferenceProvenance) throws Exception;

    /**
     * delete and deleteArchive each accept either the entity or its id.
     */
    public JOReferenceProvenance delete(BTransaction transaction, JOReferenceProvenance referenceProvenance)
            throws Exception;

    public JOReferenceProvenance delete(BTransaction transaction, String idReferenceProvenance) throws Exception;

    public JOReferenceProvenanceArchive deleteArchive(BTransaction transaction,
            JOReferenceProvenanceArchive referenceProvenanceArchive) throws Exception;

    public JOReferenceProvenanceArchive deleteArchive(BTransaction transaction, String idReferenceProvenanceArchive)
            throws Exception;

    /**
     * The id-based bulk deletes return a boolean, while the entity-based deleteByJournalisation
     * returns nothing.
     */
    public boolean deleteArchiveByJournalisation(BTransaction transaction, String idJournalisation) throws Exception;

    public void deleteByJournalisation(BTransaction transaction, JOCommonJournalisation journalisation)
            throws Exception;

    public boolean deleteByJournalisation(BTransaction transaction, String idJournalisation) throws Exception;

    /**
     * The entity-based finders return the common manager type. The longest one takes the reference
     * type before the reference key.
     */
    public JOCommonReferenceProvenanceManager find(BSession session, JOCommonJournalisation journal) throws Exception;

    public JOCommonReferenceProvenanceManager find(BSession session, JOCommonJournalisation journal, String csType) throws Exception;

    public JOCommonReferenceProvenanceManager find(BSession session, JOCommonJournalisation journalisation, String csType, String idCle) throws Exception;

    /**
     * The String overloads search by journalisation id, by reference key and type, or by all three.
     */
    public JOReferenceProvenanceManager find(BSession session, String idJournalisation) throws Exception;

    /**
     * With two Strings the arguments are key then type, the reverse of the three-argument entity
     * finder above.
     */
    public JOReferenceProvenanceManager find(BSession session, String idCle, String csType) throws Exception;

    /**
     * The three-String form takes the journalisation id, then the key, then the type, matching
     * create.
     */
    public JOReferenceProvenanceManager find(BSession session, String idJournalisation, String idCle, String csType) throws Exception;

    /**
     * This takes a reference key and type, with no journalisation id, unlike the destination
     * service's findActiveOrArchive.
     */
    public JOCommonReferenceProvenanceManager findActiveOrArchive(BSession session, String idCle, String csType) throws Exception;

    /**
     * findArchive repeats the three String forms for archived references.
     */
    public JOReferenceProvenanceArchiveManager findArchive(BSession session, String idJournalisation) throws Exception;

    public JOReferenceProvenanceArchiveManager findArchive(BSession session, String idCle, String csType) throws Exception;

    public JOReferenceProvenanceArchiveManager findArchive(BSession session, String idJournalisation, String idCle, String csType) throws Exception;

    /**
     * This method serves the journalisation and type pair, which a two-String findArchive would
     * read as key and type.
     */
    public JOReferenceProvenanceArchiveManager findArchiveByJournalisationAndType(BSession session, String idJournalisation, String csType) throws Exception;

    /**
     * Takes a journalisation id and a reference type, as findByJournalisationAndType does.
     */
    public JOCommonReferenceProvenanceManager findArchiveOrActiveByJournalisationAndType(BSession session, String idJournalisation, String csType) throws Exception;

    /**
     * All three ByJournalisationAndType searches take the journalisation id before the type.
     */
    public JOReferenceProvenanceManager findByJournalisationAndType(BSession session, String idJournalisation, String csType) throws Exception;

    /**
     * read and readArchive each take the id of the reference itself, not of its journalisation.
     */
    public JOReferenceProvenance read(BSession session, String idReferenceProvenance) throws Exception;

    public JOReferenceProvenanceArchive readArchive(BSession session, String idReferenceProvenanceArchive) throws Exception;

    /**
     * Sets both the reference key and the reference type.
     */
    public JOReferenceProvenance update(BTransaction transaction, JOReferenceProvenance referenceProvenance, String idCleReferenceProvenance, String typeReferenceProvenance) throws Exception;

    /**
     * The id form takes the reference id first; the next two Strings are key then type, as in
     * create.
     */
    public JOReferenceProvenance update(BTransaction transaction, String idReferenceProvenance, String idCleReferenceProvenance, String typeReferenceProvenance) throws Exception;

    /**
     * updateArchive repeats both update forms for archived references with the same argument
     * order.
     */
    public JOReferenceProvenanceArchive updateArchive(BTransaction transaction, JOReferenceProvenanceArchive referenceProvenanceArchive, String idCleReferenceProvenance, String typeReferenceProvenance) throws Exception;

    public JOReferenceProvenanceArchive updateArchive(BTransaction transaction, String idReferenceProvenanceArchive, String idCleReferenceProvenance, String typeReferenceProvenance) throws Exception;

}
