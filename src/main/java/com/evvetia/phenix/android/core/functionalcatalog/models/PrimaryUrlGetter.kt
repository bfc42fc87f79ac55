package com.evvetia.phenix.android.core.functionalcatalog.models

/**
 * Casts the item to CatalogItem and returns its name as a comparable.
 */
object PrimaryUrlGetter : (Any) -> Comparable<*>? {

    override fun invoke(item: Any): Comparable<*>? = (item as CatalogItem<*>).name

}
