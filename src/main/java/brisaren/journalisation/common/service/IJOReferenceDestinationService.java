/*
 * Declares the operations on destination references. Each reference ties a journalisation entry,
 * identified by idJournalisation, to a key and a reference type. They come in an active family of
 * JOReferenceDestination and an archive family of JOReferenceDestinationArchive, with writes on a
 * BTransaction and reads on a BSession. Because the String finders differ only in argument count,
 * the count alone picks the filter. A pair of journalisation id and type therefore needs the
 * separate ByJournalisationAndType methods, since a two-String find reads its arguments as key and
 * type.
 */
package brisaren.journalisation.common.service;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.db.archivage.access.JOReferenceDestinationArchive;
import brisaren.journalisation.db.archivage.access.JOReferenceDestinationArchiveManager;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.common.access.JOCommonReferenceDestinationManager;
import brisaren.journalisation.db.journalisation.access.JOReferenceDestination;
import brisaren.journalisation.db.journalisation.access.JOReferenceDestinationManager;

public interface IJOReferenceDestinationService extends IJOCommonServices {

    /**
     * Argument order is journalisation id, reference key, then reference type. All of them are
     * Strings, so a swap still compiles.
     */
    public JOReferenceDestination create(BTransaction transaction, String idJournalisation,
            String idCleReferenceDestination, String typeReferenceDestination) throws Exception;

    /**
     * createArchive keeps the same argument order as create.
     */
    public JOReferenceDestinationArchive createArchive(BTransaction transaction, String idJournalisation,
            String idCleReferenceDestination, String typeReferenceDestination) throws Exception;

    /**
     * delete and deleteArchive each accept either the entity or its id.
     */
    public JOReferenceDestination delete(BTransaction transaction, JOReferenceDestination referenceDestination)
            throws Exception;

    public JOReferenceDestination delete(BTransaction transaction, String idReferenceDestination) throws Exception;

    public JOReferenceDestinationArchive deleteArchive(BTransaction transaction,
            JOReferenceDestinationArchive referenceDestinationArchive) throws Exception;

    public JOReferenceDestinationArchive deleteArchive(BTransaction transaction, String idReferenceDestinationArchive)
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
     * This finder takes the common journalisation entity and returns the common manager type,
     * unlike the String overloads, which return the active manager.
     */
    public JOCommonReferenceDestinationManager find(BSession session, JOCommonJournalisation journal)
            throws Exception;

    /**
     * The String overloads search by journalisation id, by reference key and type, or by all three.
     */
    public JOReferenceDestinationManager find(BSession session, String idJournalisation) throws Exception;

    /**
     * Passing a journalisation id and a type here compiles but is read as key and type; use
     * findByJournalisationAndType for that pair.
     */
    public JOReferenceDestinationManager find(BSession session, String idCle, String csType)
            throws Exception;

    public JOReferenceDestinationManager find(BSession session, String idJournalisation, String idCle,
            String csType) throws Exception;

    /**
     * findActiveOrArchive takes all three filters, journalisation id, key and type, in the same
     * order as the three-String find, and returns the common manager type.
     */
    public JOCommonReferenceDestinationManager findActiveOrArchive(BSession session, String idJournalisation,
            String idCle, String csType) throws Exception;

    /**
     * findArchive repeats the three String forms for archived references.
     */
    public JOReferenceDestinationArchiveManager findArchive(BSession session, String idJournalisation)
            throws Exception;

    public JOReferenceDestinationArchiveManager findArchive(BSession session, String idCle,
            String csType) throws Exception;

    public JOReferenceDestinationArchiveManager findArchive(BSession session, String idJournalisation,
            String idCle, String csType) throws Exception;

    /**
     * The ByJournalisationAndType searches take a journalisation id and a reference type, with no
     * reference key.
     */
    public JOReferenceDestinationArchiveManager findArchiveByJournalisationAndType(BSession session,
            String idJournalisation, String csType) throws Exception;

    public JOReferenceDestinationManager findByJournalisationAndType(BSession session, String idJournalisation,
            String csType) throws Exception;

    /**
     * read and readArchive each take the id of the reference itself, not of its journalisation.
     */
    public JOReferenceDestination read(BSession session, String idReferenceDestination) throws Exception;

    public JOReferenceDestinationArchive readArchive(BSession session, String idReferenceDestinationArchive)
            throws Exception;

    /**
     * Sets both the reference key and the reference type.
     */
    public JOReferenceDestination update(BTransaction transaction, JOReferenceDestination referenceDestination,
            String idCleReferenceDestination, String typeReferenceDestination) throws Exception;

    /**
     * The id form takes the reference id first; the next two Strings are key then type, as in
     * create.
     */
    public JOReferenceDestination update(BTransaction transaction, String idReferenceDestination,
            String idCleReferenceDestination, String typeReferenceDestination) throws Exception;

    /**
     * updateArchive repeats both update forms for archived references.
     */
    public JOReferenceDestinationArchive updateArchive(BTransaction transaction,
            JOReferenceDestinationArchive referenceDestinationArchive, String idCleReferenceDestination,
            String typeReferenceDestination) throws Exception;

    public JOReferenceDestinationArchive updateArchive(BTransaction transaction, String idReferenceDestinationArchive,
            String idCleReferenceDestination, String typeReferenceDestination) throws Exception;

}
