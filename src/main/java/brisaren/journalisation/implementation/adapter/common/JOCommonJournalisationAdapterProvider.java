package brisaren.journalisation.implementation.adapter.common;

import brisaren.journalisation.db.common.adapter.IJOArchivageAdapter;
import brisaren.journalisation.db.common.adapter.IJOFormattageAdapter;

/**
 * Static factories shared by the journalisation and archive providers. Every call returns a new
 * adapter, with nothing cached or shared.
 */
public abstract class JOCommonJournalisationAdapterProvider {

    protected JOCommonJournalisationAdapterProvider() {
    }

    public static IJOArchivageAdapter getArchivageAdapter() {
        return new JOArchivageAdapter();
    }

    public static IJOFormattageAdapter getFormattageAdapter() {
        return new JOFormattageAdapter();
    }
}
