package com.evvetia.phenix.android.modules.fed.proxyoverview.presentation;

import androidx.lifecycle.ViewModel;

/**
 * Declares no members; everything it does is inherited from its superclass.
 */
public final class ProxyOverviewViewModel extends ViewModel {
}
