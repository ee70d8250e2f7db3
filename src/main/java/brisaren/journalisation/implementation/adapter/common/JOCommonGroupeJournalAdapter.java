/*
 * Basic operations on journal-group rows, following the same pattern as the complement adapter:
 * each method fills in the group entity or manager passed in by the caller, calls the persistence
 * layer and returns that same object. Groups are set and filtered by dateRappel, dateReception and
 * onTraitement.
 */
package brisaren.journalisation.implementation.adapter.common;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.jade.client.util.JadeStringUtil;
import brisaren.jade.log.JadeLogger;
import brisaren.journalisation.db.common.access.JOCommonGroupeJournal;
import brisaren.journalisation.db.common.access.JOCommonGroupeJournalManager;

public abstract class JOCommonGroupeJournalAdapter extends JOCommonAdapter {

    protected JOCommonGroupeJournalAdapter() {
    }

    /**
     * create sets only dateRappel and onTraitement; dateReception keeps whatever value the new
     * entity already has.
     */
    protected JOCommonGroupeJournal create(BTransaction transaction, JOCommonGroupeJournal groupeJournal,
            String dateRappel, Boolean onTraitement) throws Exception {
        groupeJournal.setSession(transaction.getSession());
        groupeJournal.setDateRappel(dateRappel);
        groupeJournal.setOnTraitement(onTraitement);
        groupeJournal.add(transaction);
        return groupeJournal;
    }

    /**
     * The delete is issued only for an entity for which isNew() is false.
     */
    protected JOCommonGroupeJournal delete(BTransaction transaction, JOCommonGroupeJournal groupeJournal)
            throws Exception {
        if (!groupeJournal.isNew()) {
            groupeJournal.delete(transaction);
        }
        return groupeJournal;
    }

    protected JOCommonGroupeJournalManager find(BSession session, JOCommonGroupeJournalManager groupeJournalManager,
            String forDateRappel, String dateReception, Boolean onTraitement) throws Exception {
        groupeJournalManager.setSession(session);
        groupeJournalManager.setForDateRappel(forDateRappel);
        groupeJournalManager.setForDateReception(dateReception);
        groupeJournalManager.setForOnTraitement(onTraitement);

        // A null onTraitement is treated as unset by mapping it to "". Boolean.FALSE gives
        // "false", so it counts as a filter and lets the search run.
        if (JadeStringUtil.isEmpty(forDateRappel)
                && JadeStringUtil.isEmpty(dateReception)
                && JadeStringUtil.isEmpty(onTraitement == null ? "" : onTraitement.toString())) {
            JadeLogger.warn(this, "No parameter defined for search without size limit!");
        } else {
            groupeJournalManager.find(0);
        }

        return groupeJournalManager;
    }

    /**
     * isNew() after retrieve tells the caller whether the id was found.
     */
    protected JOCommonGroupeJournal read(BSession session, JOCommonGroupeJournal groupeJournal, String idGroupeJournal)
            throws Exception {
        groupeJournal.setSession(session);
        groupeJournal.setIdGroupeJournal(idGroupeJournal);
        groupeJournal.retrieve();
        return groupeJournal;
    }

    /**
     * All three fields are overwritten, null included, but the update is issued only when the
     * entity is not new.
     */
    protected JOCommonGroupeJournal update(BTransaction transaction, JOCommonGroupeJournal groupeJournal,
            String dateRappel, String dateReception, Boolean onTraitement) throws Exception {
        groupeJournal.setDateRappel(dateRappel);
        groupeJournal.setDateReception(dateReception);
        groupeJournal.setOnTraitement(onTraitement);
        if (!groupeJournal.isNew()) {
            groupeJournal.update(transaction);
        }
        return groupeJournal;
    }
}
