/*
 * Query manager for reference-provenance rows. It reads the collection-prefixed provenance table
 * directly, with no join, and creates a JOReferenceProvenance for each row.
 */
package brisaren.journalisation.db.journalisation.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.journalisation.db.common.access.JOCommonReferenceProvenanceManager;

public class JOReferenceProvenanceManager extends JOCommonReferenceProvenanceManager {

    @Override
    protected String _getFrom(final BStatement statement) {
        return _getCollection() + IJOReferenceProvenanceDefTable.TABLE_NAME;
    }

    @Override
    protected BEntity _newEntity() throws Exception {
        return new JOReferenceProvenance();
    }

}
