/*
 * Reuses the shared destination-reference entity and changes its table name to the archive table
 * JOARRED.
 */
package brisaren.journalisation.db.archivage.backup;

import brisaren.journalisation.db.common.access.JOCommonReferenceDestination;

public class JOReferenceDestinationArchiveBackup extends JOCommonReferenceDestination {
    @Override
    protected String _getTableName() {
        return "JOARRED";
    }
}
