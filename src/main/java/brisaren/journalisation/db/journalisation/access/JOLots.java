/*
 * Lots entity: JOCommonLots supplies all behaviour, and only the lots table is fixed here.
 */
package brisaren.journalisation.db.journalisation.access;

import brisaren.journalisation.db.common.access.JOCommonLots;

public class JOLots extends JOCommonLots {

    @Override
    protected String _getTableName() {
        return IJOLotsDefTable.TABLE_NAME;
    }
}
