/*
 * Manages complementary type/value entries attached to a journalisation, using an active store and
 * an archive store behind two adapters fetched at construction. Id-based and entity-based methods
 * delegate straight to one adapter. Methods given a JOCommonJournalisation pick the store from its
 * runtime class: JOJournalisation and JOJournalisationBackup go to the active adapter, and
 * anything else goes to the archive adapter. Id-based delete and update first read the entry with
 * the transaction's session, then hand that entity to the adapter. findActiveOrArchive searches
 * active entries first and falls back to the archive only when none match.
 */
package brisaren.journalisation.implementation.service;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.common.service.IJOComplementJournalService;
import brisaren.journalisation.db.archivage.access.JOComplementJournalArchive;
import brisaren.journalisation.db.archivage.access.JOComplementJournalArchiveManager;
import brisaren.journalisation.db.archivage.adapter.IJOComplementJournalArchiveAdapter;
import brisaren.journalisation.db.common.access.JOCommonComplementJournalManager;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.journalisation.access.JOComplementJournal;
import brisaren.journalisation.db.journalisation.access.JOComplementJournalManager;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.db.journalisation.adapter.IJOComplementJournalAdapter;
import brisaren.journalisation.db.journalisation.backup.JOJournalisationBackup;
import brisaren.journalisation.implementation.adapter.archive.JOArchiveAdapterProvider;
import brisaren.journalisation.implementation.adapter.journalisation.JOJournalisationAdapterProvider;

public class JOComplementJournalServiceImpl extends JOAbstractCommonService implements IJOComplementJournalService {

    /**
     * Adapter for entries of JOJournalisation and JOJournalisationBackup records; every method
     * without "Archive" in its name ends up here.
     */
    private IJOComplementJournalAdapter complementJournalAdapter = null;
    /**
     * Adapter for archived entries, used by the Archive methods and by the routing methods when
     * the journalisation is neither a JOJournalisation nor a JOJournalisationBackup.
     */
    private IJOComplementJournalArchiveAdapter complementJournalArchiveAdapter = null;

    protected JOComplementJournalServiceImpl() {
        complementJournalAdapter = JOJournalisationAdapterProvider.getComplementJournalAdapter();
        complementJournalArchiveAdapter = JOArchiveAdapterProvider.getComplementJournalArchiveAdapter();
    }

    @Override
    public int count(BSession session, JOCommonJournalisation journalisation, String csType, String valeur)
            throws Exception {
        // The runtime type decides the store, and a backup journalisation counts as active here. A
        // null journalisation fails both tests, falls into the else branch and throws
        // NullPointerException at getIdJournalisation.
        if ((journalisation instanceof JOJournalisation) || (journalisation instanceof JOJournalisationBackup)) {
            return complementJournalAdapter.count(session, journalisation.getIdJournalisation(), csType, valeur);
        } else {
            return complementJournalArchiveAdapter.count(session, journalisation.getIdJournalisation(), csType, valeur);
        }
    }

    @Override
    public JOComplementJournal create(BTransaction transaction, String idJournalisation, String csType, String value)
            throws Exception {
        // Always writes to the active store; archive entries are created through createArchive
        // instead.
        return complementJournalAdapter.create(transaction, idJournalisation, csType, value);
    }

    @Override
    public JOComplementJournalArchive createArchive(BTransaction transaction, String idJournalisation, String csType,
            String value) throws Exception {
        return complementJournalArchiveAdapter.create(transaction, idJournalisation, csType, value);
    }

    @Override
    public JOComplementJournal delete(BTransaction transaction, JOComplementJournal complementJournal) throws Exception {
        return complementJournalAdapter.delete(transaction, complementJournal);
    }

    @Override
    public JOComplementJournal delete(BTransaction transaction, String idComplementJournal) throws Exception {
        // Reads the entry by id with the transaction's own session, then deletes the entity read.
        // That entity is passed on without any check here that it exists.
        return complementJournalAdapter.delete(transaction, read(transaction.getSession(), idComplementJournal));
    }

    @Override
    public JOComplementJournalArchive deleteArchive(BTransaction transaction,
            JOComplementJournalArchive complementJournalArchive) throws Exception {
        return complementJournalArchiveAdapter.delete(transaction, complementJournalArchive);
    }

    @Override
    public JOComplementJournalArchive deleteArchive(BTransaction transaction, String idComplementJournal)
            throws Exception {
        // Same read-then-delete sequence as the active variant, but both the read and the delete
        // go to the archive adapter.
        return complementJournalArchiveAdapter.delete(transaction,
                readArchive(transaction.getSession(), idComplementJournal));
    }

    @Override
    public boolean deleteArchiveByJournalisation(BTransaction transaction, String idJournalisation) throws Exception {
        return complementJournalArchiveAdapter.deleteByJournalisation(transaction, idJournalisation);
    }

    @Override
    public void deleteByJournalisation(BTransaction transaction, JOCommonJournalisation journalisation)
            throws Exception {
        // Same type routing as count. The boolean returned by either id-based delete is dropped,
        // so this overload reports nothing back.
        if ((journalisation instanceof JOJournalisation) || (journalisation instanceof JOJournalisationBackup)) {
            deleteByJournalisation(transaction, journalisation.getIdJournalisation());
        } else {
            deleteArchiveByJournalisation(transaction, journalisation.getIdJournalisation());
        }
    }

    @Override
    public boolean deleteByJournalisation(BTransaction transaction, String idJournalisation) throws Exception {
        return complementJournalAdapter.deleteByJournalisation(transaction, idJournalisation);
    }

    @Override
    public JOComplementJournalManager find(BSession session, String idJournalisation, String csType, String valeur)
            throws Exception {
        return complementJournalAdapter.find(session, idJournalisation, csType, valeur);
    }

    @Override
    public JOCommonComplementJournalManager findActiveOrArchive(BSession session, String idJournalisation,
            String csType, String valeur) throws Exception {
        // Active entries are searched first, with the same three criteria the caller gave.
        JOCommonComplementJournalManager manager = find(session, idJournalisation, csType, valeur);
        // The archive is searched only when the active search returns zero rows, so a single
        // active match leaves the archive unsearched. Example: 0 active matches and 2 archived
        // matches return the archive manager with 2 rows, while 0 and 0 return the empty archive
        // manager.
        if (manager.size() == 0) {
            // try for the current idJournalisation but the archived manager
            manager = findArchive(session, idJournalisation, csType, valeur);
        }
        // The declared type is the common manager, so a caller who needs to know which store
        // answered must check the runtime class.
        return manager;
    }

    @Override
    public JOComplementJournalArchiveManager findArchive(BSession session, String idJournalisation, String csType,
            String valeur) throws Exception {
        return complementJournalArchiveAdapter.find(session, idJournalisation, csType, valeur);
    }

    @Override
    public JOCommonComplementJournalManager findForJournalisation(BSession session,
            JOCommonJournalisation journalisation) throws Exception {
        // Passes empty strings for both type and value. The three findForJournalisation overloads
        // differ only in which criteria are fixed to empty strings, and all use the same
        // active/backup versus archive routing.
        if ((journalisation instanceof JOJournalisation) || (journalisation instanceof JOJournalisationBackup)) {
            return find(session, journalisation.getIdJournalisation(), "", "");
        } else {
            return findArchive(session, journalisation.getIdJournalisation(), "", "");
        }
    }

    @Override
    public JOCommonComplementJournalManager findForJournalisation(BSession session,
            JOCommonJournalisation journalisation, String csType) throws Exception {
        if ((journalisation instanceof JOJournalisation) || (journalisation instanceof JOJournalisationBackup)) {
            return find(session, journalisation.getIdJournalisation(), csType, "");
        } else {
            return findArchive(session, journalisation.getIdJournalisation(), csType, "");
        }
    }

    @Override
    public JOCommonComplementJournalManager findForJournalisation(BSession session,
            JOCommonJournalisation journalisation, String csType, String valeur) throws Exception {
        if ((journalisation instanceof JOJournalisation) || (journalisation instanceof JOJournalisationBackup)) {
            return find(session, journalisation.getIdJournalisation(), csType, valeur);
        } else {
            return findArchive(session, journalisation.getIdJournalisation(), csType, valeur);
        }
    }

    @Override
    public JOComplementJournal read(BSession session, String idComplementJournal) throws Exception {
        // Reads from the active adapter only; readArchive is the counterpart for the archive
        // store, and neither one falls back to the other.
        return complementJournalAdapter.read(session, idComplementJournal);
    }

    @Override
    public JOComplementJournalArchive readArchive(BSession session, String idComplementJournal) throws Exception {
        return complementJournalArchiveAdapter.read(session, idComplementJournal);
    }

    @Override
    public JOComplementJournal update(BTransaction transaction, JOComplementJournal complementJournal, String csType,
            String value) throws Exception {
        return complementJournalAdapter.update(transaction, complementJournal, csType, value);
    }

    @Override
    public JOComplementJournal update(BTransaction transaction, String idComplementJournal, String csType, String value)
            throws Exception {
        // Reads the entry by id with the transaction's session, then updates that entity with the
        // new type and value.
        return complementJournalAdapter.update(transaction, read(transaction.getSession(), idComplementJournal), csType,
                value);
    }

    @Override
    public JOComplementJournalArchive updateArchive(BTransaction transaction,
            JOComplementJournalArchive complementJournalArchive, String csType, String value) throws Exception {
        return complementJournalArchiveAdapter.update(transaction, complementJournalArchive, csType, value);
    }

    @Override
    public JOComplementJournalArchive updateArchive(BTransaction transaction, String idComplementJournal,
            String csType, String value) throws Exception {
        // Archive counterpart of the id-based update: both the read and the write go through the
        // archive adapter.
        return complementJournalArchiveAdapter.update(transaction,
                readArchive(transaction.getSession(), idComplementJournal), csType, value);
    }

}
