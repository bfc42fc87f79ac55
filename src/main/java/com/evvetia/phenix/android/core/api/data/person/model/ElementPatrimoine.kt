package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * ElementPatrimoine
 *
 * @property codeElementPatrimoine Code ennumération correspondant au type de patrimoine
 * @property codeTypeElementPatrimoine Code ennumération correspondant au type d'élément de patrimoine
 * @property dateEcheancePatrimoine Date d'échéance
 * @property libelle Libellé patrimoine
 * @property montantActualiseElementPatrimoine montant actualisé de l'actif
 * @property montantInitialElementPatrimoine Montant initial de l'actif du patrimoine
 * @property periodicite Périodicité des versements de l'actif
 * @property valeur Valeur de l'élément de patrimoine
 */
data class ElementPatrimoine (

    @Json(name = "codeElementPatrimoine")
    val codeElementPatrimoine: String? = null,

    @Json(name = "codeTypeElementPatrimoine")
    val codeTypeElementPatrimoine: String? = null,

    @Json(name = "dateEcheancePatrimoine")
    val dateEcheancePatrimoine: Long? = null,

    @Json(name = "libelle")
    val libelle: String? = null,

    @Json(name = "montantActualiseElementPatrimoine")
    val montantActualiseElementPatrimoine: BigDecimal? = null,

    @Json(name = "montantInitialElementPatrimoine")
    val montantInitialElementPatrimoine: BigDecimal? = null,

    @Json(name = "periodicite")
    val periodicite: String? = null,

    @Json(name = "valeur")
    val valeur: BigDecimal? = null

)
