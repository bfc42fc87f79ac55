package com.evvetia.phenix.android.core.functionalcatalog.models

/**
 * Yields the item's hasSubtitle value unchanged, possibly null.
 */
object CustomTabFlagGetter : (CatalogItem) -> Any? {

    override fun invoke(item: CatalogItem): Any? = item.hasSubtitle

}
