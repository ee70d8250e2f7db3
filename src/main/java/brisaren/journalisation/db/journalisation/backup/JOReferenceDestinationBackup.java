/*
 * Points the common reference-destination entity at table JOJPRED, inheriting everything else from
 * JOCommonReferenceDestination.
 */
package brisaren.journalisation.db.journalisation.backup;

import brisaren.journalisation.db.common.access.JOCommonReferenceDestination;

/**
 * Voir JOCommonReferenceDestination
 * 
 * 
 */
public class JOReferenceDestinationBackup extends JOCommonReferenceDestination {

    /*
     * (non-Javadoc)
     * 
     * @see brisaren.journalisation.db.common.access.JOCommonReferenceDestination#_getTableName()
     */
    @Override
    protected String _getTableName() {

        // Returned bare; JOReferenceDestinationBackupManager prepends the collection prefix.
        return "JOJPRED";
    }
}
