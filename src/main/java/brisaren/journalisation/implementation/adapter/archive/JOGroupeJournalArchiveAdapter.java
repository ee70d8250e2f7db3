/*
 * Archive-side adapter for journal groups: each method passes a new JOGroupeJournalArchive, or the
 * caller's one, to the matching inherited method of JOCommonGroupeJournalAdapter and casts the
 * result back. It holds no state, and the session or transaction is always supplied by the caller.
 */
package brisaren.journalisation.implementation.adapter.archive;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.db.archivage.access.JOGroupeJournalArchive;
import brisaren.journalisation.db.archivage.adapter.IJOGroupeJournalArchiveAdapter;
import brisaren.journalisation.implementation.adapter.common.JOCommonGroupeJournalAdapter;

/**
 * Définition du module pour les entités GroupeJournal.
 * 
 */
public class JOGroupeJournalArchiveAdapter extends JOCommonGroupeJournalAdapter implements
        IJOGroupeJournalArchiveAdapter {

    /**
     * Constructeur.
     */
    protected JOGroupeJournalArchiveAdapter() {
        // Protected; instances come from JOArchiveAdapterProvider.
        super();
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOGroupeJournalArchiveAdapter#create(brisaren.globall.db.BTransaction,
     *      java.lang.String, java.lang.Boolean)
     */
    public JOGroupeJournalArchive create(BTransaction transaction, String dateRappel, Boolean onTraitement)
            throws Exception {
        // Creation takes dateRappel and onTraitement but no dateReception, which only update
        // accepts.
        return (JOGroupeJournalArchive) super.create(transaction, new JOGroupeJournalArchive(), dateRappel, onTraitement);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOGroupeJournalArchiveAdapter#delete(brisaren.globall.db.BTransaction,
     *      brisaren.journalisation.db.archivage.access.JOGroupeJournalArchive)
     */
    public JOGroupeJournalArchive delete(BTransaction transaction, JOGroupeJournalArchive groupeJournalArchive)
            throws Exception {
        // super is explicit: an unqualified call would pick this more specific overload and
        // recurse.
        return (JOGroupeJournalArchive) super.delete(transaction, groupeJournalArchive);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOGroupeJournalArchiveAdapter#read(brisaren.globall.db.BSession,
     *      java.lang.String)
     */
    public JOGroupeJournalArchive read(BSession session, String idGroupeJournal) throws Exception {
        // Reads by idGroupeJournal into a fresh archive entity.
        return (JOGroupeJournalArchive) super.read(session, new JOGroupeJournalArchive(), idGroupeJournal);
    }

    /**
     * @see brisaren.journalisation.db.archivage.adapter.IJOGroupeJournalArchiveAdapter#update(brisaren.globall.db.BTransaction,
     *      brisaren.journalisation.db.archivage.access.JOGroupeJournalArchive, java.lang.String, java.lang.String,
     *      java.lang.Boolean)
     */
    public JOGroupeJournalArchive update(BTransaction transaction, JOGroupeJournalArchive groupeJournalArchive,
            String dateRappel, String dateReception, Boolean onTraitement) throws Exception {
        // The caller's entity and all three values go to the inherited update, inside the caller's
        // transaction.
        return (JOGroupeJournalArchive) super.update(transaction, groupeJournalArchive, dateRappel, dateReception,
                onTraitement);
    }

}
