/*
 * Checks how an entry's icon is chosen. setIcone maps a format code to an icon through the
 * JOIconeFormattage cache. A format with no icon falls back on one chosen by journal type.
 * JOUtil.getIcone finds icons by their own code only. Listed entries of a group in progress get
 * one fixed icon. JOIconeManager joins the code labels of the session language and orders by
 * label.
 */
package brisaren.journalisation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import brisaren.globall.db.BSession;
import brisaren.journalisation.common.service.IJOFormattageService;
import brisaren.journalisation.db.common.access.JOCommonJournalisation;
import brisaren.journalisation.db.icone.access.JOIcone;
import brisaren.journalisation.db.icone.access.JOIconeManager;
import brisaren.journalisation.db.icone.formattage.JOIconeFormattage;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.implementation.service.JOServiceLocator;
import brisaren.journalisation.util.JOUtil;

import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The icon of an entry, and the icons read through the caches and the manager. */
class JOIconeTest extends JOTestBase {
    private IJOFormattageService formattage;

    @BeforeEach
    void setUp() throws Exception {
        open();
        formattage = JOServiceLocator.getInstance().getFormattageService();
    }

    /**
     * An unsaved entry with only a session and a journal type; the fallback test shows that the
     * type decides the result.
     */
    private JOJournalisation entree(String csTypeJournal) {
        JOJournalisation entree = new JOJournalisation();
        entree.setSession(session);
        entree.setCsTypeJournal(csTypeJournal);
        return entree;
    }

    @Test
    void givesAnEntryTheIconOfItsFormat() throws Exception {
        JOJournalisation entree = entree("32000016");
        // 32000004 has no icon of its own: it takes the one of 32000015
        formattage.setIcone(session, entree, FMT);
        // The icon code, its font and the system code of the icon that was used.
        assertEquals("66", entree.getIcone());
        assertEquals("Police", entree.getPoliceIcone());
        assertEquals("32000015", entree.getCsIcone());
    }

    @Test
    void anUnmappedFormatFallsBackToTheRappelOrTheDefaultIcon() throws Exception {
        JOJournalisation rappel = entree("32000017");
        // For an unmapped format, type 32000017 gets 67/32000072 and type 32000016 gets
        // 65/32000014.
        formattage.setIcone(session, rappel, "39000999");
        assertEquals("67", rappel.getIcone());
        assertEquals("32000072", rappel.getCsIcone());
        JOJournalisation autre = entree("32000016");
        formattage.setIcone(session, autre, "39000999");
        assertEquals("65", autre.getIcone());
        assertEquals("32000014", autre.getCsIcone());
        // the cache itself gives aliases but no fallback
        assertEquals("67", JOIconeFormattage.getInstance(session).getIcone("32000010").getCodeIcone());
        assertNull(JOIconeFormattage.getInstance(session).getIcone("39000999"));
    }

    @Test
    void getIconeOfJOUtilFindsAnIconByItsOwnCodeOnly() throws Exception {
        assertEquals("68", JOUtil.getIcone(session, "32000095").getCodeIcone());
        // FMT gets an icon through setIcone, yet JOUtil gives null for it, because JOUtil matches
        // no alias.
        assertNull(JOUtil.getIcone(session, FMT));
    }

    @Test
    void aListedEntryOfAGroupInProgressGetsTheFixedIcon() throws Exception {
        JOServiceLocator locator = JOServiceLocator.getInstance();
        // The group is created with its processing flag TRUE.
        String groupe = locator.getGroupeJournalService().create(transaction, "", Boolean.TRUE).getIdGroupeJournal();
        String id = locator.getJournalisationService().create(transaction, groupe, "32000016", "zoe", "En cours")
                .getIdJournalisation();
        locator.getComplementJournalService().create(transaction, id, TYPE_FMT, FMT);
        transaction.commit();

        // The group holds this single entry, so entity 0 is that entry.
        JOCommonJournalisation liste = (JOCommonJournalisation) locator.getJournalisationService()
                .find(session, groupe).getEntity(0);
        // The fixed icon 68/32000095 takes the place of 66/32000015, which FMT gives in the first
        // test.
        assertEquals("68", liste.getIcone());
        assertEquals("Police", liste.getPoliceIcone());
        assertEquals("32000095", liste.getCsIcone());
        // a single read gets no icon
        assertEquals("", locator.getJournalisationService().read(session, id).getIcone());
    }

    /**
     * The icon codes the manager lists in join mode "1", filtered on the label with the given
     * text. An empty filter lists them all.
     */
    private static List codes(BSession session, String like) throws Exception {
        JOIconeManager manager = new JOIconeManager();
        manager.setSession(session);
        manager.setJointureFichier("1");
        manager.setLikeValeurCodeSysteme(like);
        manager.find();
        // An empty message shows that find ran without error, so the list is not just empty.
        assertEquals("", manager.getMessage());
        List codes = new ArrayList();
        for (int i = 0; i < manager.size(); i++) {
            codes.add(((JOIcone) manager.getEntity(i)).getCodeIcone());
        }
        return codes;
    }

    @Test
    void theManagerJoinsTheLabelsOfTheSessionLanguageOrderedByLabel() throws Exception {
        try (Statement statement = transaction.getConnection().createStatement()) {
            // German labels are added for two codes only: 32000072 (Mahnung) and 32000014
            // (System). MERGE lets a rerun write the same rows again without a duplicate.
            statement.execute("MERGE INTO JOURNAL.FWCOUP (PCOSID, PLAIDE, PCOLUT) VALUES (32000072, 'D', 'Mahnung'),"
                    + " (32000014, 'D', 'System')");
        }
        transaction.commit();

        // En préparation, Manuelle, Rappel, Système
        assertEquals(Arrays.asList("68", "66", "67", "65"), codes(session, ""));
        // Of the four French labels, "Ra" matches only Rappel, icon 67.
        assertEquals(Arrays.asList("67"), codes(session, "Ra"));
        // only the icons whose code has a German label
        assertEquals(Arrays.asList("67", "65"), codes(new BSession("D"), ""));
    }
}
