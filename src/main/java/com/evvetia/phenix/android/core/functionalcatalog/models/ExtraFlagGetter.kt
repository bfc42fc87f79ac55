package com.evvetia.phenix.android.core.functionalcatalog.models

/**
 * Casts the item to CatalogItem and returns its subtitle as a comparable.
 */
object ExtraFlagGetter : (Any) -> Comparable<*>? {

    override fun invoke(item: Any): Comparable<*>? = (item as CatalogItem<*>).subtitle

}
