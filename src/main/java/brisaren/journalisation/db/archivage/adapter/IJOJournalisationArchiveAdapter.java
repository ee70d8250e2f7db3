/*
 * Declares the archive operations on journal entries. An entry points to a group and a lot, and
 * links to its initial, previous and next entries by id. Counting by group or by lot, find and
 * read take a BSession, while create and delete take a BTransaction.
 */
package brisaren.journalisation.db.archivage.adapter;

import brisaren.journalisation.common.adapter.IJOCommonAdapter;
import brisaren.journalisation.db.archivage.access.JOJournalisationArchive;
import brisaren.journalisation.db.archivage.access.JOJournalisationArchiveManager;

public interface IJOJournalisationArchiveAdapter extends IJOCommonAdapter {
    public int countByGroupeJournal(brisaren.globall.db.BSession session, java.lang.String idGroupeJournal) throws java.lang.Exception;

    public int countByLots(brisaren.globall.db.BSession session, java.lang.String idLot) throws java.lang.Exception;

    /**
     * Unlike the other archive adapters, create receives a dto together with the idGroupeJournal,
     * csType, userId, libelle, idInitial, idPrecedent, idSuivant and idLot values.
     */
    public JOJournalisationArchive create(brisaren.globall.db.BTransaction transaction, JOJournalisationArchive dto, java.lang.String idGroupeJournal, java.lang.String csType, java.lang.String userId, java.lang.String libelle, java.lang.String idInitial, java.lang.String idPrecedent, java.lang.String idSuivant, java.lang.String idLot) throws java.lang.Exception;

    public JOJournalisationArchive delete(brisaren.globall.db.BTransaction transaction, JOJournalisationArchive dto) throws java.lang.Exception;

    public JOJournalisationArchiveManager find(brisaren.globall.db.BSession session, java.lang.String idGroupeJournal, java.lang.String forCsType, java.lang.String forIdUtilisateur, java.lang.String forIdLot) throws java.lang.Exception;

    public JOJournalisationArchive read(brisaren.globall.db.BSession session, java.lang.String id) throws java.lang.Exception;
}
