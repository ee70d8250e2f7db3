/*
 * Declares the operations on journal complements, which are type and value pairs attached to a
 * journalisation entry. They come in two parallel families: JOComplementJournal for active data
 * and JOComplementJournalArchive for archived data. Create, update and delete take a BTransaction
 * while lookups take a BSession, so callers need an open transaction for any change. Several
 * finders return the common JOCommonComplementJournalManager rather than a family-specific
 * manager, letting a caller read complements without choosing between the active and archived
 * sets.
 */
package brisaren.journalisation.common.service;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.db.archivage.access.JOComplementJournalArchive;
import brisaren.journalisation.db.archivage.access.JOComplementJournalArchiveManager;
import brisaren.journalisation.db.common.access.JOCommonComplementJournalManager;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.journalisation.access.JOComplementJournal;
import brisaren.journalisation.db.journalisation.access.JOComplementJournalManager;

/**
 * It extends only the marker IJOCommonServices, so every operation is declared here and none is
 * inherited.
 */
public interface IJOComplementJournalService extends IJOCommonServices {

    /**
     * create takes the owning journalisation id first, then type and value; all three are Strings,
     * so a swapped argument order still compiles.
     */
    public JOComplementJournal create(BTransaction transaction, String idJournalisation, String type, String valeur)
            throws Exception;

    public JOComplementJournalArchive createArchive(BTransaction transaction, String idJournalisation, String type,
            String valeur) throws Exception;

    /**
     * Each delete exists in two forms, one taking the entity and one taking its id, and both
     * return the active entity type.
     */
    public JOComplementJournal delete(BTransaction transaction, JOComplementJournal complementJournal) throws Exception;

    public JOComplementJournal delete(BTransaction transaction, String idComplementJournal) throws Exception;

    public JOComplementJournalArchive deleteArchive(BTransaction transaction,
            JOComplementJournalArchive complementJournalArchive) throws Exception;

    public JOComplementJournalArchive deleteArchive(BTransaction transaction, String idComplementJournalArchive)
            throws Exception;

    /**
     * The id-based bulk deletes return a boolean, while the overload taking a
     * JOCommonJournalisation returns nothing, so only the id forms report an outcome to the
     * caller.
     */
    public boolean deleteArchiveByJournalisation(BTransaction transaction, String idJournalisation) throws Exception;

    public void deleteByJournalisation(BTransaction transaction, JOCommonJournalisation journalisation)
            throws Exception;

    public boolean deleteByJournalisation(BTransaction transaction, String idJournalisation) throws Exception;

    /**
     * find narrows active complements by journalisation id, type and value. findActiveOrArchive
     * takes the same three Strings in the same order but returns the common manager type.
     */
    public JOComplementJournalManager find(BSession session, String idJournalisation, String type, String valeur)
            throws Exception;

    public JOCommonComplementJournalManager findActiveOrArchive(BSession session, String idJournalisation, String type,
            String valeur) throws Exception;

    /**
     * count is the only lookup that returns a number instead of a manager, and it takes the
     * journalisation entity rather than its id.
     */
    public int count(BSession session, JOCommonJournalisation journalisation, String type, String valeur)
            throws Exception;

    public JOComplementJournalArchiveManager findArchive(BSession session, String idJournalisation, String type,
            String valeur) throws Exception;

    /**
     * The findForJournalisation overloads take the common journalisation entity and add type, then
     * value, as further filters as the argument count grows.
     */
    public JOCommonComplementJournalManager findForJournalisation(BSession session, JOCommonJournalisation journal)
            throws Exception;

    public JOCommonComplementJournalManager findForJournalisation(BSession session, JOCommonJournalisation journal,
            String type) throws Exception;

    public JOCommonComplementJournalManager findForJournalisation(BSession session, JOCommonJournalisation journal,
            String type, String valeur) throws Exception;

    public JOComplementJournal read(BSession session, String idComplementJournal) throws Exception;

    public JOComplementJournalArchive readArchive(BSession session, String idComplementJournalArchive) throws Exception;

    /**
     * Each update sets type and value only; there is no parameter to move a complement to another
     * journalisation.
     */
    public JOComplementJournal update(BTransaction transaction, JOComplementJournal complementJournal, String type,
            String valeur) throws Exception;

    public JOComplementJournal update(BTransaction transaction, String idComplementJournal, String type, String valeur)
            throws Exception;

    public JOComplementJournalArchive updateArchive(BTransaction transaction,
            JOComplementJournalArchive complementJournalArchive, String type, String valeur) throws Exception;

    public JOComplementJournalArchive updateArchive(BTransaction transaction, String idComplementJournalArchive,
            String type, String valeur) throws Exception;
}
