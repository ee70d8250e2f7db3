/*
 * Makes the inherited JOCommonLotsManager create JOLotsArchive entities, so the entities it builds
 * name the archive lots table JOARLOT.
 */
package brisaren.journalisation.db.archivage.access;

import brisaren.globall.db.BEntity;
import brisaren.journalisation.db.common.access.JOCommonLotsManager;

public class JOLotsArchiveManager extends JOCommonLotsManager {

    /**
     * Instancie une entité de type JOLotsArchive
     * 
     * @see brisaren.globall.db.BManager#_newEntity()
     */
    @Override
    protected BEntity _newEntity() throws Exception {
        return new JOLotsArchive();
    }

}
