/*
 * Adapter for group-journal records. create and read pass a new JOGroupeJournal to the inherited
 * generic method, and every result is cast back to JOGroupeJournal. The constructor is protected,
 * so callers get instances from JOJournalisationAdapterProvider.
 */
package brisaren.journalisation.implementation.adapter.journalisation;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.db.journalisation.access.JOGroupeJournal;
import brisaren.journalisation.db.journalisation.adapter.IJOGroupeJournalAdapter;
import brisaren.journalisation.implementation.adapter.common.JOCommonGroupeJournalAdapter;

public class JOGroupeJournalAdapter extends JOCommonGroupeJournalAdapter implements IJOGroupeJournalAdapter {

    protected JOGroupeJournalAdapter() {
        super();
    }

    @Override
    public JOGroupeJournal create(final BTransaction transaction,
            final String dateRappel, final Boolean onTraitement) throws Exception {
        return (JOGroupeJournal) super.create(transaction, new JOGroupeJournal(),
                dateRappel, onTraitement);
    }

    @Override
    public JOGroupeJournal delete(final BTransaction transaction, final JOGroupeJournal groupeJournal) throws Exception {
        return (JOGroupeJournal) super.delete(transaction, groupeJournal);
    }

    public JOGroupeJournal read(final BSession session, final String idGroupeJournal) throws Exception {
        return (JOGroupeJournal) super.read(session, new JOGroupeJournal(), idGroupeJournal);
    }

    /**
     * Unlike create, update also takes a reception date. The boxed Boolean onTraitement is passed
     * through as given, null included.
     */
    @Override
    public JOGroupeJournal update(final BTransaction transaction, final JOGroupeJournal groupeJournal,
            final String dateRappel, final String dateReception, final Boolean onTraitement) throws Exception {
        return (JOGroupeJournal) super.update(transaction, groupeJournal, dateRappel, dateReception, onTraitement);
    }
}
