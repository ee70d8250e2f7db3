/*
 * Gives the archive lots table name, JOARLOT, and inherits everything else from
 * IJOCommonLotsDefTable.
 */
package brisaren.journalisation.db.archivage.access;

import brisaren.journalisation.db.common.access.IJOCommonLotsDefTable;

public interface IJOLotsArchiveDefTable extends IJOCommonLotsDefTable {
    /**
     * Nom de la table
     */
    public static final String TABLE_NAME = "JOARLOT";
}
