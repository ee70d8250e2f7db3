/*
 * Supplies the common reference-destination manager with a FROM of the collection prefix plus
 * JOJPRED, and with JOReferenceDestinationBackup as its entity type.
 */
package brisaren.journalisation.db.journalisation.backup;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.journalisation.db.common.access.JOCommonReferenceDestinationManager;

/**
 * Voir JOCommonReferenceDestination
 * 
 * 
 */
public class JOReferenceDestinationBackupManager extends JOCommonReferenceDestinationManager {

    @Override
    protected String _getFrom(final BStatement statement) {

        return new StringBuffer(_getCollection()).append("JOJPRED").toString();
    }

    /**
     * The entity's _getTableName also gives JOJPRED, so both refer to one table.
     */
    @Override
    protected BEntity _newEntity() throws Exception {

        return new JOReferenceDestinationBackup();
    }

}
