package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

/**
 * Informations liees a la civilite de la personne.
 *
 * @property autrePrenom autre prénom de la personne (indicatif pour les personnes physiques).
 *
 * @property codeIntitule Code Intitulé de la civilité.
 *
 * @property codeSexe Code du sexe de la personne physique.
 *
 * @property nom Nom de la personne : marital pour les conjointes mariées et patronymique pour les autres
 *
 * @property nomPatronymique Nom patronymique de la personne
 *
 * @property prenom prénom de la personne (indicatif pour les personnes physiques)
 */
data class InfoCivilite(
    @Json(name = "autrePrenom")
    val autrePrenom: String? = null,
    @Json(name = "codeIntitule")
    val codeIntitule: String? = null,
    @Json(name = "codeSexe")
    val codeSexe: String? = null,
    @Json(name = "nom")
    val nom: String? = null,
    @Json(name = "nomPatronymique")
    val nomPatronymique: String? = null,
    @Json(name = "prenom")
    val prenom: String? = null
)
