/*
 * Shows an account's RIB details (account type, holder, IBAN, BIC) by writing values from a
 * RibModel argument into observable fields of IbanBicFragmentViewModel, which the layout observes
 * through data binding. In onViewCreated it first gives the view model its toast and clipboard
 * callbacks, then launches the secured-feature check, then fills each label.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic.presentation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.utils.TextHelpers
import com.evvetia.axolotl.android.common.utils.extensions.showToastText
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.IbanBicModule
import com.evvetia.phenix.android.modules.fed.ibanbic.databinding.IbanBicFragmentBaseBinding
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.RibModel
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class IbanBicFragment : BaseFragment<IbanBicFragmentBaseBinding>() {
    override fun getLayoutId(): Int = R.layout.iban_bic_fragment
    private val viewModel: IbanBicFragmentViewModel by viewModel()
    /**
     * Read lazily, first in onViewCreated; a missing arguments bundle or missing ribKey entry
     * throws at that first access rather than at creation.
     */
    private val rib: RibModel by lazy {
        arguments?.getParcelable<RibModel>(IbanBicModule.IbanBicKeys.ribKey) ?: throw Exception("Fragment should have RIB")
    }

    /**
     * Built anew on each read, resolving the module from the Koin scope and strings from
     * resources, so it needs an attached context.
     */
    override val navigationItem: NavigationItem
        get() = NavigationItem(
            moduleName = getKoinScope().get<IbanBicModule>(),
            screenName = getString(R.string.iban_bic_iban_bic_fragment_name),
            title = getString(R.string.iban_bic_title),
            hasBack = true
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both callbacks call requireContext when invoked, so they only work while the fragment is
        // attached.
        viewModel.showToast = { message -> requireContext().showToastText(message) }
        // The service lookup is cast as nullable; if it yields null, the copy is silently skipped.
        viewModel.onClipBoardAction = { label: String, text: String ->
            (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)
                ?.setPrimaryClip(ClipData.newPlainText(label, text))
        }
        // Runs on viewModelScope rather than the view lifecycle; LoadSecuredFeature then moves to
        // the IO dispatcher to post the share-button visibility.
        viewModel.viewModelScope.launch(viewModel.dispatcher.getMainDispatcher()) {
            LoadSecuredFeature(viewModel).invoke()
        }
        // The view model's iban holds the encrypted contract number, not the displayed IBAN;
        // LoadPdfJob uses it to fetch the summary PDF.
        viewModel.iban = rib.contractNumberEncrypted
        viewModel.contractLabel.information.run {
            text.value = rib.accountType
            textAppearance.value = R.style.IbanBicInformationPrimary
        }
        viewModel.holderLabel.information.run {
            text.value = rib.holder
            textAppearance.value = R.style.IbanBicInformationPrimary
        }
        viewModel.ibanLabel.apply {
            // A 27-character IBAN with its spaces removed becomes six groups of four plus a final
            // group of three.
            val presetIban = TextHelpers.removeWhitespace(rib.iban)
            // Display the IBAN in groups of four characters
            information.text.value =
                presetIban.chunked(4).joinToString(" ")
            information.textAppearance.value =
                R.style.IbanBicInformationPrimary
            // The label is passed as the receiver; the label resource names the clipboard entry
            // and the message resource is for the accessibility action.
            viewModel.bindCopyAction(
                this,
                labelResource = R.string.iban_bic_iban_label,
                messageResource = R.string.iban_bic_clipboard_iban_accessibility_action
            )
        }
        viewModel.bicLabel.apply {
            information.text.value = rib.bic
            information.textAppearance.value =
                R.style.IbanBicInformationPrimary
            viewModel.bindCopyAction(
                this,
                labelResource = R.string.iban_bic_bic_label,
                messageResource = R.string.iban_bic_clipboard_bic_accessibility_action
            )
        }

        // The arrow shows only for savings accounts.
        viewModel.savingInfoArrow.isVisible
            .value = rib.isSaving
    }

    /**
     * Lets the layout's bindings observe the view model's fields.
     */
    override fun bindViewModels(binding: IbanBicFragmentBaseBinding) {
        binding.setViewModel(viewModel)
    }
}
