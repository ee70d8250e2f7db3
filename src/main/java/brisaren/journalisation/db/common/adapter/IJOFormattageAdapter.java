package brisaren.journalisation.db.common.adapter;

import brisaren.globall.db.BSession;
import brisaren.journalisation.common.service.IJOValeurComplementBuilderFactory;
import brisaren.journalisation.db.common.access.IFormattableEntity;
import brisaren.journalisation.db.common.access.JOCommonComplementJournalManager;

import java.util.List;

public interface IJOFormattageAdapter {
	public abstract String getFormatteLibelle(
		BSession session,
		IFormattableEntity entity,
		JOCommonComplementJournalManager valeurComplements,
		String csTypeRefFormattage,
		String csTypeRefAffichageDetail) 
	throws Exception;
	public void setIcone(BSession session, IFormattableEntity entity, String csFormattage) throws Exception;
	
	/**
	 * This form builds the label from a label and a complement list. It takes complement values
	 * from the given factory rather than from a complement manager.
	 */
	public String getFormatteLibelle(
		BSession session,
		String libelle,
		List complements,
		IJOValeurComplementBuilderFactory vcBuilderFactory,
		String csTypeRefFormattage,
		String csTypeRefAffichageDetail)
		throws Exception;
	
	public IJOValeurComplementBuilderFactory getJournalisationVCFactory();
}
