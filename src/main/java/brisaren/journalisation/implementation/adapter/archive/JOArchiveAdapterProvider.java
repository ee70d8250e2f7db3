/*
 * Static factory for the archive adapters: each getter builds a new adapter for one archive entity
 * type and returns it typed as its interface, so callers outside the package reach the protected
 * constructors only through here. The class is abstract, holds no state and caches nothing, so two
 * calls return two distinct objects.
 */
package brisaren.journalisation.implementation.adapter.archive;

import brisaren.journalisation.db.archivage.adapter.IJOComplementJournalArchiveAdapter;
import brisaren.journalisation.db.archivage.adapter.IJOGroupeJournalArchiveAdapter;
import brisaren.journalisation.db.archivage.adapter.IJOJournalisationArchiveAdapter;
import brisaren.journalisation.db.archivage.adapter.IJOLotsArchiveAdapter;
import brisaren.journalisation.db.archivage.adapter.IJOReferenceDestinationArchiveAdapter;
import brisaren.journalisation.db.archivage.adapter.IJOReferenceProvenanceArchiveAdapter;
import brisaren.journalisation.implementation.adapter.common.JOCommonJournalisationAdapterProvider;

/**
 * Définition des modules.
 * 
 */
public abstract class JOArchiveAdapterProvider extends JOCommonJournalisationAdapterProvider {

    /**
     * Obtient un IJOComplementJournalArchiveAdapter.
     * 
     * @return un IJOComplementJournalArchiveAdapter
     */
    public static IJOComplementJournalArchiveAdapter getComplementJournalArchiveAdapter() {
        // Can reach the protected constructor because the provider shares its package.
        return new JOComplementJournalArchiveAdapter();
    }

    /**
     * Obtient un IJOGroupeJournalArchiveAdapter.
     * 
     * @return un IJOGroupeJournalArchiveAdapter
     */
    public static IJOGroupeJournalArchiveAdapter getGroupeJournalArchiveAdapter() {
        // A new instance on every call; nothing is shared between callers.
        return new JOGroupeJournalArchiveAdapter();
    }

    /**
     * Obtient un IJOJournalisationArchiveAdapter.
     * 
     * @return un IJOJournalisationArchiveAdapter
     */
    public static IJOJournalisationArchiveAdapter getJournalisationArchiveAdapter() {
        // Typed as the interface, so callers see only the methods it declares.
        return new JOJournalisationArchiveAdapter();
    }

    /**
     * Obtient un IJOLotsArchiveAdapter.
     * 
     * @return un IJOLotsArchiveAdapter
     */
    public static IJOLotsArchiveAdapter getLotsArchiveAdapter() {
        // The lots adapter offers create, delete, find and read but no update.
        return new JOLotsArchiveAdapter();
    }

    /**
     * Obtient un IJOReferenceDestinationArchiveAdapter.
     * 
     * @return un IJOReferenceDestinationArchiveAdapter
     */
    public static IJOReferenceDestinationArchiveAdapter getReferenceDestinationArchiveAdapter() {
        // The destination and provenance adapters mirror each other, differing in entity types and
        // in the suffix used for deletion by journalisation.
        return new JOReferenceDestinationArchiveAdapter();
    }

    /**
     * Obtient un IJOReferenceProvenanceArchiveAdapter.
     * 
     * @return un IJOReferenceProvenanceArchiveAdapter
     */
    public static IJOReferenceProvenanceArchiveAdapter getReferenceProvenanceArchiveAdapter() {
        // Like the other getters, this one returns a new, unshared object.
        return new JOReferenceProvenanceArchiveAdapter();
    }

}
