package brisaren.journalisation.implementation.adapter.common;

import brisaren.globall.db.BSession;
import brisaren.jade.client.util.JadeStringUtil;
import brisaren.journalisation.common.service.IJOValeurComplementBuilder;
import brisaren.journalisation.common.service.IJOValeurComplementBuilderFactory;
import brisaren.journalisation.constantes.JOConstantes;
import brisaren.journalisation.db.common.access.IFormattableEntity;
import brisaren.journalisation.db.common.access.JOCommonComplementJournal;
import brisaren.journalisation.db.common.access.JOCommonComplementJournalManager;
import brisaren.journalisation.db.common.adapter.IJOFormattageAdapter;
import brisaren.journalisation.db.icone.formattage.JOIconeFormattage;
import brisaren.journalisation.db.journalisation.formattage.JOFormattageProvider;
import brisaren.journalisation.db.journalisation.formattage.JOFormattageValeurEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the display label of a journalisation from the formatting values of its format code, and
 * sets its icon. Each formatting value gives one part of the label, in the provider's order: the
 * label itself for the family {@link JOConstantes#CS_JO_LIBELLE}, otherwise the text of the
 * complement whose type is the value's family (no part when there is no such complement). A part
 * is followed by the value's punctuation, after a space, when it has one, and parts are separated
 * by one space. No trailing punctuation is removed here.
 */
public class JOFormattageAdapter implements IJOFormattageAdapter {

    /**
     * Stateless, so one instance serves every caller.
     */
    private static final IJOValeurComplementBuilderFactory VC_FACTORY = new JOValeurComplementBuilderFactory();

    protected JOFormattageAdapter() {
    }

    /**
     * The complements are those of the manager, and each complement's text comes from
     * {@link IFormattableEntity#getValeurComplement(BSession, String, String)}.
     * 
     * @see IJOFormattageAdapter#getFormatteLibelle(BSession, IFormattableEntity,
     *      JOCommonComplementJournalManager, String, String)
     */
    @Override
    public String getFormatteLibelle(BSession session, IFormattableEntity entity,
            JOCommonComplementJournalManager complements, String csTypeRefFormattage, String csTypeRefAffichageDetail)
            throws Exception {
        List listComplements = new ArrayList();
        if (complements != null) {
            for (int i = 0; i < complements.size(); i++) {
                listComplements.add(complements.getEntity(i));
            }
        }
        return formatte(session, entity.getLibelle(), listComplements, entity, null, csTypeRefFormattage,
                csTypeRefAffichageDetail);
    }

    /**
     * The list holds complement entities ({@link JOCommonComplementJournal}), and each complement's
     * text comes from the builder the factory gives for its type.
     * 
     * @see IJOFormattageAdapter#getFormatteLibelle(BSession, String, List, IJOValeurComplementBuilderFactory,
     *      String, String)
     */
    @Override
    public String getFormatteLibelle(BSession session, String libelle, List complements,
            IJOValeurComplementBuilderFactory factory, String csTypeRefFormattage, String csTypeRefAffichageDetail)
            throws Exception {
        return formatte(session, libelle, complements, null, factory, csTypeRefFormattage,
                csTypeRefAffichageDetail);
    }

    /**
     * @see IJOFormattageAdapter#setIcone(BSession, IFormattableEntity, String)
     */
    @Override
    public void setIcone(BSession session, IFormattableEntity entity, String csFormattage) throws Exception {
        JOIconeFormattage.getInstance(session).setIconeForJournalisation(session, entity, csFormattage);
    }

    /**
     * The factory's builders give the label of a value's code in the session's language, or the
     * value itself when the code has no label.
     * 
     * @see IJOFormattageAdapter#getJournalisationVCFactory()
     */
    @Override
    public IJOValeurComplementBuilderFactory getJournalisationVCFactory() {
        return VC_FACTORY;
    }

    /**
     * The rule shared by both forms of getFormatteLibelle. A complement's text comes from the entity
     * when one is given, otherwise from the factory.
     * 
     * @param complements
     *            complement entities ({@link JOCommonComplementJournal}), may be null
     * @return the label, empty when the formatting code is unknown
     */
    private String formatte(BSession session, String libelle, List complements, IFormattableEntity entity,
            IJOValeurComplementBuilderFactory factory, String csTypeRefFormattage, String csTypeRefAffichageDetail)
            throws Exception {
        Object[] values = JOFormattageProvider.getInstance(session).getValues(csTypeRefFormattage,
                csTypeRefAffichageDetail);
        if (values == null) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();
        boolean first = true;
        for (int i = 0; i < values.length; i++) {
            JOFormattageValeurEntity value = (JOFormattageValeurEntity) values[i];
            String famille = value.getCsPere();

            String part = null;
            if (JOConstantes.CS_JO_LIBELLE.equals(famille)) {
                part = libelle;
            } else {
                JOCommonComplementJournal complement = findComplement(complements, famille);
                if (complement == null) {
                    // No complement of this family: no part.
                    continue;
                }
                if (entity != null) {
                    part = entity.getValeurComplement(session, famille, complement.getValeurCodeSysteme());
                } else {
                    part = factory.getBuilderFor(famille).createValeurComplement(session,
                            complement.getValeurCodeSysteme());
                }
            }

            if (!first) {
                buffer.append(' ');
            }
            first = false;
            buffer.append(part == null ? "" : part);
            if (!JadeStringUtil.isBlank(value.getAlpha())) {
                buffer.append(' ').append(value.getAlpha());
            }
        }
        return buffer.toString();
    }

    /**
     * @return the first complement of the list whose type is the given family, or null
     */
    private JOCommonComplementJournal findComplement(List complements, String famille) {
        if ((complements == null) || (famille == null)) {
            return null;
        }
        for (int i = 0; i < complements.size(); i++) {
            JOCommonComplementJournal complement = (JOCommonComplementJournal) complements.get(i);
            if (famille.equals(complement.getCsTypeCodeSysteme())) {
                return complement;
            }
        }
        return null;
    }

    /**
     * Gives the same builder for every type.
     */
    private static class JOValeurComplementBuilderFactory implements IJOValeurComplementBuilderFactory {

        private static final IJOValeurComplementBuilder BUILDER = new JOValeurComplementBuilder();

        @Override
        public IJOValeurComplementBuilder getBuilderFor(String type) {
            return BUILDER;
        }
    }

    /**
     * Gives the label of the value's code in the session's language, or the value itself when the
     * code has no label.
     */
    private static class JOValeurComplementBuilder implements IJOValeurComplementBuilder {

        @Override
        public String createValeurComplement(BSession session, String value) throws Exception {
            String libelle = session.getCodeLibelle(value);
            return JadeStringUtil.isEmpty(libelle) ? value : libelle;
        }
    }
}
