/*
 * Gives the common groupe-journal manager a FROM of the collection prefix plus JOJPGJO, and
 * JOGroupeJournalBackup as its entity type.
 */
package brisaren.journalisation.db.journalisation.backup;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.journalisation.db.common.access.JOCommonGroupeJournalManager;

/**
 * Voir JOCommonGroupeJournal
 * 
 * 
 */
public class JOGroupeJournalBackupManager extends JOCommonGroupeJournalManager {

    @Override
    protected String _getFrom(final BStatement statement) {

        return new StringBuffer(_getCollection()).append("JOJPGJO").toString();
    }

    /**
     * JOGroupeJournalBackup names JOJPGJO too, so queries and entities use one table.
     */
    @Override
    protected BEntity _newEntity() throws Exception {

        return new JOGroupeJournalBackup();
    }

}
