/*
 * Lists archived journal groups by overriding only the query source, which is the
 * collection-prefixed JOARGJO table, and the entity factory, which builds each row as a
 * JOGroupeJournalArchiveBackup. The rest comes from the inherited manager.
 */
package brisaren.journalisation.db.archivage.backup;

import brisaren.journalisation.db.common.access.JOCommonGroupeJournalManager;

/**
 * Classe pour la sauvegarde des groupes de journalisation.
 */
public class JOGroupeJournalArchiveBackupManager extends JOCommonGroupeJournalManager {

    public JOGroupeJournalArchiveBackupManager() {
        super();
    }

    @Override
    protected String _getFrom(brisaren.globall.db.BStatement statement) {
        return new StringBuffer(_getCollection()).append("JOARGJO").toString();
    }

    @Override
    protected brisaren.globall.db.BEntity _newEntity() throws Exception {
        return new JOGroupeJournalArchiveBackup();
    }
}
