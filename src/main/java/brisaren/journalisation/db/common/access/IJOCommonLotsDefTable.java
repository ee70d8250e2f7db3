/*
 * Column names of the lot table: the key column plus the date, time, description, lot type and
 * user columns.
 */
package brisaren.journalisation.db.common.access;

public interface IJOCommonLotsDefTable {
    public static final String DATE = "JLOTDA";
    public static final String DESCRIPTION = "JLOTDE";
    public static final String HEURE = "JLOTHE";
    public static final String ID_LOT = "JLOTID";
    public static final String CS_TYPE_LOT = "JLOTTL";
    public static final String ID_UTILISATEUR = "JLOTUT";
}
