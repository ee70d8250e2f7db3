/*
 * Static factories that hand out the six journal adapters behind their interface types. The class
 * is abstract, and each getter builds a new adapter on every call, so no adapter instance is
 * cached or shared. Because it sits in the same package, it can call the adapters' protected
 * constructors.
 */
package brisaren.journalisation.implementation.adapter.journalisation;

import brisaren.journalisation.db.journalisation.adapter.IJOComplementJournalAdapter;
import brisaren.journalisation.db.journalisation.adapter.IJOGroupeJournalAdapter;
import brisaren.journalisation.db.journalisation.adapter.IJOJournalisationAdapter;
import brisaren.journalisation.db.journalisation.adapter.IJOLotsAdapter;
import brisaren.journalisation.db.journalisation.adapter.IJOReferenceDestinationAdapter;
import brisaren.journalisation.db.journalisation.adapter.IJOReferenceProvenanceAdapter;
import brisaren.journalisation.implementation.adapter.common.JOCommonJournalisationAdapterProvider;

public abstract class JOJournalisationAdapterProvider extends JOCommonJournalisationAdapterProvider {

    public static IJOComplementJournalAdapter getComplementJournalAdapter() {
        return new JOComplementJournalAdapter();
    }

    public static IJOGroupeJournalAdapter getGroupeJournalAdapter() {
        return new JOGroupeJournalAdapter();
    }

    public static IJOJournalisationAdapter getJournalisationAdapter() {
        return new JOJournalisationAdapter();
    }

    public static IJOLotsAdapter getLotsAdapter() {
        return new JOLotsAdapter();
    }

    public static IJOReferenceDestinationAdapter getReferenceDestinationAdapter() {
        return new JOReferenceDestinationAdapter();
    }

    public static IJOReferenceProvenanceAdapter getReferenceProvenanceAdapter() {
        return new JOReferenceProvenanceAdapter();
    }
}
