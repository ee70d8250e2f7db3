/*
 * Reactivates archived journal data through the archivage service, either for a whole journal
 * group or for the journals matching a provenance type and key.
 */
package brisaren.journalisation.process.common;

import brisaren.globall.db.BTransaction;
import brisaren.jade.client.util.JadeNumericUtil;
import brisaren.journalisation.implementation.service.JOServiceLocator;

public class JOActivationProcess extends JOAbstractArchivageActivationProcess {

    public JOActivationProcess() {
        super();
    }

    @Override
    protected boolean process(BTransaction transaction) throws Exception {
        // A group id that is set takes precedence, and the type and key are then ignored. If no
        // group id is set and either the type or the key is missing, nothing is activated.
        if (!JadeNumericUtil.isEmptyOrZero(this.getIdGroupeJournal())) {
            JOServiceLocator.getInstance().getArchivageService().activate(transaction, this.getIdGroupeJournal());
        } else if (!JadeNumericUtil.isEmptyOrZero(this.getCsTypeReferenceProvenance())
                && !JadeNumericUtil.isEmptyOrZero(this.getIdCleReferenceProvenance())) {
            JOServiceLocator.getInstance().getArchivageService().activate(transaction,
                    this.getCsTypeReferenceProvenance(), this.getIdCleReferenceProvenance());
        }

        // Success means that the transaction has no errors, including any added by the archivage
        // service.
        return !transaction.hasErrors();
    }

}
