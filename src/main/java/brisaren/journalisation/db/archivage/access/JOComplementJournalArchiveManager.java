package brisaren.journalisation.db.archivage.access;

import brisaren.globall.db.BEntity;
import brisaren.journalisation.db.common.access.JOCommonComplementJournalManager;

public class JOComplementJournalArchiveManager extends JOCommonComplementJournalManager {

    /**
     * Constructeur du gestionnaire d'entité
     * 
     * @see JOCommonComplementJournalManager#JOCommonComplementJournalManager()
     */
    public JOComplementJournalArchiveManager() {
        super();
    }

    /**
     * Instancie une entité de type JOComplementJournalArchive
     * 
     * @see brisaren.globall.db.BManager#_newEntity()
     */
    protected BEntity _newEntity() throws Exception {
        // Must return the archive entity so that each fetched row maps through JOARCJO and not
        // through the common table.
        return new JOComplementJournalArchive();
    }

}
