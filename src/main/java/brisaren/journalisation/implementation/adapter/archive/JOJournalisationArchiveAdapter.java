/*
 * Archive-side adapter for journal entries: each method forwards to the inherited generic method
 * of JOCommonJournalisationAdapter, giving it a new JOJournalisationArchive or
 * JOJournalisationArchiveManager so the shared logic acts on archive records, and casts the result
 * back. Counts and finds take a fresh manager per call, while create works on an entity supplied
 * by the caller. It keeps no state.
 */
package brisaren.journalisation.implementation.adapter.archive;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.db.archivage.access.JOJournalisationArchive;
import brisaren.journalisation.db.archivage.access.JOJournalisationArchiveManager;
import brisaren.journalisation.db.archivage.adapter.IJOJournalisationArchiveAdapter;
import brisaren.journalisation.implementation.adapter.common.JOCommonJournalisationAdapter;

/**
 * Définition du module pour les entités JOJournalisationArchive.
 * 
 */
public class JOJournalisationArchiveAdapter extends JOCommonJournalisationAdapter implements
        IJOJournalisationArchiveAdapter {

    /**
     * Constructeur.
     */
    protected JOJournalisationArchiveAdapter() {
        // Protected; JOArchiveAdapterProvider builds the instances.
        super();
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOJournalisationArchiveAdapter#countByGroupeJournal(brisaren.globall.db.BSession,
     *      java.lang.String)
     */
    public int countByGroupeJournal(BSession session, String idGroupeJournal) throws Exception {
        // Counts the archive entries of one journal group through a new manager.
        return super.countByGroupeJournal(session, new JOJournalisationArchiveManager(), idGroupeJournal);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOJournalisationArchiveAdapter#countByLots(brisaren.globall.db.BSession,
     *      java.lang.String)
     */
    public int countByLots(BSession session, String idLot) throws Exception {
        // Same counting path, filtered by lot id instead of group id.
        return super.countByLots(session, new JOJournalisationArchiveManager(), idLot);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOJournalisationArchiveAdapter#delete(brisaren.globall.db.BTransaction,
     *      brisaren.journalisation.db.archivage.access.JOJournalisationArchive)
     */
    public JOJournalisationArchive delete(BTransaction transaction, JOJournalisationArchive journalisationArchive)
            throws Exception {
        // super is explicit because an unqualified call would resolve to this archive overload and
        // recurse.
        return (JOJournalisationArchive) super.delete(transaction, journalisationArchive);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOJournalisationArchiveAdapter#find(brisaren.globall.db.BSession,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public JOJournalisationArchiveManager find(BSession session, String idGroupeJournal, String forCsType,
            String forIdUtilisateur, String forIdLot) throws Exception {
        // All four filters are forwarded in order: group id first, then type, user and lot.
        return (JOJournalisationArchiveManager) super.find(session, new JOJournalisationArchiveManager(),
                idGroupeJournal, forCsType, forIdUtilisateur, forIdLot);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOJournalisationArchiveAdapter#read(brisaren.globall.db.BSession,
     *      java.lang.String)
     */
    public JOJournalisationArchive read(BSession session, String idJournalisation) throws Exception {
        // Reads one entry by idJournalisation into a new archive entity.
        return (JOJournalisationArchive) super.read(session, new JOJournalisationArchive(), idJournalisation);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOJournalisationArchiveAdapter#create(brisaren.globall.db.BTransaction,
     *      brisaren.journalisation.db.archivage.access.JOJournalisationArchive, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public JOJournalisationArchive create(BTransaction transaction, JOJournalisationArchive journalisation,
            String idGroupeJournal, String csType, String userId, String libelle, String idInitial,
            String idPrecedent, String idSuivant, String idLot) throws Exception {
        // Unlike the other archive create methods, the entity is not built here but passed in by
        // the caller, then handed on with the eight values in the order the inherited create
        // declares.
        return (JOJournalisationArchive) super.create(transaction, journalisation, idGroupeJournal, csType, userId,
                libelle, idInitial, idPrecedent, idSuivant, idLot);
    }

}
