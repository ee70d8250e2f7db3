/*
 * Journal-group entity: JOCommonGroupeJournal supplies all behaviour, and only its table is fixed
 * here.
 */
package brisaren.journalisation.db.journalisation.access;

import brisaren.journalisation.db.common.access.JOCommonGroupeJournal;

public class JOGroupeJournal extends JOCommonGroupeJournal {

    @Override
    protected String _getTableName() {
        return IJOGroupeJournalDefTable.TABLE_NAME;
    }
}
