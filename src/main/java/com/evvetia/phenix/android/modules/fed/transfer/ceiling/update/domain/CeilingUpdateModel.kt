/*
 * Models the France and outside-France transfer ceilings, each destination holding daily, weekly
 * and monthly Ceiling values that pair an editable updated amount with the current amount and a
 * max.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.domain

import com.evvetia.axolotl.android.common.utils.extensions.equalsNumerically
import java.math.BigDecimal

data class CeilingUpdateModel(
    val france: CeilingDestination,
    val outsideFrance: CeilingDestination
) {
    data class CeilingDestination(
        val daily: Ceiling,
        val weekly: Ceiling,
        val monthly: Ceiling
    ) {
        /** True when at least one ceiling's updated value differs from its current one. */
        internal fun hasAnyValidCeiling(): Boolean {
            return listOf(daily, weekly, monthly)
                .any {
                    !it.current.equalsNumerically(it.updated)
                }
        }
    }

    /**
     * Only updated is a var, so editing it in place changes this instance's data-class equality
     * and hash code.
     */
    data class Ceiling(
        var updated: BigDecimal,
        val current: BigDecimal,
        val max: BigDecimal,
        val idCP: Int?
    )
}
