/*
 * Lazily built, synchronized singleton that fills the inherited service slots with one instance of
 * each journalisation service implementation. init runs inside getInstance before the instance is
 * returned, and since getInstance is synchronized, no concurrent caller receives a locator whose
 * services are still unset.
 */
package brisaren.journalisation.implementation.service;

import brisaren.journalisation.common.container.JOAbstractServiceLocator;

public class JOServiceLocator extends JOAbstractServiceLocator {


    private static JOServiceLocator instance = null;

    private JOServiceLocator() {
        super();
    }

    public static synchronized JOServiceLocator getInstance() {
        if (instance == null) {
            instance = new JOServiceLocator();
            // Services are created here, on the first call only; later calls reuse the same
            // objects.
            instance.init();
        }
        return instance;
    }


    /**
     * Each constructor runs at this point, so JOReferenceProvenanceServiceImpl looks up its
     * adapters at the first getInstance call.
     */
    private void init() {
        this.setArchivageService(new JOArchivageServiceImpl());
        this.setComplementJournalService(new JOComplementJournalServiceImpl());
        this.setGroupeJournalService(new JOGroupeJournalServiceImpl());
        this.setFormattageService(new JOFormattageServiceImpl());
        this.setJournalisationService(new JOJournalisationServiceImpl());
        this.setLotsService(new JOLotsServiceImpl());
        this.setReferenceDestinationService(new JOReferenceDestinationServiceImpl());
        this.setReferenceProvenanceService(new JOReferenceProvenanceServiceImpl());
    }

}
