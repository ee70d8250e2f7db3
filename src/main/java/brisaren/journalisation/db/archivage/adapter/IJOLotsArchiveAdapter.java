/*
 * Declares the archive operations on lots. Each lot is created from a lot type code, a description
 * and a user id. Reads and find use a BSession, and create and delete run in a BTransaction. Find
 * returns a manager holding the matching lots, not a single lot.
 */
package brisaren.journalisation.db.archivage.adapter;

import brisaren.journalisation.common.adapter.IJOCommonAdapter;
import brisaren.journalisation.db.archivage.access.JOLotsArchive;
import brisaren.journalisation.db.archivage.access.JOLotsArchiveManager;

public interface IJOLotsArchiveAdapter extends IJOCommonAdapter {

    public JOLotsArchive create(brisaren.globall.db.BTransaction transaction, java.lang.String csTypeLot, java.lang.String description, java.lang.String idUtilisateur) throws java.lang.Exception;

    public JOLotsArchive delete(brisaren.globall.db.BTransaction transaction, JOLotsArchive dto) throws java.lang.Exception;

    /**
     * Filters by lot type and user id only; the description passed to create is not a criterion.
     */
    public JOLotsArchiveManager find(brisaren.globall.db.BSession session, java.lang.String forCsTypeLot, java.lang.String forIdUtilisateur) throws java.lang.Exception;

    public JOLotsArchive read(brisaren.globall.db.BSession session, java.lang.String id) throws java.lang.Exception;
}
