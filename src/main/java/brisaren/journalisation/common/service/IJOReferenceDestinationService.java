package brisaren.journalisation.common.service;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.db.archivage.access.JOReferenceDestinationArchive;
import brisaren.journalisation.db.archivage.access.JOReferenceDestinationArchiveManager;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.common.access.JOCommonReferenceDestinationManager;
import brisaren.journalisation.db.journalisation.access.JOReferenceDestination;
import brisaren.journalisation.db.journalisation.access.JOReferenceDestinationManager;

/**
 * Destination reference operations with active and archive variants. Writing methods take a
 * BTransaction, reading methods a BSession.
 */
public interface IJOReferenceDestinationService extends IJOCommonServices {

    /**
     * Argument order is reference value, journalisation id, then group id. All of them are
     * Strings, so a swap still compiles.
     */
    public JOReferenceDestination create(BTransaction transaction, String referenceDestination, String idJournalisation,
            String idGroupeJournal) throws Exception;

    public JOReferenceDestinationArchive createArchive(BTransaction transaction, String referenceDestination,
            String idJournalisation, String idGroupeJournal) throws Exception;

    public JOReferenceDestination delete(BTransaction transaction, JOReferenceDestination manager) throws Exception;

    public JOReferenceDestination delete(BTransaction transaction, String idReferenceDestination) throws Exception;

    public JOReferenceDestinationArchive deleteArchive(BTransaction transaction, JOReferenceDestinationArchive manager)
            throws Exception;

    public JOReferenceDestinationArchive deleteArchive(BTransaction transaction, String idReferenceDestinationArchive)
            throws Exception;

    /**
     * The id-based deletes by journalisation return a boolean, while the entity-based one returns
     * nothing.
     */
    public boolean deleteArchiveByJournalisation(BTransaction transaction, String idJournalisation) throws Exception;

    public void deleteByJournalisation(BTransaction transaction, JOCommonJournalisation journalisation)
            throws Exception;

    public boolean deleteByJournalisation(BTransaction transaction, String idJournalisation) throws Exception;

    /**
     * Searching by journalisation entity returns the common manager type, which covers active and
     * archived rows.
     */
    public JOCommonReferenceDestinationManager find(BSession session, JOCommonJournalisation journal)
            throws Exception;

    /**
     * The String overloads narrow by reference value, then journalisation id, then group id.
     */
    public JOReferenceDestinationManager find(BSession session, String referenceDestination) throws Exception;

    public JOReferenceDestinationManager find(BSession session, String referenceDestination, String idJournalisation)
            throws Exception;

    public JOReferenceDestinationManager find(BSession session, String referenceDestination, String idJournalisation,
            String idGroupeJournal) throws Exception;

    public JOCommonReferenceDestinationManager findActiveOrArchive(BSession session, String referenceDestination,
            String idJournalisation, String idGroupeJournal) throws Exception;

    public JOReferenceDestinationArchiveManager findArchive(BSession session, String referenceDestination)
            throws Exception;

    public JOReferenceDestinationArchiveManager findArchive(BSession session, String referenceDestination,
            String idJournalisation) throws Exception;

    public JOReferenceDestinationArchiveManager findArchive(BSession session, String referenceDestination,
            String idJournalisation, String idGroupeJournal) throws Exception;

    /**
     * The ByJournalisationAndType searches key on a journal type id instead of the reference value
     * used by the other finders.
     */
    public JOReferenceDestinationArchiveManager findArchiveByJournalisationAndType(BSession session,
            String idJournalisation, String idTypeJournal) throws Exception;

    public JOReferenceDestinationManager findByJournalisationAndType(BSession session, String idJournalisation,
            String idTypeJournal) throws Exception;

    public JOReferenceDestination read(BSession session, String idReferenceDestination) throws Exception;

    public JOReferenceDestinationArchive readArchive(BSession session, String idReferenceDestinationArchive)
            throws Exception;

    /**
     * Takes both the previous and the new reference value, not the new value alone.
     */
    public JOReferenceDestination update(BTransaction transaction, JOReferenceDestination manager, String oldValue,
            String newValue) throws Exception;

    public JOReferenceDestination update(BTransaction transaction, String idReferenceDestination, String oldValue,
            String newValue) throws Exception;

    public JOReferenceDestinationArchive updateArchive(BTransaction transaction,
            JOReferenceDestinationArchive manager, String oldValue, String newValue) throws Exception;

    public JOReferenceDestinationArchive updateArchive(BTransaction transaction,
            String idReferenceDestinationArchive, String oldValue, String newValue) throws Exception;

}
