package brisaren.journalisation.common.service;

import brisaren.globall.db.BSession;

/**
 * Builds one complement value as a String from a session and a caisse number.
 */
public interface IJOValeurComplementBuilder {

    /**
     * Création d'une valeur complément journal.
     * 
     * @return une chaine de caractères
     * @throws Exception
     *             en cas d'exception
     */
    public String createValeurComplement(BSession session, String noCaisse) throws Exception;
}
