/*
 * Common contract that lets an entity take over the fields of another entity.
 */
package brisaren.journalisation.db.common.access;

public interface IJOCommonEntity {
	public abstract void copy(IJOCommonEntity source) ;
}
