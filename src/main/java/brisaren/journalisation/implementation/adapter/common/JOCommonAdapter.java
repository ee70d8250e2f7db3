package brisaren.journalisation.implementation.adapter.common;

import brisaren.jade.client.util.JadeStringUtil;
import brisaren.jade.common.Jade;

/**
 * Base for the adapters. Supplies the schema and table prefix for hand-built SQL.
 */
public abstract class JOCommonAdapter {

    protected JOCommonAdapter() {
    }

    /**
     * Gives "S.P" for schema S and prefix P. Blank parts are left out.
     */
    protected static String _getCollection() {
        StringBuffer buffer = new StringBuffer();
        if (!JadeStringUtil.isBlank(Jade.getInstance().getDefaultJdbcSchema())) {
            buffer.append(Jade.getInstance().getDefaultJdbcSchema());
            buffer.append(".");
        }
        if (!JadeStringUtil.isBlank(Jade.getInstance().getDefaultJdbcTablePrefix())) {
            buffer.append(Jade.getInstance().getDefaultJdbcTablePrefix());
        }
        return buffer.toString();
    }

}
