/*
 * Declares the lot operations in two families: an active one built on JOLots and JOLotsManager,
 * and an archive one built on JOLotsArchive and JOLotsArchiveManager. Writes take a BTransaction
 * and reads take a BSession.
 */
package brisaren.journalisation.common.service;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BTransaction;
import brisaren.journalisation.db.archivage.access.JOLotsArchive;
import brisaren.journalisation.db.archivage.access.JOLotsArchiveManager;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.common.access.JOCommonLots;
import brisaren.journalisation.db.journalisation.access.JOLots;
import brisaren.journalisation.db.journalisation.access.JOLotsManager;

/**
 * Lot operations with active and archive variants. A lot is searched by lot type and user id.
 */
public interface IJOLotsService extends IJOCommonServices {

    /**
     * csTypeLot, description and idUtilisateur are all Strings, so swapped arguments still compile.
     */
    public JOLots create(BTransaction transaction, String csTypeLot, String description, String idUtilisateur)
            throws Exception;

    /**
     * createArchive takes the same three Strings in the same order as create.
     */
    public JOLotsArchive createArchive(BTransaction transaction, String csTypeLot, String description,
            String idUtilisateur) throws Exception;

    /**
     * Deletion works by entity or by id, in both families.
     */
    public JOLots delete(BTransaction transaction, JOLots lots) throws Exception;

    public JOLots delete(BTransaction transaction, String idLots) throws Exception;

    public JOLotsArchive deleteArchive(BTransaction transaction, JOLotsArchive lotsArchive) throws Exception;

    public JOLotsArchive deleteArchive(BTransaction transaction, String idLotsArchive) throws Exception;

    /**
     * deleteForJournalisation starts from a journalisation entry instead of a lot id and returns
     * the common lot type, JOCommonLots.
     */
    public JOCommonLots deleteForJournalisation(BTransaction transaction, JOCommonJournalisation journalisation)
            throws Exception;

    /**
     * Both finders take the lot type first, then the user id; no finder takes a description or a
     * journalisation.
     */
    public JOLotsManager find(BSession session, String forCsTypeLot, String forIdUtilisateur) throws Exception;

    public JOLotsArchiveManager findArchive(BSession session, String forCsTypeLot, String forIdUtilisateur)
            throws Exception;

    /**
     * read and readArchive take an id only.
     */
    public JOLots read(BSession session, String idLots) throws Exception;

    public JOLotsArchive readArchive(BSession session, String idLotsArchive) throws Exception;

}
