package com.evvetia.phenix.android.core.functionalcatalog.models

/**
 * Returns null for category 0 and maps any other category.
 */
object ResIdGetter : (CatalogItem) -> Any? {

    // 0 stands for no category
    override fun invoke(item: CatalogItem): Any? =
        if (item.category != 0) androidx.constraintlayout.core.h.c(item.category) else null

}
