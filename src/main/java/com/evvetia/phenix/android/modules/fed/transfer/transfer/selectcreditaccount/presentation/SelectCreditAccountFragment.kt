/*
 * Shows the screen for picking the credit account of a transfer, wiring a
 * SelectCreditAccountViewModel and the child fragment manager into the layout binding. Once the
 * view exists, it registers its observers and then calls load(). From then on, non-null tab pager
 * data is pushed into binding.tabPager, and the second numbered title is shown only while nothing
 * is loading.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation

import android.os.Bundle
import android.view.View
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.databinding.AbstractSelectCreditAccountBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectCreditAccountFragment :
    BaseFragment<AbstractSelectCreditAccountBinding>() {

    override fun getLayoutId(): Int = R.layout.transfer_fragment_transfer_select_credit_account
    private val viewModel: SelectCreditAccountViewModel by viewModel()

    /**
     * A getter, so a new NavigationItem is built on every read, with the module resolved from the
     * Koin scope and both strings read from resources at that moment.
     */
    override val navigationItem: NavigationItem get() =
        NavigationItem(
            moduleName = getKoinScope().get<TransferModule>(),
            screenName = getString(R.string.transfer_select_credit_account_fragment_name),
            title = getString(R.string.transfer_navigation_fragment_new_transfer_navigation_title),
            true,
            isFullScreen = false,
        )

    override fun bindViewModels(binding: AbstractSelectCreditAccountBinding) {
        binding.setCViewModel(viewModel)
        binding.setFragmentManager(childFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and are not duplicated when the view is recreated.
        setObservers()
        viewModel.load()
    }

    private fun setObservers() {
        viewModel.tabPagerViewDataLiveData.observe(viewLifecycleOwner) { data ->
            data?.apply {
                binding.tabPager.viewData = this
            }
        }
        // The title visibility is always the inverse of the loading flag: true loading hides it,
        // false shows it.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            viewModel.secondNumberedTitleViewData.isVisible.value = !isLoading
        }
    }
}
