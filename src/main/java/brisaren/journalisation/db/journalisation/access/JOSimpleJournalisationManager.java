/*
 * Supplies the common simple journalisation manager with two hooks: the FROM text, built from the
 * collection prefix and IJOJournalisationDefTable.TABLE_NAME, and JOSimpleJournalisation as the
 * entity type that newEntity returns.
 */
package brisaren.journalisation.db.journalisation.access;

import brisaren.globall.db.BStatement;
import brisaren.journalisation.db.common.access.JOCommonLoggedEntity;
import brisaren.journalisation.db.common.access.JOCommonSimpleJournalisationManager;

/**
 * L'explication de cette classe se trouve dans JOCommonSimpleJournalisationManager
 */
public class JOSimpleJournalisationManager extends JOCommonSimpleJournalisationManager {

    /*
     * (non-Javadoc)
     * 
     * @see brisaren.journalisation.db.common.access.JOCommonSimpleJournalisationManager#_getFrom(brisaren.globall.db.BStatement)
     */
    @Override
    protected String _getFrom(final BStatement statement) {

        // The table name is concatenated directly after _getCollection(), with no separator added
        // here.
        return _getCollection() + IJOJournalisationDefTable.TABLE_NAME;
    }

    /*
     * (non-Javadoc)
     * 
     * @see brisaren.journalisation.db.common.access.JOCommonSimpleJournalisationManager#newEntity()
     */
    @Override
    protected JOCommonLoggedEntity newEntity() {

        // A fresh instance is returned on each call.
        return new JOSimpleJournalisation();
    }
}
