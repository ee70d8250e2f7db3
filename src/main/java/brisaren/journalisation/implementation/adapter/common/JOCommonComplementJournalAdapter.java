/*
 * Basic operations on complement-journal rows for the adapters built on this class: create, read,
 * update, delete, search and count. Each method takes an entity or manager supplied by the caller,
 * sets the session and the fields on it, runs the persistence call and returns the same object, so
 * the caller chooses the concrete implementation. Writes go through a transaction; reads and
 * counts go through a session.
 */
package brisaren.journalisation.implementation.adapter.common;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.jade.client.util.JadeNumericUtil;
import brisaren.jade.client.util.JadeStringUtil;
import brisaren.jade.log.JadeLogger;
import brisaren.journalisation.db.common.access.JOCommonComplementJournal;
import brisaren.journalisation.db.common.access.JOCommonComplementJournalManager;

public abstract class JOCommonComplementJournalAdapter extends JOCommonAdapter {

    protected JOCommonComplementJournalAdapter() {
    }

    /**
     * The session is taken from the transaction before the fields are set, so add runs within that
     * transaction's session.
     */
    protected JOCommonComplementJournal create(BTransaction transaction,
            JOCommonComplementJournal complementJournal, String idJournalisation, String csType, String value)
            throws Exception {
        complementJournal.setSession(transaction.getSession());
        complementJournal.setIdJournalisation(idJournalisation);
        complementJournal.setCsTypeCodeSysteme(csType);
        complementJournal.setValeurCodeSysteme(value);
        complementJournal.add(transaction);
        return complementJournal;
    }

    /**
     * An entity for which isNew() is true is returned untouched, with no delete issued.
     */
    protected JOCommonComplementJournal delete(BTransaction transaction,
            JOCommonComplementJournal complementJournal) throws Exception {
        if (!complementJournal.isNew()) {
            complementJournal.delete(transaction);
        }
        return complementJournal;
    }

    /**
     * Every filter, blank ones included, is set on the manager before the guard below decides
     * whether to search.
     */
    protected JOCommonComplementJournalManager find(BSession session,
            JOCommonComplementJournalManager complementJournalManager, String forIdJournalisation,
            String forIdComplementJournal, String forCsType, String forValeur) throws Exception {
        complementJournalManager.setSession(session);
        complementJournalManager.setForCsTypeCodeSysteme(forCsType);
        complementJournalManager.setForIdComplementJournal(forIdComplementJournal);
        complementJournalManager.setForIdJournalisation(forIdJournalisation);
        complementJournalManager.setForValeurCodeSysteme(forValeur);

        // Numeric filters count as unset when empty or zero, the value only when empty. For
        // example, forIdJournalisation "0" with everything else empty logs a warning and returns
        // the manager without running find.
        if (JadeNumericUtil.isEmptyOrZero(forCsType)
                && JadeNumericUtil.isEmptyOrZero(forIdComplementJournal)
                && JadeNumericUtil.isEmptyOrZero(forIdJournalisation)
                && JadeStringUtil.isEmpty(forValeur)) {
            JadeLogger.warn(this, "No parameter defined for search without size limit!");
        } else {
            complementJournalManager.find(0);
        }

        return complementJournalManager;
    }

    /**
     * Unlike find, count has no guard for empty filters; getCount runs with whatever filters are
     * set, including none.
     */
    protected int count(BSession session, JOCommonComplementJournalManager complementJournalManager,
            String forIdJournalisation, String forIdComplementJournal, String forCsType, String forValeur)
            throws Exception {
        complementJournalManager.setSession(session);
        complementJournalManager.setForCsTypeCodeSysteme(forCsType);
        complementJournalManager.setForIdComplementJournal(forIdComplementJournal);
        complementJournalManager.setForIdJournalisation(forIdJournalisation);
        complementJournalManager.setForValeurCodeSysteme(forValeur);

        return complementJournalManager.getCount();
    }

    /**
     * The caller checks isNew() afterwards to learn whether a row with this id was found, as
     * backupEntity does.
     */
    protected JOCommonComplementJournal read(BSession session, JOCommonComplementJournal complementJournal,
            String idComplementJournal) throws Exception {
        complementJournal.setSession(session);
        complementJournal.setIdComplementJournal(idComplementJournal);
        complementJournal.retrieve();
        return complementJournal;
    }

    /**
     * The fields are set in every case but written only when the entity is not new; a new entity
     * comes back changed but unsaved.
     */
    protected JOCommonComplementJournal update(BTransaction transaction,
            JOCommonComplementJournal complementJournal, String csType, String value) throws Exception {
        complementJournal.setCsTypeCodeSysteme(csType);
        complementJournal.setValeurCodeSysteme(value);

        if (!complementJournal.isNew()) {
            complementJournal.update(transaction);
        }
        return complementJournal;
    }
}
