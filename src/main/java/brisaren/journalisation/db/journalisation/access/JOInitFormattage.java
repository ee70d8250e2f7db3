/*
 * Maps each formattage label code to its list of JOValeurFormattage rows, built on the first
 * successful getInstance call. initFormattage runs one query for all formattage rows, then one
 * filtered query per row, so loading N rows costs N plus one queries. getValues then serves the
 * cached lists without going back to the database.
 */
package brisaren.journalisation.db.journalisation.access;

import brisaren.globall.db.BSession;

import brisaren.journalisation.constantes.JOConstantes;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Caches, for each formattage label code, the formattage values whose affiche-detail is
 * JOConstantes.CS_JO_NON.
 */
public class JOInitFormattage {

    private static JOInitFormattage instance = null;

    private HashMap hashFormattageJournal;

    private JOInitFormattage() {
        hashFormattageJournal = new HashMap();
    }

    /**
     * The reset in the catch runs only when construction or loading throws. It leaves instance
     * null, so a later call reloads from scratch.
     */
    public static synchronized JOInitFormattage getInstance(BSession session) throws Exception {
        try {
            if (instance == null) {
                instance = new JOInitFormattage();
                instance.initFormattage(session);
            }
        } catch (Exception e) {
            instance = null;
            throw e;
        }
        return instance;
    }

    private void initFormattage(BSession session) throws Exception {
        JOFormattageJournalManager formattageJournalManager = new JOFormattageJournalManager();
        formattageJournalManager.setSession(session);
        formattageJournalManager.find();
        for (int i = 0; i < formattageJournalManager.size(); i++) {
            JOValeurFormattageManager valeurFormattageManager = new JOValeurFormattageManager();
            valeurFormattageManager.setSession(session);
            valeurFormattageManager.setForAfficheDetail(JOConstantes.CS_JO_NON);
            // The filter uses the id of row i, so values that belong to other formattage rows are
            // left out.
            valeurFormattageManager.setForIdFormattageJournal(((JOFormattageJournal) formattageJournalManager
                    .getEntity(i)).getIdFormattageJournal());
            valeurFormattageManager.find();
            Collection collection = new ArrayList();
            for (int j = 0; j < valeurFormattageManager.size(); j++) {
                collection.add((JOValeurFormattage) valeurFormattageManager.getEntity(j));
            }
            // The map is keyed by label code, not by id. If two formattage rows share a label
            // code, the list of the row read later replaces the earlier one.
            hashFormattageJournal.put(
                    ((JOFormattageJournal) formattageJournalManager.getEntity(i)).getCsLibelle(),
                    collection);
        }

    }

    /**
     * An unknown label code gives an empty iterator rather than null, so callers can loop without
     * a check.
     */
    public Iterator getValues(String csLibelle) {
        Iterator it = null;
        if (hashFormattageJournal.containsKey(csLibelle)) {
            it = ((Collection) hashFormattageJournal.get(csLibelle)).iterator();
        } else {
            it = new ArrayList().iterator();
        }
        return it;
    }

}
