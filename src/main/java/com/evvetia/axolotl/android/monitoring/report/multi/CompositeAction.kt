/*
 * Runs the callbacks one by one in list order; an exception from one stops those after it.
 */
package com.evvetia.axolotl.android.monitoring.report.multi

import com.evvetia.axolotl.android.common.technicalcatalog.CatalogCallback

/**
 * Runs every callback of the list.
 */
class CompositeAction(private val handlers: List<CatalogCallback>)
    : CatalogCallback {
    override fun invoke() {
        handlers.forEach {
            it.invoke()
        }
    }
}
