package com.evvetia.phenix.android.core.functionalcatalog.models

/**
 * Casts the item to CatalogItem and returns its category, or null when the category is zero.
 */
object OptionalResIdGetter : (Any) -> Comparable<*>? {

    // 0 stands for no category
    override fun invoke(item: Any): Comparable<*>? =
        (item as CatalogItem<*>).category.takeIf { it != 0 }

}
