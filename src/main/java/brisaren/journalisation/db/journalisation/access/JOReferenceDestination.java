/*
 * Reference-destination entity: JOCommonReferenceDestination supplies all behaviour, and only its
 * table name is set here.
 */
package brisaren.journalisation.db.journalisation.access;

import brisaren.journalisation.db.common.access.JOCommonReferenceDestination;

public class JOReferenceDestination extends JOCommonReferenceDestination {

    @Override
    protected String _getTableName() {
        return IJOReferenceDestinationDefTable.TABLE_NAME;
    }
}
