package brisaren.journalisation.db.archivage.access;

import brisaren.journalisation.db.common.access.JOCommonJournalisation;

/**
 * Same fields as the common journal entity, read from and written to JOARJOU.
 */
public class JOJournalisationArchive extends JOCommonJournalisation {

    /**
     * Retourne le nom réel de la table
     */
    protected String _getTableName() {
        return IJOJournalisationArchiveDefTable.TABLE_NAME;
    }

}
