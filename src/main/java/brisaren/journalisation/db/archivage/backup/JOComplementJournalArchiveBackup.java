/*
 * Reuses the shared complement-journal entity and only replaces its table name with the archive
 * table JOARCJO.
 */
package brisaren.journalisation.db.archivage.backup;

import brisaren.journalisation.db.common.access.JOCommonComplementJournal;

public class JOComplementJournalArchiveBackup extends JOCommonComplementJournal {
    @Override
    protected String _getTableName() {
        return "JOARCJO";
    }
}
