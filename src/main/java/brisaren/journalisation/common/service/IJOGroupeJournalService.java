/*
 * Declares the operations on journal groups: JOGroupeJournal for active data,
 * JOGroupeJournalArchive for archived data, plus methods that reach a group through a
 * JOCommonJournalisation entry. Writes take a BTransaction and reads a BSession. The create,
 * createArchive, update and updateArchive methods form ladders of overloads, where each longer
 * form adds the next optional argument. Dates are passed as Strings, so the compiler checks no
 * date format.
 */
package brisaren.journalisation.common.service;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.db.archivage.access.JOGroupeJournalArchive;
import brisaren.journalisation.db.common.access.JOCommonGroupeJournal;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.journalisation.access.JOGroupeJournal;

public interface IJOGroupeJournalService extends IJOCommonServices {

    /**
     * The overloads add a reminder reference date and then the onTraitement flag. The flag is a
     * Boolean object, so the signature also accepts null.
     */
    public JOGroupeJournal create(BTransaction transaction) throws Exception;

    public JOGroupeJournal create(BTransaction transaction, String dateReferenceRappel) throws Exception;

    public JOGroupeJournal create(BTransaction transaction, String dateReferenceRappel, Boolean onTraitement)
            throws Exception;

    /**
     * createArchive mirrors the three create forms one for one but returns JOGroupeJournalArchive.
     */
    public JOGroupeJournalArchive createArchive(BTransaction transaction) throws Exception;

    public JOGroupeJournalArchive createArchive(BTransaction transaction, String dateReferenceRappel) throws Exception;

    public JOGroupeJournalArchive createArchive(BTransaction transaction, String dateReferenceRappel,
            Boolean onTraitement) throws Exception;

    /**
     * delete and deleteArchive each accept either the entity or its id String.
     */
    public JOGroupeJournal delete(BTransaction transaction, JOGroupeJournal groupeJournal) throws Exception;

    public JOGroupeJournal delete(BTransaction transaction, String idGroupeJournal) throws Exception;

    public JOGroupeJournalArchive deleteArchive(BTransaction transaction, JOGroupeJournalArchive groupeJournalArchive)
            throws Exception;

    public JOGroupeJournalArchive deleteArchive(BTransaction transaction, String idGroupeJournalArchive)
            throws Exception;

    /**
     * deleteForJournalisation starts from a journalisation entry rather than a group id and
     * returns the common group type rather than either concrete one.
     */
    public JOCommonGroupeJournal deleteForJournalisation(BTransaction transaction, JOCommonJournalisation journal)
            throws Exception;

    public JOGroupeJournal read(BSession session, String idGroupeJournal) throws Exception;

    public JOGroupeJournalArchive readArchive(BSession session, String idGroupeJournalArchive) throws Exception;

    /**
     * readActiveOrArchive takes the same group id as read and readArchive but returns the common
     * type, so the caller need not know which family holds the group.
     */
    public JOCommonGroupeJournal readActiveOrArchive(BSession session, String idGroupeJournal) throws Exception;

    /**
     * readForJournalisation resolves the group through a journalisation entry instead of a group
     * id.
     */
    public JOCommonGroupeJournal readForJournalisation(BSession session, JOCommonJournalisation journal)
            throws Exception;

    /**
     * Sets the reminder reference date and the reception date. The onTraitement overloads take a
     * Boolean object, so the signature also accepts null.
     */
    public JOGroupeJournal update(BTransaction transaction, JOGroupeJournal groupeJournal, String dateReferenceRappel,
            String dateReception) throws Exception;

    public JOGroupeJournal update(BTransaction transaction, JOGroupeJournal groupeJournal, String dateReferenceRappel,
            String dateReception, Boolean onTraitement) throws Exception;

    public JOGroupeJournal update(BTransaction transaction, String idGroupeJournal, String dateReferenceRappel,
            String dateReception) throws Exception;

    public JOGroupeJournal update(BTransaction transaction, String idGroupeJournal, String dateReferenceRappel,
            String dateReception, Boolean onTraitement) throws Exception;

    /**
     * These overloads locate the group through a journalisation entry and return the common group
     * type, unlike the id and entity forms above, which return JOGroupeJournal.
     */
    public JOCommonGroupeJournal update(BTransaction transaction, JOCommonJournalisation journal,
            String dateReferenceRappel, String dateReception) throws Exception;

    public JOCommonGroupeJournal update(BTransaction transaction, JOCommonJournalisation journal,
            String dateReferenceRappel, String dateReception, Boolean onTraitement) throws Exception;

    /**
     * updateArchive repeats the four id and entity update forms for archived groups; there is no
     * journalisation-based archive variant.
     */
    public JOGroupeJournalArchive updateArchive(BTransaction transaction, JOGroupeJournalArchive groupeJournalArchive,
            String dateReferenceRappel, String dateReception) throws Exception;

    public JOGroupeJournalArchive updateArchive(BTransaction transaction, JOGroupeJournalArchive groupeJournalArchive,
            String dateReferenceRappel, String dateReception, Boolean onTraitement) throws Exception;

    public JOGroupeJournalArchive updateArchive(BTransaction transaction, String idGroupeJournalArchive,
            String dateReferenceRappel, String dateReception) throws Exception;

    public JOGroupeJournalArchive updateArchive(BTransaction transaction, String idGroupeJournalArchive,
            String dateReferenceRappel, String dateReception, Boolean onTraitement) throws Exception;

}
