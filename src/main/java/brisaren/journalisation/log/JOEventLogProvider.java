/*
 * Keeps one registered container class and hands out a new instance of it on each request. Logging
 * counts as active only when a class is registered and an instance of it implements
 * IJOEventLogContainer. isLogActiv builds an instance just to test it, so
 * getEventLogContainerInstance creates two instances and returns the second.
 */
package brisaren.journalisation.log;

@SuppressWarnings("unchecked")
public class JOEventLogProvider {
    private static JOEventLogProvider instance = null;

    public static synchronized JOEventLogProvider getInstance() {
        if (instance == null) {
            instance = new JOEventLogProvider();
        }
        return instance;
    }

    /**
     * Raw Class set by registerEventLogContainer; null means no container is registered and
     * logging is inactive.
     */
    private Class eventLogContainerImplClass = null;

    private JOEventLogProvider() {
        super();
    }

    private Object instanciateEventLogContainerImplClass() {
        Object eventLogConainerImpl = null;
        if (this.eventLogContainerImplClass != null) {
            try {
                // Needs an accessible no-argument constructor; instantiation and access failures
                // are printed and leave the result null, which isLogActiv reads as inactive.
                eventLogConainerImpl = this.eventLogContainerImplClass.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return eventLogConainerImpl;
    }

    public boolean isLogActiv() {
        boolean isLogActiv = (this.eventLogContainerImplClass != null);
        if (isLogActiv) {
            Object instanceImplClass = this.instanciateEventLogContainerImplClass();
            isLogActiv = (instanceImplClass instanceof IJOEventLogContainer);
        }
        return isLogActiv;
    }

    public void registerEventLogContainer(Class containerImplClass) {
        this.eventLogContainerImplClass = containerImplClass;
    }

    public IJOEventLogContainer getEventLogContainerInstance() {
        // Returns null whenever logging is inactive, so callers must check for null before using
        // the container.
        return this.isLogActiv() ? (IJOEventLogContainer) this.instanciateEventLogContainerImplClass() : null;
    }

}
