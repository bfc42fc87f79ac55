/*
 * Holds one account record as Moshi reads it from or writes it to JSON. Each property carries a
 * @Json annotation naming its JSON key, which here is always the same as the property name. The
 * nested accountTypeProxy object maps to AccountTypeProxy. The class has no behaviour of its own,
 * so callers read the fields directly.
 */
package com.evvetia.phenix.android.core.api.data.domi.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and any value may be absent. Amounts are BigDecimal, while the balance date and time stay
 * unparsed strings.
 */
data class Account(
    @Json(name = "identifiantTechniqueCrypte")
    val identifiantTechniqueCrypte: String? = null,
    @Json(name = "lib")
    val lib: String? = null,
    @Json(name = "accountTypeProxy")
    val accountTypeProxy: AccountTypeProxy? = null,
    @Json(name = "accountListType")
    val accountListType: String? = null,
    @Json(name = "usedAmount")
    val usedAmount: BigDecimal? = null,
    @Json(name = "codeQualiteSignature")
    val codeQualiteSignature: String? = null,
    @Json(name = "accountType")
    val accountType: String? = null,
    @Json(name = "indicateurRibable")
    val indicateurRibable: Boolean? = null,
    @Json(name = "soldeEuro")
    val soldeEuro: BigDecimal? = null,
    @Json(name = "index")
    val index: String? = null,
    @Json(name = "identifiantTechnique")
    val identifiantTechnique: String? = null,
    @Json(name = "dateArreteSolde")
    val dateArreteSolde: String? = null,
    @Json(name = "numeroContratSouscrit")
    val numeroContratSouscrit: String? = null,
    @Json(name = "heureArreteSolde")
    val heureArreteSolde: String? = null,
    @Json(name = "eligibiliteCredit")
    val eligibiliteCredit: Boolean? = null,
    @Json(name = "indicateurSoldeIndisponible")
    val indicateurSoldeIndisponible: Boolean? = null,
    @Json(name = "mnemonic")
    val mnemonic: String? = null,
    @Json(name = "eligibiliteDebit")
    val eligibiliteDebit: Boolean? = null,
    @Json(name = "s2PEligible")
    val s2PEligible: Boolean? = null,
    @Json(name = "deviseCompteCode")
    val deviseCompteCode: String? = null,
    @Json(name = "aep")
    val aep: Boolean? = null
)
