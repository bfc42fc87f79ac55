/*
 * Holds one account holder's account summary as read from JSON through Moshi. Every property is
 * nullable and defaults to null, so a key missing from the payload leaves that property null
 * instead of failing the parse, and callers must null-check each value. Monetary amounts such as
 * the balances, used amount and overdraft authorisation are kept as BigDecimal rather than
 * floating point. The balance cut-off date and time arrive as two separate strings, and
 * accountTypeProxy nests a further mapped type.
 */
package com.evvetia.phenix.android.core.api.data.domi.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class SyntheseCompteTitulaire(
    @Json(name = "identifiantTechniqueCrypte") val identifiantTechniqueCrypte: String? = null,
    @Json(name = "lib") val lib: String? = null,
    @Json(name = "accountListType") val accountListType: String? = null,
    @Json(name = "usedAmount") val usedAmount: BigDecimal? = null,
    @Json(name = "codeQualiteSignature") val codeQualiteSignature: String? = null,
    @Json(name = "soldeEuro") val soldeEuro: BigDecimal? = null,
    @Json(name = "indicateurRibable") val indicateurRibable: Boolean? = null,
    @Json(name = "dateArreteSolde") val dateArreteSolde: String? = null,
    @Json(name = "codeTypePersonneTitulaire") val codeTypePersonneTitulaire: String? = null,
    @Json(name = "numeroContratSouscrit") val numeroContratSouscrit: String? = null,
    @Json(name = "heureArreteSolde") val heureArreteSolde: String? = null,
    @Json(name = "eligibiliteCredit") val eligibiliteCredit: Boolean? = null,
    @Json(name = "solde") val solde: BigDecimal? = null,
    @Json(name = "mnemonic") val mnemonic: String? = null,
    @Json(name = "eligibiliteDebit") val eligibiliteDebit: Boolean? = null,
    @Json(name = "s2PEligible") val s2PEligible: Boolean? = null,
    @Json(name = "deviseCompteCode") val deviseCompteCode: String? = null,
    @Json(name = "accountTypeProxy") val accountTypeProxy: SyntheseCompteProxyType? = null,
    @Json(name = "prenomClient") val prenomClient: String? = null,
    @Json(name = "accountType") val accountType: String? = null,
    @Json(name = "index") val index: String? = null,
    @Json(name = "identifiantTechnique") val identifiantTechnique: String? = null,
    @Json(name = "autorisationDecouvert") val autorisationDecouvert: BigDecimal? = null,
    @Json(name = "iban") val iban: String? = null,
    @Json(name = "bic") val bic: String? = null,
    @Json(name = "nomClient") val nomClient: String? = null
)
