/*
 * Holds a beneficiary's identity, country and bank details, with the IBAN and the BBAN each kept
 * as a plain value and a cyphered value.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain

data class BeneficiaryOverviewModel(
    val id: String,
    val name: String,
    val country: String,
    val countryCode: String?,
    val bankCountry: String,
    val bankCountryCode: String?,
    val bankSepa: Boolean?,
    val iban: IBan,
    val bban: BBan,
    val bic: String?,
    val bin: String?,
    val active: Boolean?
) {
    /**
     * Both fields are nullable, so the plain form, the cyphered form or both may be absent.
     */
    data class IBan(val value: String?, val cyphered: String?)
    data class BBan(val value: String?, val cyphered: String?)

    /** First letter of the name, upper-cased. */
    fun upperCaseName(): String = name.first().uppercase()
}
