/*
 * Wraps lot entities and their manager in create, read, delete and find helpers for subclasses.
 * Each helper binds the caller's object to a session, sets its fields or filters, then runs one
 * operation. Writes use the caller's transaction and lookups a session. The returned object is the
 * one passed in.
 */
package brisaren.journalisation.implementation.adapter.common;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.jade.client.util.JadeDateUtil;
import brisaren.jade.client.util.JadeNumericUtil;
import brisaren.jade.client.util.JadeStringUtil;
import brisaren.jade.log.JadeLogger;
import brisaren.journalisation.db.common.access.JOCommonLots;
import brisaren.journalisation.db.common.access.JOCommonLotsManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Thin wrappers over the lot entity and manager. The caller supplies the instance, which is filled
 * in and returned.
 */
public abstract class JOCommonLotsAdapter extends JOCommonAdapter {

    protected JOCommonLotsAdapter() {
    }

    /**
     * The lot's date ("dd.MM.yyyy") and time ("HH:mm:ss") are those of this call. The session comes
     * from the transaction, and add() runs within that same transaction.
     */
    protected JOCommonLots create(BTransaction transaction, JOCommonLots lots, String csTypeLot,
            String description, String idUtilisateur) throws Exception {
        lots.setSession(transaction.getSession());
        lots.setCsTypeLot(csTypeLot);
        lots.setDescription(description);
        lots.setIdUtilisateur(idUtilisateur);
        // One Date feeds both the date and the time, so they stay consistent; two separate
        // readings could fall on either side of midnight.
        Date maintenant = new Date();
        lots.setDate(JadeDateUtil.getBrisarenFormattedDate(maintenant));
        // A new SimpleDateFormat is made per call, since that class is not thread-safe and so
        // should not be shared.
        lots.setHeure(new SimpleDateFormat("HH:mm:ss").format(maintenant));
        lots.add(transaction);
        return lots;
    }

    protected JOCommonLots delete(BTransaction transaction, JOCommonLots lots) throws Exception {
        // An unsaved lot is returned without any delete call.
        if (!lots.isNew()) {
            lots.delete(transaction);
        }
        return lots;
    }

    protected JOCommonLotsManager find(BSession session, JOCommonLotsManager lotsManager, String forCsTypeLot,
            String forIdUtilisateur) throws Exception {
        lotsManager.setSession(session);
        lotsManager.setForCsTypeLot(forCsTypeLot);
        lotsManager.setForIdUtilisateur(forIdUtilisateur);

        // With both filters unset, the unlimited find(0) is skipped and only a warning is logged;
        // the manager comes back unsearched.
        if (JadeNumericUtil.isEmptyOrZero(forCsTypeLot) && JadeStringUtil.isEmpty(forIdUtilisateur)) {
            JadeLogger.warn(this, "No parameter defined for search without size limit!");
        } else {
            lotsManager.find(0);
        }

        return lotsManager;
    }

    protected JOCommonLots read(BSession session, JOCommonLots lots, String idLots) throws Exception {
        lots.setSession(session);
        lots.setIdLot(idLots);
        lots.retrieve();
        return lots;
    }
}
