/*
 * Wraps an entity's add, delete, retrieve and update in named events of an event log container.
 * Each event is opened in the before hook and closed in the always-after hook. The container and
 * the active flag come either from the shared JOEventLogProvider, in which case the entity owns
 * the container and saves it with its id, or from a manager through the setters, in which case
 * saving is left to that manager.
 */
package brisaren.journalisation.db.common.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.log.IJOEventLogContainer;
import brisaren.journalisation.log.JOEventLogProvider;

/**
 * 
 * <H1>Description</H1>
 * 
 * Entité pouvant être suivie par les eventListeners Journalisation/Log
 * 
 */
public abstract class JOCommonLoggedEntity extends BEntity {
    private boolean isLogActiv = false;
    private boolean isLogOwner = false;
    private IJOEventLogContainer logContainer = null;

    /**
     * Closes the open event. Only when logging is active and this entity fetched the container
     * itself does it register its id and save the container to the session.
     */
    private void finalizeLog() {
        finishCurrentEvent();
        if (isLogActiv && isLogOwner) {
            logContainer.registerEntityId(getId());
            logContainer.save(getSession());
        }
    }

    private void init(BSession session) {
        // A container is fetched from the provider only when none is set and the entity was not
        // loaded by a manager. A container set from outside is kept, and keeping it does not make
        // this entity its owner.
        if ((logContainer == null) && !isLoadedFromManager()) {
            isLogActiv = JOEventLogProvider.getInstance().isLogActiv();
            logContainer = JOEventLogProvider.getInstance().getEventLogContainerInstance();
            if (logContainer != null) {
                logContainer.registerEntityClass(getClass().getName());
                isLogOwner = true;
            }
        }
        if (logContainer != null) {
            logContainer.init(session);
        }
    }

    @Override
    protected void _alwaysAfterAdd(BTransaction transaction) throws Exception {
        super._alwaysAfterAdd(transaction);
        finalizeLog();
    }

    @Override
    protected void _alwaysAfterDelete(BTransaction transaction) throws Exception {
        super._alwaysAfterDelete(transaction);
        finalizeLog();
    }

    @Override
    protected void _alwaysAfterRetrieve(BTransaction transaction) throws Exception {
        super._alwaysAfterRetrieve(transaction);
        finalizeLog();
    }

    @Override
    protected void _alwaysAfterUpdate(BTransaction transaction) throws Exception {
        super._alwaysAfterUpdate(transaction);
        finalizeLog();
    }

    @Override
    protected void _beforeAdd(BTransaction transaction) throws Exception {
        super._beforeAdd(transaction);
        init(getSession());
        startEvent("ADD_ENTITY");
    }

    @Override
    protected void _beforeDelete(BTransaction transaction) throws Exception {
        super._beforeDelete(transaction);
        // Dropping an owned container before a delete or update makes init fetch one from the
        // provider again, so each write records into the container returned at that point. A
        // container supplied by a manager is kept.
        if (isLogOwner && (logContainer != null)) {
            logContainer = null;
        }
        init(getSession());
        startEvent("DELETE_ENTITY");
    }

    @Override
    protected void _beforeRetrieve(BTransaction transaction) throws Exception {
        super._beforeRetrieve(transaction);
        init(getSession());
        startEvent("RETRIEVE_ENTITY");
    }

    @Override
    protected void _beforeUpdate(BTransaction transaction) throws Exception {
        super._beforeUpdate(transaction);
        if (isLogOwner && (logContainer != null)) {
            logContainer = null;
        }
        init(getSession());
        startEvent("UPDATE_ENTITY");
    }

    protected void finishCurrentEvent() {
        // startEvent and finishCurrentEvent use logContainer whenever isLogActiv is true, so an
        // active flag requires a non-null container.
        if (isLogActiv) {
            logContainer.finishCurrentEvent();
        }
    }

    protected void setLogActiv(boolean isLogActiv) {
        this.isLogActiv = isLogActiv;
    }

    protected void setLogContainer(IJOEventLogContainer logContainer) {
        this.logContainer = logContainer;
    }

    protected void startEvent(String eventId) {
        if (isLogActiv) {
            logContainer.startEvent(eventId);
        }
    }
}
