/*
 * Maps a destination reference row to four text fields and back. _readProperties loads them from
 * the JJOUID and JRED columns, and _writePrimaryKey plus _writeProperties write them again through
 * the inherited typed writers. Before an insert, _beforeAdd passes the current reference id to the
 * counter helper and keeps the result as the key. JJOUID holds the id of the journalisation entry
 * that the reference belongs to.
 */
package brisaren.journalisation.db.common.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

public abstract class JOCommonReferenceDestination extends BEntity implements IJOCommonEntity {
    /**
     * All four values are text and are empty until set or read, whatever the column type.
     */
    private String idCleReferenceDestination = new String();
    private String idJournalisation = new String();
    private String idReferenceDestination = new String();
    private String typeReferenceDestination = new String();

    protected void _beforeAdd(BTransaction transaction) throws java.lang.Exception {
        // The key is replaced by the helper's result. A value set beforehand only serves as input
        // to the helper.
        this.setIdReferenceDestination(this._incCounter(transaction, getIdReferenceDestination()));
    }

    /**
     * JJOUID, JREDID and JREDIR are read as numerics and JREDTY as a string. The writers below use
     * the same pairing, so any type change must be made in both places.
     */
    protected void _readProperties(BStatement statement) throws Exception {
        idJournalisation = statement.dbReadNumeric("JJOUID");
        idReferenceDestination = statement.dbReadNumeric("JREDID");
        idCleReferenceDestination = statement.dbReadNumeric("JREDIR");
        typeReferenceDestination = statement.dbReadString("JREDTY");
    }

    protected void _validate(BStatement statement) {
    }

    protected void _writePrimaryKey(BStatement statement) throws Exception {
        // Only JREDID identifies the row. JJOUID is written as a plain field, not as part of the
        // key.
        statement.writeKey("JREDID", this._dbWriteNumeric(statement.getTransaction(), getIdReferenceDestination(),
                "idreferencedestination - clé primaire du fichier des références destination"));
    }

    protected void _writeProperties(BStatement statement) throws Exception {

        // Writes the key column JREDID again, together with the other three columns.
        statement.writeField("JJOUID", this._dbWriteNumeric(statement.getTransaction(), getIdJournalisation(),
                "idjournalisation - clé primaire du fichier des journalisations"));
        statement.writeField("JREDID", this._dbWriteNumeric(statement.getTransaction(), getIdReferenceDestination(),
                "idreferencedestination - clé primaire du fichier des références destination"));
        statement.writeField("JREDIR", this._dbWriteNumeric(statement.getTransaction(), getIdCleReferenceDestination(),
                "idclereferencedestination - référence destination"));
        statement.writeField("JREDTY", this._dbWriteString(statement.getTransaction(), getTypeReferenceDestination(),
                "typereferencedestination - type de référence destination"));
    }

    public void copy(IJOCommonEntity o) {
        // Any other entity type is ignored, and these fields keep their values.
        if (o instanceof JOCommonReferenceDestination) {
            idJournalisation = ((JOCommonReferenceDestination) o).idJournalisation;
            idReferenceDestination = ((JOCommonReferenceDestination) o).idReferenceDestination;
            idCleReferenceDestination = ((JOCommonReferenceDestination) o).idCleReferenceDestination;
            typeReferenceDestination = ((JOCommonReferenceDestination) o).typeReferenceDestination;
        }
    }

    /**
     * Getter
     */
    public String getIdCleReferenceDestination() {
        return idCleReferenceDestination;
    }

    /**
     * Getter
     */
    public String getIdJournalisation() {
        return idJournalisation;
    }

    /**
     * Getter
     */
    public String getIdReferenceDestination() {
        return idReferenceDestination;
    }

    /**
     * Getter
     */
    public String getTypeReferenceDestination() {
        return typeReferenceDestination;
    }

    /**
     * Setter
     */
    public void setIdCleReferenceDestination(String idCleReferenceDestination) {
        this.idCleReferenceDestination = idCleReferenceDestination;
    }

    /**
     * Setter
     */
    public void setIdJournalisation(String idJournalisation) {
        this.idJournalisation = idJournalisation;
    }

    /**
     * Setter
     */
    public void setIdReferenceDestination(String idReferenceDestination) {
        this.idReferenceDestination = idReferenceDestination;
    }

    /**
     * Setter
     */
    public void setTypeReferenceDestination(String typeReferenceDestination) {
        this.typeReferenceDestination = typeReferenceDestination;
    }
}
