/*
 * Wraps provenance references and their manager in create, read, update, delete and find helpers
 * for subclasses. Each helper attaches the caller's object to a session, fills in fields or
 * filters and runs one operation on it, with writes made in the caller's transaction. update
 * touches only the key and the type, leaving the journalisation link set at creation. Every helper
 * returns the object it was given.
 */
package brisaren.journalisation.implementation.adapter.common;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.jade.client.util.JadeNumericUtil;
import brisaren.jade.client.util.JadeStringUtil;
import brisaren.jade.log.JadeLogger;
import brisaren.journalisation.db.common.access.JOCommonReferenceProvenance;
import brisaren.journalisation.db.common.access.JOCommonReferenceProvenanceManager;

/**
 * Thin wrappers over the provenance-reference entity and manager. The caller supplies the
 * instance, which is filled in and returned.
 */
public abstract class JOCommonReferenceProvenanceAdapter extends JOCommonAdapter {

    protected JOCommonReferenceProvenanceAdapter() {
    }

    protected JOCommonReferenceProvenance create(BTransaction transaction,
            JOCommonReferenceProvenance referenceProvenance, String idJournalisation,
            String idCleReferenceProvenance, String typeReferenceProvenance) throws Exception {
        referenceProvenance.setSession(transaction.getSession());
        // This is the only place the journalisation link is set; update leaves it as is.
        referenceProvenance.setIdJournalisation(idJournalisation);
        referenceProvenance.setIdCleReferenceProvenance(idCleReferenceProvenance);
        referenceProvenance.setTypeReferenceProvenance(typeReferenceProvenance);
        referenceProvenance.add(transaction);
        return referenceProvenance;
    }

    protected JOCommonReferenceProvenance delete(BTransaction transaction,
            JOCommonReferenceProvenance referenceProvenance) throws Exception {
        // An unsaved reference is returned without a delete call.
        if (!referenceProvenance.isNew()) {
            referenceProvenance.delete(transaction);
        }
        return referenceProvenance;
    }

    protected JOCommonReferenceProvenanceManager find(BSession session,
            JOCommonReferenceProvenanceManager referenceProvenanceManager, String forIdJournalisation,
            String forIdCleReferenceProvenance, String forTypeReferenceProvenance) throws Exception {
        // Every filter is set, empty ones too, so earlier values on a reused manager do not carry
        // into this search.
        referenceProvenanceManager.setSession(session);
        referenceProvenanceManager.setForIdJournalisation(forIdJournalisation);
        referenceProvenanceManager.setForIdCleReferenceProvenance(forIdCleReferenceProvenance);
        referenceProvenanceManager.setForTypeReferenceProvenance(forTypeReferenceProvenance);

        // With no criterion set, the unlimited find(0) is refused. The manager is returned without
        // being searched. Both the key (JREPIP) and the type (JREPTY) are strings.
        if (JadeNumericUtil.isEmptyOrZero(forIdJournalisation)
                && JadeStringUtil.isEmpty(forIdCleReferenceProvenance)
                && JadeStringUtil.isEmpty(forTypeReferenceProvenance)) {
            JadeLogger.warn(this, "No parameter defined for search without size limit!");
        } else {
            referenceProvenanceManager.find(0);
        }

        return referenceProvenanceManager;
    }

    protected JOCommonReferenceProvenance read(BSession session, JOCommonReferenceProvenance referenceProvenance,
            String idReferenceProvenance) throws Exception {
        referenceProvenance.setSession(session);
        // The lookup uses the reference's own id rather than the journalisation id or the key.
        referenceProvenance.setIdReferenceProvenance(idReferenceProvenance);
        referenceProvenance.retrieve();
        return referenceProvenance;
    }

    protected JOCommonReferenceProvenance update(BTransaction transaction,
            JOCommonReferenceProvenance referenceProvenance, String idCleReferenceProvenance,
            String typeReferenceProvenance) throws Exception {
        // The values are set even when the reference is new, so the caller gets them back in
        // memory although no row is written.
        referenceProvenance.setIdCleReferenceProvenance(idCleReferenceProvenance);
        referenceProvenance.setTypeReferenceProvenance(typeReferenceProvenance);

        // No insert happens for an unsaved reference; create must have run first for the change to
        // be stored.
        if (!referenceProvenance.isNew()) {
            referenceProvenance.update(transaction);
        }
        return referenceProvenance;
    }
}
