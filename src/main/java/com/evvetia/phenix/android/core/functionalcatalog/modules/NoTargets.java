/*
 * Declares an enum with no constants, so values() returns an empty array.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules;

public enum NoTargets {
    ;
}
