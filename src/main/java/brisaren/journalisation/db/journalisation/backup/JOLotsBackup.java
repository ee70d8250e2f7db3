/*
 * Points the common lots entity at table JOJPLOT; the rest comes from JOCommonLots.
 */
package brisaren.journalisation.db.journalisation.backup;

import brisaren.journalisation.db.common.access.JOCommonLots;

/**
 * Voir JOCommonLots
 * 
 * 
 */
public class JOLotsBackup extends JOCommonLots {

    /*
     * (non-Javadoc)
     * 
     * @see brisaren.journalisation.db.common.access.JOCommonLots#_getTableName()
     */
    @Override
    protected String _getTableName() {

        // Bare name, with no collection prefix.
        return "JOJPLOT";
    }
}
