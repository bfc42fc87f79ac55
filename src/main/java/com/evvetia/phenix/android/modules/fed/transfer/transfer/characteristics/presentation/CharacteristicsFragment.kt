/*
 * Sets up the transfer characteristics screen. When the view is created it checks that the shared
 * transfer model holds both accounts, and logs an error and calls goToSmi if either is missing.
 * Otherwise it turns off the four input flags of the validator, fills the debit and credit fields
 * and resets both date fields. It then starts the immediate-transfer availability check with the
 * timing option selected at that moment. Observers copy each visibility flag of the screen state
 * onto its field.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.databinding.TransferCharacteristicsBinding
import com.evvetia.phenix.core.designsystem.validation.ValidationStateViewData
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class CharacteristicsFragment : BaseFragment<TransferCharacteristicsBinding>() {
    override fun getLayoutId(): Int = R.layout.transfer_fragment_characteristics

    /**
     * Koin resolves this lazily on first access and keeps it in the fragment's ViewModelStore, so
     * the instance and its state survive a configuration change.
     */
    val viewModel: CharacteristicsViewModel by viewModel()

    /**
     * Rebuilt on every read from the Koin scope and string resources, so it can only be read while
     * the fragment is attached.
     */
    override val navigationItem: NavigationItem
        get() = NavigationItem(
            moduleName = getKoinScope().get<TransferModule>(),
            screenName = getString(R.string.transfer_characteristics_fragment_name),
            title = getString(R.string.transfer_navigation_fragment_new_transfer_navigation_title),
            hasBack = true
        )

    /**
     * Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * registered again for each new view.
     */
    private fun setObservers() {
        viewModel.characteristicsState.periodicityVisible.observe(viewLifecycleOwner) {
            viewModel.periodicitySpinner.isVisible.value = it
        }

        viewModel.characteristicsState.executionDateVisible.observe(viewLifecycleOwner) {
            viewModel.executionDateField.isVisible.value = it
        }

        viewModel.characteristicsState.endDateVisible.observe(viewLifecycleOwner) {
            viewModel.endDateField.isVisible.value = it
        }

        viewModel.characteristicsState.referenceVisible.observe(viewLifecycleOwner) {
            viewModel.referenceField.isVisible.value = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        val transferSharedModel = viewModel.getTransferSharedModel()
        // Both accounts are read below for labels and the reference rule, so the screen cannot be
        // filled without them.
        if (transferSharedModel.creditAccount == null || transferSharedModel.debitAccount == null) {
            viewModel.monitor.logE("creditAccount or debitAccount not initialized")
            viewModel.coordinator.goToSmi()
        } else {
            transferSharedModel.apply {
                viewModel.characteristicsInputRules.apply {
                    // With these flags off, the validator's length and required checks give null
                    // and its character checks give null too, until a flag is set again.
                    this.messageEnabled = false
                    this.referenceEnabled = false
                    this.debitLabelEnabled = false
                    this.creditLabelEnabled = false
                }

                viewModel.characteristicsState.loading.value = viewModel.configuration
                    .isFeatureEnabled(TransferModule.TransferFeature.INSTANT_PAYMENT_ENABLE)
                // The reference field is shown only for a credit account that is not account
                // based; the referenceVisible observer passes this value on to the field.
                viewModel.characteristicsState.referenceVisible.value = !this.creditAccount.isAccountBased()
                viewModel.debitField.text = viewModel.resourceRepository.fetchString(
                    R.string.transfer_characteristics_debit_editable_label_prefix,
                    this.creditAccount.getLabel()
                )
                viewModel.creditField.isEnabled.value = viewModel.getTransferSharedModel().creditAccount.isAccountBased()
                // If the credit side is an own account the label uses the debit account's label,
                // otherwise its holder's name. A missing value becomes an empty string.
                viewModel.creditField.text = viewModel.resourceRepository.fetchString(
                    R.string.transfer_characteristics_credit_editable_label_prefix,
                    if (this.creditAccount.isAccountBased()) {
                        debitAccount.account.label.orEmpty()
                    } else {
                        debitAccount.account.personName.orEmpty()
                    }
                )
            }
            // Both date fields start neutral, so no error or success shows before a date is
            // chosen.
            viewModel.executionDateField.validationState.value = ValidationStateViewData.Neutral()
            viewModel.endDateField.validationState.value = ValidationStateViewData.Neutral()

            // Read once here, so the check receives the timing option selected when the view was
            // created, not a later choice.
            val selected = viewModel.timingOptionSelector.selectedIndex.value
            // This runs in the ViewModel scope, so it keeps going after the view is destroyed and
            // stops only when the ViewModel is cleared. It starts on main, where the check sets
            // its LiveData; the API call itself suspends without blocking.
            viewModel.viewModelScope.launch(viewModel.dispatcherService.getMainDispatcher()) {
                InitImmediateTransferAvailable(viewModel, selected).initImmediateTransferAvailable()
            }
        }
        binding.secondaryButtonBinding
    }

    /**
     * Gives the layout the ViewModel and the parent FragmentManager as binding variables.
     */
    override fun bindViewModels(binding: TransferCharacteristicsBinding) {
        binding.setViewModel(viewModel)
        binding.setFragmentManager(parentFragmentManager)
    }
}
