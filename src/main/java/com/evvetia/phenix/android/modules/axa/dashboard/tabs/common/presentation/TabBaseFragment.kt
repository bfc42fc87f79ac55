/*
 * Base class for dashboard tab fragments. It builds each tab's navigation item from the subclass's
 * screenName string resource and forces a layout pass on resume.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.common.presentation

import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule
import com.axabanque.fr.R
import org.koin.core.component.KoinScopeComponent

abstract class TabBaseFragment<VB: ViewDataBinding>: BaseFragment<VB>() {

    /**
     * The getter rebuilds the item on each access. It gets DashboardModule from the fragment's own
     * Koin scope when it has one, otherwise from the root scope.
     */
    override val navigationItem: NavigationItem get() = NavigationItem(
        (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope)
            .get<DashboardModule>() as NavigationModule,
        getString(screenName),
        getString(R.string.navigation_item_title),
        false
    )


    @get:StringRes
    abstract val screenName: Int
    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }
}
