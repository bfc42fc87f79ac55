/*
 * Shows the handle-devices screen and describes it for navigation. It binds a
 * HandleDevicesViewModel that Koin's viewModel delegate creates lazily on first access.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.handledevices

import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.modules.fed.authent.databinding.HandleDevicesContentBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class HandleDevicesFragment : BaseFragment<HandleDevicesContentBinding>() {

    private val viewModel: HandleDevicesViewModel by viewModel()

    /**
     * Built anew on each read. getString needs the fragment to be attached, and the cast throws
     * ClassCastException if the FunctionalCatalogModules instance from the Koin scope is not a
     * NavigationModule.
     */
    override val navigationItem: NavigationItem get() {
        return NavigationItem(
                moduleName = getKoinScope().get<FunctionalCatalogModules>() as NavigationModule,
                screenName = "HandleDevicesFragment",
                title = getString(R.string.authentication_navigation_fragment_handle_devices_name),
                hasBack = true,
                isFullScreen = false,
                ssoId = null)
    }

    override fun getLayoutId(): Int = R.layout.authentication_fragment_handle_devices

    override fun bindViewModels(binding: HandleDevicesContentBinding) {
        // The delegate resolves the view model once, so every binding gets the same instance.
        binding.viewModel = viewModel
    }
}
