/*
 * Routes the money-transfer feature between its screens. Screens inside the feature open or go
 * back through the fragment router, and dialogs open as overlays. Other feature modules are
 * reached through the navigator, and outside apps or configured web pages through the app launcher
 * and the URL opener. Two private helpers turn a beneficiary-creation step or a transfer step into
 * a fragment class, and the public methods supply a callback that either shows that class or goes
 * back to it. One piece of shared state, canExecuteTransfer, ties the summary step to the
 * confirmation step so that confirmation is routed once per visit to the summary.
 */
package com.evvetia.phenix.android.modules.fed.transfer

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.technicalcatalog.AppLauncher
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogFragment
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.PaymentMobileModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryDelayDialog
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryOverviewFragment
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.CreateBeneficiaryStep
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.fragments.BeneficiaryCreateAlertDialogFragment
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.fragments.TransferBeneficiaryCreateStepConfirmationFragment
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.fragments.TransferBeneficiaryCreateStepInputFragment
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.fragments.TransferBeneficiaryCreateStepSummaryFragment
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.delete.presentation.TransferBeneficiaryDeleteDialogFragment
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation.TransferBeneficiaryDetailFragment
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.overview.presentation.TransferCeilingOverviewFragment
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.presentation.CeilingAreVIPArgument
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment.TransferCeilingUpdateDialogFragment
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment.TransferCeilingUpdateStepInputFragment
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment.TransferCeilingUpdateStepSummaryFragment
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment.TransferCeilingUpdateStepValidateFragment
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.TransferCeilingUpdateSharedModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.AmountFragment
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.cnycurrency.CNYCurrencyDialog
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.selectcurrency.SelectCurrencyDialog
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.CharacteristicsFragment
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.control.ControlErrorDialogFragment
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.control.ControlErrorCode
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.ControlResult
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferStep
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.TransferSharedModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.presentation.ConfirmationFragment
import com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.presentation.CreateCreditBeneficiaryFragment
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.SelectCreditAccountFragment
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.trusted.information.TrustedBeneficiaryInformationDialog
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.dialog.InvalidTransferDialogFragment
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.dialog.InvalidTransferDialogModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.presentation.SelectDebitAccountFragment
import com.evvetia.phenix.android.modules.fed.transfer.transfer.summary.presentation.SummaryFragment
import com.evvetia.phenix.core.framework.dialog.FullScreenDialogFragment
import com.axabanque.fr.R
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

/**
 * Holds only injected collaborators plus the canExecuteTransfer flag. It reaches Koin either
 * through the static KoinJavaComponent accessor or through getKoin() from KoinComponent.
 */
class TransferCoordinator(
    private val monitor: TechnicalLogger,
    private val router: FragmentRouter,
    private val navigator: Navigator,
    private val outgoing: AppLauncher,
    private val outgoingUrl: OutgoingUrl,
    private val resourcesRepository: ResourceProvider,
    private val configurationRepository: TransferModule.TransferProvider,
) : KoinComponent {

    /**
     * Set to true only when STEP_FIVE_SUMMARY is routed and set back to false when
     * STEP_SIX_CONFIRMATION is routed. For example, summary then confirmation shows
     * ConfirmationFragment, but a second confirmation call only logs an error until the summary is
     * routed again. It is public and writable, so outside code can change this sequence.
     */
    var canExecuteTransfer: Boolean = false

    // Shared Model
    private fun getTransferSharedModel(): TransferSharedModel = getTransferSharedModelScope().get()

    private fun getTransferSharedModelScope(): Scope =
        KoinJavaComponent.getKoin().getOrCreateScope<TransferSharedModel>("TRANSFER_SHARED_MODEL")

    /**
     * Maps each creation step to its fragment and leaves the navigation style to the caller's
     * callback. The when has no else branch, so adding a constant to CreateBeneficiaryStep fails
     * to compile until it is mapped here.
     */
    private fun goToBeneficiaryCreationStep(
        beneficiaryCreationStep: CreateBeneficiaryStep,
        onStep: (fragClass: Class<out Fragment>) -> Unit,
    ) {
        val fragClass = when (beneficiaryCreationStep) {
            CreateBeneficiaryStep.STEP_ONE_INPUT -> TransferBeneficiaryCreateStepInputFragment::class.java
            CreateBeneficiaryStep.STEP_TWO_SUMMARY -> TransferBeneficiaryCreateStepSummaryFragment::class.java
            CreateBeneficiaryStep.STEP_THREE_CONFIRMATION -> TransferBeneficiaryCreateStepConfirmationFragment::class.java
        }
        onStep(fragClass)
    }

    /**
     * Maps a transfer step to its fragment and passes the class to onStep, with two special cases.
     * STEP_ONE ignores onStep and always calls showAddedToBackStack, so even the goBack variants
     * push the debit-account screen. Steps not listed in the when fall to the else branch and do
     * nothing, with no log.
     */
    private fun goToTransferStep(
        transferStep: TransferStep,
        onStep: (fragClass: Class<out Fragment>) -> Unit,
    ) {
        when (transferStep) {
            TransferStep.STEP_ONE_SELECT_DEBIT_ACCOUNT -> router.showAddedToBackStack(
                SelectDebitAccountFragment::class.java
            )
            TransferStep.STEP_TWO_SELECT_CREDIT_ACCOUNT -> onStep(SelectCreditAccountFragment::class.java)
            TransferStep.STEP_TWO_CREATE_CREDIT_BENEFICIARY -> onStep(CreateCreditBeneficiaryFragment::class.java)
            TransferStep.STEP_THREE_AMOUNT -> onStep(AmountFragment::class.java)
            TransferStep.STEP_FOUR_CHARACTERISTICS -> onStep(CharacteristicsFragment::class.java)
            TransferStep.STEP_FIVE_SUMMARY -> {
                onStep(SummaryFragment::class.java)
                // The flag is raised after the summary is requested, and it is what allows exactly
                // one later STEP_SIX_CONFIRMATION.
                canExecuteTransfer = true
            }
            TransferStep.STEP_SIX_CONFIRMATION -> {
                // Turn to false to avoid error if load method is call multiple time
                if (canExecuteTransfer) {
                    // The flag is cleared before navigating, so a repeated load call cannot open
                    // ConfirmationFragment a second time.
                    canExecuteTransfer = false
                    onStep(ConfirmationFragment::class.java)
                }
                else {
                    // Only logs; no screen changes and the flag stays false.
                    monitor.logE("load method should not be call twice without navigate to " +
                            "STEP_FIVE_SUMMARY, see TransferCoordinator.goToTransferStep")
                }
            }
            else -> Unit // Do nothing
        }
    }

    fun goBackToBeneficiaryCreationStep(beneficiaryCreationStep: CreateBeneficiaryStep) {
        // Uses the same step mapping as startBeneficiaryCreationStep but returns to a fragment
        // already in the router's history instead of showing a new one.
        goToBeneficiaryCreationStep(beneficiaryCreationStep) { fragClass -> router.goBack(fragClass, false) }
    }

    fun goBackToTransferStep(transferStep: TransferStep) {
        // Backward counterpart of startTransferStep. STEP_FIVE still raises canExecuteTransfer,
        // and STEP_SIX still consumes it, exactly as in forward navigation.
        goToTransferStep(transferStep) { fragClass -> router.goBack(fragClass, false) }
    }

    /**
     * This method goes back to a transfer step immediately.
     */
    fun goBackToTransferStepImmediate(transferStep: TransferStep) {
        // Same as goBackToTransferStep except that the router's goBackImmediate is used instead of
        // goBack.
        goToTransferStep(transferStep) { fragClass -> router.goBackImmediate(fragClass, false) }
    }

    fun goToAdvisor() {
        // The elvis applies to the value of the run block. The error is logged through
        // QuickMonitorLogging, not the injected monitor, when no URL is configured, and also
        // whenever openUrl itself yields null.
        configurationRepository.findOutgoingUrl(TransferModule.TransferBeneficiaryFilter.ADVISOR_APPOINTMENT)?.run {
            outgoingUrl.openUrl(this)
        } ?: QuickMonitorLogging.logE("Can't get url configuration for ADVISOR_APPOINTMENT")
    }

    fun goToDashboard() {
        monitor.logD("go to dashboard screen")
        // Leaves the transfer module through the navigator; see navigate below for the source that
        // is attached.
        navigate(target = DashboardModule.DashboardTarget.DASHBOARD)
    }

    fun goToSmi() {
        monitor.logD("go to SMI screen")
        navigate(target = FunctionalCatalogModules.AuthenticationBlockingEvent.SMI)
    }

    fun goToTransferCeilingUpdateStepSummary() {
        // The cast to Bundle? selects the Bundle overload of router.show. A bare null would be
        // ambiguous with the Map overload used elsewhere in this class.
        router.show(TransferCeilingUpdateStepSummaryFragment::class.java, null as Bundle?)
    }

    fun goToTrustedBeneficiaryInformation() {
        configurationRepository.findOutgoingUrl(TransferModule.TransferBeneficiaryFilter.TRUSTED_BENEFICIARY)
            ?.run { outgoingUrl.openUrl(this) }
            ?: QuickMonitorLogging.logE("Can't get url configuration for TRUSTED_BENEFICIARY")
    }

    fun gotoTransferCeilingUpdateStepValidate(isApiSuccess: Boolean) {
        // The success flag travels in a map under NAVIGATION_PARAM_IS_API_SUCCESS from the
        // companion object.
        router.show(
            TransferCeilingUpdateStepValidateFragment::class.java,
            mapOf(NAVIGATION_PARAM_IS_API_SUCCESS to isApiSuccess)
        )
    }

    fun returnToTransferCeilingUpdateStepInput() {
        // Returns to the input step of the ceiling update flow rather than opening a new instance
        // of it.
        router.goBack(TransferCeilingUpdateStepInputFragment::class.java, false)
    }

    fun returnToTransferCeilingUpdateStepSummary() {
        router.goBack(TransferCeilingUpdateStepSummaryFragment::class.java, false)
    }

    fun showBeneficiaryCreateAlertDialogFragment() {
        // Shown with no arguments, through the single-argument overlay overload.
        router.showOverlayDefault(
            BeneficiaryCreateAlertDialogFragment::class.java
        )
    }

    fun showBeneficiaryHasDelayError(beneficiaryFeature: String) {
        // The argument key is a bare string literal rather than a shared constant, so renaming it
        // means changing every place that reads it.
        router.showOverlayDefault(
            BeneficiaryDelayDialog::class.java,
            bundleOf("BENEFICIARY_FEATURE_KEY" to beneficiaryFeature)
        )
    }

    fun showCharacteristicsControlDialogFragment(controlFunctionalError: ControlResult.Failure) {
        // Converts the domain failure into a ControlErrorCode for the dialog. Generic keeps its
        // message, Forbidden becomes CeilingLimitError and Timeout becomes DuplicatedError. The
        // when is an expression, so it must cover every Failure subtype, and bundleOf throws at
        // runtime if the resulting value is not a type a Bundle can hold.
        router.showOverlayDefault(
            ControlErrorDialogFragment::class.java,
            bundleOf(
                "CONTROL_ERROR_CODE" to
                        when (controlFunctionalError) {
                            is ControlResult.Failure.Generic ->
                                ControlErrorCode.GenericError(controlFunctionalError.message)
                            ControlResult.Failure.Forbidden ->
                                ControlErrorCode.CeilingLimitError
                            ControlResult.Failure.Timeout ->
                                ControlErrorCode.DuplicatedError
                        }
            )
        )
    }

    fun showCnyCurrencyDialog(scopeId: String) {
        // The dialog receives the caller's scope id plus a TypeQualifier for its own class. Both
        // must be in place before show, because they are packed into the arguments.
        router.showOverlayDefault(
            CNYCurrencyDialog::class.java,
            FullScreenDialogFragment.FullScreenDialogArguments.newArguments(
                scopeId, TypeQualifier(CNYCurrencyDialog::class)
            )
        )
    }

    fun showDeleteBeneficiaryDialogFragment(beneficiaryId: String) {
        // Uses the same TransferModule.BeneficiaryIdKey key as the detail and update screens, so
        // all three read the id the same way.
        router.showOverlayDefault(
            TransferBeneficiaryDeleteDialogFragment::class.java,
            bundleOf(TransferModule.BeneficiaryIdKey.beneficiaryId to beneficiaryId)
        )
    }

    fun showIntentDataUri(
        uri: Uri,
        uriType: String,
    ): Boolean {
        // Returns the launcher's Boolean result unchanged; the URI and its type are passed under
        // fixed string keys.
        return outgoing.startIntentOpenUri(
            mapOf(
                "IOutgoingTechnicalModule.uri" to uri,
                "IOutgoingTechnicalModule.uriType" to uriType
            )
        )
    }

    fun showInvalidTransferDialog(scopeId: String) {
        // The scope is created before the dialog is shown, so it exists by the time the dialog
        // opens. getOrCreateScope reuses an existing scope with the same id, and the returned
        // scope is not kept here.
        getKoin().getOrCreateScope<InvalidTransferDialogModel>(scopeId)
        router.showOverlayDefault(
            InvalidTransferDialogFragment::class.java,
            FullScreenDialogFragment.FullScreenDialogArguments.newArguments(
                scopeId, TypeQualifier(InvalidTransferDialogFragment::class)
            )
        )
    }

    fun showProgressDialogFragment(scopeId: String) {
        monitor.logD("display progress dialog")
        // The progress dialog is tied to the caller's scope id through its own argument builder.
        router.showOverlayDefault(
            ProgressDialogFragment::class.java,
            ProgressDialogFragment.ProgressDialogArgs.createArguments(scopeId)
        )
    }

    fun showSelectCurrencyDialog(scopeId: String) {
        // Same argument scheme as showCnyCurrencyDialog, with the qualifier naming
        // SelectCurrencyDialog.
        router.showOverlayDefault(
            SelectCurrencyDialog::class.java,
            FullScreenDialogFragment.FullScreenDialogArguments.newArguments(
                scopeId, TypeQualifier(SelectCurrencyDialog::class)
            )
        )
    }

    fun showSoonAvailable() {
        monitor.logD("show soon available toast")
        // Delegates entirely to the navigator's placeholder for features that are not available.
        navigator.unimplemented()
    }

    fun showStepInputConfirmDialog(title: String): Boolean {
        // Unlike the other overlay helpers, this one returns the router's Boolean result to the
        // caller.
        return router.showOverlayDefault(
            TransferCeilingUpdateDialogFragment::class.java,
            bundleOf("TITLE" to title)
        )
    }

    fun showTrustedBeneficiaryInformationDialog() {
        // The null is passed explicitly as the arguments for this overlay.
        router.showOverlayDefault(
            TrustedBeneficiaryInformationDialog::class.java,
            null
        )
    }

    fun startBeneficiaryCreationStep(beneficiaryCreationStep: CreateBeneficiaryStep) {
        // Forward navigation into any creation step, with no arguments attached.
        goToBeneficiaryCreationStep(
            beneficiaryCreationStep
        ) { fragClass -> router.show(fragClass, null as Bundle?) }
    }

    /**
     * Always starts at STEP_ONE_INPUT and passes the beneficiary id in a map under the shared
     * BeneficiaryIdKey. The expression body therefore returns Unit.
     */
    fun startBeneficiaryUpdate(beneficiaryId: String) =
        goToBeneficiaryCreationStep(
            CreateBeneficiaryStep.STEP_ONE_INPUT,
            onStep = { fragClass ->
                router.show(
                    fragClass,
                    mapOf(TransferModule.BeneficiaryIdKey.beneficiaryId to beneficiaryId)
                )
            }
        )

    fun startPaymentMobile() {
        // The target package name comes from a string resource; fetchRequiredString is used, so
        // the value is expected to exist.
        val packageName = resourcesRepository
            .fetchRequiredString(R.string.phenix_paylib_application_package)

        // The same single-entry map is built twice, once for the install check and once for the
        // launch. If the app is not installed, the user is sent to the payment module's INFOS
        // target instead.
        if (outgoing.checkApplicationIsInstall(
                mapOf("IOutgoingTechnicalModule.packageName" to packageName)
            )
        ) {
            outgoing.launchApplication(
                mapOf("IOutgoingTechnicalModule.packageName" to packageName)
            )
        }
        else {
            navigate(
                target = PaymentMobileModule.PaymentMobileTarget.INFOS
            )
        }
    }

    fun startRatingApplication() {
        monitor.logD("startRatingApplication")
        // Fully delegated to the app launcher; nothing here checks the outcome.
        outgoing.startRatingApplication()
    }

    fun startTransfer() {
        // Starting a transfer always means STEP_ONE, which goToTransferStep routes with
        // showAddedToBackStack rather than router.show.
        startTransferStep(TransferStep.STEP_ONE_SELECT_DEBIT_ACCOUNT)
    }

    fun startTransferBeneficiaryDetail(beneficiaryId: String) {
        router.show(
            TransferBeneficiaryDetailFragment::class.java,
            mapOf(TransferModule.BeneficiaryIdKey.beneficiaryId to beneficiaryId)
        )
    }

    fun startTransferBeneficiaryOverview() {
        // Added to the back stack, like the first transfer step.
        router.showAddedToBackStack(BeneficiaryOverviewFragment::class.java)
    }

    fun startTransferCeilingOverview() {
        // Uses the three-argument router.show overload with an empty parameter map.
        router.show(
            TransferCeilingOverviewFragment::class.java,
            emptyMap<String, Any>(),
            true
        )
    }

    fun startTransferCeilingUpdate(ceilingAreVIPArgument: CeilingAreVIPArgument) {
        /**
         * We ensure that we close the shared model scope even if he is not open.
         */
        getKoin().getOrCreateScope<TransferCeilingUpdateSharedModel>(
            "TransferCeilingUpdateSharedModel.SCOPE_ID"
        ).close()

        router.show(
            TransferCeilingUpdateStepInputFragment::class.java,
            mapOf(NAVIGATION_PARAM_CEILING_ARE_VIP to ceilingAreVIPArgument)
        )
    }

    fun startTransferStep(transferStep: TransferStep) {
        // Forward entry point for any transfer step. STEP_FIVE and STEP_SIX keep the
        // canExecuteTransfer rules no matter which public method routes them.
        goToTransferStep(transferStep) { fragClass -> router.show(fragClass, null as Bundle?) }
    }

    fun startTransferUpcoming() {
        // Same lookup-then-open pattern as goToAdvisor, with UPCOMING as the filter.
        configurationRepository.findOutgoingUrl(TransferModule.TransferBeneficiaryFilter.UPCOMING)
            ?.run { outgoingUrl.openUrl(this) }
            ?: QuickMonitorLogging.logE("Can't get url configuration for UPCOMING")
    }

    // region navigation internal
    private fun navigate(target: NavigationTarget, param: Map<String, Any?> = emptyMap()) {
        // Every cross-module move from this class is tagged with the transfer module as its
        // source; param defaults to an empty map when the caller gives none.
        navigator.navigateTo(TransferModule.TransferModuleSource.INSTANCE, target, param)
    } // endregion

    companion object {

        const val EMPTY = ""
        /**
         * Map key used by gotoTransferCeilingUpdateStepValidate for the success flag.
         */
        const val NAVIGATION_PARAM_IS_API_SUCCESS =
            "TransferModule.IsApiSuccess"
        /**
         * Map key used by startTransferCeilingUpdate for the ceiling argument.
         */
        const val NAVIGATION_PARAM_CEILING_ARE_VIP =
            "TransferModule.CeilingAreVIP"
    }
}
