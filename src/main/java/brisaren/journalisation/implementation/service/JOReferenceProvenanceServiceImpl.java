/*
 * Routes provenance-reference operations to one of two adapters: the active-table adapter for
 * references tied to JOJournalisation or JOJournalisationBackup journals, and the archive adapter
 * for any other journal type. Both adapters are fetched once, in the constructor, and kept for the
 * life of the instance. Methods that take an id instead of an entity first read the entity with
 * the transaction's session and then pass it to the entity overload. Overloads with fewer filters
 * pass empty strings for the missing ones to a four-argument find. The "or" lookups query one
 * table and fall back to the other only when the first returns no rows.
 */
package brisaren.journalisation.implementation.service;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.common.service.IJOReferenceProvenanceService;
import brisaren.journalisation.db.archivage.access.JOReferenceProvenanceArchive;
import brisaren.journalisation.db.archivage.access.JOReferenceProvenanceArchiveManager;
import brisaren.journalisation.db.archivage.adapter.IJOReferenceProvenanceArchiveAdapter;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.common.access.JOCommonReferenceProvenanceManager;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.db.journalisation.access.JOReferenceProvenance;
import brisaren.journalisation.db.journalisation.access.JOReferenceProvenanceManager;
import brisaren.journalisation.db.journalisation.adapter.IJOReferenceProvenanceAdapter;
import brisaren.journalisation.db.journalisation.backup.JOJournalisationBackup;
import brisaren.journalisation.implementation.adapter.archive.JOArchiveAdapterProvider;
import brisaren.journalisation.implementation.adapter.journalisation.JOJournalisationAdapterProvider;

public class JOReferenceProvenanceServiceImpl extends JOAbstractCommonService implements
        IJOReferenceProvenanceService {

    /**
     * Adapter for the active reference table; every method without "Archive" in its name that does
     * not branch on the journal type uses it.
     */
    private IJOReferenceProvenanceAdapter referenceProvenanceAdapter = null;

    /**
     * Adapter for the archive reference table, used by the *Archive methods and by the non-active
     * branch of the journal-type checks.
     */
    private IJOReferenceProvenanceArchiveAdapter referenceProvenanceArchiveAdapter = null;

    /**
     * Protected, so instances come from same-package code such as JOServiceLocator; the adapter
     * references are taken from the providers here and never replaced afterwards.
     */
    protected JOReferenceProvenanceServiceImpl() {
        super();

        this.referenceProvenanceAdapter = JOJournalisationAdapterProvider.getReferenceProvenanceAdapter();
        this.referenceProvenanceArchiveAdapter = JOArchiveAdapterProvider.getReferenceProvenanceArchiveAdapter();
    }

    @Override
    public JOReferenceProvenance create(BTransaction transaction, String idJournalisation,
            String idCleReferenceProvenance, String typeReferenceProvenance) throws Exception {
        return this.referenceProvenanceAdapter.create(transaction, idJournalisation, idCleReferenceProvenance,
                typeReferenceProvenance);
    }

    @Override
    public JOReferenceProvenanceArchive createArchive(BTransaction transaction, String idJournalisation,
            String idCleReferenceProvenance, String typeReferenceProvenance) throws Exception {
        return this.referenceProvenanceArchiveAdapter.create(transaction, idJournalisation, idCleReferenceProvenance,
                typeReferenceProvenance);
    }

    @Override
    public JOReferenceProvenance delete(BTransaction transaction, JOReferenceProvenance referenceProvenance)
            throws Exception {
        return this.referenceProvenanceAdapter.delete(transaction, referenceProvenance);
    }

    @Override
    public JOReferenceProvenance delete(BTransaction transaction, String idReferenceProvenance) throws Exception {
        // Reads the record with the transaction's own session, then deletes it through the entity
        // overload, so both steps use the active adapter.
        return this.delete(transaction, this.read(transaction.getSession(), idReferenceProvenance));
    }

    @Override
    public JOReferenceProvenanceArchive deleteArchive(BTransaction transaction,
            JOReferenceProvenanceArchive referenceProvenanceArchive) throws Exception {
        return this.referenceProvenanceArchiveAdapter.delete(transaction, referenceProvenanceArchive);
    }

    @Override
    public JOReferenceProvenanceArchive deleteArchive(BTransaction transaction, String idReferenceProvenanceArchive)
            throws Exception {
        // Same read-then-delete sequence as the active variant, but both the read and the delete
        // go through the archive adapter.
        return this.deleteArchive(transaction, this.readArchive(transaction.getSession(),
                idReferenceProvenanceArchive));
    }

    @Override
    public boolean deleteArchiveByJournalisation(BTransaction transaction, String idJournalisation) throws Exception {
        return this.referenceProvenanceArchiveAdapter.deleteByJournalisation(transaction, idJournalisation);
    }

    @Override
    public void deleteByJournalisation(BTransaction transaction, JOCommonJournalisation journalisation) throws Exception {
        // JOJournalisation and JOJournalisationBackup keep their references in the active table;
        // any other JOCommonJournalisation is treated as archived. The adapters' boolean results
        // are dropped here. A null journal falls to the else branch and fails on
        // getIdJournalisation.
        if ((journalisation instanceof JOJournalisation) || (journalisation instanceof JOJournalisationBackup)) {
            this.deleteByJournalisation(transaction, journalisation.getIdJournalisation());
        } else {
            this.deleteArchiveByJournalisation(transaction, journalisation.getIdJournalisation());
        }
    }

    @Override
    public boolean deleteByJournalisation(BTransaction transaction, String idJournalisation) throws Exception {
        return this.referenceProvenanceAdapter.deleteByJournalisation(transaction, idJournalisation);
    }

    @Override
    public JOCommonReferenceProvenanceManager find(BSession session, JOCommonJournalisation journalisation)
            throws Exception {
        if ((journalisation instanceof JOJournalisation) || (journalisation instanceof JOJournalisationBackup)) {
            return this.find(session, journalisation.getIdJournalisation());
        } else {
            return this.findArchive(session, journalisation.getIdJournalisation());
        }
    }

    @Override
    public JOCommonReferenceProvenanceManager find(BSession session, JOCommonJournalisation journalisation,
            String csType) throws Exception {
        // An empty key is passed, so only the journal and the type are given to the four-argument
        // overload.
        return this.find(session, journalisation, csType, "");
    }

    @Override
    public JOCommonReferenceProvenanceManager find(BSession session, JOCommonJournalisation journalisation,
            String csType, String idCle) throws Exception {
        // The adapters take the key before the type, which is the reverse of this method's
        // parameter order, so the arguments are swapped on purpose.
        if ((journalisation instanceof JOJournalisation) || (journalisation instanceof JOJournalisationBackup)) {
            return this.referenceProvenanceAdapter
                    .find(session, journalisation.getIdJournalisation(), idCle, csType);
        } else {
            return this.referenceProvenanceArchiveAdapter.find(session, journalisation.getIdJournalisation(), idCle,
                    csType);
        }
    }

    @Override
    public JOReferenceProvenanceManager find(BSession session, String idJournalisation) throws Exception {
        // Only the journal id is passed; empty strings stand in for key and type.
        return this.find(session, idJournalisation, "", "");
    }

    @Override
    public JOReferenceProvenanceManager find(BSession session, String idCle, String csType) throws Exception {
        // Journal id is left empty, so the lookup goes by key and type across journals.
        return this.find(session, "", idCle, csType);
    }

    @Override
    public JOReferenceProvenanceManager find(BSession session, String idJournalisation, String idCle, String csType)
            throws Exception {
        return this.referenceProvenanceAdapter.find(session, idJournalisation, idCle, csType);
    }

    @Override
    public JOCommonReferenceProvenanceManager findActiveOrArchive(BSession session, String idCle, String csType)
            throws Exception {
        // The active table is queried first and the archive only when that returns zero rows. If
        // both tables hold matches, only the active ones are returned; for example, 2 active rows
        // and 5 archived rows give the 2 active rows.
        JOCommonReferenceProvenanceManager result = this.find(session, idCle, csType);

        if (result.size() == 0) {
            result = this.findArchive(session, idCle, csType);
        }

        return result;
    }

    @Override
    public JOReferenceProvenanceArchiveManager findArchive(BSession session, String idJournalisation) throws Exception {
        // Journal id only; key and type are passed as empty strings.
        return this.findArchive(session, idJournalisation, "", "");
    }

    @Override
    public JOReferenceProvenanceArchiveManager findArchive(BSession session, String idCle, String csType)
            throws Exception {
        // Key and type only; the journal id is passed as an empty string.
        return this.findArchive(session, "", idCle, csType);
    }

    @Override
    public JOReferenceProvenanceArchiveManager findArchive(BSession session, String idJournalisation, String idCle,
            String csType) throws Exception {
        return this.referenceProvenanceArchiveAdapter.find(session, idJournalisation, idCle, csType);
    }

    @Override
    public JOReferenceProvenanceArchiveManager findArchiveByJournalisationAndType(BSession session,
            String idJournalisation, String csType) throws Exception {
        // Journal id and type, with an empty key.
        return this.findArchive(session, idJournalisation, "", csType);
    }

    @Override
    public JOCommonReferenceProvenanceManager findArchiveOrActiveByJournalisationAndType(BSession session,
            String idJournalisation, String csType) throws Exception {
        // Despite the name, the active table is checked first and the archive only when the active
        // result is empty, the same order as findActiveOrArchive.
        JOCommonReferenceProvenanceManager result = this.findByJournalisationAndType(session, idJournalisation, csType);

        if (result.size() == 0) {
            result = this.findArchiveByJournalisationAndType(session, idJournalisation, csType);
        }

        return result;
    }

    @Override
    public JOReferenceProvenanceManager findByJournalisationAndType(BSession session, String idJournalisation,
            String csType) throws Exception {
        // Journal id and type, with an empty key, against the active table.
        return this.find(session, idJournalisation, "", csType);
    }

    @Override
    public JOReferenceProvenance read(BSession session, String idReferenceProvenance) throws Exception {
        return this.referenceProvenanceAdapter.read(session, idReferenceProvenance);
    }

    @Override
    public JOReferenceProvenanceArchive readArchive(BSession session, String idReferenceProvenance) throws Exception {
        return this.referenceProvenanceArchiveAdapter.read(session, idReferenceProvenance);
    }

    @Override
    public JOReferenceProvenance update(BTransaction transaction, JOReferenceProvenance referenceProvenance,
            String idCleReferenceProvenance, String typeReferenceProvenance) throws Exception {
        return this.referenceProvenanceAdapter.update(transaction, referenceProvenance, idCleReferenceProvenance,
                typeReferenceProvenance);
    }

    @Override
    public JOReferenceProvenance update(BTransaction transaction, String idReferenceProvenance,
            String idCleReferenceProvenance, String typeReferenceProvenance) throws Exception {
        // Reads the active record with the transaction's session, then updates it with the new key
        // and type in the same call.
        return this.referenceProvenanceAdapter.update(transaction, this.read(transaction.getSession(),
                idReferenceProvenance), idCleReferenceProvenance, typeReferenceProvenance);
    }

    @Override
    public JOReferenceProvenanceArchive updateArchive(BTransaction transaction,
            JOReferenceProvenanceArchive referenceProvenanceArchive, String idCleReferenceProvenance,
            String typeReferenceProvenance) throws Exception {
        return this.referenceProvenanceArchiveAdapter.update(transaction, referenceProvenanceArchive,
                idCleReferenceProvenance, typeReferenceProvenance);
    }

    @Override
    public JOReferenceProvenanceArchive updateArchive(BTransaction transaction, String idReferenceProvenance,
            String idCleReferenceProvenance, String typeReferenceProvenance) throws Exception {
        // Same read-then-update as the active variant, both steps going through the archive
        // adapter.
        return this.referenceProvenanceArchiveAdapter.update(transaction, this.readArchive(transaction.getSession(),
                idReferenceProvenance), idCleReferenceProvenance, typeReferenceProvenance);
    }
}
