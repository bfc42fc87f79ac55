package com.evvetia.phenix.android.core.functionalcatalog.models

/**
 * Returns null for category 0 and maps any other category.
 */
object ResIdGetter : (CatalogItem<*>) -> Comparable<*>? {

    // 0 stands for no category
    override fun invoke(item: CatalogItem<*>): Comparable<*>? =
        if (item.category != 0) item.category else null

}
