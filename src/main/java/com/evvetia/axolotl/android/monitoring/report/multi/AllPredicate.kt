package com.evvetia.axolotl.android.monitoring.report.multi

import com.evvetia.axolotl.android.common.technicalcatalog.FlagMapper

/**
 * Gives the flag to every mapper and tells whether all of them report true.
 */
class AllPredicate(private val handlers: List<FlagMapper>)
    : FlagMapper {
    override fun invoke(input: Boolean?): Boolean {
        // Every mapper is called, even after one has answered false.
        return handlers.map { it.invoke(input) }.all { it }
    }
}
