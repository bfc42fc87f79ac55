/*
 * Wraps a nullable list of Reconciliation entries read from reconciliationTransactions; @param
 * puts the Json annotation on the constructor parameter.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json

data class Reconciliations(@param:Json(name = "reconciliationTransactions")
                           val reconciliationTransactions: List<Reconciliation>? = null) {

    override fun toString(): String {
        return "Reconciliations(reconciliationTransactions=$reconciliationTransactions)"
    }
}
