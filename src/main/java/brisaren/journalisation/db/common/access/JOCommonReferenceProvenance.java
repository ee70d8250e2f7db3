/*
 * Maps a source reference row to four text fields and back. _readProperties loads them from the
 * JJOUID and JREP columns, and _writePrimaryKey plus _writeProperties write them through the
 * inherited typed writers. Before an insert, _beforeAdd sends the current reference id to the
 * counter helper and keeps its result as the key. JJOUID links each row to a journalisation entry
 * by that entry's id.
 */
package brisaren.journalisation.db.common.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

public abstract class JOCommonReferenceProvenance extends BEntity implements IJOCommonEntity {
    /**
     * The fields are text and stay empty until they are set or read.
     */
    private String idCleReferenceProvenance = new String();
    private String idJournalisation = new String();
    private String idReferenceProvenance = new String();

    private String typeReferenceProvenance = new String();

    protected void _beforeAdd(BTransaction transaction) throws java.lang.Exception {
        // The key comes from the counter helper's result. A value the caller set earlier is only
        // its input.
        this.setIdReferenceProvenance(this._incCounter(transaction, getIdReferenceProvenance()));
    }

    /**
     * Unlike the destination side, the reference key JREPIP is read and written as a string, not a
     * numeric. JJOUID and JREPID are numerics, and JREPTY is a string.
     */
    protected void _readProperties(BStatement statement) throws Exception {
        idJournalisation = statement.dbReadNumeric("JJOUID");
        idReferenceProvenance = statement.dbReadNumeric("JREPID");
        idCleReferenceProvenance = statement.dbReadString("JREPIP");
        typeReferenceProvenance = statement.dbReadString("JREPTY");
    }

    protected void _validate(BStatement statement) {
    }

    protected void _writePrimaryKey(BStatement statement) throws Exception {
        // JREPID alone identifies the row. It holds the value drawn in _beforeAdd.
        statement.writeKey("JREPID", this._dbWriteNumeric(statement.getTransaction(), getIdReferenceProvenance(),
                "idreferenceprovenance - clé primaire du fichier des références provenances"));
    }

    protected void _writeProperties(BStatement statement) throws Exception {
        // All four columns are written, including the key column JREPID, with the same types that
        // _readProperties uses.
        statement.writeField("JJOUID", this._dbWriteNumeric(statement.getTransaction(), getIdJournalisation(),
                "idjournalisation - clé primaire du fichier des journalisations"));
        statement.writeField("JREPID", this._dbWriteNumeric(statement.getTransaction(), getIdReferenceProvenance(),
                "idreferenceprovenance - clé primaire du fichier des références provenances"));
        statement.writeField("JREPIP", this._dbWriteString(statement.getTransaction(), getIdCleReferenceProvenance(),
                "idclereferenceprovenance - référence provenance"));
        statement.writeField("JREPTY", this._dbWriteString(statement.getTransaction(), getTypeReferenceProvenance(),
                "typereferenceprovenance - type des références provenances"));
    }

    public void copy(IJOCommonEntity o) {
        // Copies only from another JOCommonReferenceProvenance; any other entity leaves these
        // fields unchanged.
        if (o instanceof JOCommonReferenceProvenance) {
            idJournalisation = ((JOCommonReferenceProvenance) o).idJournalisation;
            idReferenceProvenance = ((JOCommonReferenceProvenance) o).idReferenceProvenance;
            idCleReferenceProvenance = ((JOCommonReferenceProvenance) o).idCleReferenceProvenance;
            typeReferenceProvenance = ((JOCommonReferenceProvenance) o).typeReferenceProvenance;
        }
    }

    /**
     * Getter
     */
    public String getIdCleReferenceProvenance() {
        return idCleReferenceProvenance;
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
    public String getIdReferenceProvenance() {
        return idReferenceProvenance;
    }

    /**
     * Getter
     */
    public String getTypeReferenceProvenance() {
        return typeReferenceProvenance;
    }

    /**
     * Setter
     */
    public void setIdCleReferenceProvenance(String idCleReferenceProvenance) {
        this.idCleReferenceProvenance = idCleReferenceProvenance;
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
    public void setIdReferenceProvenance(String idReferenceProvenance) {
        this.idReferenceProvenance = idReferenceProvenance;
    }

    /**
     * Setter
     */
    public void setTypeReferenceProvenance(String typeReferenceProvenance) {
        this.typeReferenceProvenance = typeReferenceProvenance;
    }

}
