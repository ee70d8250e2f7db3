// Stand-in for the outside framework (stubs/): written for this project, not the framework itself.
package brisaren.globall.db;

/**
 * Stand-in for the outside framework (stubs/): a job queue. It runs a process at once, in the
 * calling thread: it opens a transaction on the process's session, runs _executeProcess, commits
 * when that returns true with no errors and rolls back otherwise, then runs _executeCleanUp.
 */
public class BrisarenJobQueue {
    public static final BrisarenJobQueue UPDATE_SHORT = new BrisarenJobQueue();

    private BrisarenJobQueue() {
    }

    /**
     * @return true when the process succeeded and its work was committed
     */
    public boolean run(BProcess process) throws Exception {
        BTransaction transaction = new BTransaction(process.getSession());
        process.setTransaction(transaction);
        boolean success = false;
        try {
            try {
                success = process._executeProcess();
            } catch (Exception e) {
                transaction.addErrors(e.getMessage() == null ? e.toString() : e.getMessage());
            }
            success = success && !transaction.hasErrors() && !process.hasErrors();
            if (success) {
                transaction.commit();
            } else {
                transaction.rollback();
            }
        } finally {
            process._executeCleanUp();
        }
        return success;
    }
}
