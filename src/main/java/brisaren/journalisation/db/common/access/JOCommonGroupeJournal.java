/*
 * Abstract entity for a group of journalisations that holds a reminder date, a reception date and
 * an asynchronous-processing flag shared by its members. Its BEntity hooks give the key a value
 * before insertion, then read and write a numeric id, two AMJ dates and a boolean. The copy method
 * takes over every field from another group. JOCommonJournalisation reads the group after a
 * retrieve to take its dates and choose an icon, and deletes or updates it when a member is
 * deleted.
 */
package brisaren.journalisation.db.common.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

/**
 * Regroupe des journalisations.
 */
public abstract class JOCommonGroupeJournal extends BEntity implements IJOCommonEntity {
    private String dateRappel = new String();
    private String dateReception = new String();
    private String idGroupeJournal = new String();
    /**
     * Starts false. JOCommonJournalisation uses the format-based icon only when this is exactly
     * Boolean.FALSE, so null or true gives the CS_JO_ICONE_EN_PREPARATION icon.
     */
    private Boolean onTraitement = new Boolean(false);

    /**
     * @see brisaren.globall.db.BEntity#_beforeAdd(BTransaction)
     */
    protected void _beforeAdd(BTransaction transaction) throws Exception {
        // Replaces the id with the value _incCounter returns in this transaction, so the key
        // written afterwards is the assigned one.
        setIdGroupeJournal(_incCounter(transaction, getIdGroupeJournal()));
    }

    /**
     * @see brisaren.globall.db.BEntity#_readProperties(BStatement)
     */
    protected void _readProperties(BStatement statement) throws Exception {

        idGroupeJournal = statement.dbReadNumeric("JGJOID");
        // Both dates use the AMJ read and write pair. Three columns are given as literals while
        // ON_TRAITEMENT goes through the constant; all four are IJOCommonGroupeJournalDefTable
        // columns.
        dateRappel = statement.dbReadDateAMJ("JGJORA");
        dateReception = statement.dbReadDateAMJ("JGJORE");
        onTraitement = statement.dbReadBoolean(IJOCommonGroupeJournalDefTable.ON_TRAITEMENT);
    }

    /**
     * @see brisaren.globall.db.BEntity#_validate(BStatement)
     */
    protected void _validate(BStatement statement) {
    }

    /**
     * @see brisaren.globall.db.BEntity#_writePrimaryKey(BStatement)
     */
    protected void _writePrimaryKey(BStatement statement) throws Exception {
        statement.writeKey("JGJOID", this._dbWriteNumeric(statement.getTransaction(), getIdGroupeJournal(),
                "idgroupejournal - clé primaire du fichier des journalisations"));
    }

    /**
     * @see brisaren.globall.db.BEntity#_writeProperties(BStatement)
     */
    protected void _writeProperties(BStatement statement) throws Exception {

        // The key column is also written as a field, with the same description as in
        // _writePrimaryKey.
        statement.writeField("JGJOID", this._dbWriteNumeric(statement.getTransaction(), getIdGroupeJournal(),
                "idgroupejournal - clé primaire du fichier des journalisations"));
        statement.writeField("JGJORA", this._dbWriteDateAMJ(statement.getTransaction(), getDateRappel(),
                "dateRappel - Date de rappel de la journalisation"));
        statement.writeField("JGJORE", this._dbWriteDateAMJ(statement.getTransaction(), getDateReception(),
                "dateReception - Date de réception de la journalisation"));
        statement.writeField(
                IJOCommonGroupeJournalDefTable.ON_TRAITEMENT,
                this._dbWriteBoolean(statement.getTransaction(), getOnTraitement(), 0,
                        "onTraitement - Si le groupe est en traitment asynchrone ou pas"));
    }

    /**
     * @see brisaren.journalisation.db.common.access.IJOCommonEntity#copy(IJOCommonEntity)
     */
    public void copy(IJOCommonEntity source) {
        // Sources of any other type are ignored; otherwise all four fields, key included, are
        // taken over.
        if (source instanceof JOCommonGroupeJournal) {
            dateRappel = ((JOCommonGroupeJournal) source).dateRappel;
            idGroupeJournal = ((JOCommonGroupeJournal) source).idGroupeJournal;
            dateReception = ((JOCommonGroupeJournal) source).dateReception;
            onTraitement = ((JOCommonGroupeJournal) source).onTraitement;
        }
    }

    /**
     * Getter
     */
    public String getDateRappel() {
        return dateRappel;
    }

    /**
     * Getter
     */
    public String getDateReception() {
        return dateReception;
    }

    /**
     * Getter
     */
    public String getIdGroupeJournal() {
        return idGroupeJournal;
    }

    /**
     * Setter
     */
    public void setDateRappel(String newDateRappel) {
        dateRappel = newDateRappel;
    }

    /**
     * Setter
     */
    public void setDateReception(String newDateReception) {
        dateReception = newDateReception;
    }

    /**
     * Setter
     */
    public void setIdGroupeJournal(String newIdGroupeJournal) {
        idGroupeJournal = newIdGroupeJournal;
    }

    public Boolean getOnTraitement() {
        return onTraitement;
    }

    public void setOnTraitement(Boolean onTraitement) {
        this.onTraitement = onTraitement;
    }

}
