/*
 * Declares an empty final class with no fields or methods.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models;

public final class CatalogMarker {
}
