package com.evvetia.axolotl.android.common.technicalcatalog;

/**
 * Interface de marquage.
 */
public interface CatalogMarker{
}
