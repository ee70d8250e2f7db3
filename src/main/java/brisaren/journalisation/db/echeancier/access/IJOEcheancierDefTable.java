/*
 * Names the JOEPECH table and its columns, so that JOEcheancier refers to each column through
 * these constants.
 */
package brisaren.journalisation.db.echeancier.access;

public interface IJOEcheancierDefTable {
	public final static String TABLE_NAME = "JOEPECH";
	public final static String DATEECHEANCIER = "EECHDA";
	public final static String IDECHEANCIER = "EECHID";
	public final static String LIBELLEECHEANCIER = "EECHLI";
	public final static String CSTYPEECHEANCIER = "EECHTE";
	public final static String IDUTILISATEUR = "EECHUT";
}
