/*
 * Holds the table and column names that JOIcone and JOIconeManager use to read, write and filter
 * icon rows.
 */
package brisaren.journalisation.db.icone.access;

public interface IJOIconeDefTable {
			
	public final static String TABLE_NAME = "JOIPICO";
	public final static String CODEICONE = "IICOCI" ;
	public final static String IDICONE = "IICOID" ;
	public final static String CSPOLICE = "IICOPO" ;
	public final static String VALEURCODESYSTEME = "IICOVA" ;

}
