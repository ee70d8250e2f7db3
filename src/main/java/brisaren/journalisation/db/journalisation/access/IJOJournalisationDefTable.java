package brisaren.journalisation.db.journalisation.access;

import brisaren.journalisation.db.common.access.IJOCommonJournalisationDefTable;

/**
 * Names the main journal table, which is the base of every FROM clause in JOJournalisationManager.
 */
public interface IJOJournalisationDefTable extends IJOCommonJournalisationDefTable {
    public final static String TABLE_NAME = "JOJPJOU";

}
