package com.evvetia.phenix.android.core.api.data.transfersfedesv2.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * An account of the customer that a transfer can debit or credit. Every field is nullable with a
 * null default.
 */
data class Account(
    @Json(name = "availableForCredit")
    val availableForCredit: Boolean? = null,
    @Json(name = "availableForDebit")
    val availableForDebit: Boolean? = null,
    @Json(name = "balance")
    val balance: BigDecimal? = null,
    @Json(name = "bic")
    val bic: String? = null,
    @Json(name = "cipheredContractNumber")
    val cipheredContractNumber: String? = null,
    @Json(name = "cipheredIban")
    val cipheredIban: String? = null,
    @Json(name = "contractCatalogNumber")
    val contractCatalogNumber: String? = null,
    @Json(name = "currencyCode")
    val currencyCode: String? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "personName")
    val personName: String? = null,
    @Json(name = "personType")
    val personType: String? = null,
    @Json(name = "role")
    val roleCode: String? = null,
    @Json(name = "soldeNegatif")
    val soldeNegatif: Boolean? = null,
    @Json(name = "type")
    val type: String? = null
) {

    /**
     * The role of the customer on the account, or null when the code is absent or unknown.
     */
    fun role(): Role? = Role.values().firstOrNull { it.name == roleCode }

    /**
     * Roles on an account: holder, co-holder, legal representative, agent.
     */
    enum class Role {
        TIT,
        COT,
        REP,
        MAN
    }
}
