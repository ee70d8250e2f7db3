package brisaren.journalisation.db.archivage.access;

import brisaren.globall.db.BEntity;
import brisaren.journalisation.db.common.access.JOCommonGroupeJournalManager;

public class JOGroupeJournalArchiveManager extends JOCommonGroupeJournalManager {
    /**
     * Constructeur du gestionnaire d'entité
     * 
     * @see JOCommonGroupeJournalManager#JOCommonGroupeJournalManager()
     */
    public JOGroupeJournalArchiveManager() {
        super();
    }

    /**
     * Instancie une entité de type JOGroupeJournalArchive
     * 
     * @see brisaren.globall.db.BManager#_newEntity()
     */
    protected BEntity _newEntity() throws Exception {
        // Must return the archive entity so that each fetched row maps through JOARGJO and not
        // through the common table.
        return new JOGroupeJournalArchive();
    }
}
