/*
 * Abstract entity for one complement row attached to a journalisation: a system-code type and its
 * value, with its own key and a link to the journalisation id. Its BEntity hooks give the key a
 * value before insertion, load the four numeric columns, and write them back under the same column
 * names. JOCommonJournalisation gathers these rows after a retrieve and sorts them by type to find
 * the format and journal type complements. The copy method takes over all four fields from another
 * complement.
 */
package brisaren.journalisation.db.common.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

/**
 * <H1>Entitée représentant une ligne dans le fichier <CODE>IJOCommonComplementJournalDefTable</CODE></H1>
 * 
 */
public abstract class JOCommonComplementJournal extends BEntity implements IJOCommonEntity {
    /**
     * All four fields hold numeric column values as strings and start empty, so an unsaved entity
     * has an empty key until _beforeAdd runs.
     */
    private String csTypeCodeSysteme = new String();
    private String idComplementJournal = new String();
    private String idJournalisation = new String();
    private String valeurCodeSysteme = new String();

    /**
     * Constructor for JOCommonComplementJournal.
     */
    public JOCommonComplementJournal() {
        super();
    }

    /**
     * @see brisaren.globall.db.BEntity#_beforeAdd(BTransaction)
     */
    protected void _beforeAdd(BTransaction transaction) throws Exception {
        // Replaces the current id with the value _incCounter returns in this transaction, so the
        // key writers below see the assigned id.
        setIdComplementJournal(_incCounter(transaction, getIdComplementJournal()));
    }

    /**
     * @see brisaren.globall.db.BEntity#_readProperties(BStatement)
     * 
     */
    protected void _readProperties(BStatement statement) throws Exception {
        // The column names repeat the IJOCommonComplementJournalDefTable constants as literals, so
        // a renamed column must be changed here, in both write methods and in the interface.
        idComplementJournal = statement.dbReadNumeric("JCJOID");
        csTypeCodeSysteme = statement.dbReadNumeric("JCJOTY");
        valeurCodeSysteme = statement.dbReadNumeric("JCJOVA");
        idJournalisation = statement.dbReadNumeric("JJOUID");
    }

    /**
     * @see brisaren.globall.db.BEntity#_validate(BStatement)
     */
    protected void _validate(BStatement statement) {
        // Aucune validation
    }

    /**
     * @see brisaren.globall.db.BEntity#_writePrimaryKey(BStatement)
     */
    protected void _writePrimaryKey(BStatement statement) throws Exception {
        statement.writeKey("JCJOID",
                this._dbWriteNumeric(statement.getTransaction(), getIdComplementJournal(),
                        "idcomplementjournal - clé primaire du fichier des compléments de journal"));
    }

    /**
     * @see brisaren.globall.db.BEntity#_writeProperties(BStatement)
     */
    protected void _writeProperties(BStatement statement) throws Exception {
        // The key column is written as an ordinary field as well, with the same description as in
        // _writePrimaryKey, next to the type, the value and the journalisation link.
        statement.writeField("JCJOID",
                this._dbWriteNumeric(statement.getTransaction(), getIdComplementJournal(),
                        "idcomplementjournal - clé primaire du fichier des compléments de journal"));
        statement.writeField("JCJOTY",
                this._dbWriteNumeric(statement.getTransaction(), getCsTypeCodeSysteme(),
                        "cstypecodesysteme - type de complément journal"));
        statement.writeField("JCJOVA",
                this._dbWriteNumeric(statement.getTransaction(), getValeurCodeSysteme(),
                        "valeurcodesysteme - valeur complément journalisation"));
        statement.writeField("JJOUID",
                this._dbWriteNumeric(statement.getTransaction(), getIdJournalisation(),
                        "idjournalisation - clé primaire du fichier des journalisations"));
    }

    /**
     * @see brisaren.journalisation.db.common.access.IJOCommonEntity#copy(IJOCommonEntity)
     */
    public void copy(IJOCommonEntity source) {
        // A source of any other type is ignored and every field stays unchanged; otherwise all
        // four fields, key included, are taken over, so the copy ends up with the source's row id.
        if (source instanceof JOCommonComplementJournal) {
            csTypeCodeSysteme = ((JOCommonComplementJournal) source).csTypeCodeSysteme;
            idComplementJournal = ((JOCommonComplementJournal) source).idComplementJournal;
            idJournalisation = ((JOCommonComplementJournal) source).idJournalisation;
            valeurCodeSysteme = ((JOCommonComplementJournal) source).valeurCodeSysteme;
        }
    }

    /**
     * @see #csTypeCodeSysteme
     */
    public String getCsTypeCodeSysteme() {
        return csTypeCodeSysteme;
    }

    /**
     * @see #idComplementJournal
     */
    public String getIdComplementJournal() {
        return idComplementJournal;
    }

    /**
     * @see #idJournalisation
     */
    public String getIdJournalisation() {
        return idJournalisation;
    }

    /**
     * @see #valeurCodeSysteme
     */
    public String getValeurCodeSysteme() {
        return valeurCodeSysteme;
    }

    /**
     * @see #csTypeCodeSysteme
     */
    public void setCsTypeCodeSysteme(String newCsTypeCodeSysteme) {
        csTypeCodeSysteme = newCsTypeCodeSysteme;
    }

    /**
     * @see #idComplementJournal
     */
    public void setIdComplementJournal(String newIdComplementJournal) {
        idComplementJournal = newIdComplementJournal;
    }

    /**
     * @see #idJournalisation
     */
    public void setIdJournalisation(String newIdJournalisation) {
        idJournalisation = newIdJournalisation;
    }

    /**
     * @see #valeurCodeSysteme
     */
    public void setValeurCodeSysteme(String newValeurCodeSysteme) {
        valeurCodeSysteme = newValeurCodeSysteme;
    }

}
