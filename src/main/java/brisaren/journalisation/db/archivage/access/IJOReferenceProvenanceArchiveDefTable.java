/*
 * Gives the archive provenance-reference table name, JOARREP, and inherits everything else from
 * IJOCommonReferenceProvenanceDefTable.
 */
package brisaren.journalisation.db.archivage.access;

import brisaren.journalisation.db.common.access.IJOCommonReferenceProvenanceDefTable;

public interface IJOReferenceProvenanceArchiveDefTable extends IJOCommonReferenceProvenanceDefTable {
    /**
     * Nom de la table
     */
    public static final String TABLE_NAME = "JOARREP";
}
