package brisaren.journalisation.db.journalisation.access;

import brisaren.journalisation.db.common.access.IJOCommonGroupeJournalDefTable;

/**
 * Names the journal-group table, which JOJournalisationManager joins to journals on JGJOID.
 */
public interface IJOGroupeJournalDefTable extends IJOCommonGroupeJournalDefTable {
    public final static String TABLE_NAME = "JOJPGJO";

}
