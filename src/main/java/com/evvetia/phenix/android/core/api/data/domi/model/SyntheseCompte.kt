/*
 * Account summary that Moshi decodes from JSON: two lists of holder accounts, two maps from string
 * keys to lists of legal-representative accounts, two BigDecimal balances and a capability flag.
 */
package com.evvetia.phenix.android.core.api.data.domi.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Every field defaults to null, so callers must check for null before they iterate a list or map
 * or read a balance.
 */
data class SyntheseCompte(

    @Json(name = "listComptePref")
    val listComptePref: List<SyntheseCompteTitulaire>? = null,

    @Json(name = "listCompteTitulaireCotitulaire")
    val listCompteTitulaireCotitulaire: List<SyntheseCompteTitulaire>? = null,

    @Json(name = "listCompteMandataire")
    val listCompteMandataire: Map<String, List<SyntheseCompteLegalRep>>? = null,

    @Json(name = "globalBalance")
    val globalBalance: BigDecimal? = null,

    @Json(name = "capable")
    val capable: Boolean? = null,

    @Json(name = "listCompteLegalRep")
    val listCompteLegalRep: Map<String, List<SyntheseCompteLegalRep>>? = null,

    @Json(name = "transactionalAccountsBalance")
    val transactionalAccountsBalance: BigDecimal? = null
)
