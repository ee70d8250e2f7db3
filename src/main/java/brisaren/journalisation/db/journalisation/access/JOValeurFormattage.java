/*
 * Maps rows of table JOJPVAF to seven String fields. _readProperties and _writeProperties move
 * every field to and from its column. _writePrimaryKey writes JVAFID as the key, and _beforeAdd
 * fills that key from a counter. Only alpha is handled as text; the other six columns go through
 * the numeric read and write helpers but are still held as strings.
 */
package brisaren.journalisation.db.journalisation.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

/**
 * <p>
 * Permet le formattage de la valeur des clés affichée dans la liste de journalisation.
 * </p>
 * 
 * @see #getIdFormattageJournal()
 * @see #getAfficheDetail()
 * @see #getAlpha()
 * @see #getCsPere()
 * @see #getIdValeurFormatage()
 * @see #getOrdre()
 * 
 * @see #setIdFormattageJournal(String)
 * @see #setAfficheDetail(String)
 * @see #setAlpha(String)
 * @see #setCsPere(String)
 * @see #setIdValeurFormatage(String)
 * @see #setOrdre(String)
 * 
 */
public class JOValeurFormattage extends BEntity {

    /**
     * Starts as an empty string, like every field here, so each getter returns an empty string
     * rather than null until a setter or a read replaces it.
     */
    private String alpha = new String();

    private String csLibelle = new String();

    private String csPere = new String();

    private String afficheDetail = new String();

    private String idFormattageJournal = new String();

    /**
     * Primary key JVAFID; _beforeAdd sets it when the row is added.
     */
    private String idValeurFormatage = new String();

    private String ordre = new String();

    /**
     * Replaces any id given through setIdValeurFormatage with the value _incCounter returns for
     * this transaction, so callers cannot choose the key of a new row.
     */
    protected void _beforeAdd(final BTransaction transaction) throws Exception {

        setIdValeurFormatage(_incCounter(transaction, "0"));
    }

    protected String _getTableName() {

        return "JOJPVAF";
    }

    /**
     * Left empty: the class adds no checks of its own, so blank or non-numeric strings pass
     * unchanged to the write helpers.
     */
    protected void _validate(final BStatement statement) {
    }

    /**
     * Writes JVAFID as the key; the French label goes with the value to _dbWriteNumeric.
     */
    protected void _writePrimaryKey(final BStatement statement) throws Exception {

        statement.writeKey(
                "JVAFID",
                _dbWriteNumeric(statement.getTransaction(), getIdValeurFormatage(),
                        "idvaleurformatage - clé primaire du fichier des valeurs de formattage"));
    }

    /**
     * Fills all seven fields; six use dbReadNumeric, so numeric columns still arrive as strings,
     * and only JVAFAL is read as text.
     */
    protected void _readProperties(final BStatement statement) throws Exception {

        idFormattageJournal = statement.dbReadNumeric("JFMTID");
        afficheDetail = statement.dbReadNumeric("JVAFAD");
        alpha = statement.dbReadString("JVAFAL");
        csPere = statement.dbReadNumeric("JVAFCP");
        idValeurFormatage = statement.dbReadNumeric("JVAFID");
        ordre = statement.dbReadNumeric("JVAFOR");
        csLibelle = statement.dbReadNumeric("JVAFLI");
    }

    /**
     * Writes the same seven columns that _readProperties reads, including JVAFID, which
     * _writePrimaryKey also writes as the key.
     */
    protected void _writeProperties(final BStatement statement) throws Exception {

        statement.writeField(
                "JFMTID",
                _dbWriteNumeric(statement.getTransaction(), getIdFormattageJournal(),
                        "idformattagejournal - clé primaire du fichier des formattages journalisations"));
        statement.writeField("JVAFAD", _dbWriteNumeric(statement.getTransaction(), getAfficheDetail(),
                "affichedetail - code système oui/non si page détail"));
        // JVAFAL is the one column sent through _dbWriteString; every other field uses
        // _dbWriteNumeric.
        statement.writeField("JVAFAL", _dbWriteString(statement.getTransaction(), getAlpha(),
                "alpha - ponctuation du formattage"));
        statement.writeField("JVAFCP", _dbWriteNumeric(statement.getTransaction(), getCsPere(),
                "cspere - code système du père de la famille"));
        statement.writeField("JVAFID", _dbWriteNumeric(statement.getTransaction(), getIdValeurFormatage(),
                "idvaleurformatage - clé primaire du fichier des valeurs de formattage"));
        statement.writeField("JVAFOR",
                _dbWriteNumeric(statement.getTransaction(), getOrdre(), "ordre - ordre du formattage"));
        statement.writeField("JVAFLI",
                _dbWriteNumeric(statement.getTransaction(), getCsLibelle(), "csLibelle - Code système libelle"));

    }

    public String getIdFormattageJournal() {
        return idFormattageJournal;
    }

    public String getAfficheDetail() {
        return afficheDetail;
    }

    public String getAlpha() {
        return alpha;
    }

    public String getCsPere() {
        return csPere;
    }

    public String getIdValeurFormatage() {
        return idValeurFormatage;
    }

    public String getOrdre() {
        return ordre;
    }

    public String getCsLibelle() {
        return csLibelle;
    }

    public void setIdFormattageJournal(final String newIdFormattageJournal) {
        idFormattageJournal = newIdFormattageJournal;
    }

    public void setAfficheDetail(final String newAfficheDetail) {
        afficheDetail = newAfficheDetail;
    }

    public void setAlpha(final String newAlpha) {
        alpha = newAlpha;
    }

    public void setCsPere(final String newCsPere) {
        csPere = newCsPere;
    }

    public void setIdValeurFormatage(final String newIdValeurFormatage) {
        idValeurFormatage = newIdValeurFormatage;
    }

    public void setOrdre(final String newOrdre) {
        ordre = newOrdre;
    }

    public void setCsLibelle(final String newCsLibelle) {
        csLibelle = newCsLibelle;
    }
}
