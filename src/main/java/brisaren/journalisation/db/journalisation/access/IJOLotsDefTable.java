package brisaren.journalisation.db.journalisation.access;

import brisaren.journalisation.db.common.access.IJOCommonLotsDefTable;

/**
 * Names the lots table used by JOLots and JOLotsManager.
 */
public interface IJOLotsDefTable extends IJOCommonLotsDefTable {

    public final static String TABLE_NAME = "JOJPLOT";

}
