/*
 * Manager counterpart of JOCommonLoggedEntity. At construction it takes the active flag and an
 * event log container from JOEventLogProvider. Each find runs inside a FIND event that is closed
 * and then saved to the session. Every entity created through _newEntity receives the same flag
 * and container, so events of the entities it loads are recorded in the manager's container, and
 * setSession re-initialises that container for the new session.
 */
package brisaren.journalisation.db.common.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.log.IJOEventLogContainer;
import brisaren.journalisation.log.JOEventLogProvider;

/**
 * 
 * <H1>Description</H1>
 * 
 * Gestionnaire d'accès à des entités suivies Journalisation/Log
 * 
 */
public abstract class JOCommonLoggedEntityManager extends BManager {
    private boolean isLogActiv = false;
    private IJOEventLogContainer logContainer = null;

    public JOCommonLoggedEntityManager() {
        isLogActiv = JOEventLogProvider.getInstance().isLogActiv();
        logContainer = JOEventLogProvider.getInstance().getEventLogContainerInstance();
        wantCallMethodAfterFind(true);
        wantCallMethodBeforeFind(true);
    }

    @Override
    protected void _afterFind(BTransaction transaction) throws Exception {
        super._afterFind(transaction);
        finishCurrentEvent();
        if (logContainer != null) {
            logContainer.save(transaction.getSession());
        }
    }

    @Override
    protected void _beforeFind(BTransaction transaction) throws Exception {
        super._beforeFind(transaction);
        if (logContainer != null) {
            logContainer.registerEntityClass(getClass().getName());
        }
        startEvent("FIND");
    }

    @Override
    protected final BEntity _newEntity() throws Exception {
        // This method is final so every subclass entity receives this manager's flag and
        // container; subclasses provide the instance through newEntity() instead.
        JOCommonLoggedEntity instanciated = newEntity();
        instanciated.setLogActiv(isLogActiv);
        instanciated.setLogContainer(logContainer);
        return instanciated;
    }

    protected void finishCurrentEvent() {
        if (isLogActiv) {
            logContainer.finishCurrentEvent();
        }
    }

    protected abstract JOCommonLoggedEntity newEntity();

    protected void startEvent(String eventId) {
        if (isLogActiv) {
            logContainer.startEvent(eventId);
        }
    }

    @Override
    public void setSession(BSession newSession) {
        super.setSession(newSession);
        if (logContainer != null) {
            logContainer.init(newSession);
        }
    }
}
