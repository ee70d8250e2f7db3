/*
 * Points the common groupe-journal entity at table JOJPGJO; everything else is inherited from
 * JOCommonGroupeJournal.
 */
package brisaren.journalisation.db.journalisation.backup;

import brisaren.journalisation.db.common.access.JOCommonGroupeJournal;

/**
 * Voir JOCommonGroupeJournal
 * 
 * 
 */
public class JOGroupeJournalBackup extends JOCommonGroupeJournal {

    /*
     * (non-Javadoc)
     * 
     * @see brisaren.journalisation.db.common.access.JOCommonGroupeJournal#_getTableName()
     */
    @Override
    protected String _getTableName() {

        // Bare name; the backup manager prepends _getCollection().
        return "JOJPGJO";
    }
}
