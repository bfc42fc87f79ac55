/*
 * Base fragment that reports a screen view before delegating view creation. Subclasses give a
 * string resource id, which is resolved through an injected resource provider. The fragment then
 * reports the resolved text as the screen name.
 */
package com.evvetia.phenix.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorReport
import com.evvetia.axolotl.android.ui_common.BaseFragment

import org.koin.android.ext.android.getKoinScope

abstract class DSBaseFragment<VB : ViewDataBinding> : BaseFragment<VB>() {

    /**
     * Returning null skips the screen-view report for that fragment.
     */
    abstract fun getTrackingScreenName(): Int?

    private val resourceProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<ResourceProvider>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        getTrackingScreenName()?.let {
            val screenName = resourceProvider.fetchString(it)
            // A blank resolved name is not reported.
            if (screenName.isNotBlank()) {
                QuickMonitorReport.view(screenName)
            }
        }

        // The reporting runs on each view creation, so recreating the view reports the screen
        // again.
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
