package com.evvetia.phenix.android.core.functionalcatalog.models

/**
 * Yields the item's name unchanged, so it may be null.
 */
object UrlGetter : (CatalogItem<*>) -> Comparable<*>? {

    override fun invoke(item: CatalogItem<*>): Comparable<*>? = item.name

}
