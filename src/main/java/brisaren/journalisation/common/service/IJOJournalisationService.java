/*
 * Declares the operations on journalisation entries: JOJournalisation for active data,
 * JOJournalisationArchive for archived data, and JOCommonJournalisation where either may appear.
 * An entry is created from a group id, a csType and a userId, optionally followed by a libelle,
 * then the linked ids idInitial, idPrecedent and idSuivant, then an idLot. Writes take a
 * BTransaction and lookups a BSession. The one exception is getCreationJournalisationHandler,
 * which takes a transaction and an active group and returns a JOCreationJournalisationHandler.
 * Most parameters are Strings placed by position, so the argument order of each overload matters
 * more than its types.
 */
package brisaren.journalisation.common.service;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.db.archivage.access.JOJournalisationArchive;
import brisaren.journalisation.db.archivage.access.JOJournalisationArchiveManager;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.common.access.JOCommonJournalisationManager;
import brisaren.journalisation.db.journalisation.access.JOGroupeJournal;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.db.journalisation.access.JOJournalisationManager;
import brisaren.journalisation.implementation.adapter.journalisation.JOCreationJournalisationHandler;

/**
 * It extends only the marker IJOCommonServices, so no operation is inherited.
 */
public interface IJOJournalisationService extends IJOCommonServices {
    /**
     * Both counters take the same argument, a journalisation entry rather than an id, so only the
     * method name selects what is counted.
     */
    public int countByGroupeJournal(BSession session, JOCommonJournalisation journal) throws Exception;

    public int countByLots(BSession session, JOCommonJournalisation journal) throws Exception;

    /**
     * These overloads take an existing common journalisation entity, together with a group id, a
     * journal type and a user id.
     */
    public JOCommonJournalisation create(BTransaction transaction, JOCommonJournalisation journal,
            String idGroupeJournal, String csType, String userId) throws Exception;

    public JOCommonJournalisation create(BTransaction transaction, JOCommonJournalisation journal,
            String idGroupeJournal, String csType, String userId, String libelle) throws Exception;

    /**
     * The linked entry ids idInitial, idPrecedent and idSuivant come together with the label. The
     * longest overload also adds the lot id.
     */
    public JOCommonJournalisation create(BTransaction transaction, JOCommonJournalisation journal,
            String idGroupeJournal, String csType, String userId, String libelle,
            String idInitial, String idPrecedent, String idSuivant) throws Exception;

    public JOCommonJournalisation create(BTransaction transaction, JOCommonJournalisation journal,
            String idGroupeJournal, String csType, String userId, String libelle,
            String idInitial, String idPrecedent, String idSuivant, String idLot)
            throws Exception;

    /**
     * Without an entity argument, the two shortest forms return JOJournalisation. Once the linked
     * entry ids are passed, only the common type is returned.
     */
    public JOJournalisation create(BTransaction transaction, String idGroupeJournal, String csType, String userId)
            throws Exception;

    public JOJournalisation create(BTransaction transaction, String idGroupeJournal, String csType, String userId,
            String libelle) throws Exception;

    public JOCommonJournalisation create(BTransaction transaction, String idGroupeJournal, String csType, String userId,
            String libelle, String idInitial, String idPrecedent, String idSuivant)
            throws Exception;

    public JOCommonJournalisation create(BTransaction transaction, String idGroupeJournal, String csType, String userId,
            String libelle, String idInitial, String idPrecedent, String idSuivant,
            String idLot) throws Exception;

    /**
     * Every archive creation returns JOJournalisationArchive, even when the linked entry ids are passed.
     */
    public JOJournalisationArchive createArchive(BTransaction transaction, String idGroupeJournal, String csType,
            String userId) throws Exception;

    public JOJournalisationArchive createArchive(BTransaction transaction, String idGroupeJournal, String csType,
            String userId, String libelle) throws Exception;

    public JOJournalisationArchive createArchive(BTransaction transaction, String idGroupeJournal, String csType,
            String userId, String libelle, String idInitial, String idPrecedent,
            String idSuivant) throws Exception;

    public JOJournalisationArchive createArchive(BTransaction transaction, String idGroupeJournal, String csType,
            String userId, String libelle, String idInitial, String idPrecedent,
            String idSuivant, String idLot) throws Exception;

    /**
     * delete and deleteArchive each accept either the entity or its id.
     */
    public JOJournalisation delete(BTransaction transaction, JOJournalisation journalisation) throws Exception;

    public JOJournalisation delete(BTransaction transaction, String idJournalisation) throws Exception;

    public JOJournalisationArchive deleteArchive(BTransaction transaction,
            JOJournalisationArchive journalisationArchive) throws Exception;

    public JOJournalisationArchive deleteArchive(BTransaction transaction, String idJournalisationArchive)
            throws Exception;

    /**
     * deleteActiveOrArchive accepts only the common entity, so the caller needs an entry object
     * rather than an id.
     */
    public JOCommonJournalisation deleteActiveOrArchive(BTransaction transaction, JOCommonJournalisation journalisation)
            throws Exception;

    /**
     * The overloads add group id, journal type, user id and lot id in that order. All of them are
     * Strings, so swapped arguments still compile.
     */
    public JOJournalisationManager find(BSession session, String idGroupeJournal) throws Exception;

    public JOJournalisationManager find(BSession session, String idGroupeJournal, String csTypeJournal)
            throws Exception;

    public JOJournalisationManager find(BSession session, String idGroupeJournal, String csTypeJournal,
            String idUtilisateur) throws Exception;

    public JOJournalisationManager find(BSession session, String idGroupeJournal, String csTypeJournal,
            String idUtilisateur, String idLot) throws Exception;

    /**
     * findArchive mirrors the four find forms for archived entries and returns the archive
     * manager.
     */
    public JOJournalisationArchiveManager findArchive(BSession session, String idGroupeJournal) throws Exception;

    public JOJournalisationArchiveManager findArchive(BSession session, String idGroupeJournal, String csTypeJournal)
            throws Exception;

    public JOJournalisationArchiveManager findArchive(BSession session, String idGroupeJournal,
            String csTypeJournal, String idUtilisateur) throws Exception;

    public JOJournalisationArchiveManager findArchive(BSession session, String idGroupeJournal,
            String csTypeJournal, String idUtilisateur, String idLot) throws Exception;

    /**
     * findForActiveOrArchive exists only in the full form, so callers must pass group, type, user
     * and lot positionally and get the common manager type back.
     */
    public JOCommonJournalisationManager findForActiveOrArchive(BSession session, String idGroupeJournal,
            String csTypeJournal, String idUtilisateur, String idLot) throws Exception;

    /**
     * getCreationJournalisationHandler is the only method that takes a transaction without
     * creating, updating or deleting. It receives the active JOGroupeJournal itself, not an id or
     * an archived group.
     */
    public JOCreationJournalisationHandler getCreationJournalisationHandler(BTransaction transaction,
            JOGroupeJournal groupeJournal) throws Exception;

    public JOJournalisation read(BSession session, String idJournalisation) throws Exception;

    /**
     * readActiveOrArchive takes the same id as read and readArchive but returns the common type,
     * so the caller need not know which family holds the entry.
     */
    public JOCommonJournalisation readActiveOrArchive(BSession session, String idJournalisation) throws Exception;

    public JOJournalisationArchive readArchive(BSession session, String idJournalisation) throws Exception;
}
