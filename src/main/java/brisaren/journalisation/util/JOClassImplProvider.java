package brisaren.journalisation.util;

import brisaren.globall.db.BAccessBean;
import brisaren.jade.common.JadeCodingUtil;

import java.util.HashMap;

/**
 * Fournisseur de classe d'implémentation
 */
public class JOClassImplProvider {

    // fournisseurs respectifs pour l'activation et l'archivage
    private static JOClassImplProvider activationClassImplProvider = new JOClassImplProvider();
    /**
     * Both providers must stay declared above the static block. Static initializers run in textual
     * order, and the block reaches the providers through the getters. If they were declared later,
     * the getters would still return null and add would throw NullPointerException. Both providers
     * end up with the same 12 common-class keys. This one maps them to reactivation classes and
     * the other to archive classes.
     */
    private static JOClassImplProvider archivageClassImplProvider = new JOClassImplProvider();

    /**
     * Ajout dans le conteneur d'un mapping classe commune / classe d'implémentation
     * 
     * @param classImplProvider
     *            fournisseur de classe concerné
     * @param id
     *            classe commune servant d'identifiant
     * @param className
     *            classe d'implémentation à ajouter
     */
    private static void add(JOClassImplProvider classImplProvider, Class id, Class className) {
        // put replaces any existing mapping for the same common class, so registering a key twice
        // in one provider keeps only the last implementation. Only the static block calls this
        // method, so neither map is written after class initialization.
        classImplProvider.container.put(id, className);
    }

    /**
     * Getter
     */
    public static JOClassImplProvider getActivationClassImplProvider() {
        // Returns the provider that maps each common class to its reactivation implementation in
        // brisaren.journalisation.db.journalisation.backup.
        return activationClassImplProvider;
    }

    /**
     * Getter
     */
    public static JOClassImplProvider getArchivageClassImplProvider() {
        // Returns the provider that maps each common class to its archive implementation in
        // brisaren.journalisation.db.archivage.backup.
        return archivageClassImplProvider;
    }

    // conteneur des classes
    private HashMap container = null;

    /**
     * Resolved Class objects, one field per class name. They start null and are filled by the
     * static block. Each common class is needed by both providers, so it is loaded once in the
     * archive section. The reactivation section then reads it back from here.
     */
    static Class commonComplementJournalCache;
    static Class complementJournalArchiveBackupCache;
    static Class commonComplementJournalManagerCache;
    static Class complementJournalArchiveBackupManagerCache;
    static Class commonGroupeJournalCache;
    static Class groupeJournalArchiveBackupCache;
    static Class commonGroupeJournalManagerCache;
    static Class groupeJournalArchiveBackupManagerCache;
    static Class commonJournalisationCache;
    static Class journalisationArchiveBackupCache;
    static Class commonJournalisationManagerCache;
    static Class journalisationArchiveBackupManagerCache;
    static Class commonLotsCache;
    static Class lotsArchiveBackupCache;
    static Class commonLotsManagerCache;
    static Class lotsArchiveBackupManagerCache;
    static Class commonReferenceDestinationCache;
    static Class referenceDestinationArchiveBackupCache;
    static Class commonReferenceDestinationManagerCache;
    static Class referenceDestinationArchiveBackupManagerCache;
    static Class commonReferenceProvenanceCache;
    static Class referenceProvenanceArchiveBackupCache;
    static Class commonReferenceProvenanceManagerCache;
    static Class referenceProvenanceArchiveBackupManagerCache;

    /**
     * Implementation classes for the reactivation provider. Unlike the common classes, each one is
     * used by a single registration, so each of these fields is checked only once.
     */
    static Class complementJournalBackupCache;
    static Class complementJournalBackupManagerCache;
    static Class groupeJournalBackupCache;
    static Class groupeJournalBackupManagerCache;
    static Class journalisationBackupCache;
    static Class journalisationBackupManagerCache;
    static Class lotsBackupCache;
    static Class lotsBackupManagerCache;
    static Class referenceDestinationBackupCache;
    static Class referenceDestinationBackupManagerCache;
    static Class referenceProvenanceBackupCache;
    static Class referenceProvenanceBackupManagerCache;

    static {

        // classes du package d'archivage

        Class implementationClass = null;
        // Working variables, reassigned for each of the 24 registrations below (12 per provider).
        Class commonClass = null;
        JOClassImplProvider classProvider = null;

        // JOCommonComplementJournal -> JOComplementJournalArchiveBackup
        classProvider = JOClassImplProvider.getArchivageClassImplProvider();
        // Every registration follows the same pattern. It takes the cached Class if there is one,
        // otherwise loads it by name and caches it, then maps the common class to the
        // implementation. The one-argument Class.forName also initializes the class it loads.
        // Initializing this class therefore runs the static initialization of every class named
        // below.
        commonClass = commonComplementJournalCache;
        if (commonClass == null) {
            try {
                // The name must match the fully qualified class name exactly. A typo only shows up
                // when this class is first initialized, not at compile time.
                commonClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonComplementJournal");
            } catch (ClassNotFoundException e) {
                // A checked exception may not escape a static initializer, so it is rethrown as an
                // Error. Because it is already an Error, the JVM propagates it unchanged and marks
                // this class as failed. Every later use of JOClassImplProvider then throws
                // NoClassDefFoundError. A single missing class therefore disables both providers,
                // not just the affected mapping.
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonComplementJournalCache = commonClass;
        }
        implementationClass = complementJournalArchiveBackupCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class
                        .forName("brisaren.journalisation.db.archivage.backup.JOComplementJournalArchiveBackup");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            complementJournalArchiveBackupCache = implementationClass;
        }
        // Keys are Class objects, compared by identity. Lookups must pass exactly this common
        // class, loaded by the same class loader. A subclass or an implementation class does not
        // match.
        add(classProvider, commonClass, implementationClass);

        // JOCommonComplementJournalManager -> JOComplementJournalArchiveBackupManager
        classProvider = JOClassImplProvider.getArchivageClassImplProvider();
        commonClass = commonComplementJournalManagerCache;
        if (commonClass == null) {
            try {
                commonClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonComplementJournalManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonComplementJournalManagerCache = commonClass;
        }
        implementationClass = complementJournalArchiveBackupManagerCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class
                        .forName("brisaren.journalisation.db.archivage.backup.JOComplementJournalArchiveBackupManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            complementJournalArchiveBackupManagerCache = implementationClass;
        }
        // Manager classes get their own entries. Resolving the entity class does not give access
        // to its manager.
        add(classProvider, commonClass, implementationClass);

        // JOCommonGroupeJournal -> JOGroupeJournalArchiveBackup
        classProvider = JOClassImplProvider.getArchivageClassImplProvider();
        commonClass = commonGroupeJournalCache;
        if (commonClass == null) {
            try {
                commonClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonGroupeJournal");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonGroupeJournalCache = commonClass;
        }
        implementationClass = groupeJournalArchiveBackupCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class.forName("brisaren.journalisation.db.archivage.backup.JOGroupeJournalArchiveBackup");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            groupeJournalArchiveBackupCache = implementationClass;
        }
        add(classProvider, commonClass, implementationClass);

        // JOCommonGroupeJournalManager -> JOGroupeJournalArchiveBackupManager
        classProvider = JOClassImplProvider.getArchivageClassImplProvider();
        commonClass = commonGroupeJournalManagerCache;
        if (commonClass == null) {
            try {
                commonClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonGroupeJournalManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonGroupeJournalManagerCache = commonClass;
        }
        implementationClass = groupeJournalArchiveBackupManagerCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class
                        .forName("brisaren.journalisation.db.archivage.backup.JOGroupeJournalArchiveBackupManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            groupeJournalArchiveBackupManagerCache = implementationClass;
        }
        add(classProvider, commonClass, implementationClass);

        // JOCommonJournalisation -> JOJournalisationArchiveBackup
        classProvider = JOClassImplProvider.getArchivageClassImplProvider();
        commonClass = commonJournalisationCache;
        if (commonClass == null) {
            try {
                commonClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonJournalisation");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonJournalisationCache = commonClass;
        }
        implementationClass = journalisationArchiveBackupCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class.forName("brisaren.journalisation.db.archivage.backup.JOJournalisationArchiveBackup");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            journalisationArchiveBackupCache = implementationClass;
        }
        add(classProvider, commonClass, implementationClass);

        // JOCommonJournalisationManager -> JOJournalisationArchiveBackupManager
        classProvider = JOClassImplProvider.getArchivageClassImplProvider();
        commonClass = commonJournalisationManagerCache;
        if (commonClass == null) {
            try {
                commonClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonJournalisationManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonJournalisationManagerCache = commonClass;
        }
        implementationClass = journalisationArchiveBackupManagerCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class
                        .forName("brisaren.journalisation.db.archivage.backup.JOJournalisationArchiveBackupManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            journalisationArchiveBackupManagerCache = implementationClass;
        }
        add(classProvider, commonClass, implementationClass);

        // JOCommonLots -> JOLotsArchiveBackup
        classProvider = JOClassImplProvider.getArchivageClassImplProvider();
        commonClass = commonLotsCache;
        if (commonClass == null) {
            try {
                commonClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonLots");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonLotsCache = commonClass;
        }
        implementationClass = lotsArchiveBackupCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class.forName("brisaren.journalisation.db.archivage.backup.JOLotsArchiveBackup");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            lotsArchiveBackupCache = implementationClass;
        }
        add(classProvider, commonClass, implementationClass);

        // JOCommonLotsManager -> JOLotsArchiveBackupManager
        classProvider = JOClassImplProvider.getArchivageClassImplProvider();
        commonClass = commonLotsManagerCache;
        if (commonClass == null) {
            try {
                commonClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonLotsManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonLotsManagerCache = commonClass;
        }
        implementationClass = lotsArchiveBackupManagerCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class.forName("brisaren.journalisation.db.archivage.backup.JOLotsArchiveBackupManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            lotsArchiveBackupManagerCache = implementationClass;
        }
        add(classProvider, commonClass, implementationClass);

        // JOCommonReferenceDestination -> JOReferenceDestinationArchiveBackup
        classProvider = JOClassImplProvider.getArchivageClassImplProvider();
        commonClass = commonReferenceDestinationCache;
        if (commonClass == null) {
            try {
                commonClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonReferenceDestination");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonReferenceDestinationCache = commonClass;
        }
        implementationClass = referenceDestinationArchiveBackupCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class
                        .forName("brisaren.journalisation.db.archivage.backup.JOReferenceDestinationArchiveBackup");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            referenceDestinationArchiveBackupCache = implementationClass;
        }
        add(classProvider, commonClass, implementationClass);

        // JOCommonReferenceDestinationManager -> JOReferenceDestinationArchiveBackupManager
        classProvider = JOClassImplProvider.getArchivageClassImplProvider();
        commonClass = commonReferenceDestinationManagerCache;
        if (commonClass == null) {
            try {
                commonClass = Class
                        .forName("brisaren.journalisation.db.common.access.JOCommonReferenceDestinationManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonReferenceDestinationManagerCache = commonClass;
        }
        implementationClass = referenceDestinationArchiveBackupManagerCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class
                        .forName("brisaren.journalisation.db.archivage.backup.JOReferenceDestinationArchiveBackupManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            referenceDestinationArchiveBackupManagerCache = implementationClass;
        }
        add(classProvider, commonClass, implementationClass);

        // JOCommonReferenceProvenance -> JOReferenceProvenanceArchiveBackup
        classProvider = JOClassImplProvider.getArchivageClassImplProvider();
        commonClass = commonReferenceProvenanceCache;
        if (commonClass == null) {
            try {
                commonClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonReferenceProvenance");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonReferenceProvenanceCache = commonClass;
        }
        implementationClass = referenceProvenanceArchiveBackupCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class
                        .forName("brisaren.journalisation.db.archivage.backup.JOReferenceProvenanceArchiveBackup");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            referenceProvenanceArchiveBackupCache = implementationClass;
        }
        add(classProvider, commonClass, implementationClass);

        // JOCommonReferenceProvenanceManager -> JOReferenceProvenanceArchiveBackupManager
        classProvider = JOClassImplProvider.getArchivageClassImplProvider();
        commonClass = commonReferenceProvenanceManagerCache;
        if (commonClass == null) {
            try {
                commonClass = Class
                        .forName("brisaren.journalisation.db.common.access.JOCommonReferenceProvenanceManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonReferenceProvenanceManagerCache = commonClass;
        }
        implementationClass = referenceProvenanceArchiveBackupManagerCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class
                        .forName("brisaren.journalisation.db.archivage.backup.JOReferenceProvenanceArchiveBackupManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            referenceProvenanceArchiveBackupManagerCache = implementationClass;
        }
        add(classProvider, commonClass, implementationClass);

        // classes du package de réactivation

        // JOCommonComplementJournal -> JOComplementJournalBackup
        classProvider = JOClassImplProvider.getActivationClassImplProvider();
        // From here on, every common class was already resolved in the archive section. This
        // branch takes the cached value, and the forName call below is not reached. The same holds
        // for each reactivation registration that follows.
        commonClass = commonComplementJournalCache;
        if (commonClass == null) {
            try {
                commonClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonComplementJournal");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonComplementJournalCache = commonClass;
        }
        // Reactivation implementation names differ from the archive ones in package and suffix.
        // For example, archivage.backup.JOComplementJournalArchiveBackup becomes
        // journalisation.backup.JOComplementJournalBackup.
        implementationClass = complementJournalBackupCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class
                        .forName("brisaren.journalisation.db.journalisation.backup.JOComplementJournalBackup");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            complementJournalBackupCache = implementationClass;
        }
        // The same common class is used as key in both providers. Only the provider chosen decides
        // whether the archive or the reactivation implementation is returned.
        add(classProvider, commonClass, implementationClass);

        // JOCommonComplementJournalManager -> JOComplementJournalBackupManager
        classProvider = JOClassImplProvider.getActivationClassImplProvider();
        commonClass = commonComplementJournalManagerCache;
        if (commonClass == null) {
            try {
                commonClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonComplementJournalManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonComplementJournalManagerCache = commonClass;
        }
        implementationClass = complementJournalBackupManagerCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class
                        .forName("brisaren.journalisation.db.journalisation.backup.JOComplementJournalBackupManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            complementJournalBackupManagerCache = implementationClass;
        }
        add(classProvider, commonClass, implementationClass);

        // JOCommonGroupeJournal -> JOGroupeJournalBackup
        classProvider = JOClassImplProvider.getActivationClassImplProvider();
        commonClass = commonGroupeJournalCache;
        if (commonClass == null) {
            try {
                commonClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonGroupeJournal");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonGroupeJournalCache = commonClass;
        }
        implementationClass = groupeJournalBackupCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class.forName("brisaren.journalisation.db.journalisation.backup.JOGroupeJournalBackup");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            groupeJournalBackupCache = implementationClass;
        }
        add(classProvider, commonClass, implementationClass);

        // JOCommonGroupeJournalManager -> JOGroupeJournalBackupManager
        classProvider = JOClassImplProvider.getActivationClassImplProvider();
        commonClass = commonGroupeJournalManagerCache;
        if (commonClass == null) {
            try {
                commonClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonGroupeJournalManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonGroupeJournalManagerCache = commonClass;
        }
        implementationClass = groupeJournalBackupManagerCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class
                        .forName("brisaren.journalisation.db.journalisation.backup.JOGroupeJournalBackupManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            groupeJournalBackupManagerCache = implementationClass;
        }
        add(classProvider, commonClass, implementationClass);

        // JOCommonJournalisation -> JOJournalisationBackup
        classProvider = JOClassImplProvider.getActivationClassImplProvider();
        commonClass = commonJournalisationCache;
        if (commonClass == null) {
            try {
                commonClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonJournalisation");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonJournalisationCache = commonClass;
        }
        implementationClass = journalisationBackupCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class.forName("brisaren.journalisation.db.journalisation.backup.JOJournalisationBackup");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            journalisationBackupCache = implementationClass;
        }
        add(classProvider, commonClass, implementationClass);

        // JOCommonJournalisationManager -> JOJournalisationBackupManager
        classProvider = JOClassImplProvider.getActivationClassImplProvider();
        commonClass = commonJournalisationManagerCache;
        if (commonClass == null) {
            try {
                commonClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonJournalisationManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonJournalisationManagerCache = commonClass;
        }
        implementationClass = journalisationBackupManagerCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class
                        .forName("brisaren.journalisation.db.journalisation.backup.JOJournalisationBackupManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            journalisationBackupManagerCache = implementationClass;
        }
        add(classProvider, commonClass, implementationClass);

        // JOCommonLots -> JOLotsBackup
        classProvider = JOClassImplProvider.getActivationClassImplProvider();
        commonClass = commonLotsCache;
        if (commonClass == null) {
            try {
                commonClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonLots");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonLotsCache = commonClass;
        }
        implementationClass = lotsBackupCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class.forName("brisaren.journalisation.db.journalisation.backup.JOLotsBackup");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            lotsBackupCache = implementationClass;
        }
        add(classProvider, commonClass, implementationClass);

        // JOCommonLotsManager -> JOLotsBackupManager
        classProvider = JOClassImplProvider.getActivationClassImplProvider();
        commonClass = commonLotsManagerCache;
        if (commonClass == null) {
            try {
                commonClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonLotsManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonLotsManagerCache = commonClass;
        }
        implementationClass = lotsBackupManagerCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class.forName("brisaren.journalisation.db.journalisation.backup.JOLotsBackupManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            lotsBackupManagerCache = implementationClass;
        }
        add(classProvider, commonClass, implementationClass);

        // JOCommonReferenceDestination -> JOReferenceDestinationBackup
        classProvider = JOClassImplProvider.getActivationClassImplProvider();
        commonClass = commonReferenceDestinationCache;
        if (commonClass == null) {
            try {
                commonClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonReferenceDestination");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonReferenceDestinationCache = commonClass;
        }
        implementationClass = referenceDestinationBackupCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class
                        .forName("brisaren.journalisation.db.journalisation.backup.JOReferenceDestinationBackup");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            referenceDestinationBackupCache = implementationClass;
        }
        add(classProvider, commonClass, implementationClass);

        // JOCommonReferenceDestinationManager -> JOReferenceDestinationBackupManager
        classProvider = JOClassImplProvider.getActivationClassImplProvider();
        commonClass = commonReferenceDestinationManagerCache;
        if (commonClass == null) {
            try {
                commonClass = Class
                        .forName("brisaren.journalisation.db.common.access.JOCommonReferenceDestinationManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonReferenceDestinationManagerCache = commonClass;
        }
        implementationClass = referenceDestinationBackupManagerCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class
                        .forName("brisaren.journalisation.db.journalisation.backup.JOReferenceDestinationBackupManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            referenceDestinationBackupManagerCache = implementationClass;
        }
        add(classProvider, commonClass, implementationClass);

        // JOCommonReferenceProvenance -> JOReferenceProvenanceBackup
        classProvider = JOClassImplProvider.getActivationClassImplProvider();
        commonClass = commonReferenceProvenanceCache;
        if (commonClass == null) {
            try {
                commonClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonReferenceProvenance");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonReferenceProvenanceCache = commonClass;
        }
        implementationClass = referenceProvenanceBackupCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class
                        .forName("brisaren.journalisation.db.journalisation.backup.JOReferenceProvenanceBackup");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            referenceProvenanceBackupCache = implementationClass;
        }
        add(classProvider, commonClass, implementationClass);

        // JOCommonReferenceProvenanceManager -> JOReferenceProvenanceBackupManager
        classProvider = JOClassImplProvider.getActivationClassImplProvider();
        commonClass = commonReferenceProvenanceManagerCache;
        if (commonClass == null) {
            try {
                commonClass = Class
                        .forName("brisaren.journalisation.db.common.access.JOCommonReferenceProvenanceManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            commonReferenceProvenanceManagerCache = commonClass;
        }
        implementationClass = referenceProvenanceBackupManagerCache;
        if (implementationClass == null) {
            try {
                implementationClass = Class
                        .forName("brisaren.journalisation.db.journalisation.backup.JOReferenceProvenanceBackupManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            referenceProvenanceBackupManagerCache = implementationClass;
        }
        add(classProvider, commonClass, implementationClass);
    }

    /**
     * Constructeur privé
     */
    private JOClassImplProvider() {
        // With a private constructor, only the two static providers ever exist, each with its own
        // map.
        container = new HashMap();
    }

    /**
     * Getter
     * 
     * @param className
     *            classe commune dont on veut récupérer l'implémentation concrète enregistrée
     * @return l'équivalent concret de l'identifiant, null sinon
     */
    public Class getClassFor(Class className) {
        // Returns null for any unregistered class, including null and an implementation class
        // passed instead of a common one. Every stored value comes from a successful
        // Class.forName, so a non-null result always means a registration exists.
        return (Class) (container.containsKey(className) ? container.get(className) : null);
    }

    /**
     * Instanciateur d'une entité concrète
     * 
     * @param className
     *            classe commune dont on veut récupérer une nouvelle instance concrète
     * @return une nouvelle instance de l'équivalent concret à l'identifiant
     */
    public BAccessBean getNewInstanceFor(Class className) {
        // Stays null when the class is unregistered or cannot be instantiated, so callers must
        // check the result.
        BAccessBean entity = null;

        try {
            // newInstance calls the no-argument constructor. InstantiationException covers an
            // abstract class, an interface or a missing constructor. IllegalAccessException covers
            // a constructor that cannot be reached. Both are reported through JadeCodingUtil and
            // yield null. Exceptions thrown by the constructor itself are not caught here and
            // propagate. A registered class that is not a BAccessBean fails the cast with
            // ClassCastException, which is not caught either.
            entity = (BAccessBean) (container.containsKey(className) ? getClassFor(className).newInstance() : null);
        } catch (InstantiationException e) {
            JadeCodingUtil.catchException(this, "getNewInstanceFor", e);
        } catch (IllegalAccessException e) {
            JadeCodingUtil.catchException(this, "getNewInstanceFor", e);
        }

        return entity;
    }
}
