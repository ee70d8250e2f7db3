/*
 * Query manager for reference-destination rows. It sets the FROM clause to the collection-prefixed
 * destination table and creates a JOReferenceDestination for each row found.
 */
package brisaren.journalisation.db.journalisation.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.journalisation.db.common.access.JOCommonReferenceDestinationManager;

public class JOReferenceDestinationManager extends JOCommonReferenceDestinationManager {

    @Override
    protected String _getFrom(final BStatement statement) {
        return _getCollection() + IJOReferenceDestinationDefTable.TABLE_NAME;
    }

    @Override
    protected BEntity _newEntity() throws Exception {
        return new JOReferenceDestination();
    }

}
