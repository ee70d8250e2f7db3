/*
 * Lets the common complement-journal manager query the prefixed JOJPCJO table and build
 * JOComplementJournalBackup entities.
 */
package brisaren.journalisation.db.journalisation.backup;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.journalisation.db.common.access.JOCommonComplementJournalManager;

/**
 * Voir JOCommonComplementJournal
 * 
 * 
 */
public class JOComplementJournalBackupManager extends JOCommonComplementJournalManager {

    @Override
    protected String _getFrom(final BStatement statement) {

        return new StringBuffer(_getCollection()).append("JOJPCJO").toString();
    }

    /**
     * JOComplementJournalBackup also names JOJPCJO, keeping query and entity on one table.
     */
    @Override
    protected BEntity _newEntity() throws Exception {

        return new JOComplementJournalBackup();
    }

}
