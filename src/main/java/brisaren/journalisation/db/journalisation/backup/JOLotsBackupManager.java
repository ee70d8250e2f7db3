/*
 * Makes the common lots manager read the prefixed JOJPLOT table and create JOLotsBackup entities
 * for it.
 */
package brisaren.journalisation.db.journalisation.backup;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.journalisation.db.common.access.JOCommonLotsManager;

/**
 * Voir JOCommonLots
 * 
 * 
 */
public class JOLotsBackupManager extends JOCommonLotsManager {

    @Override
    protected String _getFrom(final BStatement statement) {

        return new StringBuffer(_getCollection()).append("JOJPLOT").toString();
    }

    /**
     * JOLotsBackup reports JOJPLOT as well, keeping both sides on one table.
     */
    @Override
    protected BEntity _newEntity() throws Exception {

        return new JOLotsBackup();
    }

}
