package brisaren.journalisation.db.journalisation.formattage;

import brisaren.journalisation.constantes.JOConstantes;
import brisaren.journalisation.db.journalisation.access.JOFormattageJournal;
import brisaren.journalisation.db.journalisation.access.JOValeurFormattage;
import brisaren.journalisation.db.journalisation.access.JOValeurFormattageManager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Contient toutes les valeurs possibles pour un type donne
 * 
 */
public class JOFormattageEntity {

    /**
     * Holds the possible values of one formatting type, split into detail values and list values.
     * Both lists stay empty until initValues fills them.
     */
    private String csTypeFormattage = null;
    private ArrayList valuesForDetail = null;
    private ArrayList valuesForList = null;

    /**
     * Constructeur.
     * 
     * @param formattage
     *            source d'initialisation
     */
    protected JOFormattageEntity(JOFormattageJournal formattage) {
        // This label code is the key under which JOFormattageProvider stores the entity.
        csTypeFormattage = formattage.getCsLibelle();
        valuesForDetail = new ArrayList();
        valuesForList = new ArrayList();
    }

    /**
     * Initialise les valeurs de cette entité. Les valeurs sont triées par leur ordre d'apparition.
     * 
     * @param manager
     *            valeurs de formattage à répartir
     */
    protected void initValues(JOValeurFormattageManager manager) {
        // on les regle par affichage detail
        for (int i = 0; i < manager.size(); i++) {
            JOValeurFormattage entityCourant = (JOValeurFormattage) manager.getEntity(i);

            // Only the exact value CS_JO_OUI sends a value to the detail list. Any other value,
            // null included, sends it to the list values.
            if (JOConstantes.CS_JO_OUI.equals(entityCourant.getAfficheDetail())) {
                valuesForDetail.add(new JOFormattageValeurEntity(entityCourant));
            } else {
                valuesForList.add(new JOFormattageValeurEntity(entityCourant));
            }
        }

        // on les trie
        Collections.sort(valuesForDetail);
        Collections.sort(valuesForList);
    }

    /**
     * @return code système du type de formattage
     */
    public String getCsTypeFormattage() {
        return csTypeFormattage;
    }

    /**
     * Récupère les valeurs à afficher dans le détail.
     * 
     * @return un tableau contenant des JOFormattageValeurEntity
     */
    public Object[] getValuesForDetail() {
        // Each call returns a new array, so callers can change it without touching this entity.
        return valuesForDetail.toArray();
    }

    /**
     * Récupère les valeurs à afficher dans la liste.
     * 
     * @return un tableau contenant des JOFormattageValeurEntity
     */
    public Object[] getValuesForList() {
        return valuesForList.toArray();
    }
}
