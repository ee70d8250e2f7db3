/*
 * Builds the FROM text for journal queries on table JOJPJOU and the tables joined to it, and makes
 * JOJournalisationBackup the entity type. The table name goes to the common manager's constructor.
 * The inherited getJointureFichier() picks one of six FROM shapes in _getFrom, and the column
 * qualifiers used elsewhere in the query have to match the shape it picks. Every join is a left
 * outer join on JGJOID, JJOUID or JJOUUT, so a journal row is kept even when no group, complement
 * or provenance row matches.
 */
package brisaren.journalisation.db.journalisation.backup;

import brisaren.globall.db.BStatement;
import brisaren.journalisation.db.common.access.JOCommonJournalisationManager;
import brisaren.journalisation.db.common.access.JOCommonLoggedEntity;

/**
 * Voir JOCommonJournalisation
 * 
 * 
 */
public class JOJournalisationBackupManager extends JOCommonJournalisationManager {

    /**
     * Hands JOJPJOU to the common manager; _getFrom below writes the same name as a literal rather
     * than reading this value.
     */
    public JOJournalisationBackupManager() {
        super("JOJPJOU");
    }

    @Override
    protected String _getFrom(final BStatement statement) {

        // Every branch appends at least the prefixed JOJPJOU, so the returned text is never empty.
        StringBuffer sqlFrom = new StringBuffer();

        // Only the values 1 to 5 produce joins; each one selects a fixed text.
        switch (getJointureFichier()) {
            // If _getCollection() returned C., this mode would read C.JOJPJOU Journalisation left
            // outer join C.JOJPGJO GroupeJournal on GroupeJournal.JGJOID = Journalisation.JGJOID,
            // followed by two more joins on JJOUID.
            case 1:
                // Joins the active tables under the aliases Journalisation, GroupeJournal,
                // ComplementJournal and Provenance, which the field list (with its TRIE column),
                // the WHERE and the ORDER BY of mode 1 use.
                sqlFrom.append(_getCollection()).append("JOJPJOU").append(" Journalisation ")
                        .append(" left outer join ").append(_getCollection()).append("JOJPGJO")
                        .append(" GroupeJournal ").append(" on ").append(" GroupeJournal").append(".")
                        .append("JGJOID").append(" = ").append(" Journalisation").append(".").append("JGJOID")
                        .append(" left outer join ").append(_getCollection()).append("JOJPCJO")
                        .append(" ComplementJournal ").append(" on ").append(" ComplementJournal").append(".")
                        .append("JJOUID").append(" = ").append(" Journalisation").append(".").append("JJOUID")
                        .append(" left outer join ").append(_getCollection()).append("JOJPREP")
                        .append(" Provenance ").append(" on ").append(" Provenance").append(".").append("JJOUID")
                        .append(" = ").append(" Journalisation").append(".").append("JJOUID");
                break;
            // Cases 2, 3 and 4 build identical text: the same three joins as case 1 but with no
            // aliases, so each column has to be qualified with the prefixed table name itself.
            case 2:
                // Both JOJPCJO and JOJPREP join on JJOUID, so a journal with one matching JOJPGJO
                // row, two JOJPCJO rows and three JOJPREP rows comes back six times, once per
                // pair.
                sqlFrom.append(_getCollection()).append("JOJPJOU").append(" left outer join ")
                        .append(_getCollection()).append("JOJPGJO").append(" on ").append(_getCollection())
                        .append("JOJPJOU").append(".").append("JGJOID").append(" = ")
                        .append(_getCollection()).append("JOJPGJO").append(".").append("JGJOID")
                        .append(" left outer join ").append(_getCollection()).append("JOJPCJO").append(" on ")
                        .append(_getCollection()).append("JOJPJOU").append(".").append("JJOUID")
                        .append(" = ").append(_getCollection()).append("JOJPCJO").append(".")
                        .append("JJOUID").append(" left outer join ").append(_getCollection())
                        .append("JOJPREP").append(" on ").append(_getCollection()).append("JOJPJOU")
                        .append(".").append("JJOUID").append(" = ").append(_getCollection())
                        .append("JOJPREP").append(".").append("JJOUID");
                break;
            // Same text as case 2, character for character.
            case 3:
                sqlFrom.append(_getCollection()).append("JOJPJOU").append(" left outer join ")
                        .append(_getCollection()).append("JOJPGJO").append(" on ").append(_getCollection())
                        .append("JOJPJOU").append(".").append("JGJOID").append(" = ")
                        .append(_getCollection()).append("JOJPGJO").append(".").append("JGJOID")
                        .append(" left outer join ").append(_getCollection()).append("JOJPCJO").append(" on ")
                        .append(_getCollection()).append("JOJPJOU").append(".").append("JJOUID")
                        .append(" = ").append(_getCollection()).append("JOJPCJO").append(".")
                        .append("JJOUID").append(" left outer join ").append(_getCollection())
                        .append("JOJPREP").append(" on ").append(_getCollection()).append("JOJPJOU")
                        .append(".").append("JJOUID").append(" = ").append(_getCollection())
                        .append("JOJPREP").append(".").append("JJOUID");
                break;
            // Same text as cases 2 and 3.
            case 4:
                sqlFrom.append(_getCollection()).append("JOJPJOU").append(" left outer join ")
                        .append(_getCollection()).append("JOJPGJO").append(" on ").append(_getCollection())
                        .append("JOJPJOU").append(".").append("JGJOID").append(" = ")
                        .append(_getCollection()).append("JOJPGJO").append(".").append("JGJOID")
                        .append(" left outer join ").append(_getCollection()).append("JOJPCJO").append(" on ")
                        .append(_getCollection()).append("JOJPJOU").append(".").append("JJOUID")
                        .append(" = ").append(_getCollection()).append("JOJPCJO").append(".")
                        .append("JJOUID").append(" left outer join ").append(_getCollection())
                        .append("JOJPREP").append(" on ").append(_getCollection()).append("JOJPJOU")
                        .append(".").append("JJOUID").append(" = ").append(_getCollection())
                        .append("JOJPREP").append(".").append("JJOUID");
                break;
            // Adds a fourth left outer join, to FWSUSRP, matching the journal's JJOUUT column
            // against KUSRID.
            case 5:
                // A journal whose JJOUUT matches no KUSRID still appears, with null FWSUSRP
                // columns.
                sqlFrom.append(_getCollection()).append("JOJPJOU").append(" left outer join ")
                        .append(_getCollection()).append("JOJPGJO").append(" on ").append(_getCollection())
                        .append("JOJPJOU").append(".").append("JGJOID").append(" = ")
                        .append(_getCollection()).append("JOJPGJO").append(".").append("JGJOID")
                        .append(" left outer join ").append(_getCollection()).append("JOJPCJO").append(" on ")
                        .append(_getCollection()).append("JOJPJOU").append(".").append("JJOUID")
                        .append(" = ").append(_getCollection()).append("JOJPCJO").append(".")
                        .append("JJOUID").append(" left outer join ").append(_getCollection())
                        .append("JOJPREP").append(" on ").append(_getCollection()).append("JOJPJOU")
                        .append(".").append("JJOUID").append(" = ").append(_getCollection())
                        .append("JOJPREP").append(".").append("JJOUID").append(" left outer join ")
                        .append(_getCollection()).append(" FWSUSRP").append(" on ").append(_getCollection())
                        .append("JOJPJOU").append(".").append("JJOUUT").append(" = ")
                        .append(_getCollection()).append("FWSUSRP.KUSRID");
                break;
            // Any other value of getJointureFichier(), zero included, selects the prefixed JOJPJOU
            // alone.
            default:
                sqlFrom.append(_getCollection()).append("JOJPJOU");
                break;
        }

        return sqlFrom.toString();
    }

    /**
     * Overrides newEntity rather than _newEntity, as the parent's signature returns
     * JOCommonLoggedEntity.
     */
    @Override
    protected JOCommonLoggedEntity newEntity() {
        // JOJournalisationBackup maps JOJPJOU, the same table this manager reads.
        return new JOJournalisationBackup();
    }
}
