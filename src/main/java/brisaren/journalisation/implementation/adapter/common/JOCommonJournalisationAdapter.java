/*
 * Wraps journalisation entities and their manager in create, read, delete, find and count helpers
 * for subclasses. Each helper binds the caller's object to a session, taken from the BSession
 * argument or, for writes, from the transaction. It then sets fields or filters and runs one
 * operation. Writes run inside the caller's transaction, while reads and searches use only a
 * session. Searches and counts act on the caller's manager, so its filters stay set after the
 * call.
 */
package brisaren.journalisation.implementation.adapter.common;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.globall.util.JACalendar;
import brisaren.jade.client.util.JadeNumericUtil;
import brisaren.jade.client.util.JadeStringUtil;
import brisaren.jade.log.JadeLogger;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.common.access.JOCommonJournalisationManager;

/**
 * Thin wrappers over the journalisation entity and manager. The caller supplies the instance,
 * which is filled in and returned.
 */
public abstract class JOCommonJournalisationAdapter extends JOCommonAdapter {

    protected JOCommonJournalisationAdapter() {
    }

    /**
     * Only the group filter is set before counting. Unlike find(), this counts even when the id is
     * empty.
     */
    protected int countByGroupeJournal(BSession session, JOCommonJournalisationManager journalisationManager,
            String idGroupeJournal) throws Exception {
        // Filters set earlier on the same manager are not cleared, so they also narrow this count.
        journalisationManager.setSession(session);
        journalisationManager.setForIdGroupeJournal(idGroupeJournal);
        return journalisationManager.getCount();
    }

    /**
     * Only the lot filter is set before counting. Unlike find(), this counts even when the id is
     * empty.
     */
    protected int countByLots(BSession session, JOCommonJournalisationManager journalisationManager, String idLot)
            throws Exception {
        journalisationManager.setSession(session);
        journalisationManager.setForIdLot(idLot);
        return journalisationManager.getCount();
    }

    /**
     * The session comes from the transaction, and add() runs within that same transaction. The
     * date is today's, taken when this method runs.
     */
    protected JOCommonJournalisation create(BTransaction transaction, JOCommonJournalisation journalisation,
            String idGroupeJournal, String csTypeJournal, String idUtilisateur, String libelle, String idInitial,
            String idPrecedent, String idSuivant, String idLot) throws Exception {
        journalisation.setSession(transaction.getSession());
        journalisation.setIdGroupeJournal(idGroupeJournal);
        journalisation.setCsTypeJournal(csTypeJournal);
        journalisation.setIdUtilisateur(idUtilisateur);
        journalisation.setLibelle(libelle);
        journalisation.setIdInitial(idInitial);
        journalisation.setIdPrecedent(idPrecedent);
        journalisation.setIdSuivant(idSuivant);
        journalisation.setIdLot(idLot);
        // The date is stored as the string JACalendar.today() renders; unlike lots, no time of day
        // is set here.
        journalisation.setDate(JACalendar.today().toString());
        journalisation.add(transaction);
        return journalisation;
    }

    protected JOCommonJournalisation delete(BTransaction transaction, JOCommonJournalisation journalisation)
            throws Exception {
        // A never-saved entity is returned untouched, so deleting it is a no-op rather than a
        // database call.
        if (!journalisation.isNew()) {
            journalisation.delete(transaction);
        }
        return journalisation;
    }

    protected JOCommonJournalisationManager find(BSession session,
            JOCommonJournalisationManager journalisationManager, String forIdGroupeJournal, String forCsTypeJournal,
            String forIdUtilisateur, String forIdLot) throws Exception {
        // All four filters are set, empty ones included, so values left on the manager by an
        // earlier call are overwritten.
        journalisationManager.setSession(session);
        journalisationManager.setForIdGroupeJournal(forIdGroupeJournal);
        journalisationManager.setForCsTypeJournal(forCsTypeJournal);
        journalisationManager.setForIdUtilisateur(forIdUtilisateur);
        journalisationManager.setForIdLot(forIdLot);

        // The three ids pass through isEmptyOrZero, while the user id, a plain string, passes only
        // through isEmpty. When all four count as unset, only a warning is logged.
        if (JadeNumericUtil.isEmptyOrZero(forIdGroupeJournal)
                && JadeNumericUtil.isEmptyOrZero(forCsTypeJournal)
                && JadeStringUtil.isEmpty(forIdUtilisateur)
                && JadeNumericUtil.isEmptyOrZero(forIdLot)) {
            JadeLogger.warn(this, "No parameter defined for search without size limit!");
        } else {
            journalisationManager.find(0);
        }

        // The manager is returned from both branches, so the return value alone does not show
        // whether a search ran.
        return journalisationManager;
    }

    protected JOCommonJournalisation read(BSession session, JOCommonJournalisation journalisation,
            String idJournalisation) throws Exception {
        journalisation.setSession(session);
        journalisation.setIdJournalisation(idJournalisation);
        // Only the id is set before retrieve(); this method adds no check on what retrieve()
        // finds.
        journalisation.retrieve();
        return journalisation;
    }
}
