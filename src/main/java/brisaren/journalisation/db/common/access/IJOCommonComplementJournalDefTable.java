/*
 * Column names of the journal complement table; JOCommonComplementJournal reads and writes these
 * same names as string literals.
 */
package brisaren.journalisation.db.common.access;

public interface IJOCommonComplementJournalDefTable {
    public static final String IDCOMPLEMENTJOURNAL = "JCJOID";
    public static final String CSTYPECODESYSTEME = "JCJOTY";
    public static final String VALEURCODESYSTEME = "JCJOVA";
    public static final String IDJOURNALISATION = "JJOUID";
}
