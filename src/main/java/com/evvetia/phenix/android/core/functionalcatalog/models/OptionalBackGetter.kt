package com.evvetia.phenix.android.core.functionalcatalog.models

/**
 * Yields the item's hasTitle value unchanged, possibly null.
 */
object OptionalBackGetter : (CatalogItem) -> Any? {

    override fun invoke(item: CatalogItem): Any? = item.hasTitle

}
