/*
 * Shows the network error page: it inflates R.layout.network_unavailable, binds a
 * NetworkErrorViewModel obtained through Koin, and reports a navigation item built from the
 * navigation module and two string resources.
 */
package com.evvetia.phenix.android.modules.fed.navigation.presentation.network

import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.NavigationModule
import com.evvetia.phenix.databinding.NetworkErrorBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * [BaseFragment] representing the android view associated to the network error page.
 */
class NetworkUnavailableFragment : BaseFragment<NetworkErrorBinding>() {

    override fun getLayoutId(): Int = R.layout.network_unavailable

    /**
     * Created on first use without synchronisation, so it must only be read from one thread; the
     * fragment itself is passed as the owner.
     */
    private val viewModel: NetworkErrorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<NetworkErrorViewModel>(null, {
            // The fragment is its own owner.
            this
        })
    }

    /**
     * This is a getter, so each read builds a new NavigationItem and needs the fragment attached
     * for getString.
     */
    override val navigationItem: NavigationItem get() = NavigationItem(
        getKoinScope().get<NavigationModule>(),
        getString(R.string.network_unavailable_fragment_viewmodel),
        getString(R.string.empty)
    )

    override fun bindViewModels(binding: NetworkErrorBinding) {
        binding.setViewModel(viewModel)
    }
}
