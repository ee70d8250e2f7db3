/*
 * Holds one formatting value copied from a JOValeurFormattage, with its ordre parsed to an int so
 * that Collections.sort in JOFormattageEntity can put the detail and list values in ascending
 * order.
 */
package brisaren.journalisation.db.journalisation.formattage;

import brisaren.journalisation.db.journalisation.access.JOValeurFormattage;

/**
 * Modèle d'une valeur possible pour un formattage.
 * 
 */
public class JOFormattageValeurEntity implements Comparable {

    private int order = 0;
    private String csPere = null;
    private String alpha = null;
    private String csLibelle = null;

    /**
     * Constructeur.
     * 
     * @param formattage
     *            objet source
     */
    public JOFormattageValeurEntity(JOValeurFormattage formattage) {
        // Integer.parseInt throws NumberFormatException when ordre is null or not a whole number,
        // so such a row stops construction.
        order = Integer.parseInt(formattage.getOrdre());
        csPere = formattage.getCsPere();
        alpha = formattage.getAlpha();
        csLibelle = formattage.getCsLibelle();
    }

    public int compareTo(Object o) {
        // Ascending by order: an order of 3 compared with 5 gives -2, so 3 sorts first; any object
        // of another kind always yields -1.
        return (o instanceof JOFormattageValeurEntity) ? order - ((JOFormattageValeurEntity) o).order : -1;
    }

    /**
     * @return retourne alpha.
     */
    public String getAlpha() {
        return alpha;
    }

    /**
     * @return retourne csLibelle.
     */
    public String getCsLibelle() {
        return csLibelle;
    }

    /**
     * @return retourne csPere.
     */
    public String getCsPere() {
        return csPere;
    }

    /**
     * @return retourne order.
     */
    public int getOrder() {
        return order;
    }

}
