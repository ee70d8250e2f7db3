/*
 * Moves a journal group and every row that hangs on it from one set of tables to the other, by
 * copying each row into a destination implementation and then deleting the source journalisation.
 * activate reads through the archive class provider and writes through the activation one, and
 * archive does the opposite; both go through backup, which copies the group row and then hands
 * each of the group's journalisations to backupJournalisations. For each journalisation, that
 * method copies its complements, its lot, its destination and provenance references and the
 * journalisation itself, then deletes it from the source. The overloads that take a provenance
 * type and key first fetch the distinct group ids with findIdGroupesJournal and run the per-group
 * variant on each. The common access classes are loaded by name on first use and kept in static
 * fields.
 */
package brisaren.journalisation.implementation.adapter.common;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.jade.client.util.JadeNumericUtil;
import brisaren.jade.log.JadeLogger;
import brisaren.journalisation.db.common.access.IJOCommonEntity;
import brisaren.journalisation.db.common.access.IJOCommonLinkedToJournalisationEntityManager;
import brisaren.journalisation.db.common.access.JOCommonComplementJournal;
import brisaren.journalisation.db.common.access.JOCommonGroupeJournal;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.common.access.JOCommonJournalisationManager;
import brisaren.journalisation.db.common.access.JOCommonLots;
import brisaren.journalisation.db.common.access.JOCommonReferenceDestination;
import brisaren.journalisation.db.common.access.JOCommonReferenceProvenance;
import brisaren.journalisation.db.common.adapter.IJOArchivageAdapter;
import brisaren.journalisation.util.JOClassImplProvider;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Each public method runs inside the caller's BTransaction, and every add and delete goes through
 * that transaction. A group that fails part way has therefore only written what the caller later
 * commits or rolls back.
 */
public class JOArchivageAdapter extends JOCommonAdapter implements IJOArchivageAdapter {

    /**
     * Lazily filled cache of the common access classes, shared by all instances. Each value is a
     * key that a JOClassImplProvider maps to its own source-side or destination-side
     * implementation, through getNewInstanceFor or getClassFor.
     */
    static Class groupeJournalClass = null;
    static Class journalisationManagerClass = null;
    static Class complementJournalManagerClass = null;
    static Class complementJournalClass = null;
    static Class lotsClass = null;
    static Class referenceDestinationManagerClass = null;
    static Class referenceDestinationClass = null;
    static Class referenceProvenanceManagerClass = null;
    static Class referenceProvenanceClass = null;
    static Class journalisationClass = null;

    /**
     * Protected, so instances come only from subclasses or from code in the same package.
     */
    protected JOArchivageAdapter() {
    }

    /**
     * Source is the archive implementation and destination the activation one, so the group's rows
     * are read from the archive side and written to the activation side.
     */
    @Override
    public void activate(BTransaction transaction, String idGroupeJournal) throws Exception {
        backup(transaction, idGroupeJournal, JOClassImplProvider.getArchivageClassImplProvider(),
                JOClassImplProvider.getActivationClassImplProvider());
    }

    @Override
    public void activate(BTransaction transaction, String csTypeReferenceProvenance, String idCleReferenceProvenance)
            throws Exception {

        // Rechercher les idGroupesJournal concerné
        // Exemple de requete
        // SELECT DISTINCT "JOARJOU"."JGJOID"
        // FROM "JOARJOU" INNER JOIN "JOARGJO" ON "JOARJOU"."JGJOID"="JOARGJO"."JGJOID" INNER JOIN "JOARREP" ON "JOARJOU"."JJOUID"="JOARREP"."JJOUID"
        // WHERE "JOARREP"."JREPIP"='19600'
        ResultSet rs = findIdGroupesJournal(transaction, csTypeReferenceProvenance, idCleReferenceProvenance,
                "JOARJOU", "JOARGJO", "JOARREP");

        try {
            // The loop also ends as soon as the transaction reports errors, so groups after the
            // first failing one are left where they are.
            while (rs.next() && !transaction.hasErrors()) {
                // The id is read as an int and passed on as its decimal string, for example 42
                // becomes "42".
                activate(transaction, Integer.toString(rs.getInt("JGJOID")));
            }
        } finally {
            // The caller owns the result set returned by findIdGroupesJournal and closes it once the
            // loop ends, also when a group fails; closing it closes its statement.
            rs.close();
        }
    }

    /**
     * Mirror of activate: reads through the activation implementations and writes through the
     * archive ones.
     */
    @Override
    public void archive(BTransaction transaction, String idGroupeJournal) throws Exception {
        backup(transaction, idGroupeJournal, JOClassImplProvider.getActivationClassImplProvider(),
                JOClassImplProvider.getArchivageClassImplProvider());
    }

    @Override
    public void archive(BTransaction transaction, String csTypeReferenceProvenance, String idCleReferenceProvenance)
            throws Exception {

        // Rechercher les idGroupesJournal concerné
        // Exemple de requete
        // SELECT DISTINCT "JOJPJOU"."JGJOID"
        // FROM "JOJPJOU" INNER JOIN "JOJPGJO" ON "JOJPJOU"."JGJOID"="JOJPGJO"."JGJOID" INNER JOIN "JOJPREP" ON "JOJPJOU"."JJOUID"="JOJPREP"."JJOUID"
        // WHERE "JOJPREP"."JREPIP"='19600'
        ResultSet rs = findIdGroupesJournal(transaction, csTypeReferenceProvenance, idCleReferenceProvenance,
                "JOJPJOU", "JOJPGJO", "JOJPREP");

        try {
            // This loop checks only rs.next(), not transaction.hasErrors(), so it goes on until
            // the result set is exhausted or a call throws.
            while (rs.next()) {
                archive(transaction, Integer.toString(rs.getInt("JGJOID")));
            }
        } finally {
            rs.close();
        }
    }

    /*
     * sauve un GroupeJournal et toutes ses composantes liées
     * destClasses définie les classes de destination
     */
    private void backup(BTransaction transaction, String idGroupeJournal, JOClassImplProvider referencesClasses,
            JOClassImplProvider destinationClasses) throws Exception {

        // sauve l'objet de base
        Class c;

        // The group class is resolved only once; the source provider turns it into the
        // implementation to read from.
        if ((c = groupeJournalClass) == null) {
            try {
                c = groupeJournalClass = Class
                        .forName("brisaren.journalisation.db.common.access.JOCommonGroupeJournal");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        // An empty source entity; backupEntity sets its id and reads it before copying.
        BEntity refGroupeJournal = (BEntity) referencesClasses.getNewInstanceFor(c);

        if ((c = groupeJournalClass) == null) {
            try {
                c = groupeJournalClass = Class
                        .forName("brisaren.journalisation.db.common.access.JOCommonGroupeJournal");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        // The group row is copied before its journalisations. If no group row exists for this id,
        // backupEntity only prints a message and the journalisations found below are still
        // processed.
        backupEntity(transaction, refGroupeJournal,
                (BEntity) destinationClasses.getNewInstanceFor(c), idGroupeJournal);

        // sauve les journalisation liées à ce groupeJournal
        BSession session = transaction.getSession();
        if ((c = journalisationManagerClass) == null) {
            try {
                c = journalisationManagerClass = Class
                        .forName("brisaren.journalisation.db.common.access.JOCommonJournalisationManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        // Loads every journalisation of the group from the source side with no size limit. search
        // returns the manager it is given.
        JOCommonJournalisationManager journalisationManager = search(session,
                (JOCommonJournalisationManager) referencesClasses.getNewInstanceFor(c), idGroupeJournal);

        // Each journalisation is copied with its linked rows and then deleted from the source, one
        // at a time, within the same transaction.
        for (int i = 0; i < journalisationManager.size(); i++) {
            // sauve la journalisation courante
            backupJournalisations(transaction, (JOCommonJournalisation) journalisationManager.getEntity(i),
                    referencesClasses,
                    destinationClasses);
        }
    }

    /*
     * Lit et sauve une entity
     */
    private void backupEntity(BTransaction transaction, BEntity ref, BEntity dest, String id) throws Exception {
        // Reads the source row by id. isNew() still being true after retrieve means no row was
        // found; nothing is then written, and the caller carries on without an exception.
        ref.setSession(transaction.getSession());
        ref.setId(id);
        ref.retrieve();
        if (!ref.isNew()) {
            backupRetrievedEntity(transaction, ref, dest);
        } else {
            System.err.println("Not readed entity : " + ref.getClass().getName() + " - " + ref.getId());
        }
    }

    /*
     * Copie une journalisation dans les tables d'archivage avec les objets liés et ensuite la détruit
     */
    private void backupJournalisations(BTransaction transaction, JOCommonJournalisation journalisation,
            JOClassImplProvider referencesClasses, JOClassImplProvider destinationClasses) throws Exception {

        // The same common class serves as key for both providers: getClassFor on the source
        // provider gives the class to read, and on the destination provider the class to
        // instantiate for each copy.
        Class c;

        // Complement Journal
        if ((c = complementJournalManagerClass) == null) {
            try {
                c = complementJournalManagerClass = Class
                        .forName("brisaren.journalisation.db.common.access.JOCommonComplementJournalManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        // Source-side manager that lists the complements of this journalisation.
        BManager complementJournalManager = (BManager) referencesClasses.getNewInstanceFor(c);

        Class complementJournalRefClass;
        if ((c = complementJournalClass) == null) {
            try {
                c = complementJournalClass = Class
                        .forName("brisaren.journalisation.db.common.access.JOCommonComplementJournal");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        // Only the Class is taken here, because backupLinkedJournalisationEntity needs one new
        // destination instance per row found.
        complementJournalRefClass = referencesClasses.getClassFor(c);

        Class complementJournalDestClass;
        if ((c = complementJournalClass) == null) {
            try {
                c = complementJournalClass = Class
                        .forName("brisaren.journalisation.db.common.access.JOCommonComplementJournal");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        complementJournalDestClass = destinationClasses.getClassFor(c);

        // Linked rows are filtered by the journalisation id and copied before the journalisation
        // itself is deleted.
        backupLinkedJournalisationEntity(transaction, complementJournalManager, complementJournalRefClass,
                complementJournalDestClass, journalisation.getIdJournalisation());

        // Lot
        if (!JadeNumericUtil.isEmptyOrZero(journalisation.getIdLot())) {
            // le lot est lié à la journalisation
            BEntity lots;
            // This block runs only when the journalisation has a lot id that is neither empty nor
            // zero; an id of "" or "0" skips it.
            if ((c = lotsClass) == null) {
                try {
                    c = lotsClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonLots");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
            lots = (BEntity) referencesClasses.getNewInstanceFor(c);
            if ((c = lotsClass) == null) {
                try {
                    c = lotsClass = Class.forName("brisaren.journalisation.db.common.access.JOCommonLots");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
            // un lot partagé par plusieurs journalisations du groupe n'est copié qu'une fois
            BEntity destLots = (BEntity) destinationClasses.getNewInstanceFor(c);
            // Probes the destination by the same lot id. If isNew() is still true after retrieve,
            // the lot is not there yet and is copied; otherwise it was written earlier, for
            // example for another journalisation of the group.
            destLots.setSession(transaction.getSession());
            destLots.setId(journalisation.getIdLot());
            destLots.retrieve();
            if (destLots.isNew()) {
                // The lot is only copied here; this method does not delete it from the source.
                backupEntity(transaction, lots, destLots, journalisation.getIdLot());
            }
        }

        // Reference Destination
        if ((c = referenceDestinationManagerClass) == null) {
            try {
                c = referenceDestinationManagerClass = Class
                        .forName("brisaren.journalisation.db.common.access.JOCommonReferenceDestinationManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        // Source-side manager for the destination references of this journalisation.
        BManager referenceDestinationManager = (BManager) referencesClasses.getNewInstanceFor(c);

        Class referenceDestinationRefClass;
        if ((c = referenceDestinationClass) == null) {
            try {
                c = referenceDestinationClass = Class
                        .forName("brisaren.journalisation.db.common.access.JOCommonReferenceDestination");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        referenceDestinationRefClass = referencesClasses.getClassFor(c);
        Class referenceDestinationDestClass;
        if ((c = referenceDestinationClass) == null) {
            try {
                c = referenceDestinationClass = Class
                        .forName("brisaren.journalisation.db.common.access.JOCommonReferenceDestination");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        referenceDestinationDestClass = destinationClasses.getClassFor(c);

        // Destination references, and after them provenance references, follow the same pattern as
        // the complements: find them by journalisation id, then copy each one.
        backupLinkedJournalisationEntity(transaction, referenceDestinationManager, referenceDestinationRefClass,
                referenceDestinationDestClass, journalisation.getIdJournalisation());

        // ReferenceProvenance
        if ((c = referenceProvenanceManagerClass) == null) {
            try {
                c = referenceProvenanceManagerClass = Class
                        .forName("brisaren.journalisation.db.common.access.JOCommonReferenceProvenanceManager");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        // Source-side manager for the provenance references, the same rows that
        // findIdGroupesJournal queries to find the groups.
        BManager referenceProvenanceManager = (BManager) referencesClasses.getNewInstanceFor(c);

        Class referenceProvenanceRefClass;
        if ((c = referenceProvenanceClass) == null) {
            try {
                c = referenceProvenanceClass = Class
                        .forName("brisaren.journalisation.db.common.access.JOCommonReferenceProvenance");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        referenceProvenanceRefClass = referencesClasses.getClassFor(c);

        Class referenceProvenanceDestClass;
        if ((c = referenceProvenanceClass) == null) {
            try {
                c = referenceProvenanceClass = Class
                        .forName("brisaren.journalisation.db.common.access.JOCommonReferenceProvenance");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        referenceProvenanceDestClass = destinationClasses.getClassFor(c);

        backupLinkedJournalisationEntity(transaction, referenceProvenanceManager, referenceProvenanceRefClass,
                referenceProvenanceDestClass, journalisation.getIdJournalisation());

        // Sauvegarde elle même
        if ((c = journalisationClass) == null) {
            try {
                c = journalisationClass = Class
                        .forName("brisaren.journalisation.db.common.access.JOCommonJournalisation");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        // The journalisation is written last, from the instance already loaded by the group
        // search, so it needs no further retrieve. The delete that follows runs only after every
        // earlier copy has succeeded, because a failed add throws out of this method first.
        backupRetrievedEntity(transaction, journalisation, (BEntity) destinationClasses.getNewInstanceFor(c));

        // autorise la suppression dans le contexte de l'archivage/activation
        journalisation.setActiveOrArchiveProcessing(true);

        // détruit la ligne de la table d'origine
        journalisation.delete(transaction);
    }

    /*
     * Lit et sauve des objects de l'archivage liées à une journalisation
     */
    private void backupLinkedJournalisationEntity(BTransaction transaction, BManager refManager, Class refEntityClass,
            Class destEntityClass, String idJournalisation) throws Exception {

        // The id filter is set only when the manager implements
        // IJOCommonLinkedToJournalisationEntityManager. Any other manager runs find(0) without
        // that filter, and every row it returns is copied.
        refManager.setSession(transaction.getSession());
        if (refManager instanceof IJOCommonLinkedToJournalisationEntityManager) {
            ((IJOCommonLinkedToJournalisationEntityManager) refManager).setForIdJournalisation(idJournalisation);
        }
        // find(0) loads every matching row in one call, with no size limit.
        refManager.find(0);

        for (int i = 0; i < refManager.size(); i++) {
            // A fresh destination entity per row, created through the class's no-argument
            // constructor.
            backupRetrievedEntity(transaction, refManager.getEntity(i),
                    (BEntity) destEntityClass.newInstance());
        }
    }

    /*
     * Sauve un objet
     */
    private void backupRetrievedEntity(BTransaction transaction, BEntity ref, BEntity dest) throws Exception {
        // copy throws unless both entities implement IJOCommonEntity, so a mismatch stops the copy
        // before anything is added.
        copy(ref, dest);
        // en cas d'échec de l'ajout, l'id est vidé puis l'ajout est retenté
        try {
            // The first attempt keeps the id copied from the source row.
            dest.add(transaction);
        } catch (Exception e) {
            // On failure the first exception is dropped and the id is cleared, but only for the
            // six types listed; any other type is retried with unchanged values. If the retry also
            // throws, the exception reaches the caller, and backupJournalisations stops before its
            // delete.
            if (dest instanceof JOCommonJournalisation) {
                ((JOCommonJournalisation) dest).setIdJournalisation("");
            } else if (dest instanceof JOCommonComplementJournal) {
                ((JOCommonComplementJournal) dest).setIdComplementJournal("");
            } else if (dest instanceof JOCommonGroupeJournal) {
                ((JOCommonGroupeJournal) dest).setIdGroupeJournal("");
            } else if (dest instanceof JOCommonLots) {
                ((JOCommonLots) dest).setIdLot("");
            } else if (dest instanceof JOCommonReferenceDestination) {
                ((JOCommonReferenceDestination) dest).setIdReferenceDestination("");
            } else if (dest instanceof JOCommonReferenceProvenance) {
                ((JOCommonReferenceProvenance) dest).setIdReferenceProvenance("");
            }
            dest.add(transaction);
        }
    }

    /**
     * The field copy is done by the destination's IJOCommonEntity.copy. A type mismatch is treated
     * as a coding error and raised as a plain Exception.
     */
    private void copy(BEntity ref, BEntity dest) throws Exception {
        if ((ref instanceof IJOCommonEntity) && (dest instanceof IJOCommonEntity)) {
            ((IJOCommonEntity) dest).copy(((IJOCommonEntity) ref));
        } else {
            throw new Exception("Journalisation archivage/activation - wrong entity to copy! Coding failure !");
        }
    }

    private ResultSet findIdGroupesJournal(BTransaction transaction, String csTypeReferenceProvenance,
            String idCleReferenceProvenance, String journalisationTableName, String groupeJournalTableName,
            String referenceProvenanceTableName) throws Exception {
        // Rechercher les idGroupesJournal concerné
        // Exemple de requete
        // SELECT DISTINCT "JOARJOU"."JGJOID"
        // FROM "JOARJOU" INNER JOIN "JOARGJO" ON "JOARJOU"."JGJOID"="JOARGJO"."JGJOID" INNER JOIN "JOARREP" ON "JOARJOU"."JJOUID"="JOARREP"."JJOUID"
        // WHERE "JOARREP"."JREPIP"='19600'

        if (JadeNumericUtil.isEmptyOrZero(csTypeReferenceProvenance)
                || JadeNumericUtil.isEmptyOrZero(idCleReferenceProvenance)) {
            // Both filters are required. An empty or zero type or key is logged and rejected, so
            // no query without filters is ever built.
            JadeLogger.error(this, "No parameters defined to search Groupe Journal to activate/archivate!!!");
            throw new Exception(
                    this.getClass().getName() + " - "
                            + "No parameters defined to search Groupe Journal to activate/archivate!!!");
        }

        // Every table name is qualified with _getCollection(): with schema S and prefix P, table X
        // becomes S.PX and the column JGJOID becomes S.PX.JGJOID.
        StringBuffer sqlFind = new StringBuffer();
        sqlFind.append("SELECT DISTINCT ");
        sqlFind.append(_getCollection()).append(journalisationTableName).append(".").append("JGJOID");
        sqlFind.append(" FROM ");
        sqlFind.append(_getCollection()).append(journalisationTableName);
        sqlFind.append(" INNER JOIN ").append(_getCollection()).append(groupeJournalTableName);
        sqlFind.append(" ON ");
        sqlFind.append(_getCollection()).append(journalisationTableName).append(".").append("JGJOID");
        sqlFind.append("=");
        sqlFind.append(_getCollection()).append(groupeJournalTableName).append(".").append("JGJOID");
        sqlFind.append(" INNER JOIN ").append(_getCollection()).append(referenceProvenanceTableName);
        sqlFind.append(" ON ");
        sqlFind.append(_getCollection()).append(journalisationTableName).append(".").append("JJOUID");
        sqlFind.append("=");
        sqlFind.append(_getCollection()).append(referenceProvenanceTableName).append(".").append("JJOUID");
        sqlFind.append(" WHERE ");
        sqlFind.append(_getCollection()).append(referenceProvenanceTableName).append(".").append("JREPIP")
                .append("=?");
        sqlFind.append(" AND ");
        sqlFind.append(_getCollection()).append(referenceProvenanceTableName).append(".").append("JREPTY")
                .append("=?");

        PreparedStatement statement = transaction.getConnection().prepareStatement(sqlFind.toString());
        // the statement is closed with the result set that the caller closes
        statement.closeOnCompletion();
        // Key and type are bound in the order of the placeholders: JREPIP first, JREPTY second.
        statement.setString(1, idCleReferenceProvenance);
        statement.setString(2, csTypeReferenceProvenance);
        // Returns an open result set, which the caller must close.
        return statement.executeQuery();
    }

    /**
     * Filters the manager by group id and loads all matching rows. A null manager is returned
     * unchanged, without any search.
     */
    private JOCommonJournalisationManager search(BSession session, JOCommonJournalisationManager manager,
            String idGroupeJournal) throws Exception {
        if (manager != null) {
            manager.setSession(session);
            manager.setForIdGroupeJournal(idGroupeJournal);
            manager.find(0);
        }
        return manager;
    }

}
