package brisaren.journalisation.db.archivage.access;

import brisaren.journalisation.db.common.access.JOCommonComplementJournal;

/**
 * Same fields as the common complement entity, read from and written to JOARCJO.
 */
public class JOComplementJournalArchive extends JOCommonComplementJournal {

    /**
     * Retourne le nom réel de la table
     */
    protected String _getTableName() {
        return IJOComplementJournalArchiveDefTable.TABLE_NAME;
    }

}
