/*
 * Lists archived complement rows by overriding only the query source, which is the
 * collection-prefixed JOARCJO table, and the entity factory. All other behaviour comes from the
 * inherited manager.
 */
package brisaren.journalisation.db.archivage.backup;

import brisaren.journalisation.db.common.access.JOCommonComplementJournalManager;

public class JOComplementJournalArchiveBackupManager extends JOCommonComplementJournalManager {
	
	public JOComplementJournalArchiveBackupManager() {
		super();
	}

	@Override
	protected String _getFrom(brisaren.globall.db.BStatement statement) {
		return new StringBuffer(_getCollection()).append("JOARCJO").toString();
	}

	@Override
	protected brisaren.globall.db.BEntity _newEntity() throws Exception {
		return new JOComplementJournalArchiveBackup();
	}
}
