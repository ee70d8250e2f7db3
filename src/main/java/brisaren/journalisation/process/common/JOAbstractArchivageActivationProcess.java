/*
 * Base for background processes that archive or reactivate journals, chosen either by
 * journal-group id or by a provenance type and key pair. These values are set through the setters
 * before the process runs. The framework's _executeProcess passes the process transaction to the
 * subclass's process method and returns its result. Cleanup does nothing, no e-mail subject is
 * supplied, and jobs go on the UPDATE_SHORT queue.
 */
package brisaren.journalisation.process.common;

import brisaren.globall.db.BProcess;
import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.globall.db.BrisarenJobQueue;

public abstract class JOAbstractArchivageActivationProcess extends BProcess {

    private String csTypeReferenceProvenance = null;

    private String idCleReferenceProvenance = null;

    private String idGroupeJournal = null;

    public JOAbstractArchivageActivationProcess() {
        super();
    }

    public JOAbstractArchivageActivationProcess(BProcess parent) {
        super(parent);
    }

    public JOAbstractArchivageActivationProcess(BSession session) {
        super(session);
    }

    @Override
    protected void _executeCleanUp() {
    }

    @Override
    protected boolean _executeProcess() throws Exception {
        boolean result = true;
        result = this.process(this.getTransaction());
        return result;
    }

    public String getCsTypeReferenceProvenance() {
        return this.csTypeReferenceProvenance;
    }

    @Override
    protected String getEMailObject() {
        return null;
    }

    public String getIdCleReferenceProvenance() {
        return this.idCleReferenceProvenance;
    }

    public String getIdGroupeJournal() {
        return this.idGroupeJournal;
    }

    @Override
    public BrisarenJobQueue jobQueue() {
        return BrisarenJobQueue.UPDATE_SHORT;
    }

    /**
     * Implementations do their work inside the given transaction and return whether it succeeded;
     * _executeProcess returns that value unchanged.
     */
    protected abstract boolean process(BTransaction transaction) throws Exception;

    public void setCsTypeReferenceProvenance(String csTypeReferenceProvenance) {
        this.csTypeReferenceProvenance = csTypeReferenceProvenance;
    }

    public void setIdCleReferenceProvenance(String idCleReferenceProvenance) {
        this.idCleReferenceProvenance = idCleReferenceProvenance;
    }

    public void setIdGroupeJournal(String idGroupeJournal) {
        this.idGroupeJournal = idGroupeJournal;
    }

}
