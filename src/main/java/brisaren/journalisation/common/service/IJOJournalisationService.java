package brisaren.journalisation.common.service;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.db.archivage.access.JOJournalisationArchive;
import brisaren.journalisation.db.archivage.access.JOJournalisationArchiveManager;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.common.access.JOCommonJournalisationManager;
import brisaren.journalisation.db.journalisation.access.JOGroupeJournal;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.db.journalisation.access.JOJournalisationManager;
import brisaren.journalisation.implementation.adapter.journalisation.JOCreationJournalisationHandler;

/**
 * Operations on journalisation entries, with active and archive variants. Writing methods take a
 * BTransaction, reading methods a BSession.
 */
public interface IJOJournalisationService extends IJOCommonServices {
    /**
     * Both counts start from a journalisation entity rather than an id.
     */
    public int countByGroupeJournal(BSession session, JOCommonJournalisation journal) throws Exception;

    public int countByLots(BSession session, JOCommonJournalisation journal) throws Exception;

    /**
     * These overloads take an existing common journalisation entity, together with a group id, a
     * lot id and a state.
     */
    public JOCommonJournalisation create(BTransaction transaction, JOCommonJournalisation journal,
            String idGroupeJournal, String idLots, String etat) throws Exception;

    public JOCommonJournalisation create(BTransaction transaction, JOCommonJournalisation journal,
            String idGroupeJournal, String idLots, String etat, String descriptionFr) throws Exception;

    /**
     * The error fields codeSystemErreur, codeTraitementErreur and idErreur come together with the
     * external recipient id. The longest overload also adds etatDerniereComparaison.
     */
    public JOCommonJournalisation create(BTransaction transaction, JOCommonJournalisation journal,
            String idGroupeJournal, String idLots, String etat, String idExterneDestinataire,
            String codeSystemErreur, String codeTraitementErreur, String idErreur) throws Exception;

    public JOCommonJournalisation create(BTransaction transaction, JOCommonJournalisation journal,
            String idGroupeJournal, String idLots, String etat, String idExterneDestinataire,
            String codeSystemErreur, String codeTraitementErreur, String idErreur, String etatDerniereComparaison)
            throws Exception;

    /**
     * Without an entity argument, the two shortest forms return JOJournalisation. Once error
     * fields are passed, only the common type is returned.
     */
    public JOJournalisation create(BTransaction transaction, String idGroupeJournal, String idLots, String etat)
            throws Exception;

    public JOJournalisation create(BTransaction transaction, String idGroupeJournal, String idLots, String etat,
            String descriptionFr) throws Exception;

    public JOCommonJournalisation create(BTransaction transaction, String idGroupeJournal, String idLots, String etat,
            String idExterneDestinataire, String codeSystemErreur, String codeTraitementErreur, String idErreur)
            throws Exception;

    public JOCommonJournalisation create(BTransaction transaction, String idGroupeJournal, String idLots, String etat,
            String idExterneDestinataire, String codeSystemErreur, String codeTraitementErreur, String idErreur,
            String etatDerniereComparaison) throws Exception;

    /**
     * Every archive creation returns JOJournalisationArchive, even when error fields are passed.
     */
    public JOJournalisationArchive createArchive(BTransaction transaction, String idGroupeJournal, String idLots,
            String etat) throws Exception;

    public JOJournalisationArchive createArchive(BTransaction transaction, String idGroupeJournal, String idLots,
            String etat, String descriptionFr) throws Exception;

    public JOJournalisationArchive createArchive(BTransaction transaction, String idGroupeJournal, String idLots,
            String etat, String idExterneDestinataire, String codeSystemErreur, String codeTraitementErreur,
            String idErreur) throws Exception;

    public JOJournalisationArchive createArchive(BTransaction transaction, String idGroupeJournal, String idLots,
            String etat, String idExterneDestinataire, String codeSystemErreur, String codeTraitementErreur,
            String idErreur, String etatDerniereComparaison) throws Exception;

    public JOJournalisation delete(BTransaction transaction, JOJournalisation manager) throws Exception;

    public JOJournalisation delete(BTransaction transaction, String idJournalisation) throws Exception;

    public JOJournalisationArchive deleteArchive(BTransaction transaction, JOJournalisationArchive manager)
            throws Exception;

    public JOJournalisationArchive deleteArchive(BTransaction transaction, String idJournalisationArchive)
            throws Exception;

    /**
     * Accepts either kind through the common type.
     */
    public JOCommonJournalisation deleteActiveOrArchive(BTransaction transaction, JOCommonJournalisation manager)
            throws Exception;

    /**
     * The overloads add group id, lot id and egid in that order. All of them are Strings, so
     * swapped arguments still compile.
     */
    public JOJournalisationManager find(BSession session, String idJournalisation) throws Exception;

    public JOJournalisationManager find(BSession session, String idJournalisation, String idGroupeJournal)
            throws Exception;

    public JOJournalisationManager find(BSession session, String idJournalisation, String idGroupeJournal, String idLot)
            throws Exception;

    public JOJournalisationManager find(BSession session, String idJournalisation, String idGroupeJournal,
            String idLot, String egid) throws Exception;

    public JOJournalisationArchiveManager findArchive(BSession session, String idJournalisation) throws Exception;

    public JOJournalisationArchiveManager findArchive(BSession session, String idJournalisation, String idGroupeJournal)
            throws Exception;

    public JOJournalisationArchiveManager findArchive(BSession session, String idJournalisation,
            String idGroupeJournal, String idLot) throws Exception;

    public JOJournalisationArchiveManager findArchive(BSession session, String idJournalisation,
            String idGroupeJournal, String idLot, String egid) throws Exception;

    /**
     * The combined active and archive search exists only in the full five-argument form.
     */
    public JOCommonJournalisationManager findForActiveOrArchive(BSession session, String idJournalisation,
            String idGroupeJournal, String idLot, String egid) throws Exception;

    /**
     * Takes an active JOGroupeJournal only; no archive group type is accepted.
     */
    public JOCreationJournalisationHandler getCreationJournalisationHandler(BTransaction transaction,
            JOGroupeJournal groupeJournal) throws Exception;

    /**
     * read returns JOJournalisation and readArchive returns JOJournalisationArchive.
     * readActiveOrArchive returns the common type covering both.
     */
    public JOJournalisation read(BSession session, String idJournalisation) throws Exception;

    public JOCommonJournalisation readActiveOrArchive(BSession session, String idJournalisation) throws Exception;

    public JOJournalisationArchive readArchive(BSession session, String idJournalisation) throws Exception;
}
