/*
 * Shows the Paylib information screen. The base fragment inflates paylib_info_fragment and passes
 * the binding to bindViewModels, so the layout reads from the Koin-provided PaylibViewModel. It
 * also reads navigationItem for the header it displays. The view model's start runs again on every
 * resume, so coming back to the screen re-runs it.
 */
package com.evvetia.phenix.android.modules.fed.paylib.presentation

import androidx.annotation.LayoutRes
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.PaymentMobileModule
import com.evvetia.phenix.android.modules.fed.paylib.databinding.PaylibBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaylibInfoFragment : BaseFragment<PaylibBinding>() {

    private val paylibFragmentViewModel: PaylibViewModel by viewModel()

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.paylib_info_fragment

    override val navigationItem: NavigationItem get() {
        // The PaymentMobileModule registered in Koin must also implement NavigationModule, because
        // this cast throws otherwise.
        val module = getKoinScope().get<PaymentMobileModule>() as NavigationModule
        val operation = getString(R.string.paylib_paylib_info_fragment_name)
        val category = getString(R.string.paylib_navigation_fragment_title)
        return NavigationItem(module, operation, category, hasBack = true, isFullScreen = false, actions = null)
    }

    override fun bindViewModels(binding: PaylibBinding) {
        binding.viewModel = paylibFragmentViewModel
    }

    override fun onResume() {
        super.onResume()
        paylibFragmentViewModel.start()
    }

}
