package brisaren.journalisation.db.journalisation.access;

import brisaren.journalisation.db.common.access.IJOCommonReferenceDestinationDefTable;

/**
 * Names the reference-destination table read by JOReferenceDestination and its manager.
 */
public interface IJOReferenceDestinationDefTable extends IJOCommonReferenceDestinationDefTable {

    public final static String TABLE_NAME = "JOJPRED";

}
