/*
 * Checks how an entry's display label is built from formatting values. The TYPE_FMT complement of
 * an entry names its format (FMT2 here). Reading the entry gives a label from the format's detail
 * values (32000011). getFormatteLibelle builds the list label (32000012) in two ways: from an
 * entry with its stored complements, or from a bare label, a list of complements and a value
 * factory. The last test reads the raw values through JOFormattageProvider and the subset that
 * JOInitFormattage keeps. TYPE_FMT, FMT2, TYPE_TYPES and CONTACT are inherited from JOTestBase.
 */
package brisaren.journalisation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import brisaren.globall.db.BSession;
import brisaren.journalisation.common.service.IJOFormattageService;
import brisaren.journalisation.db.journalisation.access.JOComplementJournal;
import brisaren.journalisation.db.journalisation.access.JOInitFormattage;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.db.journalisation.access.JOValeurFormattage;
import brisaren.journalisation.db.journalisation.formattage.JOFormattageProvider;
import brisaren.journalisation.db.journalisation.formattage.JOFormattageValeurEntity;
import brisaren.journalisation.implementation.service.JOServiceLocator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The display label of an entry, built from the formatting values. */
class JOFormattageTest extends JOTestBase {
    private IJOFormattageService formattage;

    @BeforeEach
    void setUp() throws Exception {
        open();
        formattage = JOServiceLocator.getInstance().getFormattageService();
    }

    /**
     * An unsaved complement holding only a type and a value, which is all the list-based
     * getFormatteLibelle overload below is given.
     */
    private static JOComplementJournal complement(String type, String valeur) {
        JOComplementJournal complement = new JOComplementJournal();
        complement.setCsTypeCodeSysteme(type);
        complement.setValeurCodeSysteme(valeur);
        return complement;
    }

    @Test
    void readEntryAndBothFormsGiveTheLabelOfTheRule() throws Exception {
        JOServiceLocator locator = JOServiceLocator.getInstance();
        String groupe = locator.getGroupeJournalService().create(transaction, "").getIdGroupeJournal();
        String id = locator.getJournalisationService().create(transaction, groupe, "32000016", "zoe", "Note")
                .getIdJournalisation();
        // The TYPE_FMT complement chooses FMT2 as the rule the label follows.
        locator.getComplementJournalService().create(transaction, id, TYPE_FMT, FMT2);
        locator.getComplementJournalService().create(transaction, id, TYPE_TYPES, CONTACT);
        // No complement of family 31000041 is added, which is why that part drops out of the list
        // label.
        locator.getComplementJournalService().create(transaction, id, "31000040", "987654");
        // Committed before the reads that go through the session rather than the transaction.
        transaction.commit();

        JOJournalisation lu = locator.getJournalisationService().read(session, id);
        // detail values: "Contact assuré / Note :", the trailing " :" taken off
        assertEquals("Contact assuré / Note", lu.getLibelleAffichage());

        // list values in their order: punctuation after its part, a code without label gives
        // itself, the family 31000041 (no complement) gives nothing, not even its '!'
        String expected = "Note - 987654 Contact assuré :";
        // First form: the read entry with its complements fetched again from the database.
        assertEquals(expected, formattage.getFormatteLibelle(session, lu, locator.getComplementJournalService()
                .findForJournalisation(session, lu), FMT2, "32000012"));
        // Second form: the plain label, a copy of the complements already loaded on the entry, and
        // the journalisation value factory. Both forms must give the same string.
        assertEquals(expected, formattage.getFormatteLibelle(session, lu.getLibelle(),
                new ArrayList(lu.getCollComplementJournal()), formattage.getJournalisationVCFactory(), FMT2,
                "32000012"));
    }

    @Test
    void unknownCodeGivesNoLabelAndTheSessionLanguageGivesTheCodeLabels() throws Exception {
        List complements = Arrays.asList(complement(TYPE_TYPES, CONTACT), complement("31000040", "987654"));
        // A format code with no rule (39000999) gives an empty string.
        assertEquals("", formattage.getFormatteLibelle(session, "Note", complements,
                formattage.getJournalisationVCFactory(), "39000999", "32000012"));
        // A session made with language "D" only changes the code labels: CONTACT reads as Kontakt,
        // while the label, the code value and the punctuation stay as before.
        assertEquals("Note - 987654 Kontakt :", formattage.getFormatteLibelle(new BSession("D"), "Note",
                complements, formattage.getJournalisationVCFactory(), FMT2, "32000012"));
    }

    @Test
    void readsTheFormattingValuesOfACode() throws Exception {
        JOFormattageProvider provider = JOFormattageProvider.getInstance(session);
        // The detail values of FMT2: TYPE_TYPES with "/" as its alpha (the separator in "Contact
        // assuré / Note"), then 32000020.
        Object[] detail = provider.getValues(FMT2, "32000011");
        assertEquals(2, detail.length);
        assertEquals(TYPE_TYPES, ((JOFormattageValeurEntity) detail[0]).getCsPere());
        assertEquals("/", ((JOFormattageValeurEntity) detail[0]).getAlpha());
        assertEquals("32000020", ((JOFormattageValeurEntity) detail[1]).getCsPere());

        // every value not marked 32000011 is a list value, sorted by its order
        Object[] liste = provider.getValues(FMT2, "32000012");
        String[] familles = new String[liste.length];
        for (int i = 0; i < liste.length; i++) {
            familles[i] = ((JOFormattageValeurEntity) liste[i]).getCsPere();
        }
        assertEquals(Arrays.asList("32000020", "31000040", "31000041", TYPE_TYPES), Arrays.asList(familles));
        // For an unknown format the provider gives null, whereas JOInitFormattage gives an empty
        // iterator.
        assertNull(provider.getValues("39000999", "32000012"));

        // JOInitFormattage keeps only the values marked 32000012
        Set lues = new TreeSet();
        for (Iterator it = JOInitFormattage.getInstance(session).getValues(FMT2); it.hasNext();) {
            lues.add(((JOValeurFormattage) it.next()).getCsPere());
        }
        // 31000041 is among the provider's list values above but not among these, so the two
        // sources disagree for that family.
        assertEquals(new TreeSet(Arrays.asList("32000020", "31000040", TYPE_TYPES)), lues);
        assertFalse(JOInitFormattage.getInstance(session).getValues("39000999").hasNext());
    }
}
