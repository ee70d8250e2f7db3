/*
 * Adapter for provenance-reference rows tied to a journal entry, built on the same pattern as the
 * destination adapter. create and read pass a new JOReferenceProvenance, and find a new
 * JOReferenceProvenanceManager, to the inherited generic methods, and each result is cast back.
 * The constructor is protected, so instances come from JOJournalisationAdapterProvider.
 */
package brisaren.journalisation.implementation.adapter.journalisation;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.db.journalisation.access.JOReferenceProvenance;
import brisaren.journalisation.db.journalisation.access.JOReferenceProvenanceManager;
import brisaren.journalisation.db.journalisation.adapter.IJOReferenceProvenanceAdapter;
import brisaren.journalisation.implementation.adapter.common.JOCommonReferenceProvenanceAdapter;

public class JOReferenceProvenanceAdapter extends JOCommonReferenceProvenanceAdapter implements
        IJOReferenceProvenanceAdapter {

    protected JOReferenceProvenanceAdapter() {
        super();
    }

    /**
     * The key precedes the type, the opposite order from registerReferenceProvenance in the
     * creation handler.
     */
    public JOReferenceProvenance create(final BTransaction transaction, final String idJournalisation,
            final String idCleReferenceProvenance, final String typeReferenceProvenance) throws Exception {
        return (JOReferenceProvenance) super.create(transaction, new JOReferenceProvenance(), idJournalisation,
                idCleReferenceProvenance, typeReferenceProvenance);
    }

    public JOReferenceProvenance delete(final BTransaction transaction,
            final JOReferenceProvenance referenceProvenance) throws Exception {
        return (JOReferenceProvenance) super.delete(transaction, referenceProvenance);
    }

    /**
     * The target is the value of _getCollection() plus the fixed suffix JOJPREP. Only that suffix
     * differs from the other deleteByJournalisation methods in this package.
     */
    public boolean deleteByJournalisation(final BTransaction transaction, final String idJournalisation)
            throws Exception {
        return super.deleteByIdJournalisation(transaction, _getCollection() + "JOJPREP", idJournalisation);
    }

    public JOReferenceProvenanceManager find(final BSession session, final String forIdJournalisation,
            final String forIdCleReferenceProvenance, final String forTypeReferenceProvenance) throws Exception {
        return (JOReferenceProvenanceManager) super.find(session, new JOReferenceProvenanceManager(),
                forIdJournalisation, forIdCleReferenceProvenance, forTypeReferenceProvenance);
    }

    public JOReferenceProvenance read(final BSession session, final String idReferenceProvenance) throws Exception {
        return (JOReferenceProvenance) super.read(session, new JOReferenceProvenance(), idReferenceProvenance);
    }

    /**
     * Only the key and type are passed; the journal id of an existing row is not among the
     * arguments.
     */
    public JOReferenceProvenance update(final BTransaction transaction,
            final JOReferenceProvenance referenceProvenance, final String idCleReferenceProvenance,
            final String typeReferenceProvenance) throws Exception {
        return (JOReferenceProvenance) super.update(transaction, referenceProvenance, idCleReferenceProvenance,
                typeReferenceProvenance);
    }
}
