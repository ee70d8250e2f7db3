package brisaren.journalisation.db.journalisation.access;

import brisaren.journalisation.db.common.access.IJOCommonReferenceProvenanceDefTable;

/**
 * Names the reference-provenance table, which JOJournalisationManager also joins to journals on
 * JJOUID.
 */
public interface IJOReferenceProvenanceDefTable extends IJOCommonReferenceProvenanceDefTable {

    public final static String TABLE_NAME = "JOJPREP";

}
