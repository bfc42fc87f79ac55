/*
 * Drives the amount step of a transfer screen, bound through data binding to an
 * AmountStepViewModel supplied by Koin. Once the view exists, it observes the payment currency and
 * the done-press state. A payment currency other than the default is written as a formatted
 * message into the view model's amountError. A done press moves focus to the status text or the
 * confirm button. The currency button hides the keyboard, loads the shared currency-dialog model
 * and then asks the coordinator to show the dialog. Back navigation returns to the credit-account
 * selection step.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation

import android.os.Bundle
import android.view.View
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.utils.CurrencyLocales
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.axolotl.android.ui_common.KeyboardUtils
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.databinding.TransferAmountBinding
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferStep
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Currency

class AmountFragment : BaseFragment<TransferAmountBinding>() {

    private val viewModel: AmountStepViewModel by viewModel()

    private val resourcesRepository: ResourceProvider by inject()

    private fun setLiveDataObservers() {
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and must
        // be registered no earlier than onViewCreated.
        viewModel.paymentCurrency.observe(viewLifecycleOwner) { updateCurrencyText(it) }
        viewModel.donePressed.observe(viewLifecycleOwner) { requestFocus(it) }
    }


    private fun requestFocus(focused: Boolean) {
        if (focused) {
            // A null visibility value counts as hidden, so focus then goes to the confirm button.
            if (viewModel.modifyCurrencyButton.isVisible.value == true) {
                binding.statusText.requestFocus()
            } else {
                binding.confirmButton.buttonPrimary.requestFocus()
            }
        }
    }

    /**
     * As a getter, this builds a new NavigationItem and resolves TransferModule from the Koin
     * scope on every access.
     */
    override val navigationItem: NavigationItem get() = NavigationItem(
        getKoinScope().get<TransferModule>(),
        getString(R.string.transfer_amount_fragment_name),
        getString(R.string.transfer_navigation_fragment_new_transfer_navigation_title),
        hasBack = true,
        actions = null
    )

    override fun onBackPressed(): Boolean {
        // This returns true in every case, after the coordinator has moved back to the
        // credit-account selection step.
        viewModel.coordinator.goBackToTransferStep(TransferStep.STEP_TWO_SELECT_CREDIT_ACCOUNT)
        return true
    }

    /*****************************************************************************/
    /**  FRAGMENT LIFECYCLE  **/
    /*****************************************************************************/

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disable the amount rules
        viewModel.amountRules.validationEnabled = false

        setLiveDataObservers()

        // The handler is reassigned each time the view is created. load runs before
        // showSelectCurrencyDialog so the dialog finds the shared model filled under the key
        // passed here. Both currencies fall back to defaultCurrency when their LiveData has no
        // value yet.
        viewModel.modifyCurrencyButton.onClick = {
            //allows to release the focus from the EditText and collapse the keyboard
            this@AmountFragment.view?.let { currentView -> activity?.apply { KeyboardUtils.hideKeyboard(this, currentView) } }
            AmountStepViewModel.getSelectCurrencyDialogSharedModel().load(
                viewModel.enteredAmountCurrency.value ?: viewModel.defaultCurrency,
                viewModel.paymentCurrency.value ?: viewModel.defaultCurrency
            )
            viewModel.coordinator.showSelectCurrencyDialog("SELECT_CURRENCY_SHARED_MODEL")
        }
    }

    /*****************************************************************************/
    /**  DATA BINDING  **/
    /*****************************************************************************/

    override fun bindViewModels(binding: TransferAmountBinding) {
        binding.setViewModel(viewModel)
    }

    /*****************************************************************************/
    /**  BASE_FRAGMENT  **/
    /*****************************************************************************/

    override fun getLayoutId(): Int = R.layout.transfer_fragment_transfer_amount

    private fun updateCurrencyText(currency: Currency) {
        // With a default of EUR, choosing USD puts a text built from USD's locale symbol and the
        // code "USD" into amountError, and choosing EUR again clears it to null.
        viewModel.amountError.value = if (currency != viewModel.defaultCurrency) {
            resourcesRepository.fetchString(
                R.string.transfer_amount_currency_text,
                currency.getSymbol(CurrencyLocales.CurrencyLocaleLookup.findLocale(currency.currencyCode)),
                currency.currencyCode
            )
        } else {
            null
        }
    }
}
