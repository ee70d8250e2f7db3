package brisaren.journalisation.db.archivage.access;

import brisaren.journalisation.db.common.access.JOCommonReferenceProvenance;

/**
 * Same fields as the common provenance entity, read from and written to JOARREP.
 */
public class JOReferenceProvenanceArchive extends JOCommonReferenceProvenance {

    /**
     * Retourne le nom réel de la table
     */
    protected String _getTableName() {
        return IJOReferenceProvenanceArchiveDefTable.TABLE_NAME;
    }

}
