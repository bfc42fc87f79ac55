/*
 * Shows the cross-channel pop-ins in sequence and turns the user's answer into a validation flow.
 * Each dialog's shared model comes from a Koin scope keyed by a fixed string. The scope is created
 * on first use and reused afterwards, so the fragment opened through the coordinator's router with
 * the same key finds the callbacks set here. Authentication notifications start in
 * startAuthentication. Validation notifications start in the no-argument launchXCanalValidation,
 * which shows an operation summary first. Every confirm path ends in launchXCanalValidation(flow),
 * which hands the flow to doValidate on the default dispatcher, while the result dialogs are
 * opened on the main dispatcher.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.anrlib.domain.NotificationHandler
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.modules.fed.authent.AuthenticationFlowCoordinator
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationModel
import com.evvetia.phenix.android.modules.fed.authent.domain.UserModel
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.XCanalAuthenticationApi
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.SecureStorage
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.SessionRepository
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.UserStorage
import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.AuthenticationNotificationDataModel
import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.CanalParams
import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.ValidationNotificationDataModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.confirmation.ConfirmationDialogSharedModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.newdevice.NewDeviceDialogSharedModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.operationsummary.OperationSummaryDialog
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.operationsummary.OperationSummaryDialogSharedModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalbiometry.BiometryDialogFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalbiometry.BiometryDialogSharedModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalmcode.MCodeDialogFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalmcode.MCodeDialogSharedModel
import com.evvetia.phenix.android.modules.fed.authent.utils.AuthenticationCommon
import com.evvetia.phenix.core.framework.dialog.FullScreenDialogFragment
import com.axabanque.fr.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.koin.core.qualifier.TypeQualifier
import org.koin.java.KoinJavaComponent

/**
 * Drives the cross-channel confirmation pop-ins (biometry, m-code and the result dialog).
 * xCanalNotification and selectedUser must be assigned before any pop-in or validation method
 * runs, otherwise reading them throws UninitializedPropertyAccessException.
 */
class AuthenticationXCanalViewModel(
    internal val monitor: TechnicalLogger,
    internal val coordinator: AuthenticationFlowCoordinator,
    internal val dispatchers: IDispatcherService,
    internal val securityRepository: SecureStorage,
    internal val authenticationRepository: SessionRepository,
    internal val userRepository: UserStorage,
    internal val xCanalRepository: XCanalAuthenticationApi,
    private val resourcesRepository: ResourceProvider,
    internal val pushNotificationAction: NotificationHandler,
    internal val authenticationCommon: AuthenticationCommon
) : ViewModel() {

    /**
     * The runtime type chooses the m-code validator in showBiometryPopIn and the 3DS cancel
     * handling in showMcodePopIn. The no-argument launchXCanalValidation casts it to
     * ValidationNotificationDataModel, so it must be that kind there.
     */
    lateinit var xCanalNotification: CanalParams
    /**
     * A null accessCode sends every validation path to the failure dialog, and
     * biometricData.biometryAuthActive chooses between the biometry and m-code pop-ins.
     */
    lateinit var selectedUser: UserModel

    /**
     * Reuses the "CONFIRMATION_SHARED_MODEL" scope if it exists, or creates it qualified by
     * ConfirmationDialogSharedModel, then resolves the model from that scope. This lets both the
     * success and failure paths reach the model that the confirmation dialog reads.
     */
    fun getConfirmationDialogSharedModel(): ConfirmationDialogSharedModel =
        "CONFIRMATION_SHARED_MODEL"
            .run {
                KoinJavaComponent.getKoin().getScopeOrNull(this) ?: KoinJavaComponent.getKoin().createScope(
                    this, TypeQualifier(ConfirmationDialogSharedModel::class)
                )
            }.get()

    /**
     * The type picks the text. The two fixed keys use dedicated strings, and "PAYMENT_3DS" fills
     * the operation template with the 3DS description. Any other value is inserted as-is, so
     * "TRANSFER" yields the operation template formatted with "TRANSFER". actionConfirm becomes
     * the biometric confirm callback, and switching to m-code reopens the flow in showMcodePopIn
     * with the same type and user.
     */
    fun showBiometryPopIn(
        type: String,
        user: UserModel,
        actionConfirm: () -> Unit
    ) {
        monitor.logD("showPopInBiometry")

        val content =
            when (type) {
                "AUTHENTICATION_MESSAGE_CODE" ->
                    resourcesRepository.fetchString(
                        R.string.authentication_xcanal_dialog_authentication_description
                    )

                "UNKNOWN_OPERATION_TYPE" ->
                    resourcesRepository.fetchString(R.string.authentication_xcanal_dialog_biometry_operation_generic)

                "PAYMENT_3DS" -> {
                    resourcesRepository.fetchString(
                        R.string.authentication_xcanal_dialog_biometry_operation,
                        resourcesRepository.fetchString(R.string.authentication_xcanal_popin_biometry_operation_description_3ds)
                    )
                }
                else ->
                    resourcesRepository.fetchString(
                        R.string.authentication_xcanal_dialog_biometry_operation,
                        type
                    )
            }

        // This key must match the one in the fragment arguments below, or the fragment would
        // resolve a different scope and miss these callbacks.
        val biometryViewModel =
            "BIOMETRY_SHARED_MODEL"
                .run {
                    KoinJavaComponent.getKoin().getScopeOrNull(this) ?: KoinJavaComponent.getKoin().createScope(
                        this, TypeQualifier(BiometryDialogSharedModel::class)
                    )
                }
                .get<BiometryDialogSharedModel>()

        // The m-code validation depends on the notification kind, resolved once when the pop-in opens
        val mcodeConfirm: (String) -> Unit =
            when (xCanalNotification) {
                is AuthenticationNotificationDataModel -> {
                    // Reading xCanalNotification here throws if it was never assigned. Kinds other
                    // than these two get a lambda that ignores the code, so an m-code entered then
                    // starts no validation.
                    this::doValidateAuthenticationMcode
                }
                is ValidationNotificationDataModel -> {
                    this::doValidateOperationMcode
                }
                else -> { { _ -> } }
            }

        // showMcodePopIn is not called now; it runs only when the user switches from biometry,
        // using the validator chosen above.
        biometryViewModel.changeToMcode = {
            showMcodePopIn(
                type, user,
                mcodeConfirm
            )
        }
        // The callbacks are set before initPopIn and before the overlay is shown, so the fragment
        // finds them wired when it opens.
        biometryViewModel.onConfirmCallback = actionConfirm
        // The trailing lambda only logs a BiometricPrompt failure; it does not open the failure
        // dialog.
        biometryViewModel.initPopIn(content, user) {
            monitor.logD("Biometry cross canal with BiometricPrompt failed")
        }
        coordinator.router.showOverlayDefault(
            BiometryDialogFragment::class.java,
            FullScreenDialogFragment.FullScreenDialogArguments.newArguments(
                "BIOMETRY_SHARED_MODEL", TypeQualifier(BiometryDialogFragment::class)
            )
        )
    }

    /**
     * Chooses text like showBiometryPopIn but from the m-code strings. actionConfirm receives the
     * typed code, and cancelling routes through doCancelOperation.
     */
    fun showMcodePopIn(
        type: String,
        user: UserModel,
        actionConfirm: (String) -> Unit
    ) {
        val content =
            when (type) {
                "AUTHENTICATION_MESSAGE_CODE" ->
                    resourcesRepository.fetchString(R.string.authentication_xcanal_dialog_authentication_description)

                "UNKNOWN_OPERATION_TYPE" ->
                    resourcesRepository.fetchString(
                        R.string.authentication_xcanal_dialog_mcode_operation_generic
                    )

                "PAYMENT_3DS" -> {
                    resourcesRepository.fetchString(
                        R.string.authentication_xcanal_dialog_mcode_operation,
                        resourcesRepository.fetchString(R.string.authentication_xcanal_popin_mcode_operation_description_3ds)
                    )
                }
                else -> resourcesRepository.fetchString(R.string.authentication_xcanal_dialog_mcode_operation,
                    type
                )
            }

        val mcodeViewModel =
            "MCODE_SHARED_MODEL"
                .run {
                    KoinJavaComponent.getKoin().getScopeOrNull(this) ?: KoinJavaComponent.getKoin().createScope(
                        this, TypeQualifier(MCodeDialogSharedModel::class)
                    )
                }
                .get<MCodeDialogSharedModel>()

        // Entering a code in this pop-in passes it straight to actionConfirm, which is one of the
        // validators here or an empty lambda.
        mcodeViewModel.onConfirmCallback = actionConfirm
        // The notification is read when cancel is pressed. Anything that is not a validation
        // notification counts as not 3DS, so only the coordinator action runs.
        mcodeViewModel.onCancelCallback = {
            val notification = xCanalNotification as? ValidationNotificationDataModel
            doCancelOperation(notification?.is3DS ?: false)
        }
        mcodeViewModel.initPopIn(content, user)
        coordinator.router.showOverlayDefault(
            MCodeDialogFragment::class.java,
            FullScreenDialogFragment.FullScreenDialogArguments.newArguments(
                "MCODE_SHARED_MODEL", TypeQualifier(MCodeDialogFragment::class)
            )
        )
    }

    /**
     * For is3DS true, it launches the parameterless doCancelOperation on the default dispatcher;
     * null and false skip that step. performAction runs in every case right after the launch,
     * without waiting for that coroutine.
     */
    fun doCancelOperation(is3DS: Boolean?) {
        monitor.logD("doCancelOperation")
        if (is3DS == true) {
            viewModelScope.launch(dispatchers.getDefaultDispatcher()) {
                // The explicit receiver ties the parameterless doCancelOperation to the view model
                // rather than to the coroutine scope that `this` denotes inside launch.
                this@AuthenticationXCanalViewModel.doCancelOperation()
            }
        }
        coordinator.performAction(EmptyUnitLambda)
    }

    /**
     * The access code is read from selectedUser at call time; a null code opens the failure dialog
     * and the flow is never launched. doValidate runs in viewModelScope, so clearing the view
     * model cancels it.
     */
    fun launchXCanalValidation(flow: Flow<AuthenticationModel?>) {
        val selectedUser = this.selectedUser
        when (val accessCode = selectedUser.accessCode) {
            null -> goToConfirmationFailure()
            else -> viewModelScope.launch(dispatchers.getDefaultDispatcher()) {
                doValidate(accessCode, flow)
            }
        }
    }

    /**
     * Uses the main dispatcher because it configures and shows a dialog, which makes it callable
     * from background coroutines. initPopIn(false) runs before the dialog is shown, so the dialog
     * opens in its failure state.
     */
    fun goToConfirmationFailure() {
        viewModelScope.launch(dispatchers.getMainDispatcher()) {
            getConfirmationDialogSharedModel().initPopIn(false)
            coordinator.showConfirmationDialog()
        }
    }

    /**
     * Works like goToConfirmationFailure but passes true, so the shared confirmation dialog shows
     * its success state.
     */
    fun goToConfirmationSuccess() {
        viewModelScope.launch(dispatchers.getMainDispatcher()) {
            getConfirmationDialogSharedModel().initPopIn(true)
            coordinator.showConfirmationDialog()
        }
    }

    /**
     * The flow is cold: validateAuthenticationMcode runs only when doValidate collects it, with
     * the access code captured here.
     */
    private fun doValidateAuthenticationMcode(mcode: String) {
        val selectedUser = this.selectedUser
        when (val accessCode = selectedUser.accessCode) {
            null -> goToConfirmationFailure()
            else -> launchXCanalValidation(
                flow {
                    validateAuthenticationMcode(
                        this@AuthenticationXCanalViewModel,
                        accessCode,
                        mcode
                    )
                }
            )
        }
    }

    /**
     * Same shape as doValidateAuthenticationMcode, but the flow runs validateOperationMcode for
     * validation notifications.
     */
    private fun doValidateOperationMcode(mcode: String) {
        val selectedUser = this.selectedUser
        when (val accessCode = selectedUser.accessCode) {
            null -> goToConfirmationFailure()
            else -> launchXCanalValidation(
                flow {
                    validateOperationMcode(
                        this@AuthenticationXCanalViewModel,
                        accessCode,
                        mcode
                    )
                }
            )
        }
    }

    /**
     * Authentication notification, once the user is known: the biometry pop-in when the user
     * has biometry active, the m-code pop-in otherwise.
     */
    fun startAuthentication() {
        val user = selectedUser
        if (user.biometricData.biometryAuthActive) {
            // RetryValidationAction validates by biometry on confirm, while the m-code fallback
            // inside showBiometryPopIn depends on the notification kind.
            showBiometryPopIn("AUTHENTICATION_MESSAGE_CODE", user, RetryValidationAction(this))
        } else {
            showMcodePopIn("AUTHENTICATION_MESSAGE_CODE", user, this::doValidateAuthenticationMcode)
        }
    }

    /**
     * Validation notification: the operation summary first; authorizing opens the biometry pop-in
     * (or the m-code one) for the operation, refusing cancels it.
     */
    fun launchXCanalValidation() {
        // This cast throws ClassCastException when the notification is an authentication one or of
        // any other kind.
        val notification = xCanalNotification as ValidationNotificationDataModel
        val user = selectedUser
        // 3DS takes precedence over the operation code. For example, is3DS false with a null code
        // gives "UNKNOWN_OPERATION_TYPE" and the generic strings.
        val type = when {
            notification.is3DS -> "PAYMENT_3DS"
            else -> notification.operationTypeCode ?: "UNKNOWN_OPERATION_TYPE"
        }
        val summaryViewModel =
            "OPERATION_SUMMARY_SHARED_MODEL"
                .run {
                    KoinJavaComponent.getKoin().getScopeOrNull(this) ?: KoinJavaComponent.getKoin().createScope(
                        this, TypeQualifier(OperationSummaryDialogSharedModel::class)
                    )
                }
                .get<OperationSummaryDialogSharedModel>()
        // The callbacks capture the user and type computed here, so reassigning selectedUser later
        // does not change which user this summary confirms for, although the validators still read
        // selectedUser's access code.
        summaryViewModel.onConfirmCallback = {
            if (user.biometricData.biometryAuthActive) {
                showBiometryPopIn(type, user) { doValidateOperationBiometry() }
            } else {
                showMcodePopIn(type, user, this::doValidateOperationMcode)
            }
        }
        // The cancel path passes the notification's is3DS flag, so only 3DS operations launch the
        // extra cancellation before the coordinator action.
        summaryViewModel.onCancelCallback = { doCancelOperation(notification.is3DS) }
        // The summary receives the raw operationTypeCode, which may be null, rather than the
        // derived type used for the pop-in text.
        summaryViewModel.initPopIn(notification.operationTypeCode, notification.summary, notification.is3DS)
        coordinator.router.showOverlayDefault(
            OperationSummaryDialog::class.java,
            FullScreenDialogFragment.FullScreenDialogArguments.newArguments(
                "OPERATION_SUMMARY_SHARED_MODEL", TypeQualifier(OperationSummaryDialog::class)
            )
        )
    }

    /**
     * Used by the biometry pop-in when the notification is a ValidationNotificationDataModel.
     */
    private fun doValidateOperationBiometry() {
        val selectedUser = this.selectedUser
        when (val accessCode = selectedUser.accessCode) {
            // A missing access code skips biometric validation entirely and shows the failure
            // dialog.
            null -> goToConfirmationFailure()
            else -> launchXCanalValidation(
                flow {
                    validateOperationBiometry(
                        this@AuthenticationXCanalViewModel,
                        accessCode
                    )
                }
            )
        }
    }

    companion object {
        /**
         * Follows the same get-or-create scope pattern under "NEW_DEVICE_SHARED_MODEL". It is in
         * the companion, so it can be called without a view model instance.
         */
        fun getNewDeviceDialogSharedModel(): NewDeviceDialogSharedModel =
            KoinJavaComponent.getKoin().run {
                val type = NewDeviceDialogSharedModel::class
                "NEW_DEVICE_SHARED_MODEL".let {
                    this.getScopeOrNull(it) ?: this.createScope(it, TypeQualifier(type))
                }
            }.get<NewDeviceDialogSharedModel>()
    }

}
