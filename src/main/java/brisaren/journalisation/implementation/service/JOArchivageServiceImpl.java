/*
 * Forwards activation and archiving requests to an archiving adapter that is fetched once when the
 * service is built. The target is addressed either by a journal group id or by a provenance
 * reference type with its key value. The caller's transaction is passed through untouched, so
 * commit and rollback stay with the caller.
 */
package brisaren.journalisation.implementation.service;

import brisaren.globall.db.BTransaction;
import brisaren.journalisation.common.service.IJOArchivageService;
import brisaren.journalisation.db.common.adapter.IJOArchivageAdapter;
import brisaren.journalisation.implementation.adapter.common.JOCommonJournalisationAdapterProvider;

public class JOArchivageServiceImpl extends JOAbstractCommonService implements IJOArchivageService {

    private IJOArchivageAdapter archivageAdapter = null;

    /**
     * Protected, so only this package or subclasses can build the service. Every method below uses
     * the adapter fetched here.
     */
    protected JOArchivageServiceImpl() {
        archivageAdapter = JOCommonJournalisationAdapterProvider.getArchivageAdapter();
    }

    @Override
    public void activate(BTransaction transaction, String idGroupeJournal) throws Exception {
        archivageAdapter.activate(transaction, idGroupeJournal);
    }

    @Override
    public void activate(BTransaction transaction, String csTypeReferenceProvenance, String valeurCleProvenance)
            throws Exception {
        archivageAdapter.activate(transaction, csTypeReferenceProvenance, valeurCleProvenance);
    }

    @Override
    public void archive(BTransaction transaction, String idGroupeJournal) throws Exception {
        archivageAdapter.archive(transaction, idGroupeJournal);
    }

    @Override
    public void archive(BTransaction transaction, String csTypeReferenceProvenance, String valeurCleProvenance)
            throws Exception {
        archivageAdapter.archive(transaction, csTypeReferenceProvenance, valeurCleProvenance);
    }

}
