/*
 * Queries journal entries with a FROM clause chosen by getJointureFichier. Mode 1 joins the
 * journal table to the group, complement and provenance tables under short aliases. Modes 2 to 4
 * join the same tables by their collection-prefixed names, and mode 5 also joins FWSUSRP on the
 * JJOUUT column. Any other value reads the journal table alone. The table name handed to the
 * parent constructor and the JOJournalisation entities from newEntity tie the queries to the main
 * journal table.
 */
package brisaren.journalisation.db.journalisation.access;

import brisaren.globall.db.BStatement;
import brisaren.journalisation.db.common.access.JOCommonJournalisationManager;
import brisaren.journalisation.db.common.access.JOCommonLoggedEntity;

public class JOJournalisationManager extends JOCommonJournalisationManager {

    public JOJournalisationManager() {
        // Hands the journal table name to JOCommonJournalisationManager.
        super(IJOJournalisationDefTable.TABLE_NAME);
    }

    @Override
    protected String _getFrom(final BStatement statement) {
        StringBuffer sqlFrom = new StringBuffer();
        // Every join is a left outer join, so a journal row with no matching group, complement or
        // provenance row is still returned, with nulls in those columns. A journal that matches
        // several complement or provenance rows comes back once per match.
        switch (getJointureFichier()) {
            case 1:
                // Mode 1 aliases the tables as Journalisation, GroupeJournal, ComplementJournal
                // and Provenance. SQL hides a table's own name once it is aliased, so any column
                // reference used with this mode has to use these aliases. The group is matched on
                // JGJOID, and the complement and provenance on JJOUID.
                sqlFrom.append(_getCollection())
                        .append(IJOJournalisationDefTable.TABLE_NAME)
                        .append(" Journalisation ")

                        .append(" left outer join ")
                        .append(_getCollection())
                        .append(IJOGroupeJournalDefTable.TABLE_NAME)
                        .append(" GroupeJournal ")
                        .append(" on ")
                        .append(" GroupeJournal")
                        .append(".")
                        .append("JGJOID")
                        .append(" = ")
                        .append(" Journalisation")
                        .append(".")
                        .append("JGJOID")

                        .append(" left outer join ")
                        .append(_getCollection())
                        .append(IJOComplementJournalDefTable.TABLE_NAME)
                        .append(" ComplementJournal ")
                        .append(" on ")
                        .append(" ComplementJournal")
                        .append(".")
                        .append("JJOUID")
                        .append(" = ")
                        .append(" Journalisation")
                        .append(".")
                        .append("JJOUID")

                        .append(" left outer join ")
                        .append(_getCollection())
                        .append(IJOReferenceProvenanceDefTable.TABLE_NAME)
                        .append(" Provenance ")
                        .append(" on ")
                        .append(" Provenance")
                        .append(".")
                        .append("JJOUID")
                        .append(" = ")
                        .append(" Journalisation")
                        .append(".")
                        .append("JJOUID");

                break;

            // Modes 2, 3 and 4 share this FROM text. No alias is set, so columns are qualified
            // with the full collection-prefixed table name.
            case 2:
            case 3:
            case 4:
                // Example, with _getCollection returning LIB.: the text starts "LIB.JOJPJOU left
                // outer join LIB.JOJPGJO on LIB.JOJPJOU.JGJOID = LIB.JOJPGJO.JGJOID", with no
                // space between collection and table.
                sqlFrom.append(_getCollection()).append(IJOJournalisationDefTable.TABLE_NAME)

                        .append(" left outer join ")
                        .append(_getCollection())
                        .append(IJOGroupeJournalDefTable.TABLE_NAME)
                        .append(" on ")
                        .append(_getCollection())
                        .append(IJOJournalisationDefTable.TABLE_NAME)
                        .append(".")
                        .append("JGJOID")
                        .append(" = ")
                        .append(_getCollection())
                        .append(IJOGroupeJournalDefTable.TABLE_NAME)
                        .append(".")
                        .append("JGJOID")

                        .append(" left outer join ")
                        .append(_getCollection())
                        .append(IJOComplementJournalDefTable.TABLE_NAME)
                        .append(" on ")
                        .append(_getCollection())
                        .append(IJOJournalisationDefTable.TABLE_NAME)
                        .append(".")
                        .append("JJOUID")
                        .append(" = ")
                        .append(_getCollection())
                        .append(IJOComplementJournalDefTable.TABLE_NAME)
                        .append(".")
                        .append("JJOUID")

                        .append(" left outer join ")
                        .append(_getCollection())
                        .append(IJOReferenceProvenanceDefTable.TABLE_NAME)
                        .append(" on ")
                        .append(_getCollection())
                        .append(IJOJournalisationDefTable.TABLE_NAME)
                        .append(".")
                        .append("JJOUID")
                        .append(" = ")
                        .append(_getCollection())
                        .append(IJOReferenceProvenanceDefTable.TABLE_NAME)
                        .append(".")
                        .append("JJOUID");
                break;
            case 5:
                // Mode 5 repeats the joins of modes 2 to 4 and adds FWSUSRP, matching the
                // journal's JJOUUT column to KUSRID.
                sqlFrom.append(_getCollection()).append(IJOJournalisationDefTable.TABLE_NAME)

                        .append(" left outer join ")
                        .append(_getCollection())
                        .append(IJOGroupeJournalDefTable.TABLE_NAME)
                        .append(" on ")
                        .append(_getCollection())
                        .append(IJOJournalisationDefTable.TABLE_NAME)
                        .append(".")
                        .append("JGJOID")
                        .append(" = ")
                        .append(_getCollection())
                        .append(IJOGroupeJournalDefTable.TABLE_NAME)
                        .append(".")
                        .append("JGJOID")

                        .append(" left outer join ")
                        .append(_getCollection())
                        .append(IJOComplementJournalDefTable.TABLE_NAME)
                        .append(" on ")
                        .append(_getCollection())
                        .append(IJOJournalisationDefTable.TABLE_NAME)
                        .append(".")
                        .append("JJOUID")
                        .append(" = ")
                        .append(_getCollection())
                        .append(IJOComplementJournalDefTable.TABLE_NAME)
                        .append(".")
                        .append("JJOUID")

                        .append(" left outer join ")
                        .append(_getCollection())
                        .append(IJOReferenceProvenanceDefTable.TABLE_NAME)
                        .append(" on ")
                        .append(_getCollection())
                        .append(IJOJournalisationDefTable.TABLE_NAME)
                        .append(".")
                        .append("JJOUID")
                        .append(" = ")
                        .append(_getCollection())
                        .append(IJOReferenceProvenanceDefTable.TABLE_NAME)
                        .append(".")
                        .append("JJOUID")

                        .append(" left outer join ")
                        .append(_getCollection())
                        .append(" FWSUSRP")
                        .append(" on ")
                        .append(_getCollection())
                        .append(IJOJournalisationDefTable.TABLE_NAME)
                        .append(".")
                        .append("JJOUUT")
                        .append(" = ")
                        .append(_getCollection()).append("FWSUSRP.KUSRID");
                break;
            default:
                // Used for any value other than 1 to 5: the journal table alone, with no joins, so
                // group, complement and provenance columns are not available.
                sqlFrom.append(_getCollection()).append(IJOJournalisationDefTable.TABLE_NAME);
                break;

        }
        return sqlFrom.toString();
    }

    @Override
    protected JOCommonLoggedEntity newEntity() {
        return new JOJournalisation();
    }

}
