/*
 * Archive-side adapter for journal complements: each public method forwards to an inherited
 * generic method of JOCommonComplementJournalAdapter, handing it a new archive entity or manager
 * so the shared logic acts on archive records, then casts the result back to the archive type the
 * interface promises. It keeps no state of its own; the caller supplies the session or transaction
 * on each call.
 */
package brisaren.journalisation.implementation.adapter.archive;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.db.archivage.access.JOComplementJournalArchive;
import brisaren.journalisation.db.archivage.access.JOComplementJournalArchiveManager;
import brisaren.journalisation.db.archivage.adapter.IJOComplementJournalArchiveAdapter;
import brisaren.journalisation.implementation.adapter.common.JOCommonComplementJournalAdapter;

/**
 * Module pour les entités JOComplementJournalArchive.
 * 
 */
public class JOComplementJournalArchiveAdapter extends JOCommonComplementJournalAdapter implements
        IJOComplementJournalArchiveAdapter {

    /**
     * Constructeur.
     */
    protected JOComplementJournalArchiveAdapter() {
        // Protected, so code outside the package and its subclasses cannot build one directly;
        // JOArchiveAdapterProvider does it.
        super();
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOComplementJournalArchiveAdapter#count(brisaren.globall.db.BSession,
     *      java.lang.String, java.lang.String, java.lang.String)
     */
    public int count(BSession session, String idJournalisation, String forCsType, String forValeur) throws Exception {
        // The inherited count takes one more argument than this interface exposes; it is always
        // passed empty here, and a new manager is built per call so no filter carries over between
        // counts.
        return super.count(session, new JOComplementJournalArchiveManager(), idJournalisation, "", forCsType,
                forValeur);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOComplementJournalArchiveAdapter#create(brisaren.globall.db.BTransaction,
     *      java.lang.String, java.lang.String, java.lang.String)
     */
    public JOComplementJournalArchive create(BTransaction transaction, String idJournalisation, String csType,
            String valeur) throws Exception {
        // A fresh JOComplementJournalArchive goes to the inherited create along with the caller's
        // transaction; the result is cast back to the archive type.
        return (JOComplementJournalArchive) create(transaction, new JOComplementJournalArchive(), idJournalisation,
                csType, valeur);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOComplementJournalArchiveAdapter#delete(brisaren.globall.db.BTransaction,
     *      brisaren.journalisation.db.archivage.access.JOComplementJournalArchive)
     */
    public JOComplementJournalArchive delete(BTransaction transaction,
            JOComplementJournalArchive complementJournalArchive) throws Exception {
        // super is explicit because an unqualified call would resolve to this more specific
        // overload and call itself endlessly.
        return (JOComplementJournalArchive) super.delete(transaction, complementJournalArchive);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOComplementJournalArchiveAdapter#deleteByJournalisation(brisaren.globall.db.BTransaction,
     *      java.lang.String)
     */
    public boolean deleteByJournalisation(BTransaction transaction, String idJournalisation) throws Exception {
        // Deletes by journalisation id against the name built from the collection prefix plus the
        // fixed suffix JOARCJO; the boolean is whatever the inherited method reports.
        return super.deleteByIdJournalisation(transaction, _getCollection() + "JOARCJO", idJournalisation);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOComplementJournalArchiveAdapter#find(brisaren.globall.db.BSession,
     *      java.lang.String, java.lang.String, java.lang.String)
     */
    public JOComplementJournalArchiveManager find(BSession session, String idJournalisation, String forCsType,
            String forValeur) throws Exception {
        // Passes the same empty argument as count, so a find and a count given equal filters send
        // identical arguments to the shared logic.
        return (JOComplementJournalArchiveManager) find(session, new JOComplementJournalArchiveManager(),
                idJournalisation, "", forCsType, forValeur);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOComplementJournalArchiveAdapter#read(brisaren.globall.db.BSession,
     *      java.lang.String)
     */
    public JOComplementJournalArchive read(BSession session, String idComplementJournal) throws Exception {
        // Reads one record by its id into a new archive entity.
        return (JOComplementJournalArchive) read(session, new JOComplementJournalArchive(), idComplementJournal);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOComplementJournalArchiveAdapter#update(brisaren.globall.db.BTransaction,
     *      brisaren.journalisation.db.archivage.access.JOComplementJournalArchive, java.lang.String, java.lang.String)
     */
    public JOComplementJournalArchive update(BTransaction transaction,
            JOComplementJournalArchive complementJournalArchive, String csType, String valeur) throws Exception {
        // Only csType and valeur are passed on for change; super is explicit for the same overload
        // reason as delete.
        return (JOComplementJournalArchive) super.update(transaction, complementJournalArchive, csType, valeur);
    }

}
