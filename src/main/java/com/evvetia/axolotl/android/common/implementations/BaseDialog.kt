package com.evvetia.axolotl.android.common.implementations

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.navigation.NavigationPublisher

abstract class BaseDialog : DialogFragment() {
    /**
     * Variable used for publish the [NavigationItem] on [NavigationPublisher]
     */
    open val navigationItem: NavigationItem? = null

    /**
     * Initialize an instance of [NavigationPublisher] for register the [BaseDialog] on that event
     */
    open val navigationPublisher by lazy {
        // The lambda reads navigationItem on each call, so subclass overrides are seen;
        // requireContext() requires first access after attach.
        NavigationPublisher(
            requireContext(),
            { navigationItem }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the lazy publisher is created while a context is
        // available.
        lifecycle.addObserver(navigationPublisher)
    }

    /**
     * The default behaviour is no interception and no consumed of the event onBackPressed
     *
     * @return Boolean
     */
    open fun onBackPressed(): Boolean {
        return false
    }
}
