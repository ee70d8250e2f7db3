package brisaren.journalisation.db.archivage.access;

import brisaren.journalisation.db.common.access.JOCommonReferenceDestination;

/**
 * Same fields as the common destination entity, read from and written to JOARRED.
 */
public class JOReferenceDestinationArchive extends JOCommonReferenceDestination {

    /**
     * Retourne le nom de la table du modèle
     */
    protected String _getTableName() {
        return IJOReferenceDestinationArchiveDefTable.TABLE_NAME;
    }

}
