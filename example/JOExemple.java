/*
 * Runs one end-to-end pass over the journalisation services against a schema it builds itself. It
 * creates the tables and reference rows through a raw JDBC statement, journals two entries into
 * one group and one lot, then reads and lists them. It then runs the archiving and activation
 * processes through their job queue and deletes the last entry. Finally it tries archiving by
 * provenance with an empty key, and rolls back if that call throws. All writes share one
 * BTransaction, committed after each stage, while reads go through the BSession. Each stage uses
 * ids produced by the one before, so the order of stages matters.
 */
import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.jade.common.Jade;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.common.access.JOCommonJournalisationManager;
import brisaren.journalisation.db.journalisation.access.JOGroupeJournal;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.db.journalisation.access.JOLots;
import brisaren.journalisation.implementation.adapter.journalisation.JOCreationJournalisationHandler;
import brisaren.journalisation.implementation.service.JOServiceLocator;
import brisaren.journalisation.process.common.JOActivationProcess;
import brisaren.journalisation.process.common.JOArchivageProcess;

import java.sql.Statement;

/**
 * Example: a caller of the host framework (played through the stand-in in stubs/) journals two
 * entries of one group, reads and lists them, has the job queue archive and activate the group, and
 * deletes an entry. Run with: mvn -q -B test-compile exec:java
 */
public class JOExemple {
    /**
     * Services are looked up through this one locator, held for the whole run.
     */
    static final JOServiceLocator SERVICES = JOServiceLocator.getInstance();

    public static void main(String[] args) throws Exception {
        String schema = Jade.getInstance().getDefaultJdbcSchema();
        BSession session = new BSession("F");
        BTransaction transaction = new BTransaction(session);
        System.out.println("1. Tables created in schema " + schema);
        // DDL and reference rows run on the transaction's own connection and are committed after
        // the block. Try-with-resources closes only the statement, not the connection.
        try (Statement sql = transaction.getConnection().createStatement()) {
            // The schema must exist and be current before the scripts run, so that their
            // unqualified table names land in it.
            sql.execute("CREATE SCHEMA IF NOT EXISTS " + schema + "; SET SCHEMA " + schema);
            sql.execute("RUNSCRIPT FROM 'classpath:/brisaren/globall/db/framework.sql'");
            sql.execute("RUNSCRIPT FROM 'classpath:/brisaren/journalisation/journalisation.sql'");
            System.out.println("2. Reference data: code labels, icons, one formatting definition");
            sql.execute("INSERT INTO FWCOUP (PCOSID, PLAIDE, PCOLUT) VALUES (32000031, 'F', 'Contact assuré'),"
                    + " (31000002, 'F', 'Symboles'), (32000017, 'F', 'Rappel')");
            sql.execute("INSERT INTO JOIPICO VALUES (1, 77, 31000002, 32000015), (2, 83, 31000002, 32000014)");
            // Definition 1 inserted here is the one the four JOJPVAF rows below point to through
            // their second value.
            sql.execute("INSERT INTO JOJPFMT VALUES (1, 32000004)");
            sql.execute("INSERT INTO JOJPVAF VALUES (1, 1, 32000012, ':', 32000020, 1, 0),"
                    + " (2, 1, 32000012, '', 31000008, 2, 0), (3, 1, 32000011, '-', 32000020, 1, 0),"
                    + " (4, 1, 32000011, '', 31000008, 2, 0)");
        }
        transaction.commit();

        // The group and the lot are created first because every entry in the loop below is
        // attached to both.
        JOGroupeJournal groupe = SERVICES.getGroupeJournalService().create(transaction, "31.01.2027");
        JOLots lot = SERVICES.getLotsService().create(transaction, "32000089", "Rappels de janvier", "zoe");
        String[] libelles = { "Premier rappel", "Second rappel" };
        String idEntree = null;
        // A fresh handler is taken for each entry, and each entry gets the same complements,
        // references and lot; only the label differs. idEntree keeps the id of the last entry
        // processed, here the second one.
        for (int i = 0; i < libelles.length; i++) {
            JOCreationJournalisationHandler handler = SERVICES.getJournalisationService()
                    .getCreationJournalisationHandler(transaction, groupe);
            handler.setJournalisationValues("32000017", "zoe", libelles[i]);
            handler.registerComplementJournal("31000000", "32000004");
            handler.registerComplementJournal("31000008", "32000031");
            handler.registerReferenceProvenance("DOSSIER", "4711");
            handler.registerReferenceDestination("TIERS", "815");
            handler.defineJournalisationLots(lot);
            // The entry is written from what was registered on the handler, and its id is read
            // only after this call.
            handler.processJournalisation();
            idEntree = handler.getIdJournalisation();
        }
        // The entries are committed before the reads below, which go through the session rather
        // than the transaction.
        transaction.commit();
        System.out.println("3. Group " + groupe.getIdGroupeJournal() + ", lot " + lot.getIdLot()
                + ", entries created, the last one " + idEntree);

        JOJournalisation entree = SERVICES.getJournalisationService().read(session, idEntree);
        System.out.println("4. Read " + idEntree + ": label '" + entree.getLibelleAffichage() + "', date "
                + entree.getDate() + ", reminder " + entree.getDateRappel() + ", reception '"
                + entree.getDateReception() + "'");
        lister("   find", SERVICES.getJournalisationService().find(session, groupe.getIdGroupeJournal()));

        // Archiving is scoped to the group. After each process runs, afficher lists the group
        // through both find and findArchive.
        JOArchivageProcess archivage = new JOArchivageProcess();
        archivage.setSession(session);
        archivage.setIdGroupeJournal(groupe.getIdGroupeJournal());
        System.out.println("5. Archiving process committed: " + archivage.jobQueue().run(archivage));
        afficher(session, groupe.getIdGroupeJournal());
        // Activation is selected by provenance reference rather than by group. It uses the same
        // DOSSIER/4711 pair registered on both entries.
        JOActivationProcess activation = new JOActivationProcess();
        activation.setSession(session);
        activation.setCsTypeReferenceProvenance("DOSSIER");
        activation.setIdCleReferenceProvenance("4711");
        System.out.println("   Activation process (provenance DOSSIER 4711) committed: "
                + activation.jobQueue().run(activation));
        afficher(session, groupe.getIdGroupeJournal());

        // The delete runs in the transaction and is committed before the counts, which use the
        // entity read earlier and the deleted id. The last check reads the group back and negates
        // isNew, so true means the group row still exists.
        SERVICES.getJournalisationService().delete(transaction, idEntree);
        transaction.commit();
        System.out.println("6. Entry " + idEntree + " deleted: complements "
                + SERVICES.getComplementJournalService().count(session, entree, "", "") + ", provenance references "
                + SERVICES.getReferenceProvenanceService().findByJournalisationAndType(session, idEntree, "DOSSIER")
                        .size() + ", destination references "
                + SERVICES.getReferenceDestinationService().findByJournalisationAndType(session, idEntree, "TIERS")
                        .size() + ", group still there: "
                + !SERVICES.getGroupeJournalService().read(session, groupe.getIdGroupeJournal()).isNew());

        // If archive throws for the empty provenance key, the transaction is rolled back and the
        // message printed. If it does not throw, nothing is printed.
        try {
            SERVICES.getArchivageService().archive(transaction, "DOSSIER", "");
        } catch (Exception e) {
            transaction.rollback();
            System.out.println("7. Archiving by provenance with an empty key refused: " + e.getMessage());
        }
    }

    static void afficher(BSession session, String idGroupe) throws Exception {
        lister("   find", SERVICES.getJournalisationService().find(session, idGroupe));
        lister("   findArchive", SERVICES.getJournalisationService().findArchive(session, idGroupe));
    }

    /**
     * Prints the count, then one line per entity. Each entity is cast to JOCommonJournalisation,
     * so any other entity type in the manager would throw ClassCastException.
     */
    static void lister(String titre, JOCommonJournalisationManager manager) {
        System.out.println(titre + ": " + manager.size() + " entries");
        for (int i = 0; i < manager.size(); i++) {
            JOCommonJournalisation entree = (JOCommonJournalisation) manager.getEntity(i);
            System.out.println("     " + entree.getIdJournalisation() + " '" + entree.getLibelleAffichage()
                    + "' icon " + entree.getIcone() + " (" + entree.getPoliceIcone() + ")");
        }
    }
}
