package brisaren.journalisation.db.archivage.access;

import brisaren.journalisation.db.common.access.JOCommonGroupeJournal;

/**
 * Same fields as the common group entity, read from and written to JOARGJO.
 */
public class JOGroupeJournalArchive extends JOCommonGroupeJournal {

    /**
     * Retourne le nom de la table du modèle
     */
    protected String _getTableName() {
        return IJOGroupeJournalArchiveDefTable.TABLE_NAME;
    }

}
