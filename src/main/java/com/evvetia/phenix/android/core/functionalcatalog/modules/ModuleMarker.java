/*
 * Declares an empty interface with no methods to implement.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules;

public interface ModuleMarker {
}
