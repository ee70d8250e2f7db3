package brisaren.journalisation.constantes;

/**
 * Code-system identifiers for journalisation, held as strings, so compare them with equals rather
 * than ==. The GR_ constants identify a group type (310000xx). The CS_ constants are codes inside
 * the 320000xx range. Each CS_ value here is distinct. A duplicate would make two meanings
 * impossible to tell apart when a stored code is compared. Numeric order does not follow the
 * sections. For example, the FMT section holds both 32000000 and 32000110, and the icon section
 * holds both 32000013 and 32000112. So a code's section cannot be worked out from a range check;
 * compare against the named constants. Some entries use block comments instead of Javadoc, so
 * their descriptions do not show in generated documentation. New codes must match the values
 * stored in the database code-system tables, because rows hold these strings as they are.
 */
public interface JOConstantes {
    /**
     * CodeSystem: Journalisation « rappel »
     */
    public static final String CS_JO_RAPPEL = "32000017";

    /**
     * CodeSystem: Journalisation « journalisation »
     */
    public static final String CS_JO_JOURNALISATION = "32000016";

    /**
     * CodeSystem: Lien entre le formule et la définition
     */
    public static final String CS_JO_LIEN_DEFINITION_FORMULE = "32000018";

    /**
     * CodeSystem: Lien unique entre le tiers et le destinataire (case à cocher générer la référence)
     */
    public static final String CS_JO_LIEN_TIERS_DESTINATAIRE = "32000019";

    /**
     * CodeSystem: Lien unique entre le tiers et l'envoi
     */
    public static final String CS_JO_LIEN_ENVOI = "32000058";

    /**
     * CodeSystem: Lien entre Groupe et Type d'envoi
     */
    public static final String CS_JO_LIEN_GROUPE_TYPE_ENVOI = "32000060";

    /**
     * CodeSystem: Lien entre l'entité Type de provenance pour l'envoi et le code tiers
     */
    public static final String CS_JO_LIEN_TYPE_PROVENANCE_ENVOI = "32000062";

    /**
     * CodeSystem: Lien entre "Provenance" et l'envoi
     */
    public static final String CS_JO_LIEN_PROVENANCE_ENVOI = "32000063";

    /**
     * CodeSystem: Lien entre le contact et l'entreprise concernée.
     */
    public static final String CS_JO_LIEN_CONTACT_ENTREPRISE = "32000102";

    /**
     * ID du type de groupe RequisitionId
     */
    public static final String GR_CS_JO_ICONE_ID = "31000002";
    /*
     * Les multiples codes systèmes pouvant être saisi pour la variable IDDIC
     * ------------------------------------------------------------------
     * Contrôle « Icône »
     */

    /**
     * CodeSystem: Contrôle « Icône » envoi
     */
    public static final String CS_JO_ICONE_ENVOI = "32000024";

    /**
     * CodeSystem: Contrôle « Icône » pour réception
     */
    public static final String CS_JO_ICONE_RECEPTION = "32000013";

    /**
     * CodeSystem: Contrôle « Icône » pour système
     */
    public static final String CS_JO_ICONE_SYSTEME = "32000014";

    /**
     * CodeSystem: Contrôle « Icône » pour manuelle
     */
    public static final String CS_JO_ICONE_MANUELLE = "32000015";

    /**
     * CodeSystem: Contrôle « Icône » vu
     */
    public static final String CS_JO_ICONE_VU = "32000026";

    /**
     * CodeSystem: Warning sans envoi
     */
    public static final String CS_JO_ICONE_SANS_ENVOI = "32000070";

    /**
     * CodeSystem: Warning sans destinataire
     */
    public static final String CS_JO_ICONE_SANS_DESTINATAIRE = "32000071";

    /**
     * CodeSystem: Contrôle « Icône » pour rappel de dossier créé automatiquement
     */
    public static final String CS_JO_ICONE_SYSTEME_RAPPEL = "32000072";

    /**
     * CodeSystem: Contrôle « Icône » réimpression
     */
    public static final String CS_JO_ICONE_REIMPRESSION = "32000091";

    /**
     * CodeSystem: Contrôle « Icône » préparation
     */
    public static final String CS_JO_ICONE_EN_PREPARATION = "32000095";

    /**
     * CodeSystem: Contrôle « Icône » des envois multiples (état « envois multiples » dans JOAVSEnvoiMultiple).
     */
    public static final String CS_JO_ICONE_ENVOI_MULTIPLE = "32000111";

    /**
     * CodeSystem: Contrôle « Icône » des actions (état « action » dans JOAVSEnvoiMultiple).
     */
    public static final String CS_JO_ICONE_ACTION = "32000112";

    /**
     * ID d'un type de groupe
     */
    public static final String GR_CS_JO_FMT_ID = "31000000";

    /*
     * CodeSystem: Journalisation manuelle via catalogue de texte
     */
    public static final String CS_JO_FMT_MANUELLE = "32000004";

    /*
     * CodeSystem: Journalisation manuelle via catalogue de texte (réception courrier)
     */
    public static final String CS_JO_FMT_MANUELLE_RECEPTION = "32000086";

    /*
     * CodeSystem: Attribution de dossier à d'un gestionnaire
     */
    public static final String CS_JO_FMT_ATTRIBUTION_DOSSIER = "32000006";
    /**
     * CodeSystem: Définition de formules pour l'impression du dossier
     */
    public static final String CS_JO_FMT_AUTOMATIQUE = "32000007";
    /**
     * CodeSystem: Définition de formules personnalisables pour l'impression du dossier
     */
    public static final String CS_JO_FMT_AUTOMATIQUE_AVEC_LIBELLE = "32000008";

    /**
     * CodeSystem: Définition de formules pour l'établissement de décision
     */
    public static final String CS_JO_FMT_ETABLISSEMENT_DECISION = "32000009";

    /**
     * CodeSystem: Définition de formules pour le transfert de dossier
     */
    public static final String CS_JO_FMT_TRANSFERT_DOSSIER = "32000000";
    /**
     * CodeSystem: Définition de formules pour blocage automatique
     */
    public static final String CS_JO_FMT_AUTOMATIQUE_AVEC_BLOCAGE = "32000001";
    /**
     * CodeSystem: Définition de formules pour mandats
     */
    public static final String CS_JO_FMT_MANDAT = "32000002";
    /**
     * CodeSystem: Définition de formules pour sous-mandats
     */
    public static final String CS_JO_FMT_SOUS_MANDAT = "32000003";
    /**
     * CodeSystem: Définition de formules pour sous-mandats de la ligure de sortie (SMR)
     */
    public static final String CS_JO_FMT_SOUS_MANDAT_SMR = "32000087";

    /**
     * CodeSystem: Définition de formules pour l'envoi et les formules associées
     */
    public static final String CS_JO_FMT_FORMULE = "32000005";

    /**
     * CodeSystem: Définir la formule standard pour les rappels
     */
    public static final String CS_JO_FMT_FORMULE_RAPPEL = "32000010";

    /**
     * CodeSystem: Définir la formule standard pour les réceptions.
     */
    public static final String CS_JO_FMT_FORMULE_RECEPTION = "32000025";
    /**
     * CodeSystem: Définir la formule standard pour les délais.
     */
    public static final String CS_JO_FMT_FORMULE_DELAI = "32000037";

    /**
     * CodeSystem: Définir la formule standard pour les temps d'envoi
     */
    public static final String CS_JO_FMT_FORMULE_TEMP_ENVOI = "32000061";

    /**
     * CodeSystem: Définir la formule standard pour la réimpression des décisions
     */
    public static final String CS_JO_FMT_FORMULE_REIMPRESSION = "32000092";

    /**
     * CodeSystem: Définir l'envoi pour l'impression décision (qui implique la définition de multiples formules
     * d'envoi)
     */
    public static final String CS_JO_FMT_ENVOI_DECISION = "32000064";

    /**
     * CodeSystem: Définir l'envoi pour un rappel décision
     */
    public static final String CS_JO_FMT_ENVOI_RAPPEL_DECISION = "32000065";

    /**
     * CodeSystem: Définir l'envoi pour une réception décision
     */
    public static final String CS_JO_FMT_ENVOI_RECEPTION_DECISION = "32000066";

    /**
     * CodeSystem: Définir l'envoi une décision (Délai.)
     */
    public static final String CS_JO_FMT_ENVOI_DELAI_DECISION = "32000067";

    /**
     * CodeSystem: Définir l'envoi pour le temps d'envoi d'une décision
     */
    public static final String CS_JO_FMT_ENVOI_TEMP_ENVOI_DECISION = "32000068";
    /**
     * CodeSystem: Définir l'envoi pour la réimpression d'une décision
     */
    public static final String CS_JO_FMT_ENVOI_REIMPRESSION_DECISION = "32000093";

    /**
     * CodeSystem: Définition de formules pour les envois multiples
     */
    public static final String CS_JO_AVS_FMT_ENVOI_MULTIPLE = "32000107";

    /**
     * CodeSystem: Définition de formules pour les envois simples
     */
    public static final String CS_JO_AVS_FMT_ENVOI_SIMPLE = "32000108";

    /**
     * CodeSystem: Définition de formules pour les actions
     */
    public static final String CS_JO_AVS_FMT_ACTION = "32000109";

    /**
     * CodeSystem: Définition de formules pour les rappels
     */
    public static final String CS_JO_AVS_FMT_RAPPEL = "32000110";

    /**
     * ID d'un type de groupe
     */
    public static final String GR_CS_JO_TYPEJOURNAL_ID = "31000008";

    /*
     * CodeSystem: Accusé de réception envoyé par courrier A-Z
     */
    public static final String CS_JO_TYPEJOURNAL_ACCUSE_RECEPTION = "32000030";

    /*
     * CodeSystem: Demande de contact envoyé A-Z à l'assuré
     */
    public static final String CS_JO_TYPEJOURNAL_CONTACT_ASSURE = "32000031";

    /*
     * CodeSystem: Note du premier entretien d'information-conseil
     */
    public static final String CS_JO_TYPEJOURNAL_NOTE_PREMIER_ENTRETIEN = "32000032";

    /*
     * CodeSystem: Rapport final et proposition d'indemnité AC
     */
    public static final String CS_JO_TYPEJOURNAL_RAPPORT_FINAL_PROPOSITION = "32000033";

    /*
     * CodeSystem: Fixer une démarche de placement
     */
    public static final String CS_JO_TYPEJOURNAL_DEMARCHE_PLACEMENT = "32000034";

    /*
     * CodeSystem: Blocage manuel du suspens
     */
    public static final String CS_JO_TYPEJOURNAL_BLOCAGE_SUSPENS = "32000035";

    /*
     * CodeSystem: Suspens forcé
     */
    public static final String CS_JO_TYPEJOURNAL_SUSPENS_FORCE = "32000085";

    /*
     * CodeSystem: Rappel bloqué
     */
    public static final String CS_JO_TYPEJOURNAL_RAPPEL_BLOQUE = "32000088";

    /*
     * CodeSystem: Deuxième premier entretien pour un droit en préparation
     */
    public static final String CS_JO_TYPEJOURNAL_DP_ENTRETIEN = "32000096";

    /*
     * CodeSystem: Clôture droit en préparation
     */
    public static final String CS_JO_TYPEJOURNAL_DP_CLOTURE = "32000097";
    /*
     * CodeSystem: Évaluation IP
     */
    public static final String CS_JO_TYPEJOURNAL_EVALUATION_IP = "32000098";

    /*
     * CodeSystem: Décision de principe IP
     */
    public static final String CS_JO_TYPEJOURNAL_DECISION_PRINCIPE_IP = "32000100";

    /*
     * CodeSystem: Plan de réadaptation LAI
     */
    public static final String CS_JO_TYPEJOURNAL_PLAN_READAPTATION = "32000104";

    /*
     * CodeSystem: Blocage des dossiers
     */
    public static final String CS_JO_TYPEJOURNAL_BLOCAGE_DOSSIER = "32000105";

    /*
     * CodeSystem: Oui
     */
    public static final String CS_JO_OUI = "32000011";

    /*
     * CodeSystem: Non
     */
    public static final String CS_JO_NON = "32000012";

    /*
     * CodeSystem: Libelle
     */
    public static final String CS_JO_LIBELLE = "32000020";

    /*
     * CodeSystem: Catégorie: Texte
     */
    public static final String CS_JO_CAT_TEXTE = "32000069";
    /*
     * Les multiples codes systèmes pouvant être saisi pour la variable TDCS ---------------------------------------
     * Bloque l'échéancier pour rappel de dossier
     */
    public static final String CS_JO_ECHEANCIER_RAPPEL = "32000027";

    /*
     * CodeSystem: Code système pour bloquer l'échéancier d'une demande de contact à l'assuré
     */
    public static final String CS_JO_ECHEANCIER_CONTACT_ASSURE = "32000028";

    /*
     * CodeSystem: Support de la journalisation pour des tiers personnels
     */
    public static final String CS_JO_ECHEANCIER_PERSONNELLES = "32000029";

    /*
     * CodeSystem: Bloque l'échéancier des dossiers fermés
     */
    public static final String CS_JO_ECHEANCIER = "32000036";

    /*
     * CodeSystem: Bloquer l'échéancier pour mandats
     */
    public static final String CS_JO_ECHEANCIER_MANDATS = "32000059";

    /*
     * CodeSystem: Non utilisé, mais indique que toute les échéanciers doivent être bloqués
     */
    public static final String CS_JO_ECHEANCIER_TOUTES = "32000083";

    /*
     * CodeSystem: Rappel bloqué
     */
    public static final String CS_JO_ECHEANCIER_RAPPEL_BLOQUE = "32000094";

    /**
     * CodeSystem: Echéancier pour le droit en préparation.
     */
    public static final String CS_JO_ECHEANCIER_DP_ENTRETIEN = "32000099";

    /**
     * CodeSystem: Echéancier pour l'évaluation de l'IP
     */
    public static final String CS_JO_ECHEANCIER_IP = "32000101";

    /**
     * Echéancier de signature des envois lors de la validation
     */
    public static final String CS_JO_ECHEANCIER_VALIDE_SIGNATURE = "32000106";

    /*
     * Les codes systèmes pouvant être saisi dans le champ IDTYLO
     */
    /**
     * CodeSystem: Lot de rappel de AUTJO
     */
    public static final String CS_JO_LOT_RAPPEL = "32000089";
    /**
     * CodeSystem: Lot d'envois de AUTJO
     */
    public static final String CS_JO_LOT_ENVOI = "32000090";
}
