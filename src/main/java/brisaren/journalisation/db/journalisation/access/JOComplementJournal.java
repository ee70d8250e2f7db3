package brisaren.journalisation.db.journalisation.access;

import brisaren.journalisation.db.common.access.JOCommonComplementJournal;

/**
 * Complement-journal entity: all behaviour comes from JOCommonComplementJournal, and only its
 * table is fixed here.
 */
public class JOComplementJournal extends JOCommonComplementJournal {

    @Override
    protected String _getTableName() {
        return IJOComplementJournalDefTable.TABLE_NAME;
    }
}
