/*
 * Describes a JSON object that Moshi maps onto two optional properties: a map of ControlResultData
 * keyed by string, and a StatutExterne status. Both default to null, so a payload missing either
 * key still parses and callers must null-check both. StatutExterne turns each accepted status
 * string into a constant through its @Json name, and also keeps that same string in value so the
 * wire text can be read back without Moshi.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

/**
 * With Moshi's Kotlin support, an absent key leaves the null default in place instead of failing.
 * An explicit JSON null also ends up as null because both types are nullable. The map keeps
 * whatever string keys the JSON carries.
 */
data class SyntheseControlData(
    @Json(name = "controles")
    val controles: Map<String, ControlResultData>? = null,
    @Json(name = "statutExterne")
    val statutExterne: StatutExterne? = null
) {
    enum class StatutExterne(val value: String) {
        /**
         * The list opens with codes that have no field prefix, up to DOCUMENT_NON_AUTORISE. Later
         * entries mostly carry prefixes such as DOC_, PSE_, MRZ_, ADR_, CAR_ and IMP_, though
         * unprefixed codes such as DOCUMENT_NON_GERE and DETECTION_VIVANT appear further down.
         */
        @Json(name = "OK")
        OK("OK"),

        @Json(name = "KO_TECHNIQUE")
        KO_TECHNIQUE("KO_TECHNIQUE"),

        @Json(name = "IMAGE_NON_EXPLOITABLE")
        IMAGE_NON_EXPLOITABLE("IMAGE_NON_EXPLOITABLE"),

        @Json(name = "ERREUR_INCONNUE")
        ERREUR_INCONNUE("ERREUR_INCONNUE"),

        @Json(name = "ERREUR_AUTHENTIFICATION")
        ERREUR_AUTHENTIFICATION("ERREUR_AUTHENTIFICATION"),

        @Json(name = "FONCTIONNALITE_NON_SUPPORTEE")
        FONCTIONNALITE_NON_SUPPORTEE("FONCTIONNALITE_NON_SUPPORTEE"),

        @Json(name = "FICHIER_TROP_GROS")
        FICHIER_TROP_GROS("FICHIER_TROP_GROS"),

        @Json(name = "QUOTAS_DEPASSE")
        QUOTAS_DEPASSE("QUOTAS_DEPASSE"),

        @Json(name = "ERREUR_TECHNIQUE")
        ERREUR_TECHNIQUE("ERREUR_TECHNIQUE"),

        @Json(name = "REQUETE_MAL_FORMATEE")
        REQUETE_MAL_FORMATEE("REQUETE_MAL_FORMATEE"),

        @Json(name = "REPONSE_MAL_FORMATEE")
        REPONSE_MAL_FORMATEE("REPONSE_MAL_FORMATEE"),

        @Json(name = "FORMAT_IMAGE_INCORRECTE")
        FORMAT_IMAGE_INCORRECTE("FORMAT_IMAGE_INCORRECTE"),

        @Json(name = "DOCUMENT_NON_AUTORISE")
        DOCUMENT_NON_AUTORISE("DOCUMENT_NON_AUTORISE"),

        @Json(name = "DOC_DATE_DELIVRANCE")
        DOC_DATE_DELIVRANCE("DOC_DATE_DELIVRANCE"),

        @Json(name = "DOC_PAYS_DELIVRANCE")
        DOC_PAYS_DELIVRANCE("DOC_PAYS_DELIVRANCE"),

        @Json(name = "DOC_TYPE")
        DOC_TYPE("DOC_TYPE"),

        @Json(name = "DOC_EXPIRATION")
        DOC_EXPIRATION("DOC_EXPIRATION"),

        @Json(name = "DOC_SPECIMEN")
        DOC_SPECIMEN("DOC_SPECIMEN"),

        @Json(name = "DOC_NUMERO")
        DOC_NUMERO("DOC_NUMERO"),

        @Json(name = "DOC_MODELE_RECONNU")
        DOC_MODELE_RECONNU("DOC_MODELE_RECONNU"),

        @Json(name = "DOC_EMETTEUR_RECONNU")
        DOC_EMETTEUR_RECONNU("DOC_EMETTEUR_RECONNU"),

        @Json(name = "DOC_REFERENCE_VALIDE")
        DOC_REFERENCE_VALIDE("DOC_REFERENCE_VALIDE"),

        @Json(name = "DOC_EMPLOYEUR_VALIDE")
        DOC_EMPLOYEUR_VALIDE("DOC_EMPLOYEUR_VALIDE"),

        @Json(name = "DOC_COULEUR")
        DOC_COULEUR("DOC_COULEUR"),

        @Json(name = "DOC_COHERENCE")
        DOC_COHERENCE("DOC_COHERENCE"),

        @Json(name = "PSE_NOM")
        PSE_NOM("PSE_NOM"),

        @Json(name = "PSE_NOM_USAGE")
        PSE_NOM_USAGE("PSE_NOM_USAGE"),

        @Json(name = "PSE_PRENOM")
        PSE_PRENOM("PSE_PRENOM"),

        @Json(name = "PSE_AUTRES_PRENOMS")
        PSE_AUTRES_PRENOMS("PSE_AUTRES_PRENOMS"),

        @Json(name = "PSE_DATE_NAISSANCE")
        PSE_DATE_NAISSANCE("PSE_DATE_NAISSANCE"),

        @Json(name = "PSE_LIEU_NAISSANCE")
        PSE_LIEU_NAISSANCE("PSE_LIEU_NAISSANCE"),

        @Json(name = "PSE_DEPARTEMENT_NAISSANCE")
        PSE_DEPARTEMENT_NAISSANCE("PSE_DEPARTEMENT_NAISSANCE"),

        @Json(name = "PSE_NATIONALITE")
        PSE_NATIONALITE("PSE_NATIONALITE"),

        @Json(name = "PSE_GENRE")
        PSE_GENRE("PSE_GENRE"),

        @Json(name = "PSE_NOM_RECONNU")
        PSE_NOM_RECONNU("PSE_NOM_RECONNU"),

        @Json(name = "PSE_PRENOM_RECONNU")
        PSE_PRENOM_RECONNU("PSE_PRENOM_RECONNU"),

        @Json(name = "MRZ_CLE")
        MRZ_CLE("MRZ_CLE"),

        @Json(name = "MRZ_SYNTAXE")
        MRZ_SYNTAXE("MRZ_SYNTAXE"),

        @Json(name = "MRZ_LIGNE_1")
        MRZ_LIGNE_1("MRZ_LIGNE_1"),

        @Json(name = "MRZ_LIGNE_2")
        MRZ_LIGNE_2("MRZ_LIGNE_2"),

        @Json(name = "MRZ_LIGNE_3")
        MRZ_LIGNE_3("MRZ_LIGNE_3"),

        @Json(name = "ADR_LIGNE_1")
        ADR_LIGNE_1("ADR_LIGNE_1"),

        @Json(name = "ADR_LIGNE_2")
        ADR_LIGNE_2("ADR_LIGNE_2"),

        @Json(name = "ADR_LIGNE_3")
        ADR_LIGNE_3("ADR_LIGNE_3"),

        @Json(name = "ADR_LIGNE_4")
        ADR_LIGNE_4("ADR_LIGNE_4"),

        @Json(name = "ADR_LIGNE_5")
        ADR_LIGNE_5("ADR_LIGNE_5"),

        @Json(name = "ADR_LIGNE_6")
        ADR_LIGNE_6("ADR_LIGNE_6"),

        @Json(name = "ADR_VOIE")
        ADR_VOIE("ADR_VOIE"),

        @Json(name = "ADR_NUMERO_VOIE")
        ADR_NUMERO_VOIE("ADR_NUMERO_VOIE"),

        @Json(name = "ADR_CODE_POSTAL")
        ADR_CODE_POSTAL("ADR_CODE_POSTAL"),

        @Json(name = "ADR_VILLE")
        ADR_VILLE("ADR_VILLE"),

        @Json(name = "ADR_MENTION_SPECIALE")
        ADR_MENTION_SPECIALE("ADR_MENTION_SPECIALE"),

        @Json(name = "GED_TIMEOUT")
        GED_TIMEOUT("GED_TIMEOUT"),

        @Json(name = "PSE_NATIONALITE_ISO3")
        PSE_NATIONALITE_ISO3("PSE_NATIONALITE_ISO3"),

        @Json(name = "DOC_EMETTEUR")
        DOC_EMETTEUR("DOC_EMETTEUR"),

        @Json(name = "CAR_NUMERO_PLAQUE")
        CAR_NUMERO_PLAQUE("CAR_NUMERO_PLAQUE"),

        @Json(name = "CAR_NUMERO_VEHICULE")
        CAR_NUMERO_VEHICULE("CAR_NUMERO_VEHICULE"),

        @Json(name = "CAR_MARQUE")
        CAR_MARQUE("CAR_MARQUE"),

        @Json(name = "CAR_MODEL")
        CAR_MODEL("CAR_MODEL"),

        @Json(name = "CAR_TYPE")
        CAR_TYPE("CAR_TYPE"),

        @Json(name = "DOC_IMAGE_VERSO")
        DOC_IMAGE_VERSO("DOC_IMAGE_VERSO"),

        @Json(name = "DOCUMENT_NON_GERE")
        DOCUMENT_NON_GERE("DOCUMENT_NON_GERE"),

        @Json(name = "RECONNAISSANCE_FACIALE")
        RECONNAISSANCE_FACIALE("RECONNAISSANCE_FACIALE"),

        @Json(name = "DETECTION_VIVANT")
        DETECTION_VIVANT("DETECTION_VIVANT"),

        @Json(name = "IMP_ANNEE")
        IMP_ANNEE("IMP_ANNEE"),

        @Json(name = "IMP_NB_PART")
        IMP_NB_PART("IMP_NB_PART"),

        @Json(name = "IMP_REVENU_FISCAL")
        IMP_REVENU_FISCAL("IMP_REVENU_FISCAL"),

        @Json(name = "PRESENCE_PORTRAIT")
        PRESENCE_PORTRAIT("PRESENCE_PORTRAIT"),

        @Json(name = "DOC_COHERENCE_PHOTO")
        DOC_COHERENCE_PHOTO("DOC_COHERENCE_PHOTO"),

        @Json(name = "IMAGE_QUALITY_VERSO")
        IMAGE_QUALITY_VERSO("IMAGE_QUALITY_VERSO"),

        @Json(name = "IMAGE_QUALITY_RECTO")
        IMAGE_QUALITY_RECTO("IMAGE_QUALITY_RECTO"),

        @Json(name = "DOC_COHERENCE_NOM")
        DOC_COHERENCE_NOM("DOC_COHERENCE_NOM"),

        @Json(name = "DOC_COHERENCE_NAISSANCE")
        DOC_COHERENCE_NAISSANCE("DOC_COHERENCE_NAISSANCE"),

        @Json(name = "DOC_COHERENCE_DOC_NUM")
        DOC_COHERENCE_DOC_NUM("DOC_COHERENCE_DOC_NUM"),

        @Json(name = "DOC_VERSO")
        DOC_VERSO("DOC_VERSO"),

        /**
         * This is the last constant. The trailing comma after it is legal Kotlin, so appending a
         * constant needs no edit to this line.
         */
        @Json(name = "DOC_COHERENCE_PRENOMS")
        DOC_COHERENCE_PRENOMS("DOC_COHERENCE_PRENOMS"),
    }
}
