/*
 * Routes journal entry operations to one of two storage adapters, an active one and an archive
 * one, both fetched once in the constructor and kept for the life of the service. Methods that
 * take an existing entry choose the adapter from the entry's runtime type. A JOJournalisation or
 * JOJournalisationBackup goes to the active adapter; any other type goes to the archive adapter.
 * The many create, find and findArchive overloads fill their missing arguments with empty strings
 * and funnel into one full-argument method each. The ActiveOrArchive methods query the active
 * store first and turn to the archive only when that yields nothing.
 */
package brisaren.journalisation.implementation.service;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.jade.client.util.JadeNumericUtil;
import brisaren.journalisation.common.service.IJOJournalisationService;
import brisaren.journalisation.db.archivage.access.JOJournalisationArchive;
import brisaren.journalisation.db.archivage.access.JOJournalisationArchiveManager;
import brisaren.journalisation.db.archivage.adapter.IJOJournalisationArchiveAdapter;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.common.access.JOCommonJournalisationManager;
import brisaren.journalisation.db.journalisation.access.JOGroupeJournal;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.db.journalisation.access.JOJournalisationManager;
import brisaren.journalisation.db.journalisation.adapter.IJOJournalisationAdapter;
import brisaren.journalisation.db.journalisation.backup.JOJournalisationBackup;
import brisaren.journalisation.implementation.adapter.archive.JOArchiveAdapterProvider;
import brisaren.journalisation.implementation.adapter.journalisation.JOCreationJournalisationHandler;
import brisaren.journalisation.implementation.adapter.journalisation.JOJournalisationAdapterProvider;

public class JOJournalisationServiceImpl extends JOAbstractCommonService implements IJOJournalisationService {
    /**
     * Serves active and backup entries. It is assigned once in the constructor and shared by every
     * method that works on the active store.
     */
    private IJOJournalisationAdapter journalisationAdapter = null;
    /**
     * Serves every entry whose type is neither JOJournalisation nor JOJournalisationBackup, and
     * all of the Archive-named methods. It is set once, like the active adapter.
     */
    private IJOJournalisationArchiveAdapter journalisationArchiveAdapter = null;

    protected JOJournalisationServiceImpl() {
        super();

        // Both adapters come from static providers at construction, so the implementations this
        // service uses are fixed when it is built.
        journalisationAdapter = JOJournalisationAdapterProvider.getJournalisationAdapter();
        journalisationArchiveAdapter = JOArchiveAdapterProvider.getJournalisationArchiveAdapter();
    }

    @Override
    public int countByGroupeJournal(BSession session, JOCommonJournalisation journalisation) throws Exception {
        // Only the entry's class decides the store, so a JOJournalisationBackup is counted in the
        // active store. A null entry fails both instanceof tests and falls into the archive
        // branch, where reading its group id throws a NullPointerException.
        if ((journalisation instanceof JOJournalisation) || (journalisation instanceof JOJournalisationBackup)) {
            return journalisationAdapter.countByGroupeJournal(session, journalisation.getIdGroupeJournal());
        } else {
            return journalisationArchiveAdapter.countByGroupeJournal(session, journalisation.getIdGroupeJournal());
        }
    }

    @Override
    public int countByLots(BSession session, JOCommonJournalisation journalisation) throws Exception {
        // Only an entry whose lot id is not reported as empty or zero by
        // JadeNumericUtil.isEmptyOrZero reaches an adapter. In that case the lot id, not the group
        // id, is the key that gets counted.
        if (!JadeNumericUtil.isEmptyOrZero(journalisation.getIdLot())) {
            if ((journalisation instanceof JOJournalisation) || (journalisation instanceof JOJournalisationBackup)) {
                return journalisationAdapter.countByLots(session, journalisation.getIdLot());
            } else {
                return journalisationArchiveAdapter.countByLots(session, journalisation.getIdLot());
            }
        }

        // -1 marks that there was no lot to count, which callers can tell apart from a real count
        // of 0.
        return -1;
    }

    @Override
    public JOCommonJournalisation create(BTransaction transaction, JOCommonJournalisation journalisation,
            String idGroupeJournal, String csType, String userId) throws Exception {
        // Each shorter overload passes empty strings for the trailing arguments it lacks, so all
        // four entry-based overloads end in the ten-argument create.
        return create(transaction, journalisation, idGroupeJournal, csType, userId, "", "", "", "", "");
    }

    @Override
    public JOCommonJournalisation create(BTransaction transaction, JOCommonJournalisation journalisation,
            String idGroupeJournal, String csType, String userId, String libelle) throws Exception {
        return create(transaction, journalisation, idGroupeJournal, csType, userId, libelle, "", "", "", "");
    }

    @Override
    public JOCommonJournalisation create(BTransaction transaction, JOCommonJournalisation journalisation,
            String idGroupeJournal, String csType, String userId, String libelle, String idInitial,
            String idPrecedent, String idSuivant) throws Exception {
        return create(transaction, journalisation, idGroupeJournal, csType, userId, libelle, idInitial, idPrecedent,
                idSuivant, "");
    }

    @Override
    public JOCommonJournalisation create(BTransaction transaction, JOCommonJournalisation journalisation,
            String idGroupeJournal, String csType, String userId, String libelle, String idInitial,
            String idPrecedent, String idSuivant, String idLot) throws Exception {
        // This uses the same type dispatch as the count methods. The given entry object is handed
        // to the adapter together with all values, and the entry the adapter returns is passed
        // back typed as the common base class.
        if ((journalisation instanceof JOJournalisation) || (journalisation instanceof JOJournalisationBackup)) {
            return journalisationAdapter.create(transaction, (JOJournalisation) journalisation, idGroupeJournal, csType,
                    userId, libelle, idInitial, idPrecedent, idSuivant, idLot);
        } else {
            // On this branch the entry is cast to JOJournalisationArchive, so it must be an
            // archive entry; any other subtype throws a ClassCastException.
            return journalisationArchiveAdapter.create(transaction, (JOJournalisationArchive) journalisation,
                    idGroupeJournal, csType, userId, libelle, idInitial, idPrecedent, idSuivant, idLot);
        }
    }

    @Override
    public JOJournalisation create(BTransaction transaction, String idGroupeJournal, String csType, String userId)
            throws Exception {
        // A fresh JOJournalisation passes the first instanceof test in create, so it reaches the
        // active adapter, and the result is cast back to JOJournalisation.
        return (JOJournalisation) create(transaction, new JOJournalisation(), idGroupeJournal, csType, userId);
    }

    @Override
    public JOJournalisation create(BTransaction transaction, String idGroupeJournal, String csType, String userId,
            String libelle) throws Exception {
        // This works like the shorter form, with the label passed through and the identifiers of
        // the initial, previous and next entry and the lot left as empty strings.
        return (JOJournalisation) create(transaction, new JOJournalisation(), idGroupeJournal, csType, userId, libelle);
    }

    @Override
    public JOCommonJournalisation create(BTransaction transaction, String idGroupeJournal, String csType,
            String userId, String libelle, String idInitial, String idPrecedent, String idSuivant) throws Exception {
        return (JOJournalisation) create(transaction, new JOJournalisation(), idGroupeJournal, csType, userId, libelle,
                idInitial, idPrecedent, idSuivant);
    }

    @Override
    public JOCommonJournalisation create(BTransaction transaction, String idGroupeJournal, String csType,
            String userId, String libelle, String idInitial, String idPrecedent, String idSuivant, String idLot)
            throws Exception {
        return (JOJournalisation) create(transaction, new JOJournalisation(), idGroupeJournal, csType, userId, libelle,
                idInitial, idPrecedent, idSuivant, idLot);
    }

    @Override
    public JOJournalisationArchive createArchive(BTransaction transaction, String idGroupeJournal, String csType,
            String userId) throws Exception {
        // A fresh JOJournalisationArchive is handed to the same dispatching create, and whatever
        // comes back is cast to JOJournalisationArchive.
        return (JOJournalisationArchive) create(transaction, new JOJournalisationArchive(), idGroupeJournal, csType,
                userId);
    }

    @Override
    public JOJournalisationArchive createArchive(BTransaction transaction, String idGroupeJournal, String csType,
            String userId, String libelle) throws Exception {
        return (JOJournalisationArchive) create(transaction, new JOJournalisationArchive(), idGroupeJournal, csType,
                userId, libelle);
    }

    @Override
    public JOJournalisationArchive createArchive(BTransaction transaction, String idGroupeJournal, String csType,
            String userId, String libelle, String idInitial, String idPrecedent, String idSuivant) throws Exception {
        return (JOJournalisationArchive) create(transaction, new JOJournalisationArchive(), idGroupeJournal, csType,
                userId, libelle, idInitial, idPrecedent, idSuivant);
    }

    @Override
    public JOJournalisationArchive createArchive(BTransaction transaction, String idGroupeJournal, String csType,
            String userId, String libelle, String idInitial, String idPrecedent, String idSuivant, String idLot)
            throws Exception {
        return (JOJournalisationArchive) create(transaction, new JOJournalisationArchive(), idGroupeJournal, csType,
                userId, libelle, idInitial, idPrecedent, idSuivant, idLot);
    }

    @Override
    public JOJournalisation delete(BTransaction transaction, JOJournalisation journalisation) throws Exception {
        // This deletes through the active adapter only; archive entries must go through
        // deleteArchive.
        return journalisationAdapter.delete(transaction, journalisation);
    }

    @Override
    public JOJournalisation delete(BTransaction transaction, String idJournalisation) throws Exception {
        // The entry is first looked up with the transaction's own session, then whatever read
        // returned is deleted. The read has to come first because the adapter deletes an entity,
        // not an id.
        return journalisationAdapter.delete(transaction, read(transaction.getSession(), idJournalisation));
    }

    @Override
    public JOCommonJournalisation deleteActiveOrArchive(BTransaction transaction,
            JOCommonJournalisation journalisation) throws Exception {
        // This dispatch tests only for JOJournalisation. Every other type, JOJournalisationBackup
        // included, takes the archive path and is cast to JOJournalisationArchive.
        if (journalisation instanceof JOJournalisation) {
            return delete(transaction, (JOJournalisation) journalisation);
        } else {
            return deleteArchive(transaction, (JOJournalisationArchive) journalisation);
        }
    }

    @Override
    public JOJournalisationArchive deleteArchive(BTransaction transaction,
            JOJournalisationArchive journalisationArchive) throws Exception {
        return journalisationArchiveAdapter.delete(transaction, journalisationArchive);
    }

    @Override
    public JOJournalisationArchive deleteArchive(BTransaction transaction, String idJournalisation) throws Exception {
        // This is the archive counterpart of delete by id: readArchive runs on the transaction's
        // session before the archive delete.
        return journalisationArchiveAdapter.delete(transaction, readArchive(transaction.getSession(), idJournalisation));
    }

    @Override
    public JOJournalisationManager find(BSession session, String idGroupeJournal) throws Exception {
        // The find chain adds one empty-string criterion per step and ends in the five-argument
        // find, which queries the active adapter.
        return find(session, idGroupeJournal, "");
    }

    @Override
    public JOJournalisationManager find(BSession session, String idGroupeJournal, String csTypeJournal)
            throws Exception {
        return find(session, idGroupeJournal, csTypeJournal, "");
    }

    @Override
    public JOJournalisationManager find(BSession session, String idGroupeJournal, String csTypeJournal,
            String idUtilisateur) throws Exception {
        return find(session, idGroupeJournal, csTypeJournal, idUtilisateur, "");
    }

    @Override
    public JOJournalisationManager find(BSession session, String idGroupeJournal, String csTypeJournal,
            String idUtilisateur, String idLot) throws Exception {
        return journalisationAdapter.find(session, idGroupeJournal, csTypeJournal, idUtilisateur, idLot);
    }

    @Override
    public JOJournalisationArchiveManager findArchive(BSession session, String idGroupeJournal) throws Exception {
        // This chain mirrors the find chain, ending in the five-argument findArchive, which
        // queries the archive adapter.
        return findArchive(session, idGroupeJournal, "");
    }

    @Override
    public JOJournalisationArchiveManager findArchive(BSession session, String idGroupeJournal, String csTypeJournal)
            throws Exception {
        return findArchive(session, idGroupeJournal, csTypeJournal, "");
    }

    @Override
    public JOJournalisationArchiveManager findArchive(BSession session, String idGroupeJournal, String csTypeJournal,
            String idUtilisateur) throws Exception {
        return findArchive(session, idGroupeJournal, csTypeJournal, idUtilisateur, "");
    }

    @Override
    public JOJournalisationArchiveManager findArchive(BSession session, String idGroupeJournal, String csTypeJournal,
            String idUtilisateur, String idLot) throws Exception {
        return journalisationArchiveAdapter.find(session, idGroupeJournal, csTypeJournal, idUtilisateur, idLot);
    }

    @Override
    public JOCommonJournalisationManager findForActiveOrArchive(BSession session, String idGroupeJournal,
            String csTypeJournal, String idUtilisateur, String idLot) throws Exception {
        // Active results take precedence. The archive is searched with the same four criteria only
        // when the active search returns zero rows, and its result is returned even if it is empty
        // too. The two result sets are never combined; both manager types fit the common manager
        // variable.
        JOCommonJournalisationManager manager = find(session, idGroupeJournal, csTypeJournal, idUtilisateur, idLot);
        if (manager.size() == 0)
        // Retrouve aussi les mises en archives
        {
            manager = findArchive(session, idGroupeJournal, csTypeJournal, idUtilisateur, idLot);
        }
        return manager;
    }

    @Override
    public JOCreationJournalisationHandler getCreationJournalisationHandler(BTransaction transaction,
            JOGroupeJournal groupeJournal) throws Exception {
        // The creation handler always comes from the active adapter, whatever the group.
        return journalisationAdapter.getCreationJournalisationHandler(transaction, groupeJournal);
    }

    @Override
    public JOJournalisation read(BSession session, String idJournalisation) throws Exception {
        return journalisationAdapter.read(session, idJournalisation);
    }

    @Override
    public JOCommonJournalisation readActiveOrArchive(BSession session, String idJournalisation) throws Exception {
        // The active store is read first. An entity still flagged isNew after that read is treated
        // as missing there, and the archive is read with the same id. The archive result is
        // returned as it is, found or not.
        JOCommonJournalisation journalisation = read(session, idJournalisation);
        if (journalisation.isNew()) {
            journalisation = readArchive(session, idJournalisation);
        }
        return journalisation;
    }

    @Override
    public JOJournalisationArchive readArchive(BSession session, String idJournalisation) throws Exception {
        return journalisationArchiveAdapter.read(session, idJournalisation);
    }

}
