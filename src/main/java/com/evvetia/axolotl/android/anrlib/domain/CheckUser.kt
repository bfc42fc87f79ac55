/*
 * Groups a nullable customer segment, an abonnement string and a single-contract flag.
 */
package com.evvetia.axolotl.android.anrlib.domain

data class CheckUser(
    val contractSpace: CustomerSegment?,
    val abonnement: String?,
    val hasSingleContract: Boolean?
) {
    init {
        contractSpace?.let {
            it.toEspaceEnum()
        }
    }
}
