/*
 * Abstract journalisation entity that, on top of the columns its parent handles, gathers related
 * data after a retrieve and cleans it up around a delete. _afterRetrieve loads the complements,
 * reads the journal group and copies a reminder or reception date from it, then formats the
 * display label and sets an icon; each step is timed as a nested event. _beforeDelete removes the
 * complements and the provenance and destination references. _afterDelete deletes the group, or
 * under some conditions hands the last place in the chain back to the previous journalisation,
 * then deletes the lot once no member is left. The entity passes itself to the formatting service
 * as an IFormattableEntity.
 */
package brisaren.journalisation.db.common.access;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;
import brisaren.globall.util.JACalendar;
import brisaren.globall.util.JAUtil;
import brisaren.jade.client.util.JadeDateUtil;
import brisaren.jade.client.util.JadeNumericUtil;
import brisaren.journalisation.constantes.JOConstantes;
import brisaren.journalisation.db.icone.formattage.JOIconeEntity;
import brisaren.journalisation.db.icone.formattage.JOIconeFormattage;
import brisaren.journalisation.db.journalisation.backup.JOJournalisationBackup;
import brisaren.journalisation.db.journalisation.access.JOJournalisation;
import brisaren.journalisation.implementation.service.JOServiceLocator;
import brisaren.journalisation.util.JOUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

public abstract class JOCommonJournalisation extends JOCommonSimpleJournalisation implements IFormattableEntity, IJODefineEntityContextLangue{

    /**
     * When true, _afterDelete skips relinking the group to the previous journalisation; the group
     * is still deleted if its count is 0.
     */
    private boolean activeOrArchiveProcessing = false;
    /**
     * Filled by _afterRetrieve: this collection receives every complement of the journalisation,
     * and the next two receive those of type GR_CS_JO_FMT_ID and those of type
     * GR_CS_JO_TYPEJOURNAL_ID.
     */
    private Collection collComplementJournal = new ArrayList();
    private Collection collCpJoFmt = new ArrayList();
    private Collection collCpJoTypes = new ArrayList();
    /**
     * Set by _afterRetrieve from the group service; null until then.
     */
    private JOCommonGroupeJournal groupeJournal = null;
    /**
     * Filled by _afterRetrieve from groupeJournal, not read from this row; which date is set
     * depends on the journal type, the chain ids and the format value.
     */
    private String dateRappel = new String();
    private String dateReception = new String();
    private String icone = new String();
    /**
     * Set together with icone and policeIcone, from the CS_JO_ICONE_EN_PREPARATION icon in
     * _afterRetrieve or through the IFormattableEntity setters.
     */
    private String csIcone = new String();
    private String idDestinataire = new String();
    /**
     * Display label built in _afterRetrieve by the formatting service, then stripped of a trailing
     * ':' or '/'; it stays empty when no format complement has a value.
     */
    private String libelleAffichage = new String();
    private String policeIcone = new String();
    /**
     * Copied onto the previous journalisation in _afterDelete before that journalisation is
     * updated.
     */
    private boolean wantActivateOrArchive = true;
    /**
     * Language code used by getDateJJMMMAAAA(); empty until setContextLangue is called.
     */
    private String csLangue = "";

    /**
     * @see brisaren.globall.db.BEntity#_afterDelete(BTransaction)
     */
    protected void _afterDelete(BTransaction transaction) throws Exception {
        super._afterDelete(transaction);

        // Counts the journalisations that share this one's group; the result decides between
        // deleting the group and relinking it.
        int countGroupeJournal = JOServiceLocator.getInstance().getJournalisationService()
                .countByGroupeJournal(getSession(), this);
        if (countGroupeJournal == 0) {
            // Je supprime le group de journal seulement si il n'est pas attache
            // a des journalisations.
            JOServiceLocator.getInstance().getGroupeJournalService().deleteForJournalisation(transaction, this);
        } else if ((countGroupeJournal > 0) && !isActiveOrArchiveProcessing()) {
            // Le groupe de journal contient encore des journalisations (dans la même table, active
            // ou archive, que celle-ci)
            JOCommonGroupeJournal updateGroupeJournal = JOServiceLocator.getInstance().getGroupeJournalService()
                    .readForJournalisation(getSession(), this);

            // Il faut que la journalisation supprimée soit la plus
            // récente (il n'y a pas de id Successeur) et que
            // le groupe en cours ait une date de rappel ou de reception
            if (JadeNumericUtil.isEmptyOrZero(getIdSuivant())
                    && (!JAUtil.isDateEmpty(updateGroupeJournal.getDateRappel()) || !JAUtil
                            .isDateEmpty(updateGroupeJournal.getDateReception()))) {

                // Entities of type JOJournalisation or JOJournalisationBackup look up their
                // predecessor through read, and any other subclass through readArchive.
                JOCommonJournalisation journalisationPrecedent = ((this instanceof JOJournalisation) || (this instanceof JOJournalisationBackup)) ? JOServiceLocator
                        .getInstance().getJournalisationService().read(getSession(), getIdPrecedent())
                        : JOServiceLocator.getInstance().getJournalisationService()
                                .readArchive(getSession(), getIdPrecedent());

                // Hands this deletion's flag on, so the predecessor's update below runs with the
                // same setting.
                journalisationPrecedent.setWantActivateOrArchive(isWantActivateOrArchive());
                // Skipped when the predecessor returned by the read still reports isNew().
                if (!journalisationPrecedent.isNew()) {

                    // MAJ Groupe de journal sur la précédente -> elle devient donc le Last
                    updateGroupeJournal = JOServiceLocator
                            .getInstance()
                            .getGroupeJournalService()
                            .update(transaction, journalisationPrecedent, "0", "0", Boolean.FALSE);

                    // The predecessor becomes the last of the chain: its successor id is reset to
                    // "0", which the isEmptyOrZero test above treats as no successor, and it is
                    // saved in the same transaction.
                    journalisationPrecedent.setIdSuivant("0");
                    journalisationPrecedent.update(transaction);
                }

            }
        }
        // The lot is deleted only when this journalisation had one and the lot count for it is now
        // 0.
        if (!JadeNumericUtil.isEmptyOrZero(getIdLot())) {
            if (JOServiceLocator.getInstance().getJournalisationService().countByLots(getSession(), this) == 0) {
                JOServiceLocator.getInstance().getLotsService().deleteForJournalisation(transaction, this);
            }
        }

    }

    /**
     * @see brisaren.globall.db.BEntity#_afterRetrieve(BTransaction)
     */
    protected void _afterRetrieve(BTransaction transaction) throws java.lang.Exception {
        // Each step opens its own event and closes it in a finally block; the outer finally closes
        // AFTER_RETRIEVE_ENTITY even when a step throws.
        try {
            startEvent("AFTER_RETRIEVE_ENTITY");

            super._afterRetrieve(transaction);

            // Holds the format complement's value. If several complements have type GR_CS_JO_FMT_ID, the
            // last one wins. An empty value skips label formatting.
            String valFmt = "";

            JOServiceLocator serviceLocator = JOServiceLocator.getInstance();
            JOCommonComplementJournalManager complementJournalManager = null;
            try {
                startEvent("CHARGE_COMPLEMENT_JOURNAL");
                // Recherche de l'ensemble des complements sur la journalisation
                complementJournalManager = serviceLocator.getComplementJournalService().findForJournalisation(
                        getSession(), this);

                // The manager is kept after the loop because the label step passes it to the
                // formatting service.
                for (int i = 0; i < complementJournalManager.size(); i++) {
                    JOCommonComplementJournal complementJournal = (JOCommonComplementJournal) complementJournalManager
                            .getEntity(i);
                    collComplementJournal.add(complementJournal);

                    // On traite le complement qui contient le format
                    if (JOConstantes.GR_CS_JO_FMT_ID.equals(complementJournal.getCsTypeCodeSysteme())) {
                        collCpJoFmt.add(complementJournal);
                        valFmt = complementJournal.getValeurCodeSysteme();
                    }

                    // On traite le complement qui contient les types
                    if (JOConstantes.GR_CS_JO_TYPEJOURNAL_ID.equals(complementJournal.getCsTypeCodeSysteme())) {
                        collCpJoTypes.add(complementJournal);
                    }
                }

            } finally {
                finishCurrentEvent();
            }

            try {
                startEvent("CHARGE_GROUPE_JOURNAL");
                // The group must be read here, before the date and icon steps, which call its
                // getters.
                groupeJournal = JOServiceLocator.getInstance().getGroupeJournalService()
                        .readForJournalisation(transaction.getSession(), this);

            } finally {
                finishCurrentEvent();
            }

            try {
                // Worked case for CS_JO_JOURNALISATION: initial 0, precedent 0 and suivant 12
                // takes a date from the group, and so does initial 5 if valFmt is
                // CS_JO_FMT_MANUELLE_RECEPTION or CS_JO_FMT_FORMULE_RECEPTION, because && binds
                // tighter than || in the condition. Other journal types take only the reminder
                // date, even an empty one, and only when all three chain ids are empty or zero.
                startEvent("DATE_RECEPTION_OR_DATE_RAPPEL");

                // Les dates sont reprises du groupe de journal selon le type de journal
                if (JOConstantes.CS_JO_JOURNALISATION.equals(getCsTypeJournal())) {
                    // Si elle est la première de sa chaîne (ni initial, ni précédent, mais un suivant)
                    if (JadeNumericUtil.isEmptyOrZero(getIdInitial()) && JadeNumericUtil.isEmptyOrZero(getIdPrecedent())
                            && !JadeNumericUtil.isEmptyOrZero(getIdSuivant())
                            // Ou si elle a l'un de ces formats
                            || JOConstantes.CS_JO_FMT_MANUELLE_RECEPTION.equals(valFmt)
                            || JOConstantes.CS_JO_FMT_FORMULE_RECEPTION.equals(valFmt)) {
                        // Alors la date de rappel
                        if (!JadeNumericUtil.isEmptyOrZero(groupeJournal.getDateRappel())) {
                            // Only one of the two dates is set: the reminder date when it is not
                            // empty or zero, otherwise the reception date, even if that one is
                            // empty too.
                            setDateRappel(groupeJournal.getDateRappel());
                        }
                        // plutot que la date de réception
                        else {
                            setDateReception(groupeJournal.getDateReception());
                        }
                    }
                }
                // Sinon
                else {
                    // Si elle n'appartient à rien
                    if (JadeNumericUtil.isEmptyOrZero(getIdInitial()) && JadeNumericUtil.isEmptyOrZero(getIdPrecedent())
                            && JadeNumericUtil.isEmptyOrZero(getIdSuivant())) {
                        // Que la date de rappel
                        setDateRappel(groupeJournal.getDateRappel());
                    }
                }

            } finally {
                finishCurrentEvent();
            }

            try {
                startEvent("LIBELLE");
                // The label is formatted only when a format value was found. CS_JO_OUI is passed
                // when the entity was not loaded through a manager, and CS_JO_NON when it was.
                if ((valFmt != null) && !"".equals(valFmt)) {
                    setLibelleAffichage(serviceLocator.getFormattageService().getFormatteLibelle(getSession(), this,
                            complementJournalManager, valFmt,
                            !isLoadedFromManager() ? JOConstantes.CS_JO_OUI : JOConstantes.CS_JO_NON));
                }
            } finally {
                finishCurrentEvent();
            }

            try {
                startEvent("ICONE");
                // Icons are set only for entities loaded through a manager; after a single
                // retrieve icone, policeIcone and csIcone keep their previous values.
                if (isLoadedFromManager()) {
                    if (Boolean.FALSE.equals(groupeJournal.getOnTraitement())) {
                        // The formatting service receives this entity and the format value, which
                        // it uses to choose the icon.
                        serviceLocator.getFormattageService().setIcone(getSession(), this, valFmt);
                    } else {
                        // A group in asynchronous processing, or one with a null flag, gets the
                        // fixed icon CS_JO_ICONE_EN_PREPARATION instead of the format-based icon.
                        JOIconeEntity icone = JOIconeFormattage.getInstance(getSession())
                                .getIcone(JOConstantes.CS_JO_ICONE_EN_PREPARATION);
                        // The font is stored as its session label, while the icon code and the
                        // system code value come straight from the icon entity.
                        setPoliceIcone(getSession().getCodeLibelle(icone.getCsPolice()));
                        setIcone(icone.getCodeIcone());
                        setCsIcone(icone.getValeurCodeSystem());
                    }
                }
            } finally {
                finishCurrentEvent();
            }

            // Trims a trailing separator: when the last character is ':' or '/', the last two
            // characters are dropped, so "Date :" (6 characters) becomes substring(0, 4), which is
            // "Date".
            if (libelleAffichage.length() != 0) {
                String temp = libelleAffichage.substring(libelleAffichage.length() - 1, libelleAffichage.length());

                if (":".equals(temp) || "/".equals(temp)) {
                    libelleAffichage = libelleAffichage.substring(0, libelleAffichage.length() - 2);
                }
            }

        } finally {
            finishCurrentEvent();
        }

    }

    /**
     * @see brisaren.globall.db.BEntity#_beforeDelete(BTransaction)
     */
    protected void _beforeDelete(BTransaction transaction) throws Exception {
        super._beforeDelete(transaction);

        // The complements and the provenance and destination references of this journalisation are
        // deleted in the caller's transaction, after the parent's cleanup.
        JOServiceLocator.getInstance().getComplementJournalService().deleteByJournalisation(transaction, this);
        JOServiceLocator.getInstance().getReferenceProvenanceService().deleteByJournalisation(transaction, this);
        JOServiceLocator.getInstance().getReferenceDestinationService().deleteByJournalisation(transaction, this);

    }

    /**
     * @see brisaren.globall.db.BEntity#_validate(BStatement)
     */
    protected void _validate(BStatement statement) throws Exception {
        // Aucune validation
    }

    /**
     * @see #collComplementJournal
     */
    public Collection getCollComplementJournal() {
        return collComplementJournal;
    }

    /**
     * @see #collCpJoFmt
     */
    public Collection getCollCpJoFmt() {
        return collCpJoFmt;
    }

    /**
     * @see #collCpJoTypes
     */
    public Collection getCollCpJoTypes() {
        return collCpJoTypes;
    }

    public String getDateJJMMMAAAA() throws Exception {
        // Turns the code set through setContextLangue into an ISO language code before formatting.
        return getDateJJMMMAAAA(JOUtil.getLangueISO(getSession(), csLangue));
    }

    public String getDateJJMMMAAAA(String langue) throws Exception {

        // Formats the current system date in the given language, not any date stored on this
        // journalisation.
        return JACalendar.format(JadeDateUtil.getBrisarenFormattedDate(Calendar.getInstance().getTime()), langue);
    }

    /**
     * @see #dateRappel
     */
    public String getDateRappel() {
        return dateRappel;
    }

    /**
     * @see #dateReception
     */
    public String getDateReception() {
        return dateReception;
    }

    /**
     * @see #icone
     */
    public String getIcone() {
        return icone;
    }

    /**
     * @see #idDestinataire
     */
    public String getIdDestinataire() {
        return idDestinataire;
    }

    /**
     * @see #libelleAffichage
     */
    public String getLibelleAffichage() {
        return libelleAffichage;
    }

    /**
     * @see #policeIcone
     */
    public String getPoliceIcone() {
        return policeIcone;
    }

    /**
     * @see IFormattableEntity#getValeurComplement(BSession, String, String)
     */
    public String getValeurComplement(BSession session, String type, String values) throws Exception {
        // The factory picks a builder by complement type, and that builder turns the raw values
        // string into the value returned.
        return JOServiceLocator.getInstance().getFormattageService().getJournalisationVCFactory()
                .getBuilderFor(type).createValeurComplement(session, values);
    }

    /**
     * @see #activeOrArchiveProcessing
     */
    public boolean isActiveOrArchiveProcessing() {
        return activeOrArchiveProcessing;
    }

    /**
     * @see #wantActivateOrArchive
     */
    public boolean isWantActivateOrArchive() {
        return wantActivateOrArchive;
    }

    /**
     * @see #activeOrArchiveProcessing
     */
    public void setActiveOrArchiveProcessing(boolean activeOrArchiveProcessing) {
        this.activeOrArchiveProcessing = activeOrArchiveProcessing;
    }

    /**
     * @see #dateRappel
     */
    public void setDateRappel(String dateRappel) {
        this.dateRappel = dateRappel;
    }

    /**
     * @see #dateReception
     */
    public void setDateReception(String dateReception) {
        this.dateReception = dateReception;
    }

    /**
     * @see #icone
     */
    public void setIcone(String icone) {
        this.icone = icone;
    }

    /**
     * @see #idDestinataire
     */
    public void setIdDestinataire(String destinataire) {
        idDestinataire = destinataire;
    }

    /**
     * @see #libelleAffichage
     */
    public void setLibelleAffichage(String libelleAffichage) {
        this.libelleAffichage = libelleAffichage;
    }

    /**
     * @see #policeIcone
     */
    public void setPoliceIcone(String policeIcone) {
        this.policeIcone = policeIcone;
    }

    /**
     * @see #wantActivateOrArchive
     */
    public void setWantActivateOrArchive(boolean wantActivateOrArchive) {
        this.wantActivateOrArchive = wantActivateOrArchive;
    }

    /**
     * Retourne le groupeJournal.
     * 
     * @return JOCommonGroupeJournal
     */
    public JOCommonGroupeJournal getGroupeJournal() {
        return groupeJournal;
    }

    
    /**
     * Only stores the code; it takes effect on the next getDateJJMMMAAAA() call.
     */
    public void setContextLangue(String csLangue) {
        this.csLangue = csLangue;
    }

    public String getCsIcone() {
        return csIcone;
    }

    public void setCsIcone(String csIcone) {
        this.csIcone = csIcone;
    }

}
