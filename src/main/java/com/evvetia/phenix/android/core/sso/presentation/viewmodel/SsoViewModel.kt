package com.evvetia.phenix.android.core.sso.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.sso.SsoNavigation
import com.evvetia.phenix.android.core.sso.presentation.SsoWebChromeClient
import com.evvetia.phenix.android.core.sso.presentation.SsoWebViewClient
import com.evvetia.phenix.android.core.sso.utils.JavaScriptInterface

/**
 * State of the SSO web page: the arguments it was opened with, its clients and whether the page
 * is loaded.
 */
class SsoViewModel internal constructor(
    val logger: TechnicalLogger,
    val featureRepository: FeatureRepository,
    internal val webViewClient: SsoWebViewClient,
    internal val webChromeClient: SsoWebChromeClient,
    val javascriptInterface: JavaScriptInterface,
    val resourceProvider: ResourceProvider,
    internal val ssoNavigation: SsoNavigation,
    val arguments: Bundle?
) : ViewModel() {

    /**
     * False while a page loads, true once it is loaded.
     */
    @JvmField
    val isLoaded = MutableLiveData(false)

    var isViewVisible: () -> Boolean = { false }

    fun isFragmentDisplayed(): Boolean = isViewVisible()
}
