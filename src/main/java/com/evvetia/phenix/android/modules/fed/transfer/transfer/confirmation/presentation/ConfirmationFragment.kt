/*
 * Confirmation screen for a new transfer that binds its layout to a view model resolved through
 * Koin. When the view model is bound, its showToast callback is pointed at this fragment's
 * context, so the view model can raise toasts by resource id. Loading starts only after the view
 * exists.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.presentation

import android.os.Bundle
import android.view.View
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.utils.extensions.showToastResId
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.databinding.ConfirmationFragmentBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ConfirmationFragment : BaseFragment<ConfirmationFragmentBinding>() {

    override fun getLayoutId(): Int = R.layout.transfer_fragment_transfer_confirmation

    /**
     * NONE skips locking, so the first access must come from a single thread, which is where the
     * view model is created.
     */
    private val viewModel: ConfirmationFragmentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ConfirmationFragmentViewModel>()
    }

    /**
     * A getter, so each read resolves TransferModule from the Koin scope and builds a new
     * NavigationItem.
     */
    override val navigationItem: NavigationItem get() = getKoinScope()
            .get<TransferModule>()
            .let { module ->
                NavigationItem(
                        moduleName = module,
                        screenName = getString(R.string.transfer_characteristics_fragment_name),
                        title = getString(R.string.transfer_navigation_fragment_new_transfer_navigation_title)
                )
            }

    override fun onBackPressed(): Boolean = true

    override fun bindViewModels(binding: ConfirmationFragmentBinding) {
        binding.setViewModel(viewModel)
        // context is null once the fragment is detached, and a toast requested then is dropped.
        viewModel.showToast = { resId ->
            context?.showToastResId(resId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs for every new view, so a recreated view triggers another load.
        viewModel.load()
    }
}
