package brisaren.journalisation.db.journalisation.access;

/**
 * Gives the table and column names that JOFormattageJournal reads and writes and that
 * JOFormattageJournalManager filters on.
 */
public interface IJOFormattageJournalDefTable {
    public final static String TABLE_NAME = "JOJPFMT";

    public final static String CSLIBELLE = "JFMTCS";
    public final static String IDFORMATTAGEJOURNAL = "JFMTID";

}
