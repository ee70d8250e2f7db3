/*
 * Column names of the destination reference table, tied to a journalisation through the shared
 * JJOUID column.
 */
package brisaren.journalisation.db.common.access;

public interface IJOCommonReferenceDestinationDefTable {
	public static final String IDJOURNALISATION = "JJOUID";
	public static final String IDREFERENCEDESTINATION = "JREDID";
	public static final String IDCLEREFERENCEDESTINATION = "JREDIR";
	public static final String TYPEREFERENCEDESTINATION = "JREDTY";
}
