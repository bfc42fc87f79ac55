package com.evvetia.phenix.android.core.functionalcatalog.models

/**
 * Orders the items as CatalogOrdering does and gives their values.
 */
@Suppress("UNCHECKED_CAST")
fun <T> List<CatalogItem<T>>.sortItems(): List<T> =
    CatalogOrdering.sortItems(ArrayList<CatalogItem<*>>(this)) as List<T>
