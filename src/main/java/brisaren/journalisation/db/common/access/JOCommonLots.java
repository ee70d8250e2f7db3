/*
 * Maps one lot row onto six text properties and back. _readProperties fills each field from its
 * JLOT column, while _writePrimaryKey and _writeProperties turn the same fields back into key and
 * column values through the inherited typed writers. Before an insert, _beforeAdd replaces the lot
 * id with the value returned by the inherited counter helper, so an id set by the caller only
 * feeds that helper. copy moves all six values between two instances of this type.
 */
package brisaren.journalisation.db.common.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

public abstract class JOCommonLots extends BEntity implements IJOCommonEntity {
    /**
     * Every property is held as text and is empty until it is set or read. The numeric, date and
     * time conversions happen only in the read and write hooks.
     */
    private java.lang.String csTypeLot = new String();
    private java.lang.String date = new String();
    private java.lang.String description = new String();
    private java.lang.String heure = new String();
    private java.lang.String idLot = new String();
    private java.lang.String idUtilisateur = new String();

    /**
     * Overriden method.
     * 
     * @see brisaren.globall.db.BEntity#_beforeAdd(brisaren.globall.db.BTransaction)
     */
    protected void _beforeAdd(BTransaction transaction) throws java.lang.Exception {
        // The current idLot is handed to _incCounter, and its result becomes the id. The key
        // written on insert therefore comes from the counter helper, not straight from the caller.
        this.setIdLot(_incCounter(transaction, getIdLot()));
    }

    /**
     * Fills the fields by column. JLOTDA is read as a year-month-day date, JLOTHE as a time,
     * JLOTID and JLOTTL as numerics, and JLOTDE and JLOTUT as plain strings. These codes and types
     * must stay the same as those in the write methods.
     */
    protected void _readProperties(BStatement statement) throws Exception {
        date = statement.dbReadDateAMJ("JLOTDA");
        description = statement.dbReadString("JLOTDE");
        heure = statement.dbReadTime("JLOTHE");
        idLot = statement.dbReadNumeric("JLOTID");
        csTypeLot = statement.dbReadNumeric("JLOTTL");
        idUtilisateur = statement.dbReadString("JLOTUT");
    }

    /**
     * Empty, so no field is checked at this level before a write.
     */
    protected void _validate(BStatement statement) {
    }

    protected void _writePrimaryKey(BStatement statement) throws Exception {
        // Only JLOTID identifies the row. It holds the same value that _beforeAdd sets before an
        // insert.
        statement.writeKey("JLOTID", this._dbWriteNumeric(statement.getTransaction(), getIdLot(),
                "idLot - clé primaire de la table lot"));
    }

    protected void _writeProperties(BStatement statement) throws Exception {
        // Writes all six columns, the key column JLOTID among them. Each goes through the typed
        // writer that matches its reader in _readProperties, and the third argument is a label
        // naming the field.
        statement.writeField("JLOTDA", this._dbWriteDateAMJ(statement.getTransaction(), getDate(),
                "date - date de création du lot"));
        statement.writeField("JLOTDE", this
                ._dbWriteString(statement.getTransaction(), getDescription(), "description - description du lot"));
        statement.writeField("JLOTHE", this._dbWriteTime(statement.getTransaction(), getHeure(),
                "heure - heure de création du lot"));
        statement.writeField("JLOTID", this._dbWriteNumeric(statement.getTransaction(), getIdLot(),
                "idLot - clé primaire de la table lot"));
        statement.writeField("JLOTTL", this._dbWriteNumeric(statement.getTransaction(), getCsTypeLot(),
                "csTypeLot - type du lot"));
        statement.writeField("JLOTUT", this._dbWriteString(statement.getTransaction(), getIdUtilisateur(),
                "idUtilisateur - référence de l'utilisateur qui a créé le lot"));
    }

    public void copy(IJOCommonEntity o) {
        // Copies only when the source is a JOCommonLots; any other entity leaves this one
        // unchanged. Strings are immutable, so sharing them does not let a setter on one instance
        // change the other.
        if (o instanceof JOCommonLots) {
            csTypeLot = ((JOCommonLots) o).csTypeLot;
            date = ((JOCommonLots) o).date;
            description = ((JOCommonLots) o).description;
            heure = ((JOCommonLots) o).heure;
            idLot = ((JOCommonLots) o).idLot;
            idUtilisateur = ((JOCommonLots) o).idUtilisateur;
        }
    }

    /**
     * Returns the csTypeLot.
     * 
     * @return String
     */
    public java.lang.String getCsTypeLot() {
        return csTypeLot;
    }

    /**
     * Returns the date.
     * 
     * @return String
     */
    public java.lang.String getDate() {
        return date;
    }

    /**
     * Returns the description.
     * 
     * @return String
     */
    public java.lang.String getDescription() {
        return description;
    }

    /**
     * Returns the heure.
     * 
     * @return String
     */
    public java.lang.String getHeure() {
        return heure;
    }

    /**
     * Returns the idLot.
     * 
     * @return String
     */
    public java.lang.String getIdLot() {
        return idLot;
    }

    /**
     * Returns the idUtilisateur.
     * 
     * @return String
     */
    public java.lang.String getIdUtilisateur() {
        return idUtilisateur;
    }

    /**
     * Sets the csTypeLot.
     * 
     * @param csTypeLot
     *            The csTypeLot to set
     */
    public void setCsTypeLot(java.lang.String csTypeLot) {
        this.csTypeLot = csTypeLot;
    }

    /**
     * Sets the date.
     * 
     * @param date
     *            The date to set
     */
    public void setDate(java.lang.String date) {
        this.date = date;
    }

    /**
     * Sets the description.
     * 
     * @param description
     *            The description to set
     */
    public void setDescription(java.lang.String description) {
        this.description = description;
    }

    /**
     * Sets the heure.
     * 
     * @param heure
     *            The heure to set
     */
    public void setHeure(java.lang.String heure) {
        this.heure = heure;
    }

    /**
     * Sets the idLot.
     * 
     * @param idLot
     *            The idLot to set
     */
    public void setIdLot(java.lang.String idLot) {
        this.idLot = idLot;
    }

    /**
     * Sets the idUtilisateur.
     * 
     * @param idUtilisateur
     *            The idUtilisateur to set
     */
    public void setIdUtilisateur(java.lang.String idUtilisateur) {
        this.idUtilisateur = idUtilisateur;
    }

}
