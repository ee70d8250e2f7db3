package brisaren.journalisation.util;

import brisaren.globall.db.BAccessBean;
import brisaren.jade.common.JadeCodingUtil;
import brisaren.journalisation.db.archivage.backup.JOComplementJournalArchiveBackup;
import brisaren.journalisation.db.archivage.backup.JOComplementJournalArchiveBackupManager;
import brisaren.journalisation.db.archivage.backup.JOGroupeJournalArchiveBackup;
import brisaren.journalisation.db.archivage.backup.JOGroupeJournalArchiveBackupManager;
import brisaren.journalisation.db.archivage.backup.JOJournalisationArchiveBackup;
import brisaren.journalisation.db.archivage.backup.JOJournalisationArchiveBackupManager;
import brisaren.journalisation.db.archivage.backup.JOLotsArchiveBackup;
import brisaren.journalisation.db.archivage.backup.JOLotsArchiveBackupManager;
import brisaren.journalisation.db.archivage.backup.JOReferenceDestinationArchiveBackup;
import brisaren.journalisation.db.archivage.backup.JOReferenceDestinationArchiveBackupManager;
import brisaren.journalisation.db.archivage.backup.JOReferenceProvenanceArchiveBackup;
import brisaren.journalisation.db.archivage.backup.JOReferenceProvenanceArchiveBackupManager;
import brisaren.journalisation.db.common.access.JOCommonComplementJournal;
import brisaren.journalisation.db.common.access.JOCommonComplementJournalManager;
import brisaren.journalisation.db.common.access.JOCommonGroupeJournal;
import brisaren.journalisation.db.common.access.JOCommonGroupeJournalManager;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.common.access.JOCommonJournalisationManager;
import brisaren.journalisation.db.common.access.JOCommonLots;
import brisaren.journalisation.db.common.access.JOCommonLotsManager;
import brisaren.journalisation.db.common.access.JOCommonReferenceDestination;
import brisaren.journalisation.db.common.access.JOCommonReferenceDestinationManager;
import brisaren.journalisation.db.common.access.JOCommonReferenceProvenance;
import brisaren.journalisation.db.common.access.JOCommonReferenceProvenanceManager;
import brisaren.journalisation.db.journalisation.backup.JOComplementJournalBackup;
import brisaren.journalisation.db.journalisation.backup.JOComplementJournalBackupManager;
import brisaren.journalisation.db.journalisation.backup.JOGroupeJournalBackup;
import brisaren.journalisation.db.journalisation.backup.JOGroupeJournalBackupManager;
import brisaren.journalisation.db.journalisation.backup.JOJournalisationBackup;
import brisaren.journalisation.db.journalisation.backup.JOJournalisationBackupManager;
import brisaren.journalisation.db.journalisation.backup.JOLotsBackup;
import brisaren.journalisation.db.journalisation.backup.JOLotsBackupManager;
import brisaren.journalisation.db.journalisation.backup.JOReferenceDestinationBackup;
import brisaren.journalisation.db.journalisation.backup.JOReferenceDestinationBackupManager;
import brisaren.journalisation.db.journalisation.backup.JOReferenceProvenanceBackup;
import brisaren.journalisation.db.journalisation.backup.JOReferenceProvenanceBackupManager;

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

    static {

        // classes du package d'archivage

        // Keys are Class objects, compared by identity. Lookups must pass exactly this common
        // class, loaded by the same class loader. A subclass or an implementation class does not
        // match.
        add(getArchivageClassImplProvider(), JOCommonComplementJournal.class, JOComplementJournalArchiveBackup.class);

        // Manager classes get their own entries. Resolving the entity class does not give access
        // to its manager.
        add(getArchivageClassImplProvider(), JOCommonComplementJournalManager.class,
                JOComplementJournalArchiveBackupManager.class);
        add(getArchivageClassImplProvider(), JOCommonGroupeJournal.class, JOGroupeJournalArchiveBackup.class);
        add(getArchivageClassImplProvider(), JOCommonGroupeJournalManager.class,
                JOGroupeJournalArchiveBackupManager.class);
        add(getArchivageClassImplProvider(), JOCommonJournalisation.class, JOJournalisationArchiveBackup.class);
        add(getArchivageClassImplProvider(), JOCommonJournalisationManager.class,
                JOJournalisationArchiveBackupManager.class);
        add(getArchivageClassImplProvider(), JOCommonLots.class, JOLotsArchiveBackup.class);
        add(getArchivageClassImplProvider(), JOCommonLotsManager.class, JOLotsArchiveBackupManager.class);
        add(getArchivageClassImplProvider(), JOCommonReferenceDestination.class,
                JOReferenceDestinationArchiveBackup.class);
        add(getArchivageClassImplProvider(), JOCommonReferenceDestinationManager.class,
                JOReferenceDestinationArchiveBackupManager.class);
        add(getArchivageClassImplProvider(), JOCommonReferenceProvenance.class,
                JOReferenceProvenanceArchiveBackup.class);
        add(getArchivageClassImplProvider(), JOCommonReferenceProvenanceManager.class,
                JOReferenceProvenanceArchiveBackupManager.class);

        // classes du package de réactivation

        // Reactivation implementation names differ from the archive ones in package and suffix.
        // For example, archivage.backup.JOComplementJournalArchiveBackup becomes
        // journalisation.backup.JOComplementJournalBackup.
        // The same common class is used as key in both providers. Only the provider chosen decides
        // whether the archive or the reactivation implementation is returned.
        add(getActivationClassImplProvider(), JOCommonComplementJournal.class, JOComplementJournalBackup.class);
        add(getActivationClassImplProvider(), JOCommonComplementJournalManager.class,
                JOComplementJournalBackupManager.class);
        add(getActivationClassImplProvider(), JOCommonGroupeJournal.class, JOGroupeJournalBackup.class);
        add(getActivationClassImplProvider(), JOCommonGroupeJournalManager.class, JOGroupeJournalBackupManager.class);
        add(getActivationClassImplProvider(), JOCommonJournalisation.class, JOJournalisationBackup.class);
        add(getActivationClassImplProvider(), JOCommonJournalisationManager.class, JOJournalisationBackupManager.class);
        add(getActivationClassImplProvider(), JOCommonLots.class, JOLotsBackup.class);
        add(getActivationClassImplProvider(), JOCommonLotsManager.class, JOLotsBackupManager.class);
        add(getActivationClassImplProvider(), JOCommonReferenceDestination.class, JOReferenceDestinationBackup.class);
        add(getActivationClassImplProvider(), JOCommonReferenceDestinationManager.class,
                JOReferenceDestinationBackupManager.class);
        add(getActivationClassImplProvider(), JOCommonReferenceProvenance.class, JOReferenceProvenanceBackup.class);
        add(getActivationClassImplProvider(), JOCommonReferenceProvenanceManager.class,
                JOReferenceProvenanceBackupManager.class);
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
        // passed instead of a common one. Every stored value is a class registered by the static
        // block, so a non-null result always means a registration exists.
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
