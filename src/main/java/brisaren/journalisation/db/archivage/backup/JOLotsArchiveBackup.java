/*
 * Reuses the shared lot entity with the archive table name JOARLOT.
 */
package brisaren.journalisation.db.archivage.backup;

import brisaren.journalisation.db.common.access.JOCommonLots;

public class JOLotsArchiveBackup extends JOCommonLots {

	@Override
	protected String _getTableName() {
		return "JOARLOT";
	}
}
