// Stand-in for the outside framework (stubs/): written for this project, not the framework itself.
package brisaren.globall.db;

/**
 * Stand-in for the outside framework (stubs/): a process run by a job queue
 * ({@link BrisarenJobQueue#run(BProcess)}), in a transaction that the queue opens on the
 * process's session.
 */
public abstract class BProcess extends BAccessBean {
    private BTransaction transaction = null;

    public BProcess() {
    }

    /** A sub-process: it works in the session and transaction of its parent. */
    public BProcess(BProcess parent) {
        setSession(parent.getSession());
        transaction = parent.getTransaction();
    }

    public BProcess(BSession session) {
        setSession(session);
    }

    protected abstract void _executeCleanUp();

    protected abstract boolean _executeProcess() throws Exception;

    protected abstract String getEMailObject();

    public BTransaction getTransaction() {
        return transaction;
    }

    /** The queue that runs the process. */
    public abstract BrisarenJobQueue jobQueue();

    void setTransaction(BTransaction transaction) {
        this.transaction = transaction;
    }
}
