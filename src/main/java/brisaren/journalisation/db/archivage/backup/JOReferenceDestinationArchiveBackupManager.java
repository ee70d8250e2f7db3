/*
 * Lists archived destination references. It sets the query source to the collection-prefixed
 * JOARRED table and builds each row as a JOReferenceDestinationArchiveBackup, leaving every other
 * part of the query to the inherited manager.
 */
package brisaren.journalisation.db.archivage.backup;

import brisaren.journalisation.db.common.access.JOCommonReferenceDestinationManager;

/**
 * Classe pour l'archivage des references destinations des journalisations.
 */
public class JOReferenceDestinationArchiveBackupManager extends JOCommonReferenceDestinationManager {

    public JOReferenceDestinationArchiveBackupManager() {
        super();
    }

    @Override
    protected String _getFrom(brisaren.globall.db.BStatement statement) {
        return new StringBuffer(_getCollection()).append("JOARRED").toString();
    }

    @Override
    protected brisaren.globall.db.BEntity _newEntity() throws Exception {
        return new JOReferenceDestinationArchiveBackup();
    }
}
