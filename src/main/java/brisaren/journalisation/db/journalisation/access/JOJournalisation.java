/*
 * Journal entity: JOCommonJournalisation supplies all behaviour, and only the main journal table
 * is fixed here.
 */
package brisaren.journalisation.db.journalisation.access;

import brisaren.journalisation.db.common.access.JOCommonJournalisation;

public class JOJournalisation extends JOCommonJournalisation {

    @Override
    protected String _getTableName() {
        return IJOJournalisationDefTable.TABLE_NAME;
    }
}
