/*
 * Drives the final confirmation screen of a transfer. load() runs on the IO dispatcher, reads the
 * TransferSharedModel from a Koin scope and takes one of three paths: an error when accounts or
 * characteristics are missing, a WebSocket procedure for instant payments between accounts whose
 * currencies differ, or a single API call otherwise. Both transaction paths end in
 * handleTransferResult or goToSmi. Those post success, error or time-out text into the section
 * title, info box and button view data that the fragment observes. Attempt counters turn a second
 * launch into a logged error. The transfer scope is closed when the user leaves through a button,
 * and the progress dialog scope is closed in onCleared.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.presentation

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferSchedule.TransferType
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferStep
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferValidator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.TransferSharedModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.toTransferSummary
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain.ConfirmationDefault
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain.ConfirmationRepository
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain.Failure
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain.SocketState
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain.TransferResult
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain.TransferSuccessModel
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.infobox.InfoBoxViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import java.util.Currency

/**
 * Dependencies arrive through the constructor, but the transfer and progress models are looked up
 * through Koin scopes each time they are needed, so every read sees the current scope contents.
 */
internal class ConfirmationFragmentViewModel(
    private val dispatcherService: IDispatcherService,
    internal val coordinator: TransferCoordinator,
    private val resourceRepository: ResourceProvider,
    private val confirmationRepository: ConfirmationRepository,
    internal val monitor: TechnicalLogger,
    private val configuration: TransferConfiguration,
) : ViewModel(), KoinComponent {

    //==============================================================================================
    // region Variables

    private var howManyTransferAttempts = 0
    /**
     * This counter and howManyTransferAttempts are read only by isTransferAlreadyInProgress.
     * Neither is reset here, so once either path has started, every later launch on this instance
     * only logs an error.
     */
    private var howManyWebSocketAttempts = 0
    /**
     * The currency is resolved once from a string resource. Currency.getInstance throws
     * IllegalArgumentException for an unknown code, so a bad resource makes construction fail. The
     * value is compared with the entered currency in isTransferWithSensibleOperation.
     */
    private val defaultCurrency: Currency = Currency.getInstance(resourceRepository.fetchString(R.string.transfer_default_currency))
    /**
     * This is a no-op until the fragment assigns it. displayResult calls it with a string resource
     * id when coordinator.showIntentDataUri returns false.
     */
    var showToast: (Int) -> Unit = {}

    // endregion

    //==============================================================================================
    //region GetData

    /**
     * Call transfer API, with a one-time password when the transfer is a sensible operation.
     * [webSocketId] is given when the transfer goes through the WebSocket procedure.
     */
    private fun callSendTransfer(
        webSocketId: String? = null,
    ): Flow<TransferResult> {
        // isTransferWithSensibleOperation decides between validateTransfer (one-time password) and
        // submitTransfer. Both get the webSocketId, which is null on the API-only path, and a
        // summary built fresh from the shared model at call time.
        return if (isTransferWithSensibleOperation()) {
            monitor.logD("Transfer require one-time password")
            confirmationRepository.validateTransfer(webSocketId, getTransferSharedModel().toTransferSummary())
        } else {
            monitor.logD("Transfer do not require one-time password")
            confirmationRepository.submitTransfer(webSocketId, getTransferSharedModel().toTransferSummary())
        }
    }

    //endregion

    //==============================================================================================
    // region Scopes

    //Provide dynamic koin scope ID for Progress Dialog
    private fun getProgressSharedModel(): ProgressDialogViewModel {
        // The scope comes from getProgressSharedModelScope, so this resolves the
        // ProgressDialogViewModel bound to PROGRESS_SCOPE_ID.
        return getProgressSharedModelScope().get()
    }

    /**
     * Get-or-create on PROGRESS_SCOPE_ID. Repeated calls return the same open scope, and a new one
     * is created only after onCleared has closed it. The same id is passed to the coordinator in
     * showLoading.
     */
    private fun getProgressSharedModelScope(): Scope {
        val progressDialogScopeType = TypeQualifier(ProgressDialogViewModel::class)
        return ((this as KoinComponent).getKoin()).run {
            getScopeOrNull(PROGRESS_SCOPE_ID)
                ?: createScope(PROGRESS_SCOPE_ID, progressDialogScopeType)
        }
    }

    private fun getTransferSharedModel(): TransferSharedModel {
        return getTransferSharedModelScope().get()
    }

    /**
     * Get-or-create on the fixed id "TRANSFER_SHARED_MODEL", so any other code opening that id
     * shares the same scope. After finish() closes it, the next call here creates a new scope.
     */
    private fun getTransferSharedModelScope(): Scope {
        val transferSharedModelScopeType = TypeQualifier(TransferSharedModel::class)
        return ((this as KoinComponent).getKoin()).run {
            getScopeOrNull("TRANSFER_SHARED_MODEL")
                ?: createScope("TRANSFER_SHARED_MODEL", transferSharedModelScopeType)
        }
    }

    private fun goToDashboardOnClick() {
        // The coordinator navigates before finish() closes the transfer scope, so navigation runs
        // while the shared model is still reachable.
        coordinator.goToDashboard()
        finish()
    }

    private fun goToNewTransferOnClick() {
        // As for the dashboard: the new transfer is started first, then the current transfer scope
        // is closed.
        coordinator.startTransfer()
        finish()
    }

    /**
     * Success and Error update the views through postValue, so they work from the IO or socket
     * coroutine. Empty means the one-time password was cancelled: navigation back to the summary
     * step is moved to the main dispatcher. Any other result is ignored.
     */
    private fun handleTransferResult(result: TransferResult) {
        when (result) {
            is TransferResult.Success -> showSuccessTransfer(result.transferSuccessModel)
            is TransferResult.Error -> showErrorTransfer(result.message)
            TransferResult.Empty -> {
                viewModelScope.launch(dispatcherService.getMainDispatcher()) {
                    monitor.logD("User cancelled OTP transaction.")
                    coordinator.goBackToTransferStepImmediate(TransferStep.STEP_FIVE_SUMMARY)
                }
            }
            else -> {}
        }
    }

    /**
     * This is true only when both feature flags are enabled and the debit and credit currencies
     * match. For example, with both flags on and a transfer from EUR to EUR, the time-out and
     * success screens use the instant-transfer wording even when the type is not IP.
     */
    private fun isForceInstantTransfer(): Boolean {
        return (configuration.isFeatureEnabled(TransferModule.TransferFeature.INSTANT_PAYMENT_ENABLE)
            && configuration.isFeatureEnabled((TransferModule.TransferFeature.IS_INTERNAL_TRANSFER_INSTANT))
            && TransferValidator.matchesCurrency(getTransferSharedModel().debitAccount, getTransferSharedModel().creditAccount))
    }

    /**
     * A one-time password is needed if any one condition holds: a SWIFT transfer, a model that is
     * not submittable, or an entered currency other than defaultCurrency. For example, a USD
     * amount against a EUR default goes through validateTransfer.
     */
    private fun isTransferWithSensibleOperation(): Boolean {
        val transferSharedModel = getTransferSharedModel()

        return transferSharedModel.characteristics.transferType == TransferType.SWIFT
            || !getTransferSharedModel().isSubmittable()
            || transferSharedModel.amount.enteredAmountCurrency != defaultCurrency
    }

    //endregion

    //==============================================================================================
    //region Init

    // Common views data
    val transferStatusTitleSectionTitleViewData: SectionTitleViewData = SectionTitleViewData().apply {
        // This is the initial "in progress" title. Every result path replaces it with postValue.
        title.text.value = resourceRepository.fetchString(R.string.transfer_confirmation_title_transfer_in_progress)
        rank.value = SectionTitleViewData.Rank.ONE
    }

    /**
     * The PDF card starts hidden. Only showSuccessTransfer shows it and attaches its download
     * click.
     */
    val infoBoxViewData: InfoBoxViewData = InfoBoxViewData().apply {
        iconCardViewData.apply {
            text.value = resourceRepository.fetchString(R.string.transfer_confirmation_pdf_button_label)
            textAccessibility.value = resourceRepository.fetchString(R.string.transfer_confirmation_accessibility_pdf_button_label)
            isVisible.value = false
            drawableResId.value = R.attr.uiIconDownload
        }
    }

    /**
     * Hidden until a result arrives. The success, error and time-out paths each make both buttons
     * visible.
     */
    val goToNewTransferButtonViewData: ButtonViewData.Basic = ButtonViewData.Basic().apply {
        text.value = resourceRepository.fetchString(R.string.transfer_confirmation_new_transfer_button_label)
        onClick = { goToNewTransferOnClick() }
        isVisible.value = false
    }

    val goToDashboardButtonViewData: ButtonViewData.Basic = ButtonViewData.Basic().apply {
        text.value = resourceRepository.fetchString(R.string.transfer_confirmation_go_to_dashboard_button_label)
        onClick = { goToDashboardOnClick() }
        isVisible.value = false
    }

    /**
     * The counter is incremented before collecting, so a second load() is refused. collect
     * suspends until observeConfirmation completes. The collector shares one conflated channel and
     * one flag across all the events of this procedure.
     */
    private suspend fun launchTransactionWithWebSocket() {
        if (isTransferAlreadyInProgress()) {
            monitor.logE("A transfer is already in progress, the repository will no be allowed to make transfer until transfer is over")
        } else {
            this@ConfirmationFragmentViewModel.monitor.logD("Transaction is eligible to WebSocket. Launching WebSocket procedure")
            howManyWebSocketAttempts++
            val transferReceived = Ref.BooleanRef()
            // With CONFLATED, trySend never suspends, and a newer result replaces one not yet
            // received. The channel is never closed here, so if the success event comes before any
            // result was sent, receiveCatching waits for one.
            val channel = Channel<TransferResult?>(Channel.CONFLATED)
            confirmationRepository
                .observeConfirmation()
                .collect(WebSocketEventCollector(channel, transferReceived))
        }
    }

    /**
     * Only the first emission is used. If the flow completes empty, firstOrNull gives null, which
     * is logged and sends the user to the SMI screen.
     */
    private suspend fun launchTransactionWithoutWebSocket() {
        if (isTransferAlreadyInProgress()) {
            monitor.logE("A transfer is already in progress, the repository will no be allowed to make transfer until transfer is over")
        } else {
            this@ConfirmationFragmentViewModel.monitor.logD("Transaction is not eligible to WebSocket. Launching api only procedure.")
            howManyTransferAttempts++
            val result = callSendTransfer().firstOrNull()
            result?.also {
                handleTransferResult(result)
            } ?: run {
                this@ConfirmationFragmentViewModel.monitor.logE("A critical error occurred with transfer transaction")
                goToSmi()
            }
        }
    }

    //endregion

    //==============================================================================================
    // region Transfer result

    private fun loadTimeOutTransfer() {
        // Reached only when the socket goes Idle without any Failure or success event. IP
        // transfers, or those for which isForceInstantTransfer holds, get the instant time-out
        // description and sub-description; the others get the generic failed text. The PDF card
        // stays hidden and progress is set to false.
        this@ConfirmationFragmentViewModel.monitor.logD("Transfer transaction timed-out.")
        transferStatusTitleSectionTitleViewData.title.text.postValue(resourceRepository.fetchString(R.string.transfer_confirmation_title_transfer_failed))
        infoBoxViewData.apply {
            val transferType = getTransferSharedModel().characteristics.transferType
            val instantTransferFeaturesAvailable = isForceInstantTransfer()
            if (transferType == TransferType.IP || instantTransferFeaturesAvailable) {
                description.text.postValue(resourceRepository.fetchString(R.string.transfer_confirmation_description_instant_transfer_time_out))
                subDescription.text.postValue(resourceRepository.fetchString(R.string.transfer_confirmation_sub_description_instant_transfer_time_out))
            } else {
                description.setTextFromResource(R.string.transfer_confirmation_description_transfer_failed, resourceRepository, null)
            }
            iconCardViewData.isVisible.postValue(false)
            progressInfoViewData.progress.postValue(false)
        }
        goToNewTransferButtonViewData.isVisible.postValue(true)
        goToDashboardButtonViewData.isVisible.postValue(true)
    }

    /**
     * load() also calls this, through handleTransferResult, with a null message when required data
     * is missing. For example, a null message on a non-instant transfer shows the internal-error
     * text, while a message of "x" shows the failed text with "x" as the sub-description.
     */
    private fun showErrorTransfer(message: String?) {
        this@ConfirmationFragmentViewModel.monitor.logD("Transfer transaction failed. Message : $message")
        transferStatusTitleSectionTitleViewData.title.text.postValue(resourceRepository.fetchString(R.string.transfer_confirmation_title_transfer_failed))
        val transferSharedModel = getTransferSharedModel()
        infoBoxViewData.apply {
            // These null checks let the missing-data case from load() reach this method without
            // dereferencing absent characteristics or accounts.
            val transferType = if (transferSharedModel.characteristics != null) {
                transferSharedModel.characteristics.transferType
            } else {
                null
            }
            // Unlike isForceInstantTransfer, this test uses only matching currencies, with no
            // feature flags.
            val instantTransferFeaturesAvailable = (
                transferSharedModel.debitAccount != null
                    && transferSharedModel.creditAccount != null
                    && TransferValidator.matchesCurrency(transferSharedModel.debitAccount, transferSharedModel.creditAccount)
                )
            if (transferType == TransferType.IP || instantTransferFeaturesAvailable) {
                description.setTextFromResource(R.string.transfer_confirmation_description_instant_transfer_failed, resourceRepository, null)
            } else {
                val description = if (message == null) {
                    R.string.transfer_confirmation_description_trasnfer_internal_error
                } else {
                    R.string.transfer_confirmation_description_transfer_failed
                }
                this.description.setTextFromResource(description, resourceRepository, null)
            }
            subDescription.text.postValue(message)
            iconCardViewData.isVisible.postValue(false)
            progressInfoViewData.progress.postValue(false)
        }
        goToNewTransferButtonViewData.isVisible.postValue(true)
        goToDashboardButtonViewData.isVisible.postValue(true)
    }

    /**
     * creationDate is formatted into the description. The sub-description gets the id, or an empty
     * string when the id is null. Progress is set to true here, whereas the failure paths set it
     * to false. The card click starts downloadPdfOnClick, and the rating prompt is requested last.
     */
    private fun showSuccessTransfer(transferSuccessModel: TransferSuccessModel) {
        this@ConfirmationFragmentViewModel.monitor.logD("Transfer transaction succeed. Data : $transferSuccessModel")
        transferStatusTitleSectionTitleViewData.title.text.postValue(resourceRepository.fetchString(R.string.transfer_confirmation_title_transfer_succeed))
        infoBoxViewData.apply {
            val instantTransferFeaturesAvailable = isForceInstantTransfer()
            if (transferSuccessModel.transferType == TransferType.IP || instantTransferFeaturesAvailable) {
                description.setTextFromResource(R.string.transfer_confirmation_description_instant_transfer_succeed, resourceRepository, transferSuccessModel.creationDate)
            } else {
                description.setTextFromResource(R.string.transfer_confirmation_description_transfer_succeed, resourceRepository, transferSuccessModel.creationDate)
            }
            subDescription.text.postValue(
                resourceRepository.fetchString(R.string.transfer_confirmation_sub_description_transfer_succeed, transferSuccessModel.id.orEmpty())
            )
            progressInfoViewData.progress.postValue(true)
            iconCardViewData.apply {
                isVisible.postValue(true)
                onClick = { downloadPdfOnClick(transferSuccessModel) }
            }
        }
        goToNewTransferButtonViewData.isVisible.postValue(true)
        goToDashboardButtonViewData.isVisible.postValue(true)
        coordinator.startRatingApplication()
    }

    /**
     * An inner class, so it can call the view model's display and navigation methods.
     * transferReceived records whether a terminal event (Failure or success) arrived, which lets
     * Idle tell a time-out from a normal close.
     */
    inner class WebSocketEventCollector(private val channel: Channel<TransferResult?>, private val transferReceived: Ref.BooleanRef) :
        FlowCollector<SocketState> {
        override suspend fun emit(value: SocketState) {
            collectTransferEvent(value)
        }

        suspend fun collectTransferEvent(event: SocketState) {
            when {
                event is SocketState.WebSocketId -> {
                    this@ConfirmationFragmentViewModel.monitor.logD("Received WebSocket Id : ${event.id}")
                    // The transfer is sent only once the socket id is known, and the id is passed
                    // along. The first result, or null for an empty flow, waits in the channel for
                    // the success event. emit suspends during this call, so later socket events
                    // wait until it finishes.
                    channel.trySend(callSendTransfer(event.id).firstOrNull())
                }
                // A failure is shown straight away, and any result waiting in the channel is
                // ignored.
                event is Failure -> {
                    this@ConfirmationFragmentViewModel.monitor.logD("WebSocket indicate a failed transfer")
                    transferReceived.element = true
                    showErrorTransfer(event.message)
                }
                event == ConfirmationDefault.INSTANCE -> {
                    this@ConfirmationFragmentViewModel.monitor.logD("WebSocket indicate a successful transfer")
                    transferReceived.element = true
                    // This waits for the API result stored by the WebSocketId branch. A null
                    // result, from an empty API flow, sends the user to the SMI screen instead.
                    val result = channel.receiveCatching().getOrNull()
                    if (result != null) {
                        handleTransferResult(result)
                    } else {
                        this@ConfirmationFragmentViewModel.monitor.logE("WebSocket indicate a successful transfer but api transfer transaction has failed.")
                        goToSmi()
                    }
                }
                event == SocketState.Idle -> {
                    this@ConfirmationFragmentViewModel.monitor.logD("WebSocket has closed.")
                    // Idle leads to a time-out only when neither a Failure nor a success event set
                    // the flag first.
                    if (!transferReceived.element) {
                        this@ConfirmationFragmentViewModel.monitor.logD("No transfer events from WebSocket were found.")
                        loadTimeOutTransfer()
                    }
                }
            }
        }
    }

    fun load() {
        monitor.logD("load")
        viewModelScope.launch(dispatcherService.getIoDispatcher()) {
            // Branch order matters: case 1 runs first, so case 2 never reads currencies or
            // transferType from null data. For example, an IP transfer from EUR to USD goes over
            // the WebSocket, while an IP transfer from EUR to EUR, or any non-IP transfer, uses
            // the API-only path.
            when {
                /* Case 1 : debit account, credit account or characteristics is missing */
                getTransferSharedModel().debitAccount == null
                    || getTransferSharedModel().creditAccount == null
                    || getTransferSharedModel().characteristics == null -> {
                    this@ConfirmationFragmentViewModel.monitor.logE("debitAccount or creditAccount or Characteristics not initialized")
                    handleTransferResult(TransferResult.Error(null))
                }
                /* Case 2 : instant payment and it's not internal transfer in the same currency */
                !TransferValidator.matchesCurrency(getTransferSharedModel().debitAccount, getTransferSharedModel().creditAccount)
                    && getTransferSharedModel().characteristics.transferType == TransferType.IP -> {
                    launchTransactionWithWebSocket()
                }
                /* Case 3 : internal transfer or it's not an instant payment */
                else -> {
                    launchTransactionWithoutWebSocket()
                }
            }
        }
    }

    private fun displayResult(uri: Uri) {
        // URI_PDF_TYPE is passed as the MIME type. A false return shows the PDF error toast.
        if (!coordinator.showIntentDataUri(uri, URI_PDF_TYPE)) {
            showToast(R.string.transfer_confirmation_intent_pdf_error)
        }
    }

    /**
     * Runs on the default dispatcher. The confirmation document URI is fetched, then handled on
     * the main dispatcher: it is displayed if present, otherwise the user goes to the SMI screen.
     * dismissLoading runs as soon as that child job has been launched, not after it finishes.
     */
    private fun downloadPdfOnClick(transferSuccessModel: TransferSuccessModel) = viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
        showLoading()
        val url = confirmationRepository
            .confirmTransfer(getTransferSharedModel().toTransferSummary(), transferSuccessModel)
            .firstOrNull()
        launch(dispatcherService.getMainDispatcher()) {
            if (url != null) {
                displayResult(url)
            } else {
                coordinator.goToSmi()
            }
        }
        dismissLoading()
    }

    //endregion

    //==============================================================================================
    // region Navigation

    private fun finish() {
        // Closing the scope releases the shared transfer model. Both button handlers call this
        // after navigating.
        getTransferSharedModelScope().close()
    }

    /**
     * Runs on the main dispatcher because callers run on the IO dispatcher or in the socket
     * collector. Returns the launched Job.
     */
    private fun goToSmi() = viewModelScope.launch(dispatcherService.getMainDispatcher()) {
        coordinator.goToSmi()
    }

    //endregion

    //==============================================================================================
    // region Misc

    private fun isTransferAlreadyInProgress(): Boolean {
        // This becomes true after the first launch of either path and stays true for the life of
        // this instance.
        return howManyTransferAttempts > 0 || howManyWebSocketAttempts > 0
    }

    private fun showLoading() {
        // Opens the dialog with the same id that getProgressSharedModelScope uses, so
        // dismissLoading reaches the matching ProgressDialogViewModel.
        coordinator.showProgressDialogFragment(PROGRESS_SCOPE_ID)
    }

    private fun dismissLoading() {
        getProgressSharedModel().dismiss()
    }

    override fun onCleared() {
        super.onCleared()
        // Only the progress scope is closed here. The transfer scope is closed only through the
        // two button handlers.
        getProgressSharedModelScope().close()
    }

    //endregion

    //==========================================<Static>============================================
    companion object {
        /**
         * This id is shared by the scope lookup and coordinator.showProgressDialogFragment.
         */
        private const val PROGRESS_SCOPE_ID = "CONFIRMATION_PROGRESS_SCOPE_ID"
        private const val URI_PDF_TYPE = "application/pdf"
    }
}
