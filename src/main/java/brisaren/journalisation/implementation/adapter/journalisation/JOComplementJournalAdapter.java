/*
 * Adapter for complement-journal records. Each method builds a fresh JOComplementJournal or
 * JOComplementJournalManager as needed and hands it, with the caller's values, to the matching
 * inherited generic method. It then casts the returned object back to the concrete type, so a
 * result of another type would raise a ClassCastException. The constructor is protected, so
 * callers get instances through JOJournalisationAdapterProvider.getComplementJournalAdapter.
 */
package brisaren.journalisation.implementation.adapter.journalisation;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.db.journalisation.access.JOComplementJournal;
import brisaren.journalisation.db.journalisation.access.JOComplementJournalManager;
import brisaren.journalisation.db.journalisation.adapter.IJOComplementJournalAdapter;
import brisaren.journalisation.implementation.adapter.common.JOCommonComplementJournalAdapter;

public class JOComplementJournalAdapter extends JOCommonComplementJournalAdapter implements
        IJOComplementJournalAdapter {

    protected JOComplementJournalAdapter() {
        super();
    }

    /**
     * An empty string fills the second filter slot, between the journalisation id and the
     * system-code type. Only the three caller filters narrow the count, and a new manager is
     * created on every call.
     */
    @Override
    public int count(final BSession session, final String forIdJournalisation, final String forCsTypeCodeSysteme,
            final String forValeurCodeSysteme) throws Exception {
        return super.count(session, new JOComplementJournalManager(), forIdJournalisation, "", forCsTypeCodeSysteme,
                forValeurCodeSysteme);
    }

    @Override
    public JOComplementJournal create(final BTransaction transaction, final String idJournalisation,
            final String csTypeCodeSysteme, final String valeurCodeSysteme) throws Exception {
        return (JOComplementJournal) super.create(transaction, new JOComplementJournal(), idJournalisation,
                csTypeCodeSysteme, valeurCodeSysteme);
    }

    @Override
    public JOComplementJournal delete(final BTransaction transaction, final JOComplementJournal complementJournal)
            throws Exception {
        return (JOComplementJournal) super.delete(transaction, complementJournal);
    }

    /**
     * The target passed to the inherited delete is the value of _getCollection() followed by the
     * fixed suffix JOJPCJO, together with the journal id. The boolean comes back unchanged.
     */
    @Override
    public boolean deleteByJournalisation(final BTransaction transaction, final String idJournalisation)
            throws Exception {
        return super.deleteByIdJournalisation(transaction, _getCollection() + "JOJPCJO", idJournalisation);
    }

    /**
     * Uses the same filter layout as count, including the empty second slot, and returns the
     * manager cast to its concrete type.
     */
    public JOComplementJournalManager find(final BSession session, final String forIdJournalisation,
            final String forCsTypeCodeSysteme, final String forValeurCodeSysteme) throws Exception {
        return (JOComplementJournalManager) super.find(session, new JOComplementJournalManager(),
                forIdJournalisation, "", forCsTypeCodeSysteme, forValeurCodeSysteme);
    }

    public JOComplementJournal read(final BSession session, final String idComplementJournal) throws Exception {
        return (JOComplementJournal) super.read(session, new JOComplementJournal(), idComplementJournal);
    }

    public JOComplementJournal update(final BTransaction transaction, final JOComplementJournal complementJournal,
            final String csTypeCodeSysteme, final String valeurCodeSysteme) throws Exception {
        return (JOComplementJournal) super.update(transaction, complementJournal, csTypeCodeSysteme, valeurCodeSysteme);
    }
}
