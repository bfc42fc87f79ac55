/*
 * Final class with no members, so it holds no state and offers nothing to call.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.common.presentation;

public final class TabCommonUtils {
}
