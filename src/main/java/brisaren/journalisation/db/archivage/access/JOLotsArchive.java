package brisaren.journalisation.db.archivage.access;

import brisaren.journalisation.db.common.access.JOCommonLots;

/**
 * Same fields as the common lots entity, read from and written to JOARLOT.
 */
public class JOLotsArchive extends JOCommonLots {

    /**
     * Retourne le nom réel de la table
     * 
     * @return le nom réel de la table
     */
    protected String _getTableName() {
        return IJOLotsArchiveDefTable.TABLE_NAME;
    }

}
