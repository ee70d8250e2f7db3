/*
 * Creates, reads, updates and deletes journal groups in an active store and an archive store,
 * through two adapters fetched once at construction. Shorter overloads fill in defaults and chain
 * to the fullest one: an empty reference-reminder date and Boolean.FALSE for onTraitement. Methods
 * given a JOCommonJournalisation use its group id and pick the store by runtime class:
 * JOJournalisation and JOJournalisationBackup go to the active adapter, and any other class goes
 * to the archive adapter. Id-based delete and update read the group first with the transaction's
 * session, and readActiveOrArchive falls back to the archive when the active read finds nothing.
 */
package brisaren.journalisation.implementation.service;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.common.service.IJOGroupeJournalService;
import brisaren.journalisation.db.archivage.access.JOGroupeJournalArchive;
import brisaren.journalisation.db.archivage.adapter.IJOGroupeJournalArchiveAdapter;
import brisaren.journalisation.db.common.access.JOCommonGroupeJournal;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.journalisation.access.JOGroupeJournal;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.db.journalisation.adapter.IJOGroupeJournalAdapter;
import brisaren.journalisation.db.journalisation.backup.JOJournalisationBackup;
import brisaren.journalisation.implementation.adapter.archive.JOArchiveAdapterProvider;
import brisaren.journalisation.implementation.adapter.journalisation.JOJournalisationAdapterProvider;

public class JOGroupeJournalServiceImpl extends JOAbstractCommonService implements IJOGroupeJournalService {

    /**
     * Adapter for groups of JOJournalisation and JOJournalisationBackup records, reached by every
     * method without "Archive" in its name.
     */
    private IJOGroupeJournalAdapter groupeJournalAdapter = null;
    private IJOGroupeJournalArchiveAdapter groupeJournalArchiveAdapter = null;

    protected JOGroupeJournalServiceImpl() {
        groupeJournalAdapter = JOJournalisationAdapterProvider.getGroupeJournalAdapter();
        groupeJournalArchiveAdapter = JOArchiveAdapterProvider.getGroupeJournalArchiveAdapter();
    }

    /**
     * Chain example: create(tx) becomes create(tx, "") and then create(tx, "", Boolean.FALSE), and
     * only that last call reaches the adapter.
     */
    @Override
    public JOGroupeJournal create(BTransaction transaction) throws Exception {
        return create(transaction, "");
    }

    @Override
    public JOGroupeJournal create(BTransaction transaction, String dateReferenceRappel) throws Exception {
        return create(transaction, dateReferenceRappel, Boolean.FALSE);
    }

    /**
     * This is the only create overload that calls the adapter. A null onTraitement passed here
     * reaches the adapter unchanged, because defaults are applied only in the shorter overloads.
     */
    @Override
    public JOGroupeJournal create(BTransaction transaction, String dateReferenceRappel, Boolean onTraitement)
            throws Exception {
        return groupeJournalAdapter.create(transaction, dateReferenceRappel, onTraitement);
    }

    /**
     * Same default chain as create, ending at the archive adapter.
     */
    @Override
    public JOGroupeJournalArchive createArchive(BTransaction transaction) throws Exception {
        return createArchive(transaction, "");
    }

    @Override
    public JOGroupeJournalArchive createArchive(BTransaction transaction, String dateReferenceRappel) throws Exception {
        return createArchive(transaction, dateReferenceRappel, Boolean.FALSE);
    }

    @Override
    public JOGroupeJournalArchive createArchive(BTransaction transaction, String dateReferenceRappel,
            Boolean onTraitement) throws Exception {
        return groupeJournalArchiveAdapter.create(transaction, dateReferenceRappel, onTraitement);
    }

    @Override
    public JOGroupeJournal delete(BTransaction transaction, JOGroupeJournal groupeJournal) throws Exception {
        return groupeJournalAdapter.delete(transaction, groupeJournal);
    }

    @Override
    public JOGroupeJournal delete(BTransaction transaction, String idGroupeJournal) throws Exception {
        // Reads the group by id with the transaction's session and deletes the entity read,
        // passing it on without any check here that it exists.
        return groupeJournalAdapter.delete(transaction, read(transaction.getSession(), idGroupeJournal));
    }

    @Override
    public JOGroupeJournalArchive deleteArchive(BTransaction transaction, JOGroupeJournalArchive groupeJournalArchive)
            throws Exception {
        return groupeJournalArchiveAdapter.delete(transaction, groupeJournalArchive);
    }

    @Override
    public JOGroupeJournalArchive deleteArchive(BTransaction transaction, String idGroupeJournal) throws Exception {
        // Archive counterpart: both the read and the delete use the archive adapter.
        return groupeJournalArchiveAdapter.delete(transaction, readArchive(transaction.getSession(), idGroupeJournal));
    }

    @Override
    public JOCommonGroupeJournal deleteForJournalisation(BTransaction transaction,
            JOCommonJournalisation journalisation) throws Exception {
        // Routes by runtime class, taking the group id from the journalisation rather than from a
        // separate argument. A null journalisation skips both instanceof tests and throws
        // NullPointerException in the else branch.
        if ((journalisation instanceof JOJournalisation) || (journalisation instanceof JOJournalisationBackup)) {
            return delete(transaction, journalisation.getIdGroupeJournal());
        } else {
            return deleteArchive(transaction, journalisation.getIdGroupeJournal());
        }
    }

    @Override
    public JOGroupeJournal read(BSession session, String idGroupeJournal) throws Exception {
        return groupeJournalAdapter.read(session, idGroupeJournal);
    }

    @Override
    public JOGroupeJournalArchive readArchive(BSession session, String idGroupeJournal) throws Exception {
        return groupeJournalArchiveAdapter.read(session, idGroupeJournal);
    }

    @Override
    public JOCommonGroupeJournal readActiveOrArchive(BSession session, String idGroupeJournal) throws Exception {
        JOCommonGroupeJournal groupeJournal = read(session, idGroupeJournal);
        // A true isNew() on the active read marks that no stored group matched this id; only then
        // is the archive read.
        if (groupeJournal.isNew()) {
            // not found among the active groups, look in the archive
            groupeJournal = readArchive(session, idGroupeJournal);
        }
        // Whatever the archive read returned is handed back with no further check here.
        return groupeJournal;
    }

    @Override
    public JOCommonGroupeJournal readForJournalisation(BSession session, JOCommonJournalisation journalisation)
            throws Exception {
        // Same active/backup versus archive routing as deleteForJournalisation, keyed on the
        // journalisation's group id.
        if ((journalisation instanceof JOJournalisation) || (journalisation instanceof JOJournalisationBackup)) {
            return read(session, journalisation.getIdGroupeJournal());
        } else {
            return readArchive(session, journalisation.getIdGroupeJournal());
        }
    }

    @Override
    public JOCommonGroupeJournal update(BTransaction transaction, JOCommonJournalisation journalisation,
            String dateReferenceRappel, String dateReception) throws Exception {
        // Defaults onTraitement to Boolean.FALSE and reuses the routing overload below.
        return update(transaction, journalisation, dateReferenceRappel, dateReception, Boolean.FALSE);
    }

    @Override
    public JOCommonGroupeJournal update(BTransaction transaction, JOCommonJournalisation journalisation,
            String dateReferenceRappel, String dateReception, Boolean onTraitement) throws Exception {
        // Routes to the id-based variants, which re-read the group with the transaction's session;
        // only the group id is taken from the journalisation.
        if ((journalisation instanceof JOJournalisation) || (journalisation instanceof JOJournalisationBackup)) {
            return update(transaction, journalisation.getIdGroupeJournal(), dateReferenceRappel, dateReception,
                    onTraitement);
        } else {
            return updateArchive(transaction, journalisation.getIdGroupeJournal(), dateReferenceRappel,
                    dateReception, onTraitement);
        }
    }

    /**
     * This four-argument overload, like the others below it, only adds Boolean.FALSE for
     * onTraitement before delegating.
     */
    @Override
    public JOGroupeJournal update(BTransaction transaction, JOGroupeJournal groupeJournal, String dateReferenceRappel,
            String dateReception) throws Exception {
        return update(transaction, groupeJournal, dateReferenceRappel, dateReception, Boolean.FALSE);
    }

    @Override
    public JOGroupeJournal update(BTransaction transaction, String idGroupeJournal, String dateReferenceRappel,
            String dateReception) throws Exception {
        return update(transaction, idGroupeJournal, dateReferenceRappel, dateReception, Boolean.FALSE);
    }

    @Override
    public JOGroupeJournal update(BTransaction transaction, JOGroupeJournal groupeJournal, String dateReferenceRappel,
            String dateReception, Boolean onTraitement) throws Exception {
        return groupeJournalAdapter.update(transaction, groupeJournal, dateReferenceRappel, dateReception,
                onTraitement);
    }

    @Override
    public JOGroupeJournal update(BTransaction transaction, String idGroupeJournal, String dateReferenceRappel,
            String dateReception, Boolean onTraitement) throws Exception {
        // Reads the active group by id first, then calls the adapter directly instead of going
        // through the five-argument entity overload, with the same effect.
        return groupeJournalAdapter.update(transaction, read(transaction.getSession(), idGroupeJournal),
                dateReferenceRappel, dateReception, onTraitement);
    }

    @Override
    public JOGroupeJournalArchive updateArchive(BTransaction transaction,
            JOGroupeJournalArchive groupeJournalArchive, String dateReferenceRappel, String dateReception)
            throws Exception {
        return updateArchive(transaction, groupeJournalArchive, dateReferenceRappel, dateReception, Boolean.FALSE);
    }

    @Override
    public JOGroupeJournalArchive updateArchive(BTransaction transaction,
            JOGroupeJournalArchive groupeJournalArchive, String dateReferenceRappel, String dateReception,
            Boolean onTraitement) throws Exception {
        return groupeJournalArchiveAdapter.update(transaction, groupeJournalArchive, dateReferenceRappel,
                dateReception, onTraitement);
    }

    @Override
    public JOGroupeJournalArchive updateArchive(BTransaction transaction, String idGroupeJournal,
            String dateReferenceRappel, String dateReception) throws Exception {
        // Reads from the archive, then calls the five-argument entity overload directly with
        // Boolean.FALSE instead of the four-argument entity overload; the outcome is the same.
        return updateArchive(transaction, readArchive(transaction.getSession(), idGroupeJournal), dateReferenceRappel,
                dateReception, Boolean.FALSE);
    }

    @Override
    public JOGroupeJournalArchive updateArchive(BTransaction transaction, String idGroupeJournal,
            String dateReferenceRappel, String dateReception, Boolean onTraitement) throws Exception {
        // Id-based archive update: an archive read, followed by the full entity overload that
        // reaches the archive adapter.
        return updateArchive(transaction, readArchive(transaction.getSession(), idGroupeJournal), dateReferenceRappel,
                dateReception, onTraitement);
    }

}
