package brisaren.journalisation.common.service;

import brisaren.globall.db.BSession;
import brisaren.journalisation.db.common.access.IFormattableEntity;
import brisaren.journalisation.db.common.access.JOCommonComplementJournalManager;

import java.util.List;

/**
 * Interface contractualisant les services de formatage des données de la journalisation. Son périmètre fonctionnel
 * comprend :
 * <ul>
 * <li>Le formatage de libellés pour la liste
 * <li>La création d'un champ de valeur complément
 * </ul>
 * <i>Cette interface hérite de {@link IJOCommonServices}.</i>
 * 
 */
public interface IJOFormattageService extends IJOCommonServices {

    /**
     * Formatage du libellé d'une entité à partir de ses compléments (cf. {@link JOCommonComplementJournalManager}).
     * 
     * @param session
     *            La session
     * @param formattable
     *            L'entité à formater
     * @param complements
     *            Le manager des compléments
     * @param csTypeRefFormattage
     *            Le code système du formatage
     * @param csTypeRefAffichageDetail
     *            Le code système oui/non de l'affichage du détail
     * 
     * @return La valeur formattée
     */
    public String getFormatteLibelle(BSession session, IFormattableEntity formattable,
            JOCommonComplementJournalManager complements, String csTypeRefFormattage,
            String csTypeRefAffichageDetail) throws Exception;

    /**
     * Formatage d'un libellé pour la liste.
     * 
     * @param session
     *            La session
     * @param libelle
     *            Le libellé à formater
     * @param valeursComplementJournal
     *            Les valeurs complément journal
     * @param builderFactory
     *            La factory des builders de valeurs complément
     * @param csTypeRefFormattage
     *            Le code système du formatage
     * @param csTypeRefAffichageDetail
     *            Le code système oui/non de l'affichage du détail
     * @return Le libellé formaté
     */
    public String getFormatteLibelle(BSession session, String libelle, List valeursComplementJournal,
            IJOValeurComplementBuilderFactory builderFactory, String csTypeRefFormattage,
            String csTypeRefAffichageDetail) throws Exception;

    /**
     * Définit l'icône de l'entité selon le code système du formatage.
     * 
     * @param session
     * @param entity
     * @param csTypeRefFormattage
     * 
     * @throws Exception
     */
    public void setIcone(BSession session, IFormattableEntity entity, String csTypeRefFormattage) throws Exception;

    /**
     * Returns a factory of the type expected by the builderFactory parameter of the list-label
     * getFormatteLibelle overload, so the two can be used together.
     */
    public IJOValeurComplementBuilderFactory getJournalisationVCFactory();
}
