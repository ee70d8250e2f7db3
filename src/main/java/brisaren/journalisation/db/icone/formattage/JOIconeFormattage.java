/*
 * Picks the icon for a journal entry from its formatting-definition code. The first getInstance
 * call builds one shared instance, and init fills container from the icon rows read through
 * JOIconeManager. Each icon is keyed by its own system code, and some are also keyed by the
 * formatting codes that share it. setIconeForJournalisation looks up a code, falls back to the
 * rappel or default icon, and writes the icon code, police label and system code onto the target
 * entity. The map is loaded once and is not reloaded for later sessions.
 */
package brisaren.journalisation.db.icone.formattage;

import brisaren.globall.db.BSession;
import brisaren.journalisation.constantes.JOConstantes;
import brisaren.journalisation.db.common.access.IFormattableEntity;
import brisaren.journalisation.db.icone.access.JOIcone;
import brisaren.journalisation.db.icone.access.JOIconeManager;

import java.util.HashMap;

public class JOIconeFormattage {

    /**
     * Keys are system-code strings, both icon codes and formatting codes, and values are
     * JOIconeEntity. A key put twice keeps the last entity written, so row order decides
     * duplicates.
     */
    private HashMap container = null;

    /**
     * Icon whose system code is CS_JO_ICONE_SYSTEME; it stays null if no such row is read.
     */
    private JOIconeEntity defaultEntity = null;

    private JOIconeEntity rappelEntity = null;

    private static JOIconeFormattage instance = null;

    private JOIconeFormattage() {
        this.container = new HashMap();
    }

    /**
     * Synchronized so that only one thread builds the cache. If init throws, instance goes back to
     * null and the error is rethrown, so the next call retries instead of getting a half-filled
     * map. The session is used only on the call that builds the instance.
     */
    public static synchronized JOIconeFormattage getInstance(BSession session) throws Exception {

        if (instance == null) {
            try {
                instance = new JOIconeFormattage();
                instance.init(session);
            } catch (Exception e) {
                instance = null;
                throw e;
            }
        }
        return instance;
    }

    private void init(BSession session) throws Exception {
        final JOIconeManager manager = new JOIconeManager();
        manager.setSession(session);
        // No filter is set on the manager before find, so this code does not narrow the rows read.
        manager.find(0);

        for (int i = 0; i < manager.size(); i++) {
            final JOIconeEntity entity = new JOIconeEntity((JOIcone) manager.getEntity(i));
            // Each row is first stored under its own system code, the default icon included, so
            // getIcone can return any loaded icon by that code.
            this.container.put(entity.getValeurCodeSystem(), entity);

            // some formatting codes reuse the icon of another code
            if (JOConstantes.CS_JO_ICONE_MANUELLE.equals(entity.getValeurCodeSystem())) {
                this.container.put(JOConstantes.CS_JO_FMT_MANUELLE, entity);
            } else if (JOConstantes.CS_JO_ICONE_ENVOI.equals(entity.getValeurCodeSystem())) {
                this.container.put(JOConstantes.CS_JO_FMT_FORMULE, entity);
                this.container.put(JOConstantes.CS_JO_FMT_ENVOI_DECISION, entity);
                this.container.put(JOConstantes.CS_JO_AVS_FMT_ENVOI_SIMPLE, entity);

            } else if (JOConstantes.CS_JO_ICONE_RECEPTION.equals(entity.getValeurCodeSystem())) {
                this.container.put(JOConstantes.CS_JO_FMT_FORMULE_RECEPTION, entity);
                this.container.put(JOConstantes.CS_JO_FMT_ENVOI_RECEPTION_DECISION, entity);
                this.container.put(JOConstantes.CS_JO_FMT_MANUELLE_RECEPTION, entity);
            } else if (JOConstantes.CS_JO_ICONE_SYSTEME_RAPPEL.equals(entity.getValeurCodeSystem())) {
                this.container.put(JOConstantes.CS_JO_FMT_FORMULE_RAPPEL, entity);
                this.container.put(JOConstantes.CS_JO_FMT_ENVOI_RAPPEL_DECISION, entity);
                this.container.put(JOConstantes.CS_JO_FMT_FORMULE_DELAI, entity);
                this.container.put(JOConstantes.CS_JO_FMT_ENVOI_DELAI_DECISION, entity);
                this.container.put(JOConstantes.CS_JO_AVS_FMT_RAPPEL, entity);

                // This icon also becomes the fallback for journals of type CS_JO_RAPPEL in
                // setIconeForJournalisation.
                this.rappelEntity = entity;

            } else if (JOConstantes.CS_JO_ICONE_REIMPRESSION.equals(entity.getValeurCodeSystem())) {
                this.container.put(JOConstantes.CS_JO_FMT_FORMULE_REIMPRESSION, entity);
                this.container.put(JOConstantes.CS_JO_FMT_ENVOI_REIMPRESSION_DECISION, entity);
            } else if (JOConstantes.CS_JO_ICONE_SYSTEME.equals(entity.getValeurCodeSystem())) {
                // This icon is added under no formatting code. It is reached only through the
                // fallback in setIconeForJournalisation or by its own code.
                this.defaultEntity = entity;
            } else if (JOConstantes.CS_JO_ICONE_ENVOI_MULTIPLE.equals(entity.getValeurCodeSystem())) {
                this.container.put(JOConstantes.CS_JO_AVS_FMT_ENVOI_MULTIPLE, entity);
            } else if (JOConstantes.CS_JO_ICONE_ACTION.equals(entity.getValeurCodeSystem())) {
                this.container.put(JOConstantes.CS_JO_AVS_FMT_ACTION, entity);
            }
        }
    }

    public void setIconeForJournalisation(BSession session, IFormattableEntity formattableEntity,
            String csDefinitionFormattage) {
        // A code with no mapping falls back to the rappel icon for journal type CS_JO_RAPPEL and to
        // the default icon otherwise. Each fallback is set only if its row was loaded by init.
        JOIconeEntity entity = (JOIconeEntity) this.container.get(csDefinitionFormattage);
        if (entity == null) {
            if (JOConstantes.CS_JO_RAPPEL.equals(formattableEntity.getCsTypeJournal())) {
                entity = this.rappelEntity;
            } else {
                entity = this.defaultEntity;
            }
        }
        formattableEntity.setIcone(entity.getCodeIcone());
        // The police is stored as a code, and session.getCodeLibelle turns it into its label
        // before it is set.
        formattableEntity.setPoliceIcone(session.getCodeLibelle(entity.getCsPolice()));
        formattableEntity.setCsIcone(entity.getValeurCodeSystem());
    }

    /**
     * Plain lookup with no fallback, unlike setIconeForJournalisation: a code init never mapped
     * gives null.
     */
    public JOIconeEntity getIcone(String csDefinitionFormattage) {
        return (JOIconeEntity) this.container.get(csDefinitionFormattage);
    }

}
