/*
 * Hosts the credit beneficiary creation screen, while its view model holds the form state and does
 * the work. The layout binding receives that view model and the parent fragment manager. A
 * navigation entry is built from the TransferModule resolved through Koin. When the view is
 * created, the fragment sets submitEnabled and, if the country spinner is still empty, starts the
 * country load on the IO dispatcher.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.databinding.CreateCreditBeneficiaryBinding
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateCreditBeneficiaryFragment :
    BaseFragment<CreateCreditBeneficiaryBinding>() {
    override fun getLayoutId(): Int = R.layout.transfer_fragment_transfer_create_credit_beneficiary

    private val viewModel: CreateCreditBeneficiaryViewModel by viewModel()

    override val navigationItem: NavigationItem get() {
        // The getter runs again on each read, so the module is resolved from the Koin scope and a
        // new NavigationItem is built every time.
        val navigationModule: NavigationModule = getKoinScope().get<TransferModule>()
        return NavigationItem(
            navigationModule,
            getString(R.string.transfer_credit_credit_beneficiary_fragment_name),
            getString(R.string.transfer_navigation_fragment_new_transfer_navigation_title),
            true,
            null,
            false,
            null
        )
    }

    override fun bindViewModels(binding: CreateCreditBeneficiaryBinding) {
        with(binding) {
            // The qualified receiver is needed because inside with(binding) a bare viewModel could
            // resolve to the binding's own property.
            this.setViewModel(this@CreateCreditBeneficiaryFragment.viewModel)
            this.setFragmentManager(parentFragmentManager)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Submit starts enabled on every view creation and stays so only while a load is started;
        // when the spinner already holds items, the else branch turns it off.
        viewModel.submitEnabled.value = true
        // Countries are only fetched when the spinner has not been filled yet
        if (viewModel.countryField.dialogSpinnerItems.isEmpty()) {
            // The coroutine runs in viewModelScope, so it is cancelled when the view model is
            // cleared rather than when this view is destroyed; load receives that coroutine's
            // scope.
            viewModel.viewModelScope.launch(viewModel.dispatcherService.getIoDispatcher()) {
                viewModel.load(this)
            }
        } else {
            viewModel.submitEnabled.value = false
        }
    }
}
