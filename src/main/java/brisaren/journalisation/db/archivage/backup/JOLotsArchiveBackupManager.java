/*
 * Lists archived lots by reading the collection-prefixed JOARLOT table and building each row as a
 * JOLotsArchiveBackup. All other behaviour is inherited.
 */
package brisaren.journalisation.db.archivage.backup;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.journalisation.db.common.access.JOCommonLotsManager;

public class JOLotsArchiveBackupManager extends JOCommonLotsManager {

	@Override
	protected String _getFrom(BStatement statement) {
		return new StringBuffer(_getCollection()).append("JOARLOT").toString();
	}

	@Override
	protected BEntity _newEntity() throws Exception {
		return new JOLotsArchiveBackup();
	}
}
