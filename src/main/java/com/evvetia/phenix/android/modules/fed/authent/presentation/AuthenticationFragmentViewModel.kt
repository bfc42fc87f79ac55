/*
 * View model for the authentication screen. It builds the view data for the login button, the
 * open-account button, the carousel, the background and the info text, and it drives a password
 * login. The fragment calls load, which wires the password dialog's submit callback to
 * doConnectPassword. Each result from the session repository is handled on the main dispatcher: on
 * success it may revoke an existing enrollment before starting a new-user authentication; on
 * failure it shows an error dialog. The dialog view models come from named Koin scopes, which
 * onCleared closes.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

import android.view.Gravity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.implementations.AppConfig
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.technicalcatalog.MapListener
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AuthenticationConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.modules.fed.authent.AuthenticationFlowCoordinator
import com.evvetia.phenix.android.modules.fed.authent.navigateToModule
import com.evvetia.phenix.android.modules.fed.authent.domain.EnrolledUsersTabs
import com.evvetia.phenix.android.modules.fed.authent.domain.UserModel
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.BiometryRepository
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.SecureStorage
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.SessionRepository
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.UserStorage
import com.evvetia.phenix.android.modules.fed.authent.presentation.errordialog.AlertDialogErrorViewModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.passsworddialog.PasswordDialogViewModel
import com.evvetia.phenix.android.modules.fed.authent.utils.AuthenticationCommon
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.carousel.v2.CarouselImageViewData
import com.evvetia.phenix.core.designsystem.progress.info.ProgressInfoViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

/* Access codes are truncated to this length before connecting. */
private const val ACCESSCODE_LENGTH = 9

/**
 * Collaborators come in through the constructor; the string and feature-flag lookups below run
 * once, while the view model is being built.
 */
class AuthenticationFragmentViewModel(
    private val resourcesRepository: ResourceProvider,
    internal val coordinator: AuthenticationFlowCoordinator,
    internal val dispatchers: IDispatcherService,
    internal val authenticationRepository: SessionRepository,
    internal val userRepository: UserStorage,
    internal val securityRepository: SecureStorage,
    internal val featureFlippingRepository: BiometryRepository,
    val navigation: EnrolledUsersTabs,
    internal val authenticationCommon: AuthenticationCommon,
    private val openConsentUi: MapListener,
    private val configuration: AuthenticationConfiguration
) : ViewModel() {

    /*region VIEW DATA*/
    val loginButton: ButtonViewData.Basic = ButtonViewData.Basic().apply {
        text.value =
            resourcesRepository.fetchString(R.string.authentication_password_connexion_button)
        // Only asks the coordinator to show the dialog; the credentials come back through the
        // submit callback set in load.
        onClick = {
            coordinator.showPasswordDialog()
        }
    }

    val openAccountButton: ButtonViewData.Basic = ButtonViewData.Basic().apply {
        text.value =
            resourcesRepository.fetchString(R.string.authentication_open_account_button)
        // If no outgoing URL is configured for OPEN_NEW_ACCOUNT, the elvis branch logs an error
        // and nothing is opened.
        onClick = {
            coordinator.configurationRepository.findOutgoingUrl(
                FunctionalCatalogModules.ModuleKey.OPEN_NEW_ACCOUNT
            )?.let {
                coordinator.outgoingUrl.openUrl(it)
            } ?: QuickMonitorLogging.logE("Can't get url configuration for OPEN_NEW_ACCOUNT")
        }
        // Visibility is read from the feature flag once, at construction, so a later change to the
        // flag is not reflected.
        isVisible.value =
            configuration.isFeatureEnabled(FunctionalCatalogModules.AuthenticationFeature.OPEN_ACCOUNT)
    }

    val carouselData: CarouselImageViewData = CarouselImageViewData()

    /**
     * Runs in declaration order, after the button initializers above it.
     */
    init {
        val carouselDrawables =
            resourcesRepository.fetchTypedArray(R.array.authentication_first_access_carrousel_drawable)
        val carouselDescriptions =
            resourcesRepository.fetchTypedArray(R.array.authentication_first_access_carrousel_description)
        carouselData.carouselItem.value = mutableListOf<CarouselImageViewData.CarouselItemViewData>().apply {
            (0 until carouselDrawables.length()).forEach {
                val drawable = resourcesRepository.fetchDrawable(
                    carouselDrawables.getResourceId(it, -1)
                )
                // If reading the description throws, the item is still added, with a null title
                // and only its image.
                val title = try {
                    val description = resourcesRepository.fetchString(
                        carouselDescriptions.getResourceId(it, -1)
                    )
                    SectionTitleViewData().apply {
                        rank.value = SectionTitleViewData.Rank.ONE
                        this.title.text.value = description
                        gravity.value = Gravity.CENTER
                    }
                } catch (ex: Exception) {
                    null
                }
                add(CarouselImageViewData.CarouselItemViewData(drawable, title))
            }
        }
        // Both TypedArrays are recycled only after the loop, because getResourceId cannot be
        // called on a recycled TypedArray.
        carouselDrawables.recycle()
        carouselDescriptions.recycle()
    }

    val backgroundUrl: String = resourcesRepository.fetchRequiredString(
        R.string.authentication_no_enrolled_home_background_url
    )

    /**
     * Starts hidden; nothing in this class shows it.
     */
    val progressInfo = ProgressInfoViewData().apply {
        isVisible.value = false
    }
    val infoText = TextViewData.Implementation().apply {
        text.value = resourcesRepository.fetchString(R.string.authentication_info_text)
    }
    val infoVisibility: VisibilityViewData.Implementation = VisibilityViewData.Implementation(
        configuration.isFeatureEnabled(FunctionalCatalogModules.AuthenticationFeature.AUTHENTICATION_INFO)
    )
    /**
     * Copied from AppConfig once, at construction.
     */
    var clientId: String? = AppConfig.clientId
    /*endregion*/

    /*region SCOPES*/
    val progressSharedModelScope: Scope
        get() {
            val koin = KoinJavaComponent.getKoin()
            val qualifier = TypeQualifier(ProgressDialogViewModel::class)
            return koin.getScopeOrNull("PROGRESS_CUSTOM_CONNEXION")
                ?: koin.createScope("PROGRESS_CUSTOM_CONNEXION", qualifier)
        }

    /**
     * Resolved through the getter on each call, so it follows whichever scope is currently open.
     */
    internal fun progressDialogViewModel(): ProgressDialogViewModel =
        progressSharedModelScope.get()

    /**
     * Uses the same get-or-create pattern as the progress scope, under its own fixed id.
     */
    fun alertDialogScope(): Scope {
        val koin = KoinJavaComponent.getKoin()
        val qualifier = TypeQualifier(PasswordDialogViewModel::class)
        return koin.getScopeOrNull("ALERT_DIALOG_CUSTOM_FRAGMENT_SCOPE")
            ?: koin.createScope("ALERT_DIALOG_CUSTOM_FRAGMENT_SCOPE", qualifier)
    }

    fun passwordDialog(): PasswordDialogViewModel = alertDialogScope().get()
    /*endregion*/

    /*region Authentication Actions*/
    /**
     * Mock mode: starts tracking for the stored user and reports a successful authentication.
     */
    fun onAuthentSuccess() {
        // Tracking is set up before the success event is sent to the coordinator.
        manageTrackingInitialization()
        coordinator.navigateToModule(FunctionalCatalogModules.AuthenticationFunctionalEvent.AUTHENT_SUCCESS)
    }

    /**
     * Runs on the default dispatcher and returns the Job without waiting for it.
     */
    private fun launchNewUserAuthentication(login: String) =
        viewModelScope.launch(dispatchers.getDefaultDispatcher()) {
            onSuccessNewUserAuthentication(userId = login)
        }

    private fun doConnectPassword(login: String, password: String) =
        viewModelScope.launch(dispatchers.getDefaultDispatcher()) {
            // Truncates the login, so "ABCDEFGHIJK" (11 characters) becomes "ABCDEFGHI". Shorter
            // logins are kept as they are.
            val accessCode = login.take(ACCESSCODE_LENGTH)
            // The user model is saved before the connection attempt, so it is stored even when the
            // login fails.
            userRepository.saveUserModel(UserModel(accessCode))
            // Every emission is handled in a new coroutine on the main dispatcher, because the
            // dialogs are touched there. A null model counts as state 0 and takes the error
            // branch.
            authenticationRepository.connectPassword(accessCode, password).collect { authModuleModel ->
                viewModelScope.launch(dispatchers.getMainDispatcher()) {
                    // state 2: authentication succeeded
                    when (authModuleModel?.state ?: 0) {
                        2 -> {
                            // Revocation is attempted only when the user repository reports access
                            // and a PIN is stored for this access code.
                            if (userRepository.hasAccess() && securityRepository.readPin(accessCode) != null) {
                                // Only the first emission is read; false or null falls to the else
                                // branch.
                                if (securityRepository.revokeEnrollment().first() == true) {
                                    QuickMonitorLogging.logD(message = "revoke enrollment succeed")
                                    userRepository.clear()
                                    // The new-user authentication is launched asynchronously, and
                                    // both dialogs are dismissed without waiting for it.
                                    launchNewUserAuthentication(accessCode)
                                    progressDialogViewModel().dismiss()
                                    passwordDialog().dismissDialog()
                                } else {
                                    QuickMonitorLogging.logD(message = "revoke enrollment call failed")
                                    // When revocation fails, only a true result from
                                    // userHasValidEnrollment blocks the login with a technical
                                    // error. False or null clears the stored user and continues as
                                    // a new user.
                                    val isError =
                                        authenticationRepository.userHasValidEnrollment(accessCode).first()
                                    if (isError != true) {
                                        userRepository.clear()
                                        launchNewUserAuthentication(accessCode)
                                    } else {
                                        authenticationCommon.showTechnicalErrorDialog(
                                            isRegisteredUserDevice = false
                                        )
                                    }
                                    progressDialogViewModel().dismiss()
                                    passwordDialog().dismissDialog()
                                }
                            } else {
                                // With no stored enrollment, only the password dialog is dismissed
                                // here before the new-user authentication starts.
                                passwordDialog().dismissDialog()
                                launchNewUserAuthentication(accessCode)
                            }
                        }
                        else -> {
                            // Covers every state other than 2. The progress dialog is dismissed
                            // first, and then one of the two error dialogs is chosen.
                            progressDialogViewModel().dismiss()
                            // A null reason counts as 0. Only reason 3 gets showErrorDialog; every
                            // other reason gets the technical error dialog.
                            if ((authModuleModel?.authenticationErrorReason ?: 0) == 3) {
                                authenticationCommon.showErrorDialog()
                            } else {
                                authenticationCommon.showTechnicalErrorDialog(isRegisteredUserDevice = false)
                            }
                            QuickMonitorLogging.logE("authenticationRepository.connectPassword() Failure -> $authModuleModel")
                        }
                    }
                }
            }
        }

    /**
     * With a non-null code, the login field is prefilled, marked as prefilled, and the dialog is
     * opened. A null code skips all of that, but the submit callback is wired either way.
     */
    fun load(accessCode: String?) {
        accessCode?.let {
            passwordDialog().let {
                it.loginField.updateValue(accessCode)
                it.isPrefilled = true
            }
            coordinator.showPasswordDialog()
        }
        // Each call replaces the previous callback. Submitting shows the progress dialog and then
        // starts the connection with the dialog's own values.
        passwordDialog().onCredentialsSubmit = { dialogAccessCode, dialogPassword ->
            coordinator.showProgressDialog()
            doConnectPassword(dialogAccessCode, dialogPassword)
        }
        // The consent listener is invoked on every load, with an empty map.
        openConsentUi.invoke(emptyMap<String, Any>())
    }
    /*endregion*/

    override fun onCleared() {
        // Both getters create a scope when none is open, so this may create a scope only to close
        // it at once.
        progressSharedModelScope.close()
        alertDialogScope().close()
        val koin = KoinJavaComponent.getKoin()
        val qualifier = TypeQualifier(AlertDialogErrorViewModel::class)
        (koin.getScopeOrNull("AUTHENTICATION_ALERT_DIALOG_ERROR_FRAGMENT_SCOPE")
            ?: koin.createScope("AUTHENTICATION_ALERT_DIALOG_ERROR_FRAGMENT_SCOPE", qualifier)).apply {
            close()
        }
        // The superclass call comes last, after all three scopes are closed.
        super.onCleared()
    }

    /**
     * This second init block runs after every property above has been initialized. It sets the tab
     * layout's selected value to -1 on the main dispatcher.
     */
    init {
        viewModelScope.launch(Dispatchers.Main) {
            navigation.createTabLayout().selected.value = -1
        }
    }
}
