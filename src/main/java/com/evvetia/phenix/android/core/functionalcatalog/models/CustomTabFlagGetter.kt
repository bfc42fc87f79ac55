package com.evvetia.phenix.android.core.functionalcatalog.models

/**
 * Yields the item's hasSubtitle value unchanged, possibly null.
 */
object CustomTabFlagGetter : (CatalogItem<*>) -> Comparable<*>? {

    override fun invoke(item: CatalogItem<*>): Comparable<*>? = item.subtitle

}
