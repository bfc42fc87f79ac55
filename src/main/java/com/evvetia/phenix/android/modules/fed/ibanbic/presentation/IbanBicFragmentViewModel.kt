/*
 * Backs the IBAN/BIC screen. It builds view data from string resources for the share button, the
 * four labelled fields and the savings-information card, and wires up the copy and share actions.
 * A copy tap passes a label and the field text, with whitespace removed, to onClipBoardAction,
 * then shows a toast. A share tap sets isLoading and runs readPdf on the default dispatcher, which
 * asks the repository for a PDF for iban. Back on the main dispatcher, readPdf clears isLoading
 * and either offers the PDF to send apps or shows an error toast.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.TextHelpers
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.IbanBicConfiguration
import com.evvetia.phenix.android.modules.fed.ibanbic.IbanBicCoordinator
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.IbanBicRepository
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.IbanBicResult
import com.evvetia.phenix.core.designsystem.LinkSpannableStyleUnderlinedBold
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.ceiling.CeilingInfoWithOptionalIconViewData
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IbanBicFragmentViewModel(
    internal val resourceRepository: ResourceProvider,
    internal val dispatcher: IDispatcherService,
    internal val monitor: TechnicalLogger,
    private val coordinator: IbanBicCoordinator,
    internal val ibanBicConfiguration: IbanBicConfiguration,
    internal val repository: IbanBicRepository,
) : ViewModel() {

    /**
     * Both callbacks are lateinit and are called from click handlers and readPdf, so the host must
     * assign them before any tap, or the access throws UninitializedPropertyAccessException.
     */
    lateinit var showToast: (error: String) -> Unit
    lateinit var onClipBoardAction: (name: String, value: String) -> Unit

    /**
     * Set to true on a share tap and reset to false on both readPdf outcomes, always inside the
     * main dispatcher, because LiveData.value may only be set on the main thread.
     */
    var isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val shareButton = ButtonViewData.Icon().apply {
        text.value = resourceRepository.fetchString(R.string.iban_bic_shared_action_label)
        drawableResId.value = com.evvetia.phenix.core.designsystem.R.attr.uiIconActionShare
        textAccessibility.value =
            resourceRepository.fetchString(R.string.iban_bic_shared_action_accessibility_label)
        // isLoading is set on the clicking thread before the work moves to the default dispatcher,
        // so the loading state shows before the repository call starts.
        onClick = {
            isLoading.value = true
            viewModelScope.launch(dispatcher.getDefaultDispatcher()) {
                readPdf()
            }
        }
    }

    /**
     * The four field views share one secondary text style and differ only in their title string.
     */
    val contractLabel = CeilingInfoWithOptionalIconViewData().apply {
        title.text.value = resourceRepository.fetchString(R.string.iban_bic_contract_label)
        title.textAppearance.value =
            com.evvetia.phenix.core.designsystem.R.style.IbanBicInformationSecondary
    }

    val holderLabel = CeilingInfoWithOptionalIconViewData().apply {
        title.text.value = resourceRepository.fetchString(R.string.iban_bic_holder_label)
        title.textAppearance.value =
            com.evvetia.phenix.core.designsystem.R.style.IbanBicInformationSecondary
    }

    val ibanLabel = CeilingInfoWithOptionalIconViewData().apply {
        title.text.value = resourceRepository.fetchString(R.string.iban_bic_iban_label)
        title.textAppearance.value =
            com.evvetia.phenix.core.designsystem.R.style.IbanBicInformationSecondary
    }

    val bicLabel = CeilingInfoWithOptionalIconViewData().apply {
        title.text.value = resourceRepository.fetchString(R.string.iban_bic_bic_label)
        title.textAppearance.value =
            com.evvetia.phenix.core.designsystem.R.style.IbanBicInformationSecondary
    }

    /**
     * The text links the match string in the underlined bold style. The card starts hidden, and
     * its click opens the URL by resource id through the coordinator instead of reading url.value.
     */
    val savingInfoArrow = InformationCardViewData.Clickable.Arrow().apply {
        text.value = resourceRepository.fetchString(R.string.iban_bic_saving_information)
        matchString.value =
            resourceRepository.fetchString(R.string.iban_bic_saving_information_match_string)
        linkSpannableStyle.value = LinkSpannableStyleUnderlinedBold::class
        url.value = resourceRepository.fetchString(R.string.iban_bic_url_saving_information)
        isVisible.value = false
        onClick = {
            coordinator.outgoingUrl.openUrl(R.string.iban_bic_url_saving_information)
        }
    }

    /**
     * Passed unchanged to repository.getPdf on each share; null by default.
     */
    internal var iban: String? = null

    /**
     * labelResource is a string resource id used as the clipboard label. The value is the displayed
     * text with whitespace removed, so "AB12 3456" is copied as "AB123456".
     */
    fun bindCopyAction(infoView: CeilingInfoWithOptionalIconViewData, labelResource: Int, messageResource: Int) {
        infoView.actionIcon.drawableResId.value = com.evvetia.phenix.core.designsystem.R.attr.uiIconCopy
        infoView.actionIcon.drawableContentDescription.value = resourceRepository.fetchString(messageResource)
        infoView.actionIcon.drawableTint.value =
            resourceRepository.fetchColorAttribute(com.evvetia.phenix.core.designsystem.R.attr.uiColorPrimary)
        // The field text is read when the icon is tapped, not at bind time, so text set after
        // binding is what gets copied; messageResource serves only as the icon's content
        // description.
        infoView.actionIcon.onClick = {
            onClipBoardAction.invoke(
                resourceRepository.fetchString(labelResource),
                TextHelpers.removeWhitespace(infoView.information.text.value.toString())
            )
            showToast.invoke(resourceRepository.fetchString(R.string.iban_bic_clipboard_action))
        }
    }

    /**
     * Only a PdfSuccess result reaches the share chooser; every other result goes to showError
     * with the PDF error label.
     */
    internal suspend fun readPdf() {
        when (val pdf = repository.getPdf(monitor, iban)) {
            is IbanBicResult.PdfSuccess -> {
                withContext(dispatcher.getMainDispatcher()) {
                    isLoading.value = false
                    // Offers the generated PDF to the apps able to receive it
                    if (!coordinator.outgoing.startIntentChooseSendApp(
                            mapOf(
                                "IOutgoingTechnicalModule.uri" to pdf.uri,
                                "IOutgoingTechnicalModule.uriType" to "application/pdf"
                            )
                        )
                    ) {
                        // A false return from the chooser call shows the same toast as a failed
                        // repository result.
                        showToast.invoke(resourceRepository.fetchString(R.string.iban_bic_pdf_error_label))
                    }
                }
            }

            else -> showError(R.string.iban_bic_pdf_error_label)
        }
    }

    /**
     * Shared error exit: switches to the main dispatcher so the LiveData reset and the toast run
     * on the main thread.
     */
    private suspend fun showError(errorLabel: Int) {
        withContext(dispatcher.getMainDispatcher()) {
            isLoading.value = false
            showToast.invoke(resourceRepository.fetchString(errorLabel))
        }
    }
}
