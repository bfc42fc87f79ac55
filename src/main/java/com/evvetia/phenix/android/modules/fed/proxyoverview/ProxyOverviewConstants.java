package com.evvetia.phenix.android.modules.fed.proxyoverview;

/**
 * Holds no members.
 */
public final class ProxyOverviewConstants {
}
