package com.evvetia.axolotl.android.common.technicalcatalog

/**
 * Base of the technical catalogue's entries; each entry declares the operations that its callers
 * use.
 */
abstract class CatalogBase<T>
