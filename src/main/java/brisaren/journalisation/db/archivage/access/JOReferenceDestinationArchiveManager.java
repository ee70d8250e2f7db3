/*
 * Makes the inherited JOCommonReferenceDestinationManager create JOReferenceDestinationArchive
 * entities, whose _getTableName returns JOARRED, so the entities it builds name the archive
 * destination table.
 */
package brisaren.journalisation.db.archivage.access;

import brisaren.globall.db.BEntity;
import brisaren.journalisation.db.common.access.JOCommonReferenceDestinationManager;

public class JOReferenceDestinationArchiveManager extends JOCommonReferenceDestinationManager {
    /**
     * Instancie une entité de type JOReferenceDestinationArchive
     * 
     * @see brisaren.globall.db.BManager#_newEntity()
     */
    @Override
    protected BEntity _newEntity() throws Exception {
        return new JOReferenceDestinationArchive();
    }
}
