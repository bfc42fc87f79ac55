/*
 * Declares an empty interface with no members, used only as a type marker.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain;

public interface OverviewMarker {
}
