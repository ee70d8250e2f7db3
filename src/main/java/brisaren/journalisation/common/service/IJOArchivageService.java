package brisaren.journalisation.common.service;

import brisaren.globall.db.BTransaction;

/**
 * Interface de contractualisation des services relatifs à l'archivage des entités de la journalisation.
 * 
 * <i>Cette interface hérite de {@link IJOCommonServices}.</i>
 * 
 */
public interface IJOArchivageService extends IJOCommonServices {
    /**
     * Activation des entités.
     * 
     * @param transaction
     *            La transaction
     * @param idGroupeJournal
     *            Le groupe de journal dont les données sont activées
     * 
     * @throws Exception
     */
    public void activate(BTransaction transaction, String idGroupeJournal) throws Exception;

    /**
     * Activation des entités.
     * 
     * @param transaction
     *            La transaction
     * @param csTypeReferenceProvenance
     *            Le type de la référence de provenance des groupes activés
     * @param valeurCleProvenance
     *            La clé de la référence de provenance
     * @throws Exception
     */
    public void activate(BTransaction transaction, String csTypeReferenceProvenance, String valeurCleProvenance)
            throws Exception;

    /**
     * Archivage des entités.
     * 
     * @param transaction
     *            La transaction
     * @param idGroupeJournal
     *            Le groupe de journal dont les données sont archivées
     * 
     * @throws Exception
     */
    public void archive(BTransaction transaction, String idGroupeJournal) throws Exception;

    /**
     * Archivage des entités.
     * 
     * @param transaction
     *            La transaction
     * @param csTypeReferenceProvenance
     *            Le type de la référence de provenance des groupes archivés
     * @param valeurCleProvenance
     *            La clé de la référence de provenance
     * @throws Exception
     */
    public void archive(BTransaction transaction, String csTypeReferenceProvenance, String valeurCleProvenance)
            throws Exception;
}
