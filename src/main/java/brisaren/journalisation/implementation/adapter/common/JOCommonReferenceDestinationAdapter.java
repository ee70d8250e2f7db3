/*
 * Wraps destination references and their manager in create, read, update, delete and find helpers
 * for subclasses. Each helper binds the caller's object to a session, sets fields or filters on it
 * and runs one operation; writes go through the caller's transaction. update changes only the key
 * and the type, so a reference keeps the journalisation it was created with. The instance passed
 * in is the one returned.
 */
package brisaren.journalisation.implementation.adapter.common;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.jade.client.util.JadeNumericUtil;
import brisaren.jade.client.util.JadeStringUtil;
import brisaren.jade.log.JadeLogger;
import brisaren.journalisation.db.common.access.JOCommonReferenceDestination;
import brisaren.journalisation.db.common.access.JOCommonReferenceDestinationManager;

/**
 * Thin wrappers over the destination-reference entity and manager. The caller supplies the
 * instance, which is filled in and returned.
 */
public abstract class JOCommonReferenceDestinationAdapter extends JOCommonAdapter {

    protected JOCommonReferenceDestinationAdapter() {
    }

    protected JOCommonReferenceDestination create(BTransaction transaction,
            JOCommonReferenceDestination referenceDestination, String idJournalisation,
            String idCleReferenceDestination, String typeReferenceDestination) throws Exception {
        referenceDestination.setSession(transaction.getSession());
        // idJournalisation links the new reference to its journal row and cannot be changed later
        // through update.
        referenceDestination.setIdJournalisation(idJournalisation);
        referenceDestination.setIdCleReferenceDestination(idCleReferenceDestination);
        referenceDestination.setTypeReferenceDestination(typeReferenceDestination);
        referenceDestination.add(transaction);
        return referenceDestination;
    }

    protected JOCommonReferenceDestination delete(BTransaction transaction,
            JOCommonReferenceDestination referenceDestination) throws Exception {
        // Deleting an unsaved reference is a no-op; the instance comes back unchanged.
        if (!referenceDestination.isNew()) {
            referenceDestination.delete(transaction);
        }
        return referenceDestination;
    }

    protected JOCommonReferenceDestinationManager find(BSession session,
            JOCommonReferenceDestinationManager referenceDestinationManager, String forIdJournalisation,
            String forIdCleReferenceDestination, String forTypeReferenceDestination) throws Exception {
        // All three filters are set, empty values included, so filters from an earlier use of the
        // same manager are replaced.
        referenceDestinationManager.setSession(session);
        referenceDestinationManager.setForIdJournalisation(forIdJournalisation);
        referenceDestinationManager.setForIdCleReferenceDestination(forIdCleReferenceDestination);
        referenceDestinationManager.setForTypeReferenceDestination(forTypeReferenceDestination);

        // With no criterion set, the unlimited find(0) is refused. The manager is returned without
        // being searched. The key is numeric (JREDIR) and the type a string (JREDTY).
        if (JadeNumericUtil.isEmptyOrZero(forIdJournalisation)
                && JadeNumericUtil.isEmptyOrZero(forIdCleReferenceDestination)
                && JadeStringUtil.isEmpty(forTypeReferenceDestination)) {
            JadeLogger.warn(this, "No parameter defined for search without size limit!");
        } else {
            referenceDestinationManager.find(0);
        }

        return referenceDestinationManager;
    }

    protected JOCommonReferenceDestination read(BSession session, JOCommonReferenceDestination referenceDestination,
            String idReferenceDestination) throws Exception {
        referenceDestination.setSession(session);
        // The lookup uses the reference's own id, not the journalisation id or the key.
        referenceDestination.setIdReferenceDestination(idReferenceDestination);
        referenceDestination.retrieve();
        return referenceDestination;
    }

    protected JOCommonReferenceDestination update(BTransaction transaction,
            JOCommonReferenceDestination referenceDestination, String idCleReferenceDestination,
            String typeReferenceDestination) throws Exception {
        // The setters run before the isNew check, so on an unsaved reference the new key and type
        // are kept in memory but nothing is written.
        referenceDestination.setIdCleReferenceDestination(idCleReferenceDestination);
        referenceDestination.setTypeReferenceDestination(typeReferenceDestination);

        // Only a stored reference is updated; there is no insert fallback, so create must come
        // first.
        if (!referenceDestination.isNew()) {
            referenceDestination.update(transaction);
        }
        return referenceDestination;
    }
}
