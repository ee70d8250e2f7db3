package brisaren.journalisation.db.journalisation.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.journalisation.db.common.access.JOCommonComplementJournalManager;

/**
 * Query manager for complement-journal rows. The shared parent supplies the query logic, while
 * this class sets the FROM clause to the collection-prefixed table and creates a
 * JOComplementJournal for each result.
 */
public class JOComplementJournalManager extends JOCommonComplementJournalManager {

    @Override
    protected String _getFrom(final BStatement statement) {
        return _getCollection() + IJOComplementJournalDefTable.TABLE_NAME;
    }

    @Override
    protected BEntity _newEntity() throws Exception {
        return new JOComplementJournal();
    }

}
