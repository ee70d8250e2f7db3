/*
 * Thin layer over a formatting adapter fetched once at construction. It builds formatted labels
 * either from an entity with its complement entries, or from a raw label with a list of complement
 * values and a builder factory, and it sets an entity's icon. Unlike the other services, it
 * implements its interface directly rather than extending the common abstract base.
 */
package brisaren.journalisation.implementation.service;

import brisaren.globall.db.BSession;
import brisaren.journalisation.common.service.IJOFormattageService;
import brisaren.journalisation.common.service.IJOValeurComplementBuilderFactory;
import brisaren.journalisation.db.common.access.IFormattableEntity;
import brisaren.journalisation.db.common.access.JOCommonComplementJournalManager;
import brisaren.journalisation.db.common.adapter.IJOFormattageAdapter;
import brisaren.journalisation.implementation.adapter.journalisation.JOJournalisationAdapterProvider;

import java.util.List;

public class JOFormattageServiceImpl implements IJOFormattageService {

    private IJOFormattageAdapter formattageAdapter = null;

    protected JOFormattageServiceImpl() {
        formattageAdapter = JOJournalisationAdapterProvider.getFormattageAdapter();
    }

    @Override
    public String getFormatteLibelle(BSession session, IFormattableEntity formattableElement,
            JOCommonComplementJournalManager complements, String csTypeRefFormattage, String csTypeRefAffichageDetail)
            throws Exception {
        return formattageAdapter.getFormatteLibelle(session, formattableElement, complements, csTypeRefFormattage,
                csTypeRefAffichageDetail);
    }

    /**
     * Returns nothing; any effect is applied by the adapter to the entity passed in.
     */
    @Override
    public void setIcone(BSession session, IFormattableEntity entity, String csTypeRefFormattage)
            throws Exception {
        formattageAdapter.setIcone(session, entity, csTypeRefFormattage);
    }

    /**
     * Raw-list overload. The List is untyped, so its elements must be whatever the adapter
     * expects, and the factory returned by getJournalisationVCFactory matches the vcf parameter
     * type.
     */
    @Override
    public String getFormatteLibelle(BSession session, String libelle, List vcList, IJOValeurComplementBuilderFactory vcf,
            String csTypeRefFormattage, String csTypeRefAffichageDetail) throws Exception {
        return formattageAdapter.getFormatteLibelle(session, libelle, vcList, vcf, csTypeRefFormattage,
                csTypeRefAffichageDetail);
    }

    @Override
    public IJOValeurComplementBuilderFactory getJournalisationVCFactory() {
        return formattageAdapter.getJournalisationVCFactory();
    }

}
