/*
 * Holds one reference per journalisation service interface and exposes each through a public
 * getter. Only subclasses or classes in this package can install a service, through the protected
 * setters. Every field starts as null, so a getter returns null until a subclass has called the
 * matching setter. Nothing here is synchronised or validated, so whatever a subclass passes,
 * including null or a later replacement, is exactly what later getters return.
 */
package brisaren.journalisation.common.container;

import brisaren.journalisation.common.service.IJOArchivageService;
import brisaren.journalisation.common.service.IJOComplementJournalService;
import brisaren.journalisation.common.service.IJOFormattageService;
import brisaren.journalisation.common.service.IJOGroupeJournalService;
import brisaren.journalisation.common.service.IJOJournalisationService;
import brisaren.journalisation.common.service.IJOLotsService;
import brisaren.journalisation.common.service.IJOReferenceDestinationService;
import brisaren.journalisation.common.service.IJOReferenceProvenanceService;

/**
 * The class is abstract and its constructor protected, so it is only ever created as a concrete
 * subclass, which decides which implementations are wired in and when.
 */
public abstract class JOAbstractServiceLocator {
    /**
     * The explicit null initialisers match the Java default. Each field stays null until its
     * protected setter runs.
     */
    private IJOArchivageService archivageService = null;
    private IJOComplementJournalService complementJournalService = null;
    private IJOFormattageService formattageService = null;
    private IJOGroupeJournalService groupeJournalService = null;
    private IJOJournalisationService journalisationService = null;
    private IJOLotsService lotsService = null;
    private IJOReferenceDestinationService referenceDestinationService = null;
    private IJOReferenceProvenanceService referenceProvenanceService = null;

    /**
     * No service is set here, so right after construction all eight getters return null.
     */
    protected JOAbstractServiceLocator() {
        super();
    }

    /**
     * The getters return the stored reference itself, with no lazy creation and no null check, so
     * repeated calls give the same instance until a setter replaces it.
     */
    public IJOArchivageService getArchivageService() {
        return archivageService;
    }

    public IJOComplementJournalService getComplementJournalService() {
        return complementJournalService;
    }

    public IJOFormattageService getFormattageService() {
        return formattageService;
    }

    public IJOGroupeJournalService getGroupeJournalService() {
        return groupeJournalService;
    }

    public IJOJournalisationService getJournalisationService() {
        return journalisationService;
    }

    public IJOLotsService getLotsService() {
        return lotsService;
    }

    public IJOReferenceDestinationService getReferenceDestinationService() {
        return referenceDestinationService;
    }

    public IJOReferenceProvenanceService getReferenceProvenanceService() {
        return referenceProvenanceService;
    }

    /**
     * A setter overwrites the previous reference without checking for null, so passing null
     * unregisters that service for every later caller.
     */
    protected void setArchivageService(IJOArchivageService archivageService) {
        this.archivageService = archivageService;
    }

    protected void setComplementJournalService(IJOComplementJournalService complementJournalService) {
        this.complementJournalService = complementJournalService;
    }

    protected void setFormattageService(IJOFormattageService formattageService) {
        this.formattageService = formattageService;
    }

    protected void setGroupeJournalService(IJOGroupeJournalService groupeJournalService) {
        this.groupeJournalService = groupeJournalService;
    }

    protected void setJournalisationService(IJOJournalisationService journalisationService) {
        this.journalisationService = journalisationService;
    }

    protected void setLotsService(IJOLotsService lotsService) {
        this.lotsService = lotsService;
    }

    protected void setReferenceDestinationService(IJOReferenceDestinationService referenceDestinationService) {
        this.referenceDestinationService = referenceDestinationService;
    }

    protected void setReferenceProvenanceService(IJOReferenceProvenanceService referenceProvenanceService) {
        this.referenceProvenanceService = referenceProvenanceService;
    }
}
