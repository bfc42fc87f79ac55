package com.evvetia.phenix.android.core.functionalcatalog.models

/**
 * Casts the item to CatalogItem and returns its title as a comparable.
 */
object OptionalBackGetter : (Any) -> Comparable<*>? {

    override fun invoke(item: Any): Comparable<*>? = (item as CatalogItem<*>).title

}
