/*
 * Points the common complement-journal entity at table JOJPCJO, inheriting everything else from
 * JOCommonComplementJournal.
 */
package brisaren.journalisation.db.journalisation.backup;

import brisaren.journalisation.db.common.access.JOCommonComplementJournal;

/**
 * Voir JOCommonComplementJournal
 * 
 * 
 */
public class JOComplementJournalBackup extends JOCommonComplementJournal {

    /*
     * (non-Javadoc)
     * 
     * @see brisaren.journalisation.db.common.access.JOCommonComplementJournal#_getTableName()
     */
    @Override
    protected String _getTableName() {

        // Returned bare; the backup manager prepends _getCollection() itself.
        return "JOJPCJO";
    }
}
