/*
 * Query manager for lots. The FROM clause is the collection-prefixed lots table, and each result
 * row becomes a JOLots.
 */
package brisaren.journalisation.db.journalisation.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.journalisation.db.common.access.JOCommonLotsManager;

public class JOLotsManager extends JOCommonLotsManager {

    @Override
    protected String _getFrom(final BStatement statement) {
        return _getCollection() + IJOLotsDefTable.TABLE_NAME;
    }

    @Override
    protected BEntity _newEntity() throws Exception {
        return new JOLots();
    }

}
