/*
 * Makes the inherited JOCommonReferenceProvenanceManager create JOReferenceProvenanceArchive
 * entities, whose _getTableName returns JOARREP, so the entities it builds name the archive
 * provenance table.
 */
package brisaren.journalisation.db.archivage.access;

import brisaren.globall.db.BEntity;
import brisaren.journalisation.db.common.access.JOCommonReferenceProvenanceManager;

public class JOReferenceProvenanceArchiveManager extends JOCommonReferenceProvenanceManager {

    /**
     * Instancie une entité de type JOReferenceProvenanceArchive
     * 
     * @see brisaren.globall.db.BManager#_newEntity()
     */
    @Override
    protected BEntity _newEntity() throws Exception {
        return new JOReferenceProvenanceArchive();
    }

}
