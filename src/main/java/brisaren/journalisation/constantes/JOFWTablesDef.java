package brisaren.journalisation.constantes;

/**
 * Table and column names of FWCOUP, used to join Pégase code systems with framework codes. They
 * must match the database names exactly.
 */
public interface JOFWTablesDef {
    /**
     * La table contenant les données permettant d'effectuer les jointures entre le pégase et le framework
     */
    public static final String TABLE_COU = "FWCOUP";

    /**
     * Le code système pégase
     */
    public static final String PCOSID = "PCOSID";
    /**
     * La langue du code système pégase
     */
    public static final String PLAIDE = "PLAIDE";

    /**
     * Le libellé de la langue
     */
    public static final String PCOLUT = "PCOLUT";

    /**
     * Le code utilisateur (en fait le code système du framework)
     */
    public static final String PCOUID = "PCOUID";
}
