/*
 * Checks journal groups kept in two tables: JOJPGJO for active groups and JOARGJO for archive
 * groups. Each store gets its own create, read, update and delete. readActiveOrArchive reads the
 * active group first. The ForJournalisation methods pick the store from the class of the entry
 * they are given. sameIdInBothStores puts one id in both tables, because only then do the
 * preference and the choice by class show in the result.
 */
package brisaren.journalisation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brisaren.journalisation.common.service.IJOGroupeJournalService;
import brisaren.journalisation.common.service.IJOJournalisationService;
import brisaren.journalisation.db.archivage.access.JOGroupeJournalArchive;
import brisaren.journalisation.db.archivage.access.JOJournalisationArchive;
import brisaren.journalisation.db.common.access.JOCommonGroupeJournal;
import brisaren.journalisation.db.journalisation.access.JOGroupeJournal;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.db.journalisation.backup.JOJournalisationBackup;
import brisaren.journalisation.implementation.service.JOServiceLocator;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Journal groups, active and archive, read either way and reached through an entry. */
class JOGroupeJournalServiceTest extends JOTestBase {
    private IJOGroupeJournalService service;

    @BeforeEach
    void setUp() throws Exception {
        open();
        service = JOServiceLocator.getInstance().getGroupeJournalService();
    }

    /**
     * An active and an archive group under one id, both with the reminder 01.03.2024. Keys come
     * from one counter per table, so the higher of two new keys is free in the other table.
     */
    private String sameIdInBothStores() throws Exception {
        JOGroupeJournal active = service.create(transaction, "01.03.2024");
        JOGroupeJournalArchive archive = service.createArchive(transaction, "01.03.2024");
        // The string ids are compared as numbers, so "12" ranks above "9", which a string
        // comparison would put below.
        int order = new BigDecimal(active.getIdGroupeJournal()).compareTo(new BigDecimal(archive
                .getIdGroupeJournal()));
        // With equal keys the id already exists in both tables, and nothing is added.
        if (order != 0) {
            JOCommonGroupeJournal twin = (order > 0) ? new JOGroupeJournalArchive() : new JOGroupeJournal();
            // The lower group gets a twin copied from the higher one. With active 12 and archive
            // 9, an archive copy of the active group is added under 12.
            twin.copy((order > 0) ? active : archive);
            twin.add(transaction);
        }
        // The higher id, which after the twin's add exists in both tables.
        return (order > 0) ? active.getIdGroupeJournal() : archive.getIdGroupeJournal();
    }

    @Test
    void createsReadsUpdatesAndDeletesActiveAndArchiveGroups() throws Exception {
        String id = service.create(transaction, "01.03.2024").getIdGroupeJournal();
        JOGroupeJournal lu = service.read(session, id);
        assertFalse(lu.isNew());
        assertEquals("01.03.2024", lu.getDateRappel());
        // A new group without a reception date reads as "", and its processing flag as FALSE.
        assertEquals("", lu.getDateReception());
        assertEquals(Boolean.FALSE, lu.getOnTraitement());
        // Arguments after the id: reminder date, reception date, processing flag.
        service.update(transaction, id, "02.04.2024", "15.04.2024", Boolean.TRUE);
        lu = service.read(session, id);
        assertEquals("02.04.2024", lu.getDateRappel());
        assertEquals("15.04.2024", lu.getDateReception());
        assertEquals(Boolean.TRUE, lu.getOnTraitement());
        service.delete(transaction, id);
        // A read of a deleted id gives an object marked new rather than null.
        assertTrue(service.read(session, id).isNew());
        assertEquals(0, count("JOJPGJO", "JGJOID=" + id));

        String ida = service.createArchive(transaction, "05.05.2020", Boolean.TRUE).getIdGroupeJournal();
        assertEquals(Boolean.TRUE, service.readArchive(session, ida).getOnTraitement());
        // the update without the flag clears it
        service.updateArchive(transaction, ida, "", "06.06.2020");
        JOGroupeJournalArchive archive = service.readArchive(session, ida);
        assertEquals("", archive.getDateRappel());
        assertEquals("06.06.2020", archive.getDateReception());
        assertEquals(Boolean.FALSE, archive.getOnTraitement());
        service.deleteArchive(transaction, ida);
        assertTrue(service.readArchive(session, ida).isNew());
        assertEquals(0, count("JOARGJO", "JGJOID=" + ida));
    }

    @Test
    void readsTheArchiveOnlyWhenNoActiveGroupHasTheId() throws Exception {
        String id = sameIdInBothStores();
        // With the id in both stores, the active group is the one returned.
        assertEquals(JOGroupeJournal.class, service.readActiveOrArchive(session, id).getClass());

        // Deleting the active group leaves the archive twin, which the next read falls back to.
        service.delete(transaction, id);
        JOCommonGroupeJournal archive = service.readActiveOrArchive(session, id);
        assertEquals(JOGroupeJournalArchive.class, archive.getClass());
        assertFalse(archive.isNew());
        assertEquals("01.03.2024", archive.getDateRappel());

        service.deleteArchive(transaction, id);
        // With neither store holding the id, an object is still returned, marked new.
        assertTrue(service.readActiveOrArchive(session, id).isNew());
    }

    @Test
    void reachesTheActiveOrArchiveGroupByTheClassOfTheEntry() throws Exception {
        String id = sameIdInBothStores();
        IJOJournalisationService journalisations = JOServiceLocator.getInstance().getJournalisationService();
        JOJournalisation active = journalisations.create(transaction, id, "32000016", "zoe");
        JOJournalisationArchive archive = journalisations.createArchive(transaction, id, "32000016", "zoe");
        // A backup entry that is never saved, holding only the group id; it still leads to the
        // active group.
        JOJournalisationBackup backup = new JOJournalisationBackup();
        backup.setIdGroupeJournal(id);

        assertEquals(JOGroupeJournal.class, service.readForJournalisation(session, active).getClass());
        assertEquals(JOGroupeJournal.class, service.readForJournalisation(session, backup).getClass());
        assertEquals(JOGroupeJournalArchive.class, service.readForJournalisation(session, archive).getClass());

        // An update made through an archive entry changes only the archive group. The active
        // group's reception date stays "".
        service.update(transaction, archive, "", "09.09.2024", Boolean.TRUE);
        assertEquals("09.09.2024", service.readArchive(session, id).getDateReception());
        assertEquals("", service.read(session, id).getDateReception());
        // The four-value update through an active entry, passing no flag; only the active group
        // changes.
        service.update(transaction, active, "", "10.10.2024");
        assertEquals("10.10.2024", service.read(session, id).getDateReception());
        assertEquals("09.09.2024", service.readArchive(session, id).getDateReception());

        // Deletion follows the class of the entry as well: the archive entry removes only the
        // archive group.
        service.deleteForJournalisation(transaction, archive);
        assertTrue(service.readArchive(session, id).isNew());
        assertFalse(service.read(session, id).isNew());
        service.deleteForJournalisation(transaction, active);
        assertTrue(service.read(session, id).isNew());
    }
}
