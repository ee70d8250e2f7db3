/*
 * Column names of the provenance reference table, tied to a journalisation through the shared
 * JJOUID column.
 */
package brisaren.journalisation.db.common.access;

public interface IJOCommonReferenceProvenanceDefTable {
	public static final String IDJOURNALISATION = "JJOUID";
	public static final String IDREFERENCEPROVENANCE = "JREPID";
	public static final String IDCLEREFERENCEPROVENANCE = "JREPIP";
	public static final String TYPEREFERENCEPROVENANCE = "JREPTY";
}
