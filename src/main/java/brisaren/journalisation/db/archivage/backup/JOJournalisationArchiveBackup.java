/*
 * Reuses the shared journalisation entity and switches its table name to the archive table
 * JOARJOU.
 */
package brisaren.journalisation.db.archivage.backup;

import brisaren.journalisation.db.common.access.JOCommonJournalisation;

public class JOJournalisationArchiveBackup extends JOCommonJournalisation {

    @Override
    protected String _getTableName() {
        return "JOARJOU";
    }
}
