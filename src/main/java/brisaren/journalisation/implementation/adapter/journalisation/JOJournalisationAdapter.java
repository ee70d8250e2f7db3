/*
 * Adapter for journal entries. Counts and searches build a new JOJournalisationManager on each
 * call and delegate to the inherited generic methods, casting results back to the concrete types.
 * This adapter also hands out the creation handler, built and initialised against a given
 * transaction and group. The constructor is protected, so instances come from
 * JOJournalisationAdapterProvider.
 */
package brisaren.journalisation.implementation.adapter.journalisation;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.db.journalisation.access.JOGroupeJournal;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.db.journalisation.access.JOJournalisationManager;
import brisaren.journalisation.db.journalisation.adapter.IJOJournalisationAdapter;
import brisaren.journalisation.implementation.adapter.common.JOCommonJournalisationAdapter;

public class JOJournalisationAdapter extends JOCommonJournalisationAdapter implements IJOJournalisationAdapter {

    protected JOJournalisationAdapter() {
        super();
    }

    @Override
    public int countByGroupeJournal(final BSession session, final String idGroupeJournal) throws Exception {
        return super.countByGroupeJournal(session, new JOJournalisationManager(), idGroupeJournal);
    }

    @Override
    public int countByLots(final BSession session, final String idLot) throws Exception {
        return super.countByLots(session, new JOJournalisationManager(), idLot);
    }

    /**
     * Unlike the other create methods in this package, this one does not create the entity: the
     * caller supplies it, and the nine values are passed on in the same order.
     */
    @Override
    public JOJournalisation create(BTransaction transaction, JOJournalisation journalisation, String idGroupeJournal,
            String csTypeJournal, String idUtilisateur, String libelle, String idInitial, String idPrecedent,
            String idSuivant, String idLot) throws Exception {
        return (JOJournalisation) super.create(transaction, journalisation, idGroupeJournal, csTypeJournal,
                idUtilisateur, libelle, idInitial, idPrecedent, idSuivant, idLot);
    }

    public JOJournalisation delete(final BTransaction transaction, final JOJournalisation journalisation)
            throws Exception {
        return (JOJournalisation) super.delete(transaction, journalisation);
    }

    @Override
    public JOJournalisationManager find(BSession session, String forIdGroupeJournal, String forCsTypeJournal,
            String forIdUtilisateur, String forIdJournalisationLotsList) throws Exception {
        return (JOJournalisationManager) super.find(session, new JOJournalisationManager(), forIdGroupeJournal,
                forCsTypeJournal, forIdUtilisateur, forIdJournalisationLotsList);
    }

    /**
     * init runs before the handler is returned, so its register methods can be called straight
     * away. The journal entry it holds is only written when the caller invokes
     * processJournalisation.
     */
    public JOCreationJournalisationHandler getCreationJournalisationHandler(final BTransaction transaction,
            final JOGroupeJournal groupeJournal) throws Exception {
        JOCreationJournalisationHandler handler = new JOCreationJournalisationHandler();
        handler.init(transaction, groupeJournal);
        return handler;
    }

    public JOJournalisation read(final BSession session, final String idJournalisation) throws Exception {
        return (JOJournalisation) super.read(session, new JOJournalisation(), idJournalisation);
    }
}
