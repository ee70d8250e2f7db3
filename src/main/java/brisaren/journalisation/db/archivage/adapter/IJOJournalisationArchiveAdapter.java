package brisaren.journalisation.db.archivage.adapter;

import brisaren.journalisation.common.adapter.IJOCommonAdapter;
import brisaren.journalisation.db.archivage.access.JOJournalisationArchive;
import brisaren.journalisation.db.archivage.access.JOJournalisationArchiveManager;

/**
 * Adapter for archived journal entries. Counts, find and read use a BSession, and create and
 * delete use a BTransaction. There is no update method.
 */
public interface IJOJournalisationArchiveAdapter extends IJOCommonAdapter {
    public int countByGroupeJournal(brisaren.globall.db.BSession session, java.lang.String forJGJOIDEgal) throws java.lang.Exception;

    /**
     * Counts entries for one lot identifier and returns a primitive int.
     */
    public int countByLots(brisaren.globall.db.BSession session, java.lang.String forJTJOIDEgal) throws java.lang.Exception;

    /**
     * Takes both a dto and individual field values as separate arguments.
     */
    public JOJournalisationArchive create(brisaren.globall.db.BTransaction transaction, JOJournalisationArchive dto, java.lang.String forJJOUDaEgal, java.lang.String forJJOULiEgal, java.lang.String forJGJOIDEgal, java.lang.String forJTJOIDEgal, java.lang.String forJJOUTyEgal, java.lang.String forJJOUUTEgal, java.lang.String forJJOUPREgal, java.lang.String forJJOUSUEgal) throws java.lang.Exception;

    public JOJournalisationArchive delete(brisaren.globall.db.BTransaction transaction, JOJournalisationArchive dto) throws java.lang.Exception;

    public JOJournalisationArchiveManager find(brisaren.globall.db.BSession session, java.lang.String forJJOUDaEgal, java.lang.String forJJOULiEgal, java.lang.String forJTJOIDEgal, java.lang.String forJJOUTyEgal) throws java.lang.Exception;

    public JOJournalisationArchive read(brisaren.globall.db.BSession session, java.lang.String id) throws java.lang.Exception;
}
