/*
 * Lists archived provenance references from the collection-prefixed JOARREP table and builds each
 * row as a JOReferenceProvenanceArchiveBackup. The journal entry manager's joins also use this
 * table.
 */
package brisaren.journalisation.db.archivage.backup;

import brisaren.journalisation.db.common.access.JOCommonReferenceProvenanceManager;

public class JOReferenceProvenanceArchiveBackupManager extends JOCommonReferenceProvenanceManager {
	
	public JOReferenceProvenanceArchiveBackupManager() {
		super();
	}

	@Override
	protected String _getFrom(brisaren.globall.db.BStatement statement) {
		return new StringBuffer(_getCollection()).append("JOARREP").toString();
	}

	@Override
	protected brisaren.globall.db.BEntity _newEntity() throws Exception {
		return new JOReferenceProvenanceArchiveBackup();
	}
}
