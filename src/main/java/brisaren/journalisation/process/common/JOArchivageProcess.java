/*
 * Archives journal data through the archivage service, either for a journal group or for a
 * provenance type and key, mirroring JOActivationProcess.
 */
package brisaren.journalisation.process.common;

import brisaren.globall.db.BTransaction;
import brisaren.jade.client.util.JadeNumericUtil;
import brisaren.journalisation.implementation.service.JOServiceLocator;

public class JOArchivageProcess extends JOAbstractArchivageActivationProcess {

    @Override
    protected boolean process(BTransaction transaction) throws Exception {
        // A group id that is set takes precedence over the type and key; with neither a group id
        // nor both type and key, no archiving is done.
        if (!JadeNumericUtil.isEmptyOrZero(this.getIdGroupeJournal())) {
            JOServiceLocator.getInstance().getArchivageService().archive(transaction, this.getIdGroupeJournal());
        } else if (!JadeNumericUtil.isEmptyOrZero(this.getCsTypeReferenceProvenance())
                && !JadeNumericUtil.isEmptyOrZero(this.getIdCleReferenceProvenance())) {
            JOServiceLocator.getInstance().getArchivageService().archive(transaction,
                    this.getCsTypeReferenceProvenance(), this.getIdCleReferenceProvenance());
        }

        // Reports failure whenever the transaction carries errors after the archive call.
        return !transaction.hasErrors();
    }

}
