/*
 * Lets a caller give a manager the id of one journalisation to search for.
 */
package brisaren.journalisation.db.common.access;

public interface IJOCommonLinkedToJournalisationEntityManager {
    public void setForIdJournalisation(String idJournalisation);
}
