/*
 * Gives the archive journal table name, JOARJOU, and inherits everything else from
 * IJOJournalisationDefTable.
 */
package brisaren.journalisation.db.archivage.access;

import brisaren.journalisation.db.journalisation.access.IJOJournalisationDefTable;

public interface IJOJournalisationArchiveDefTable extends IJOJournalisationDefTable {
    /**
     * Nom de la table
     */
    public static final String TABLE_NAME = "JOARJOU";
}
