/*
 * Adapter for lots records. create and read pass a new JOLots, and find a new JOLotsManager, to
 * the inherited generic methods along with the caller's values. Each result is cast back to its
 * concrete type. The constructor is protected, so instances come from
 * JOJournalisationAdapterProvider.
 */
package brisaren.journalisation.implementation.adapter.journalisation;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.db.journalisation.access.JOLots;
import brisaren.journalisation.db.journalisation.access.JOLotsManager;
import brisaren.journalisation.db.journalisation.adapter.IJOLotsAdapter;
import brisaren.journalisation.implementation.adapter.common.JOCommonLotsAdapter;

public class JOLotsAdapter extends JOCommonLotsAdapter implements IJOLotsAdapter {

    protected JOLotsAdapter() {
        super();
    }

    @Override
    public JOLots create(final BTransaction transaction, final String csTypeLot, final String description,
            final String idUtilisateur) throws Exception {
        return (JOLots) super.create(transaction, new JOLots(), csTypeLot, description, idUtilisateur);
    }

    @Override
    public JOLots delete(final BTransaction transaction, final JOLots lots) throws Exception {
        return (JOLots) super.delete(transaction, lots);
    }

    /**
     * Filters by lot type and user only, with a fresh manager for each search.
     */
    @Override
    public JOLotsManager find(final BSession session, final String forCsTypeLot, final String forIdUtilisateur)
            throws Exception {
        return (JOLotsManager) super.find(session, new JOLotsManager(), forCsTypeLot, forIdUtilisateur);
    }

    @Override
    public JOLots read(final BSession session, final String idLots) throws Exception {
        return (JOLots) super.read(session, new JOLots(), idLots);
    }
}
