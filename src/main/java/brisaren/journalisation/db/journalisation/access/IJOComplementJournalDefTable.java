/*
 * Names the complement-journal table for the common complement-journal definition this interface
 * extends.
 */
package brisaren.journalisation.db.journalisation.access;

import brisaren.journalisation.db.common.access.IJOCommonComplementJournalDefTable;

public interface IJOComplementJournalDefTable extends IJOCommonComplementJournalDefTable {

    public final static String TABLE_NAME = "JOJPCJO";

}
