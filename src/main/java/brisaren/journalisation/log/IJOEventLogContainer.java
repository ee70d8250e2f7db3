/*
 * Contract for an event-log container that collects a named event with its process class, entity
 * class and entity id, and saves it with a given session.
 */
package brisaren.journalisation.log;

import brisaren.globall.db.BSession;

public interface IJOEventLogContainer {
    public void finishCurrentEvent();

    public void init(BSession session);

    public boolean isLogActiv();

    public void registerEntityClass(String entityClass);

    public void registerEntityId(String entityId);

    public void registerProcessClass(String processClass);

    public void startEvent(String eventName);
    
    public void save(BSession session);

}
