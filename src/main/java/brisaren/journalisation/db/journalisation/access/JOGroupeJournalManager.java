/*
 * Query manager for journal groups. It reads the collection-prefixed group table with no join and
 * creates a JOGroupeJournal for each row.
 */
package brisaren.journalisation.db.journalisation.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.journalisation.db.common.access.JOCommonGroupeJournalManager;

public class JOGroupeJournalManager extends JOCommonGroupeJournalManager {

    @Override
    protected String _getFrom(final BStatement statement) {
        return _getCollection() + IJOGroupeJournalDefTable.TABLE_NAME;
    }

    @Override
    protected BEntity _newEntity() throws Exception {
        return new JOGroupeJournal();
    }

}
