/*
 * Supplies query pieces and entities for journal entries kept in the archive tables. The
 * constructor hands the archive journal table name to the shared journal manager, and newEntity
 * makes each result row a JOJournalisationArchive. _getFrom builds the FROM clause, and the value
 * of getJointureFichier() decides which archive tables are left-joined to JOARJOU. The group table
 * is joined on JGJOID and the complement and provenance tables on JJOUID. In one mode the user
 * table FWSUSRP is also joined, on the journal's JJOUUT column. Every table name in the clause is
 * prefixed with _getCollection().
 */
package brisaren.journalisation.db.archivage.access;

import brisaren.globall.db.BStatement;
import brisaren.journalisation.db.common.access.JOCommonJournalisationManager;
import brisaren.journalisation.db.common.access.JOCommonLoggedEntity;

public class JOJournalisationArchiveManager extends JOCommonJournalisationManager {

    /**
     * Passing JOARJOU here points the inherited manager at the archive journal table, the same
     * table that _getFrom starts from and that the entities from newEntity report.
     */
    public JOJournalisationArchiveManager() {
        // Change le nom de la table
        super(IJOJournalisationArchiveDefTable.TABLE_NAME);
    }

    /**
     * Retourne la clause FROM pour la requête
     * 
     * @param statement
     *            La requête à utiliser
     */
    @Override
    protected String _getFrom(BStatement statement) {
        // The clause is built in one buffer and returned whole, and every branch starts with the
        // journal table, so JOARJOU is always the leftmost table of the joins.
        StringBuffer sqlFrom = new StringBuffer();

        // Values 1 to 5 add joins, and any other value, for example 0, falls to default and yields
        // the journal table alone. Modes 2, 3 and 4 produce exactly the same clause, and mode 5 is
        // mode 2 plus the user join.
        switch (getJointureFichier()) {
            // Journalisation + groupe + complément + provenance, avec alias
            case 1:
                // Mode 1 gives each table an alias: Journalisation, GroupeJournal,
                // ComplementJournal and Provenance. SQL then qualifies their columns by alias, so
                // the select and where parts of a query in this mode must use these aliases, not
                // the archive table names.
                sqlFrom.append(_getCollection()).append(IJOJournalisationArchiveDefTable.TABLE_NAME).append(
                        " Journalisation ");
                // A left outer join keeps every journal row even when it has no group, complement
                // or provenance row, and the missing side's columns come back null.
                sqlFrom.append(" left outer join ").append(_getCollection()).append(
                        IJOGroupeJournalArchiveDefTable.TABLE_NAME).append(" GroupeJournal ");
                sqlFrom.append(" on ").append(" GroupeJournal").append(".").append("JGJOID").append(" = ").append(
                        " Journalisation").append(".").append("JGJOID");
                // Complement and provenance are both matched on JJOUID, so a journal row with two
                // matching rows in either table appears twice in the result.
                sqlFrom.append(" left outer join ").append(_getCollection()).append(
                        IJOComplementJournalArchiveDefTable.TABLE_NAME).append(" ComplementJournal ");
                sqlFrom.append(" on ").append(" ComplementJournal").append(".").append("JJOUID").append(" = ")
                        .append(" Journalisation").append(".").append("JJOUID");
                sqlFrom.append(" left outer join ").append(_getCollection()).append(
                        IJOReferenceProvenanceArchiveDefTable.TABLE_NAME).append(" Provenance ");
                sqlFrom.append(" on ").append(" Provenance").append(".").append("JJOUID").append(" = ").append(
                        " Journalisation").append(".").append("JJOUID");
                break;
            // Journalisation + groupe + complément + provenance
            case 2:
                // Without aliases, every column is qualified by the prefixed table name. If
                // _getCollection() returns P., the first join reads P.JOARJOU left outer join
                // P.JOARGJO on P.JOARJOU.JGJOID = P.JOARGJO.JGJOID.
                sqlFrom.append(_getCollection()).append(IJOJournalisationArchiveDefTable.TABLE_NAME);
                sqlFrom.append(" left outer join ").append(_getCollection()).append(
                        IJOGroupeJournalArchiveDefTable.TABLE_NAME);
                sqlFrom.append(" on ").append(_getCollection()).append(IJOJournalisationArchiveDefTable.TABLE_NAME)
                        .append(".").append("JGJOID").append(" = ").append(_getCollection())
                        .append(IJOGroupeJournalArchiveDefTable.TABLE_NAME).append(".").append("JGJOID");
                // Complement rows are tied to the journal by JJOUID, not by the group key JGJOID
                // used in the join above.
                sqlFrom.append(" left outer join ").append(_getCollection()).append(
                        IJOComplementJournalArchiveDefTable.TABLE_NAME);
                sqlFrom.append(" on ").append(_getCollection()).append(IJOJournalisationArchiveDefTable.TABLE_NAME)
                        .append(".").append("JJOUID").append(" = ").append(_getCollection()).append(
                                IJOComplementJournalArchiveDefTable.TABLE_NAME).append(".").append("JJOUID");
                // Provenance uses the same JJOUID key, and each join condition refers only to the
                // journal table, so the order of these left joins does not change which rows come
                // back.
                sqlFrom.append(" left outer join ").append(_getCollection()).append(
                        IJOReferenceProvenanceArchiveDefTable.TABLE_NAME);
                sqlFrom.append(" on ").append(_getCollection()).append(IJOJournalisationArchiveDefTable.TABLE_NAME)
                        .append(".").append("JJOUID").append(" = ").append(_getCollection()).append(
                                IJOReferenceProvenanceArchiveDefTable.TABLE_NAME).append(".").append("JJOUID");
                break;
            // Journalisation + groupe + complément + provenance
            case 3:
                // Builds the same clause as mode 2.
                sqlFrom.append(_getCollection()).append(IJOJournalisationArchiveDefTable.TABLE_NAME);
                sqlFrom.append(" left outer join ").append(_getCollection()).append(
                        IJOGroupeJournalArchiveDefTable.TABLE_NAME);
                sqlFrom.append(" on ").append(_getCollection()).append(IJOJournalisationArchiveDefTable.TABLE_NAME)
                        .append(".").append("JGJOID").append(" = ").append(_getCollection())
                        .append(IJOGroupeJournalArchiveDefTable.TABLE_NAME).append(".").append("JGJOID");
                sqlFrom.append(" left outer join ").append(_getCollection()).append(
                        IJOComplementJournalArchiveDefTable.TABLE_NAME);
                sqlFrom.append(" on ").append(_getCollection()).append(IJOJournalisationArchiveDefTable.TABLE_NAME)
                        .append(".").append("JJOUID").append(" = ").append(_getCollection()).append(
                                IJOComplementJournalArchiveDefTable.TABLE_NAME).append(".").append("JJOUID");
                sqlFrom.append(" left outer join ").append(_getCollection()).append(
                        IJOReferenceProvenanceArchiveDefTable.TABLE_NAME);
                sqlFrom.append(" on ").append(_getCollection()).append(IJOJournalisationArchiveDefTable.TABLE_NAME)
                        .append(".").append("JJOUID").append(" = ").append(_getCollection()).append(
                                IJOReferenceProvenanceArchiveDefTable.TABLE_NAME).append(".").append("JJOUID");
                break;
            // Journalisation + groupe + complément + provenance
            case 4:
                // Builds the same clause as modes 2 and 3.
                sqlFrom.append(_getCollection()).append(IJOJournalisationArchiveDefTable.TABLE_NAME);
                sqlFrom.append(" left outer join ").append(_getCollection()).append(
                        IJOGroupeJournalArchiveDefTable.TABLE_NAME);
                sqlFrom.append(" on ").append(_getCollection()).append(IJOJournalisationArchiveDefTable.TABLE_NAME)
                        .append(".").append("JGJOID").append(" = ").append(_getCollection())
                        .append(IJOGroupeJournalArchiveDefTable.TABLE_NAME).append(".").append("JGJOID");
                sqlFrom.append(" left outer join ").append(_getCollection()).append(
                        IJOComplementJournalArchiveDefTable.TABLE_NAME);
                sqlFrom.append(" on ").append(_getCollection()).append(IJOJournalisationArchiveDefTable.TABLE_NAME)
                        .append(".").append("JJOUID").append(" = ").append(_getCollection()).append(
                                IJOComplementJournalArchiveDefTable.TABLE_NAME).append(".").append("JJOUID");
                sqlFrom.append(" left outer join ").append(_getCollection()).append(
                        IJOReferenceProvenanceArchiveDefTable.TABLE_NAME);
                sqlFrom.append(" on ").append(_getCollection()).append(IJOJournalisationArchiveDefTable.TABLE_NAME)
                        .append(".").append("JJOUID").append(" = ").append(_getCollection()).append(
                                IJOReferenceProvenanceArchiveDefTable.TABLE_NAME).append(".").append("JJOUID");
                break;
            // Journalisation + groupe + complément + provenance + utilisateur
            case 5:
                // Mode 5 repeats the mode 2 joins and then adds the user table.
                sqlFrom.append(_getCollection()).append(IJOJournalisationArchiveDefTable.TABLE_NAME);
                sqlFrom.append(" left outer join ").append(_getCollection()).append(
                        IJOGroupeJournalArchiveDefTable.TABLE_NAME);
                sqlFrom.append(" on ").append(_getCollection()).append(IJOJournalisationArchiveDefTable.TABLE_NAME)
                        .append(".").append("JGJOID").append(" = ").append(_getCollection())
                        .append(IJOGroupeJournalArchiveDefTable.TABLE_NAME).append(".").append("JGJOID");
                sqlFrom.append(" left outer join ").append(_getCollection()).append(
                        IJOComplementJournalArchiveDefTable.TABLE_NAME);
                sqlFrom.append(" on ").append(_getCollection()).append(IJOJournalisationArchiveDefTable.TABLE_NAME)
                        .append(".").append("JJOUID").append(" = ").append(_getCollection()).append(
                                IJOComplementJournalArchiveDefTable.TABLE_NAME).append(".").append("JJOUID");
                sqlFrom.append(" left outer join ").append(_getCollection()).append(
                        IJOReferenceProvenanceArchiveDefTable.TABLE_NAME);
                sqlFrom.append(" on ").append(_getCollection()).append(IJOJournalisationArchiveDefTable.TABLE_NAME)
                        .append(".").append("JJOUID").append(" = ").append(_getCollection()).append(
                                IJOReferenceProvenanceArchiveDefTable.TABLE_NAME).append(".").append("JJOUID");
                // The user table FWSUSRP is matched where the journal's JJOUUT equals its KUSRID.
                // Because this is a left join, entries whose JJOUUT has no user row are still
                // returned, with null user columns.
                sqlFrom.append(" left outer join ").append(_getCollection()).append(" FWSUSRP");
                sqlFrom.append(" on ").append(_getCollection()).append(IJOJournalisationArchiveDefTable.TABLE_NAME)
                        .append(".").append("JJOUUT").append(" = ").append(_getCollection())
                        .append("FWSUSRP.KUSRID");
                break;
            // Uniquement la table des journalisations
            default:
                // This is the fallback for any other mode: there are no joins, so only JOARJOU
                // columns are available to the rest of the query.
                sqlFrom.append(_getCollection()).append(IJOJournalisationArchiveDefTable.TABLE_NAME);
                break;
        }
        return sqlFrom.toString();
    }

    /**
     * Instancie une entité de type JOJournalisationArchive
     */
    @Override
    protected JOCommonLoggedEntity newEntity() {
        // Each entity built for a result row is a JOJournalisationArchive, whose _getTableName
        // returns JOARJOU, the same table the FROM clause starts from.
        return new JOJournalisationArchive();
    }

}
