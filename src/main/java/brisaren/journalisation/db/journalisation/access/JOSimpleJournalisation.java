/*
 * Journal entity built on JOCommonSimpleJournalisation, mapped to the same journal table as
 * JOJournalisation.
 */
package brisaren.journalisation.db.journalisation.access;

import brisaren.journalisation.db.common.access.JOCommonSimpleJournalisation;

public class JOSimpleJournalisation extends JOCommonSimpleJournalisation {

    @Override
    protected String _getTableName() {
        return IJOJournalisationDefTable.TABLE_NAME;
    }
}
