package brisaren.journalisation.db.journalisation.formattage;

import brisaren.globall.db.BSession;
import brisaren.journalisation.constantes.JOConstantes;
import brisaren.journalisation.db.journalisation.access.JOFormattageJournal;
import brisaren.journalisation.db.journalisation.access.JOFormattageJournalManager;
import brisaren.journalisation.db.journalisation.access.JOValeurFormattageManager;

import java.util.HashMap;

/**
 * Fournisseur des valeurs possibles pour les types de formatage.
 * 
 */
public class JOFormattageProvider {

    /**
     * Process-wide cache that maps each formatting type code to its JOFormattageEntity. It is
     * loaded once from the database and then reused.
     */
    private static JOFormattageProvider instance = null;
    private HashMap container = null;

    /**
     * Obtient l'instance unique.
     * 
     * @param session
     *            session
     * @return une instance unique
     * @throws Exception
     *             si une erreur a lieu lors de l'accès aux données
     */
    public static synchronized JOFormattageProvider getInstance(BSession session) throws Exception {
        // The session is used only on the first successful call. Later calls return the cached
        // data whatever session they pass.
        if (instance == null) {
            try {
                instance = new JOFormattageProvider();
                instance.init(session);
            } catch (Exception e) {
                // Clearing the instance lets the next call retry the load instead of returning a
                // half-filled cache.
                instance = null;
                throw e;
            }
        }
        return instance;
    }

    /**
     * Private.
     */
    private JOFormattageProvider() {
        container = new HashMap();
    }

    /**
     * Initialise cette instance.
     * 
     * @param session
     *            session
     * @throws Exception
     *             si une erreur a lieu lors de l'accès aux données
     */
    private void init(BSession session) throws Exception {
        JOFormattageJournalManager formattageJournalManager = new JOFormattageJournalManager();
        formattageJournalManager.setSession(session);
        formattageJournalManager.find(0);
        // Any data error aborts the whole load, so a partial cache is never kept.
        if (formattageJournalManager.hasErrors()) {
            throw new Exception(formattageJournalManager.getMessage());
        }

        for (int i = 0; i < formattageJournalManager.size(); i++) {
            JOFormattageEntity entity = new JOFormattageEntity((JOFormattageJournal) formattageJournalManager
                    .getEntity(i));

            JOValeurFormattageManager manager = new JOValeurFormattageManager();
            manager.setSession(session);
            // Each formatting type costs one extra query for its values, e.g. 10 types mean 11
            // finds in all.
            manager.setForIdFormattageJournal(formattageJournalManager.getEntity(i).getId());
            manager.find(0);
            if (manager.hasErrors()) {
                throw new Exception(manager.getMessage());
            }

            entity.initValues(manager);
            // If two types share a type code, the later one replaces the earlier entry.
            container.put(entity.getCsTypeFormattage(), entity);
        }
    }

    /**
     * Récupère les valeurs possibles pour une clé et un affichage de détail donnés.
     * 
     * @param csTypeFormattage
     *            code système du formattage
     * @param csAffichageDetail
     *            affichage de detail (*OUI* ou *NON*)
     * @return un tableau des valeurs possibles ou un tableau nul si csTypeFormattage n'existe pas
     */
    public Object[] getValues(String csTypeFormattage, String csAffichageDetail) {
        Object[] values = (Object[]) null;
        // An unknown type returns null rather than an empty array. A known type with no values
        // returns an empty array.
        if (container.containsKey(csTypeFormattage)) {
            // This follows the same CS_JO_OUI rule as JOFormattageEntity, so any other detail
            // value selects the list values.
            values = JOConstantes.CS_JO_OUI.equals(csAffichageDetail) ? ((JOFormattageEntity) container
                    .get(csTypeFormattage)).getValuesForDetail() : ((JOFormattageEntity) container
                    .get(csTypeFormattage)).getValuesForList();
        }
        return values;
    }

}
