/*
 * Supplies the common reference-provenance manager with a FROM of the collection prefix plus
 * JOJPREP, and with JOReferenceProvenanceBackup as its entity type.
 */
package brisaren.journalisation.db.journalisation.backup;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.journalisation.db.common.access.JOCommonReferenceProvenanceManager;

/**
 * Voir JOCommonReferenceProvenance
 * 
 * 
 */
public class JOReferenceProvenanceBackupManager extends JOCommonReferenceProvenanceManager {

    @Override
    protected String _getFrom(final BStatement statement) {

        return new StringBuffer(_getCollection()).append("JOJPREP").toString();
    }

    /**
     * JOReferenceProvenanceBackup maps JOJPREP too, keeping query and entity on one table.
     */
    @Override
    protected BEntity _newEntity() throws Exception {

        return new JOReferenceProvenanceBackup();
    }

}
