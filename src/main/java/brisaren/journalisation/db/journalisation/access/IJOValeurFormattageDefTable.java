package brisaren.journalisation.db.journalisation.access;

/**
 * Gives the table and column names for formattage values. IDFORMATTAGEJOURNAL uses the same column
 * name as in IJOFormattageJournalDefTable, and that shared column links each value to its
 * formattage row.
 */
public interface IJOValeurFormattageDefTable {
    public final static String TABLE_NAME = "JOJPVAF";

    public final static String IDFORMATTAGEJOURNAL = "JFMTID";
    public final static String AFFICHEDETAIL = "JVAFAD";
    public final static String ALPHA = "JVAFAL";
    public final static String CSPERE = "JVAFCP";
    public final static String IDVALEURFORMATAGE = "JVAFID";
    public final static String ORDRE = "JVAFOR";
    public final static String CSLIBELLE = "JVAFLI";

}
