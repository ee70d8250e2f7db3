/*
 * Points the common journalisation entity at table JOJPJOU, inheriting every other behavior from
 * JOCommonJournalisation.
 */
package brisaren.journalisation.db.journalisation.backup;

import brisaren.journalisation.db.common.access.JOCommonJournalisation;

/**
 * Voir JOCommonJournalisation
 * 
 * 
 */
public class JOJournalisationBackup extends JOCommonJournalisation {

    /*
     * (non-Javadoc)
     * 
     * @see brisaren.journalisation.db.common.access.JOCommonJournalisation#_getTableName()
     */
    @Override
    protected String _getTableName() {

        // Returned without prefix; JOJournalisationBackupManager adds _getCollection() itself.
        return "JOJPJOU";
    }
}
