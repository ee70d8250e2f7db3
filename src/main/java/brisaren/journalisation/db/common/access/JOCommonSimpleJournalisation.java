/*
 * Maps one journalisation row to ten text fields: the entry's own id, its group, lot, date, label,
 * type and user, and the initial, previous and next ids it stores. Around an insert, _beforeAdd
 * first draws a new id through initIdJournalisation and then runs the parent hook. _alwaysAfterAdd
 * clears that id again when the transaction, the entity or the session reports errors.
 * _readProperties and _writeProperties share the same column codes and types.
 */
package brisaren.journalisation.db.common.access;

import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

public abstract class JOCommonSimpleJournalisation extends JOCommonLoggedEntity implements IJOCommonEntity {

    /**
     * Every field is text and is empty until set or read. Only idJournalisation gets a different
     * start value, in the constructor.
     */
    private String csTypeJournal = new String();
    private String date = new String();
    private String idGroupeJournal = new String();
    private String idInitial = new String();
    private String idJournalisation = new String();
    private String idLot = new String();

    private String idPrecedent = new String();
    private String idSuivant = new String();

    private String idUtilisateur = new String();
    private String libelle = new String();

    /**
     * Default constructor
     */
    public JOCommonSimpleJournalisation() {
        super();
        // A new entry starts with the id "0" rather than empty. That is the value
        // initIdJournalisation passes to _incCounter unless the caller set another one.
        idJournalisation = "0";
    }

    @Override
    protected void _alwaysAfterAdd(BTransaction transaction) throws Exception {
        // The parent hook runs first, so the error check below also sees any error that the hook
        // raised.
        super._alwaysAfterAdd(transaction);
        // An error from the transaction, from this entity or from its session clears the id to an
        // empty string. After a failed add, the id therefore reads as empty instead of the drawn
        // counter value.
        if (transaction.hasErrors() || hasErrors() || getSession().hasErrors()) {
            this.setIdJournalisation("");
        }
    }

    protected void _beforeAdd(BTransaction transaction) throws Exception {
        // The id is set before the parent hook runs, so that hook already sees the new id.
        this.initIdJournalisation(transaction);
        super._beforeAdd(transaction);
    }

    protected void _readProperties(brisaren.globall.db.BStatement statement) throws Exception {
        // JGJOID, JLOTID, JJOUID, JJOUIN, JJOUPR, JJOUTJ and JJOUSU are read as numerics, JJOUDA
        // as a year-month-day date, and JJOULI and JJOUUT as strings. _writeProperties uses the
        // same pairing, so a type change must be made in both methods.
        idGroupeJournal = statement.dbReadNumeric("JGJOID");
        idLot = statement.dbReadNumeric("JLOTID");
        date = statement.dbReadDateAMJ("JJOUDA");
        idJournalisation = statement.dbReadNumeric("JJOUID");
        idInitial = statement.dbReadNumeric("JJOUIN");
        libelle = statement.dbReadString("JJOULI");
        idPrecedent = statement.dbReadNumeric("JJOUPR");
        csTypeJournal = statement.dbReadNumeric("JJOUTJ");
        idUtilisateur = statement.dbReadString("JJOUUT");
        idSuivant = statement.dbReadNumeric("JJOUSU");

    }

    /**
     * Nothing is checked at this level before a write.
     */
    protected void _validate(BStatement statement) throws Exception {

    }

    protected void _writePrimaryKey(brisaren.globall.db.BStatement statement) throws Exception {
        // JJOUID alone is the key. It holds the value drawn in _beforeAdd, or an empty string
        // after a failed add.
        statement.writeKey("JJOUID", this._dbWriteNumeric(statement.getTransaction(), this.getIdJournalisation(),
                "idjournalisation - clé primaire du fichier des journalisations"));
    }

    protected void _writeProperties(brisaren.globall.db.BStatement statement) throws Exception {
        // All ten columns are written, the key JJOUID among them. JJOUIN, JJOUPR and JJOUSU store
        // the initial, previous and next journalisation ids as numerics.
        statement.writeField("JGJOID", this._dbWriteNumeric(statement.getTransaction(), this.getIdGroupeJournal(),
                "idgroupejournal - clé primaire du fichier des journalisations"));
        statement.writeField("JLOTID", this._dbWriteNumeric(statement.getTransaction(), this.getIdLot(),
                "idlot - clé primaire de la table lot"));
        statement.writeField("JJOUDA", this._dbWriteDateAMJ(statement.getTransaction(), this.getDate(),
                "date - date de journalisation"));
        statement.writeField("JJOUID", this._dbWriteNumeric(statement.getTransaction(), this.getIdJournalisation(),
                "idjournalisation - clé primaire du fichier des journalisations"));
        statement.writeField("JJOUIN", this._dbWriteNumeric(statement.getTransaction(), this.getIdInitial(),
                "idinitial - id initial de la journalisation"));
        statement.writeField("JJOULI", this._dbWriteString(statement.getTransaction(), this.getLibelle(),
                "libelle - libellé de la journalisation"));
        statement.writeField("JJOUPR", this._dbWriteNumeric(statement.getTransaction(), this.getIdPrecedent(),
                "idprecedent - id précédent de la journalisation"));
        statement.writeField("JJOUTJ", this._dbWriteNumeric(statement.getTransaction(), this.getCsTypeJournal(),
                "cstypejournal - type de journalisation (historique - rappel)"));
        statement.writeField("JJOUUT", this._dbWriteString(statement.getTransaction(), this.getIdUtilisateur(),
                "idutilisateur - référence utilisateur"));
        statement.writeField("JJOUSU", this._dbWriteNumeric(statement.getTransaction(), this.getIdSuivant(),
                "idSuivant - id suivant de la journalisation"));
    }

    /**
     * Copier les données d'un autre objet dans celui-ci
     * 
     * @param o
     *            l'entité source
     */
    public void copy(IJOCommonEntity o) {
        // Copies only from a JOCommonSimpleJournalisation; any other entity leaves this one
        // unchanged. Only the ten fields declared in this class are copied.
        if (o instanceof JOCommonSimpleJournalisation) {
            csTypeJournal = ((JOCommonSimpleJournalisation) o).csTypeJournal;
            date = ((JOCommonSimpleJournalisation) o).date;
            idGroupeJournal = ((JOCommonSimpleJournalisation) o).idGroupeJournal;
            idInitial = ((JOCommonSimpleJournalisation) o).idInitial;
            idJournalisation = ((JOCommonSimpleJournalisation) o).idJournalisation;
            idLot = ((JOCommonSimpleJournalisation) o).idLot;
            idPrecedent = ((JOCommonSimpleJournalisation) o).idPrecedent;
            idSuivant = ((JOCommonSimpleJournalisation) o).idSuivant;
            idUtilisateur = ((JOCommonSimpleJournalisation) o).idUtilisateur;
            libelle = ((JOCommonSimpleJournalisation) o).libelle;
        }
    }

    public String getCsTypeJournal() {
        return csTypeJournal;
    }

    /**
     * Getter
     */
    public String getDate() {
        return date;
    }

    public String getIdGroupeJournal() {
        return idGroupeJournal;
    }

    public String getIdInitial() {
        return idInitial;
    }

    public String getIdJournalisation() {
        return idJournalisation;
    }

    public String getIdLot() {
        return idLot;
    }

    public String getIdPrecedent() {
        return idPrecedent;
    }

    public String getIdSuivant() {
        return idSuivant;
    }

    public String getIdUtilisateur() {
        return idUtilisateur;
    }

    /**
     * Getter
     */
    public String getLibelle() {
        return libelle;
    }

    public void initIdJournalisation(BTransaction transaction) throws Exception {
        // The current id, "0" on a new object, goes to the inherited counter helper, and its
        // result replaces it. Calling this again on the same object passes the id already drawn
        // back to the helper.
        this.setIdJournalisation(_incCounter(transaction, this.idJournalisation));
    }

    public void setCsTypeJournal(String csTypeJournal) {
        this.csTypeJournal = csTypeJournal;
    }

    /**
     * Setter
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setIdGroupeJournal(String idGroupeJournal) {
        this.idGroupeJournal = idGroupeJournal;
    }

    public void setIdInitial(String idInitial) {
        this.idInitial = idInitial;
    }

    public void setIdJournalisation(String idJournalisation) {
        this.idJournalisation = idJournalisation;
    }

    public void setIdLot(String idLot) {
        this.idLot = idLot;
    }

    public void setIdPrecedent(String idPrecedent) {
        this.idPrecedent = idPrecedent;
    }

    public void setIdSuivant(String idSuivant) {
        this.idSuivant = idSuivant;
    }

    public void setIdUtilisateur(String idUtilisateur) {
        this.idUtilisateur = idUtilisateur;
    }

    /**
     * Setter
     */
    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

}
