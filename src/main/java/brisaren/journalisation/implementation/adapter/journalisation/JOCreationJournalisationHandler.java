/*
 * Collects one journal entry with its complements and its destination and provenance references,
 * then writes them all through one transaction.
 * JOJournalisationAdapter.getCreationJournalisationHandler builds the handler and calls init at
 * once. init must run before any register method, because those read the session from the stored
 * transaction and copy the journal id that init sets. Callers then set values and register rows in
 * any order, and finish with processJournalisation.
 */
package brisaren.journalisation.implementation.adapter.journalisation;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BTransaction;
import brisaren.globall.util.JACalendar;
import brisaren.journalisation.db.journalisation.access.JOComplementJournal;
import brisaren.journalisation.db.journalisation.access.JOGroupeJournal;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.db.journalisation.access.JOLots;
import brisaren.journalisation.db.journalisation.access.JOReferenceDestination;
import brisaren.journalisation.db.journalisation.access.JOReferenceProvenance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class JOCreationJournalisationHandler {

    /**
     * Pending JOComplementJournal entities. registerComplementJournal fills this list and
     * processJournalisation writes it.
     */
    private Collection complementsJournals = null;

    private JOJournalisation journalisation = null;

    private Collection referencesDestinations = null;

    private Collection referencesProvenances = null;

    /**
     * Set by init and null until then, so a register method called before init throws a
     * NullPointerException.
     */
    private BTransaction transaction = null;

    /**
     * Starts with empty lists and a new journal entity whose id is not yet initialised.
     */
    protected JOCreationJournalisationHandler() {
        complementsJournals = new ArrayList();
        referencesDestinations = new ArrayList();
        referencesProvenances = new ArrayList();
        journalisation = new JOJournalisation();
    }

    private final void addComplementsJournals() throws Exception {
        addEntities(complementsJournals);
    }

    /**
     * Adds each entity with the stored transaction in iteration order. If one add throws, the
     * remaining entities are skipped and the exception reaches the caller.
     */
    private void addEntities(final Collection entities) throws Exception {
        Iterator it = entities.iterator();
        while(it.hasNext()){
            BEntity entity = (BEntity) it.next();
            entity.add(transaction);
        }
    }

    private final void addReferencesDestinations() throws Exception {
        addEntities(referencesDestinations);
    }

    private final void addReferencesProvenances() throws Exception {
        addEntities(referencesProvenances);
    }

    /**
     * Both overloads only set the lot id on the journal entity, so they take effect if they run
     * before processJournalisation.
     */
    public final void defineJournalisationLots(final JOLots lots) {
        journalisation.setIdLot(lots.getIdLot());
    }

    public final void defineJournalisationLots(final String idLot) {
        journalisation.setIdLot(idLot);
    }

    public final String getIdJournalisation() {
        return journalisation.getIdJournalisation();
    }

    public JOJournalisation getJournalisation() {
        return journalisation;
    }

    /**
     * The session goes onto the journal entity before its id is initialised from the transaction.
     * The group id is then read from groupeJournal, so that argument must not be null.
     */
    protected final void init(final BTransaction _transaction, final JOGroupeJournal groupeJournal) throws Exception {
        transaction = _transaction;
        journalisation.setSession(transaction.getSession());
        journalisation.initIdJournalisation(transaction);
        journalisation.setIdGroupeJournal(groupeJournal.getIdGroupeJournal());
    }

    /**
     * Complements, destinations and provenances are added before the journal row itself. The lists
     * are not emptied afterwards, so a second call passes the same entities to add again.
     */
    public final void processJournalisation() throws Exception {
        addComplementsJournals();
        addReferencesDestinations();
        addReferencesProvenances();
        journalisation.add(transaction);
    }

    /**
     * The journal id is copied now, at registration time. Nothing is written until
     * processJournalisation runs.
     */
    public final void registerComplementJournal(final String csTypeCodeSysteme, final String valeurCodeSysteme) {
        JOComplementJournal complementJournal = new JOComplementJournal();
        complementJournal.setSession(transaction.getSession());
        complementJournal.setIdJournalisation(journalisation.getIdJournalisation());
        complementJournal.setCsTypeCodeSysteme(csTypeCodeSysteme);
        complementJournal.setValeurCodeSysteme(valeurCodeSysteme);
        complementsJournals.add(complementJournal);
    }

    /**
     * Same pattern as registerComplementJournal: a new destination entity gets the handler's
     * session, the current journal id, the key and the type.
     */
    public final void registerReferenceDestination(final String typeReferenceDestination,
            final String idCleReferenceDestination) {
        JOReferenceDestination referenceDestination = new JOReferenceDestination();
        referenceDestination.setSession(transaction.getSession());
        referenceDestination.setIdJournalisation(journalisation.getIdJournalisation());
        referenceDestination.setIdCleReferenceDestination(idCleReferenceDestination);
        referenceDestination.setTypeReferenceDestination(typeReferenceDestination);
        referencesDestinations.add(referenceDestination);
    }

    /**
     * Same pattern again for provenance references, queued in their own list.
     */
    public final void registerReferenceProvenance(final String typeReferenceProvenance,
            final String idCleReferenceProvenance) {
        JOReferenceProvenance referenceProvenance = new JOReferenceProvenance();
        referenceProvenance.setSession(transaction.getSession());
        referenceProvenance.setIdJournalisation(journalisation.getIdJournalisation());
        referenceProvenance.setIdCleReferenceProvenance(idCleReferenceProvenance);
        referenceProvenance.setTypeReferenceProvenance(typeReferenceProvenance);
        referencesProvenances.add(referenceProvenance);
    }

    /**
     * The shorter overloads fill missing text fields with empty strings, the date with
     * JACalendar.today().toString() and the active-or-archive flag with true. For example,
     * setJournalisationValues("T", "u") ends in the full overload with libelle, idInitial,
     * idPrecedent and idSuivant all empty, today's date and true.
     */
    public final void setJournalisationValues(final String csTypeJournal, final String idUtilisateur) {
        this.setJournalisationValues(csTypeJournal, idUtilisateur, "", "", "", "");
    }

    public final void setJournalisationValues(final String csTypeJournal, final String idUtilisateur,
            final String libelle) {
        this.setJournalisationValues(csTypeJournal, idUtilisateur, libelle, "", "", "");
    }

    public final void setJournalisationValues(final String csTypeJournal, final String idUtilisateur,
            final String libelle, final String idInitial, final String idPrecedent, final String idSuivant) {
        this.setJournalisationValues(csTypeJournal, idUtilisateur, libelle, idInitial, idPrecedent, idSuivant,
                JACalendar.today().toString(), true);
    }

    public final void setJournalisationValues(final String csTypeJournal, final String idUtilisateur,
            final String libelle, final String idInitial, final String idPrecedent, final String idSuivant,
            final boolean wantActiveOrArchive) {
        this.setJournalisationValues(csTypeJournal, idUtilisateur, libelle, idInitial, idPrecedent, idSuivant,
                JACalendar.today().toString(), wantActiveOrArchive);
    }

    /**
     * Every other overload ends here. It overwrites all eight journal fields each time, so a later
     * call replaces every value from an earlier one.
     */
    public final void setJournalisationValues(final String csTypeJournal, final String idUtilisateur,
            final String libelle, final String idInitial, final String idPrecedent, final String idSuivant,
            final String date, final boolean wantActiveOrArchive) {
        journalisation.setWantActivateOrArchive(wantActiveOrArchive);
        journalisation.setCsTypeJournal(csTypeJournal);
        journalisation.setDate(date);
        journalisation.setIdUtilisateur(idUtilisateur);
        journalisation.setLibelle(libelle);
        journalisation.setIdInitial(idInitial);
        journalisation.setIdPrecedent(idPrecedent);
        journalisation.setIdSuivant(idSuivant);
    }

    public final void setJournalisationValues(final String csTypeJournal, final String idUtilisateur,
            final String libelle, final String idInitial, final String idPrecedent, final String idSuivant,
            final String date) {
        this.setJournalisationValues(csTypeJournal, idUtilisateur, libelle, idInitial, idPrecedent, idSuivant, date,
                true);
    }
}
