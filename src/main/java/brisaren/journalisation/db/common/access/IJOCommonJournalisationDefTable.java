/*
 * Column names of the journalisation table. IDGROUPEJOURNAL and IDLOT have the same names as the
 * key columns of the group and lot tables, and IDJOURNALISATION matches the column that the
 * complement and reference tables use.
 */
package brisaren.journalisation.db.common.access;

public interface IJOCommonJournalisationDefTable {

	public static final String IDGROUPEJOURNAL = "JGJOID";
	public static final String IDLOT = "JLOTID";
	public static final String DATE = "JJOUDA";
	public static final String IDJOURNALISATION = "JJOUID";
	public static final String IDINITIAL = "JJOUIN";
	public static final String LIBELLE = "JJOULI";
	public static final String IDPRECEDENT = "JJOUPR";
	public static final String CSTYPEJOURNAL = "JJOUTJ";
	public static final String IDUTILISATEUR = "JJOUUT";
	public static final String IDSUIVANT = "JJOUSU";
}
