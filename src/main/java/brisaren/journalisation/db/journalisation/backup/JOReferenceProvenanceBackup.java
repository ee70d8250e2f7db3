/*
 * Points the common reference-provenance entity at table JOJPREP; the rest is inherited from
 * JOCommonReferenceProvenance.
 */
package brisaren.journalisation.db.journalisation.backup;

import brisaren.journalisation.db.common.access.JOCommonReferenceProvenance;

/**
 * Voir JOCommonReferenceProvenance
 * 
 * 
 */
public class JOReferenceProvenanceBackup extends JOCommonReferenceProvenance {

    /*
     * (non-Javadoc)
     * 
     * @see brisaren.journalisation.db.common.access.JOCommonReferenceProvenance#_getTableName()
     */
    @Override
    protected String _getTableName() {

        // Bare name; JOJournalisationBackupManager also joins this table on JJOUID.
        return "JOJPREP";
    }
}
