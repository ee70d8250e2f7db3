package brisaren.journalisation.common.service;

import brisaren.globall.db.BSession;

/**
 * Builds the displayed text of one complement value from a session and that value.
 */
public interface IJOValeurComplementBuilder {

    /**
     * Création d'une valeur complément journal.
     * 
     * @return une chaine de caractères
     * @throws Exception
     *             en cas d'exception
     */
    public String createValeurComplement(BSession session, String value) throws Exception;
}
