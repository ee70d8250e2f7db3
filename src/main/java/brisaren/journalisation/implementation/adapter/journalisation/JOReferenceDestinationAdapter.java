/*
 * Adapter for destination-reference rows tied to a journal entry. create and read pass a new
 * JOReferenceDestination, and find a new JOReferenceDestinationManager, to the inherited generic
 * methods, and each result is cast back to the concrete type. deleteByJournalisation removes rows
 * by journal id through a target name built from _getCollection(). The constructor is protected,
 * so instances come from JOJournalisationAdapterProvider.
 */
package brisaren.journalisation.implementation.adapter.journalisation;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.db.journalisation.access.JOReferenceDestination;
import brisaren.journalisation.db.journalisation.access.JOReferenceDestinationManager;
import brisaren.journalisation.db.journalisation.adapter.IJOReferenceDestinationAdapter;
import brisaren.journalisation.implementation.adapter.common.JOCommonReferenceDestinationAdapter;

public class JOReferenceDestinationAdapter extends JOCommonReferenceDestinationAdapter implements
        IJOReferenceDestinationAdapter {

    protected JOReferenceDestinationAdapter() {
        super();
    }

    /**
     * Here and in update, the key comes before the type. That is the reverse of
     * registerReferenceDestination in the creation handler, so code moving between the two must
     * swap those arguments.
     */
    @Override
    public JOReferenceDestination create(final BTransaction transaction, final String idJournalisation,
            final String idCleReferenceDestination, final String typeReferenceDestination) throws Exception {
        return (JOReferenceDestination) super.create(transaction, new JOReferenceDestination(),
                idJournalisation, idCleReferenceDestination, typeReferenceDestination);
    }

    @Override
    public JOReferenceDestination delete(final BTransaction transaction,
            final JOReferenceDestination referenceDestination) throws Exception {
        return (JOReferenceDestination) super.delete(transaction, referenceDestination);
    }

    /**
     * Passes the value of _getCollection() followed by the fixed suffix JOJPRED, with the journal
     * id, to the inherited delete. The boolean comes back unchanged.
     */
    @Override
    public boolean deleteByJournalisation(final BTransaction transaction, final String idJournalisation)
            throws Exception {
        return super.deleteByIdJournalisation(transaction, _getCollection() + "JOJPRED", idJournalisation);
    }

    @Override
    public JOReferenceDestination read(final BSession session, final String idReferenceDestination) throws Exception {
        return (JOReferenceDestination) super.read(session, new JOReferenceDestination(), idReferenceDestination);
    }

    @Override
    public JOReferenceDestination update(final BTransaction transaction,
            final JOReferenceDestination referenceDestination, final String idCleReferenceDestination,
            final String typeReferenceDestination) throws Exception {
        return (JOReferenceDestination) super.update(transaction, referenceDestination, idCleReferenceDestination,
                typeReferenceDestination);
    }

    /**
     * All three filters go to the inherited search together with a new manager, and the result is
     * cast back to that manager type.
     */
    @Override
    public JOReferenceDestinationManager find(BSession session, String forIdJournalisation, String forIdCleReferenceDestination,
                                              String forTypeReferenceDestination) throws Exception {

        return (JOReferenceDestinationManager) super.find(session, new JOReferenceDestinationManager(),
                forIdJournalisation, forIdCleReferenceDestination, forTypeReferenceDestination);
    }
}
