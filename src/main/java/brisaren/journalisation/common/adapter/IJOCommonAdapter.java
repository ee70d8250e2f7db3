package brisaren.journalisation.common.adapter;

/**
 * Declares no methods, so implementing it adds no obligation to a class.
 */
public interface IJOCommonAdapter {
    // interface marqueur commune à tous les adapters
}
