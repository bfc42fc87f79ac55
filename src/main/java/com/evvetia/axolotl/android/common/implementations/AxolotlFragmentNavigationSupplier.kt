package com.evvetia.axolotl.android.common.implementations

import com.evvetia.axolotl.android.common.navigation.NavigationItem

/**
 * Class used for return the navigationItem of [fragment]
 */
class AxolotlFragmentNavigationSupplier(val fragment: AxolotlFragment) : () -> NavigationItem? {

    /**
     * Method for return the navigationItem of [fragment]
     *
     * @return NavigationItem?
     */
    override fun invoke(): NavigationItem? {
        // Read on every call, so later changes to the fragment's item are returned.
        return fragment.navigationItem
    }
}
