package com.evvetia.phenix.android.core.functionalcatalog.models

/**
 * Yields the item's hasTitle value unchanged, possibly null.
 */
object HasBackGetter : (CatalogItem<*>) -> Comparable<*>? {

    override fun invoke(item: CatalogItem<*>): Comparable<*>? = item.title

}
