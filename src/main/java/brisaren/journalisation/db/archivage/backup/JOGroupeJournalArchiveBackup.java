package brisaren.journalisation.db.archivage.backup;

import brisaren.journalisation.db.common.access.JOCommonGroupeJournal;

/**
 * Reuses the shared journal-group entity and only changes its table name to the archive table
 * JOARGJO.
 */
public class JOGroupeJournalArchiveBackup extends JOCommonGroupeJournal {
    @Override
    protected String _getTableName() {
        return "JOARGJO";
    }
}
