/*
 * Lists archived journal entries from JOARJOU and builds each row as a
 * JOJournalisationArchiveBackup. The FROM clause depends on the inherited join mode from
 * getJointureFichier. Modes 1 to 4 left-join the archived group, complement and provenance tables.
 * Mode 5 also joins the FWSUSRP user table. Any other mode reads JOARJOU alone. The other query
 * parts for a mode must refer to the tables by the names or aliases that the matching case gives
 * them.
 */
package brisaren.journalisation.db.archivage.backup;

import brisaren.journalisation.db.common.access.JOCommonJournalisationManager;
import brisaren.journalisation.db.common.access.JOCommonLoggedEntity;

public class JOJournalisationArchiveBackupManager extends JOCommonJournalisationManager {

	public JOJournalisationArchiveBackupManager() {
		// Passes the archive table name JOARJOU to the shared journalisation manager.
		super("JOARJOU");
	}

	@Override
	protected String _getFrom(brisaren.globall.db.BStatement statement) {

		StringBuffer sqlFrom = new StringBuffer();

		// A mode value that has no case, including zero, falls to the default branch and produces
		// a FROM clause with no joins.
		switch (getJointureFichier()) {
		case 1:
			// Joins the archive tables under the aliases Journalisation, GroupeJournal, ComplementJournal
			// and Provenance, which the field list (with its TRIE column), the WHERE and the ORDER BY of
			// mode 1 use. Left joins keep entries lacking a group, complement or provenance. An entry
			// with several complement or provenance rows appears once per combination.
			sqlFrom.append(_getCollection()).append("JOARJOU").append(
							" Journalisation ").append(" left outer join ").append(_getCollection()).append("JOARGJO")
					.append(" GroupeJournal ").append(" on ").append(" GroupeJournal").append(".").append(
							"JGJOID").append(" = ").append(
							" Journalisation").append(".").append("JGJOID").append(
							" left outer join ").append(_getCollection()).append("JOARCJO").append(
							" ComplementJournal ").append(" on ").append(" ComplementJournal").append(".").append(
							"JJOUID").append(" = ").append(
							" Journalisation").append(".").append("JJOUID").append(
							" left outer join ").append(_getCollection()).append("JOARREP").append(
							" Provenance ").append(" on ").append(" Provenance").append(".").append(
							"JJOUID").append(" = ").append(
							" Journalisation").append(".").append("JJOUID");
			break;
		// Cases 2, 3 and 4 produce the same text. They name the tables only by their
		// collection-prefixed names and give them no aliases, so any column these modes qualify
		// must use the full prefixed name, such as the prefix followed by JOARJOU.JJOUID.
		case 2:
			// The group is joined on JGJOID, and the complement and provenance rows on JJOUID. As
			// in mode 1, these joins multiply rows: an entry with 2 complement rows and 3
			// provenance rows comes back 6 times, and an entry with neither comes back once with
			// null columns for those tables.
			sqlFrom.append(_getCollection()).append("JOARJOU").append(" left outer join ").append(_getCollection())
					.append("JOARGJO").append(" on ").append(_getCollection()).append("JOARJOU").append(".").append(
							"JGJOID").append(" = ").append(_getCollection()).append(
							"JOARGJO").append(".").append("JGJOID").append(
							" left outer join ").append(_getCollection()).append("JOARCJO").append(" on ").append(
							_getCollection()).append("JOARJOU").append(".").append("JJOUID")
					.append(" = ").append(_getCollection()).append("JOARCJO").append(".").append(
							"JJOUID").append(" left outer join ").append(_getCollection())
					.append("JOARREP").append(" on ").append(_getCollection()).append("JOARJOU").append(".").append(
							"JJOUID").append(" = ").append(_getCollection()).append(
							"JOARREP").append(".").append("JJOUID");
			break;
		case 3:
			sqlFrom.append(_getCollection()).append("JOARJOU").append(" left outer join ").append(_getCollection())
					.append("JOARGJO").append(" on ").append(_getCollection()).append("JOARJOU").append(".").append(
							"JGJOID").append(" = ").append(_getCollection()).append(
							"JOARGJO").append(".").append("JGJOID").append(
							" left outer join ").append(_getCollection()).append("JOARCJO").append(" on ").append(
							_getCollection()).append("JOARJOU").append(".").append("JJOUID")
					.append(" = ").append(_getCollection()).append("JOARCJO").append(".").append(
							"JJOUID").append(" left outer join ").append(_getCollection())
					.append("JOARREP").append(" on ").append(_getCollection()).append("JOARJOU").append(".").append(
							"JJOUID").append(" = ").append(_getCollection()).append(
							"JOARREP").append(".").append("JJOUID");
			break;
		case 4:
			sqlFrom.append(_getCollection()).append("JOARJOU").append(" left outer join ").append(_getCollection())
					.append("JOARGJO").append(" on ").append(_getCollection()).append("JOARJOU").append(".").append(
							"JGJOID").append(" = ").append(_getCollection()).append(
							"JOARGJO").append(".").append("JGJOID").append(
							" left outer join ").append(_getCollection()).append("JOARCJO").append(" on ").append(
							_getCollection()).append("JOARJOU").append(".").append("JJOUID")
					.append(" = ").append(_getCollection()).append("JOARCJO").append(".").append(
							"JJOUID").append(" left outer join ").append(_getCollection())
					.append("JOARREP").append(" on ").append(_getCollection()).append("JOARJOU").append(".").append(
							"JJOUID").append(" = ").append(_getCollection()).append(
							"JOARREP").append(".").append("JJOUID");
			break;
		// Uses the same joins as modes 2 to 4 and adds a left join matching the entry's JJOUUT to
		// FWSUSRP.KUSRID. This makes user columns available without dropping entries whose user
		// has no match.
		case 5:
			sqlFrom.append(_getCollection()).append("JOARJOU").append(" left outer join ").append(_getCollection())
					.append("JOARGJO").append(" on ").append(_getCollection()).append("JOARJOU").append(".").append(
							"JGJOID").append(" = ").append(_getCollection()).append(
							"JOARGJO").append(".").append("JGJOID").append(
							" left outer join ").append(_getCollection()).append("JOARCJO").append(" on ").append(
							_getCollection()).append("JOARJOU").append(".").append("JJOUID")
					.append(" = ").append(_getCollection()).append("JOARCJO").append(".").append(
							"JJOUID").append(" left outer join ").append(_getCollection())
					.append("JOARREP").append(" on ").append(_getCollection()).append("JOARJOU").append(".").append(
							"JJOUID").append(" = ").append(_getCollection()).append(
							"JOARREP").append(".").append("JJOUID").append(
							" left outer join ").append(_getCollection()).append(" FWSUSRP").append(" on ").append(
							_getCollection()).append("JOARJOU").append(".").append(
							"JJOUUT").append(" = ").append(_getCollection()).append(
							"FWSUSRP.KUSRID");
			break;
		default:
			// With no joins, each archived entry gives exactly one row.
			sqlFrom.append(_getCollection()).append("JOARJOU");
			break;
		}

		return sqlFrom.toString();
	}

	/**
	 * Rows loaded through this manager are built as JOJournalisationArchiveBackup instances, so
	 * results are tied to the archive entity and its JOARJOU table.
	 */
	@Override
	protected JOCommonLoggedEntity newEntity() {
		return new JOJournalisationArchiveBackup();
	}
}
