package brisaren.journalisation.common.service;

/**
 * Interface commune à tous les services. Cette interface n'est utilisée que comme marker interface.
 */
public interface IJOCommonServices {
    // interface commune à tous les services
}
