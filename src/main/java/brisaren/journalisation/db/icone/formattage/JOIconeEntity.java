/*
 * Holds the icon code, police code and system code of one JOIcone row, which JOIconeFormattage
 * caches and copies onto journal entries.
 */
package brisaren.journalisation.db.icone.formattage;

import brisaren.journalisation.db.icone.access.JOIcone;

public class JOIconeEntity {

    private String codeIcone = null;

    private String csPolice = null;

    private String valeurCodeSystem = null;

    /**
     * Copies the three values once, so later changes to the source JOIcone are not seen here.
     */
    public JOIconeEntity(JOIcone icone) {
        super();
        csPolice = icone.getCsPolice();
        valeurCodeSystem = icone.getValeurCodeSysteme();
        codeIcone = icone.getCodeIcone();
    }

    public String getCodeIcone() {
        return codeIcone;
    }

    public String getCsPolice() {
        return csPolice;
    }

    public String getValeurCodeSystem() {
        return valeurCodeSystem;
    }

}
