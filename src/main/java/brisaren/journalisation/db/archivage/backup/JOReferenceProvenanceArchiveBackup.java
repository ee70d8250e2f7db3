/*
 * Reuses the shared provenance-reference entity and changes its table name to the archive table
 * JOARREP.
 */
package brisaren.journalisation.db.archivage.backup;

import brisaren.journalisation.db.common.access.JOCommonReferenceProvenance;

public class JOReferenceProvenanceArchiveBackup extends JOCommonReferenceProvenance {
    @Override
    protected String _getTableName() {
        return "JOARREP";
    }
}
