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
     * @param idJournalisation
     *            L'entité pour laquelle les données sont activées
     * 
     * @throws Exception
     */
    public void activate(BTransaction transaction, String idJournalisation) throws Exception;

    /**
     * Activation des entités.
     * 
     * @param transaction
     *            La transaction
     * @param idJournalisation
     *            L'entité pour laquelle les données sont activées
     * @param langue
     *            Le code langue
     * @throws Exception
     */
    public void activate(BTransaction transaction, String idJournalisation, String langue) throws Exception;

    /**
     * Archivage des entités.
     * 
     * @param transaction
     *            La transaction
     * @param idJournalisation
     *            L'entité pour laquelle les données sont archivées
     * 
     * @throws Exception
     */
    public void archive(BTransaction transaction, String idJournalisation) throws Exception;

    /**
     * Archivage des entités.
     * 
     * @param transaction
     *            La transaction
     * @param idJournalisation
     *            L'entité pour laquelle les données sont archivées
     * @param langue
     *            Le code langue
     * @throws Exception
     */
    public void archive(BTransaction transaction, String idJournalisation, String langue) throws Exception;
}
