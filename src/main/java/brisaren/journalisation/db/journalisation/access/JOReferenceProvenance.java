/*
 * Reference-provenance entity: JOCommonReferenceProvenance supplies all behaviour, and only its
 * table name is set here.
 */
package brisaren.journalisation.db.journalisation.access;

import brisaren.journalisation.db.common.access.JOCommonReferenceProvenance;

public class JOReferenceProvenance extends JOCommonReferenceProvenance {

    @Override
    protected String _getTableName() {
        return IJOReferenceProvenanceDefTable.TABLE_NAME;
    }
}
