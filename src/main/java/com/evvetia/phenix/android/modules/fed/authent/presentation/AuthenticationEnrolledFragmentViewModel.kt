/*
 * Drives the enrolled-user login screen: it picks which enrolled user is shown, chooses between
 * access-code (mcode) and biometric unlock, and builds the entries of the user drawer. The child
 * view models (password dialog, mcode, biometry, bottom drawer, progress dialog) are resolved from
 * Koin scopes with fixed ids. Each scope is created on first access and closed in onCleared. The
 * init block wires callbacks into those children, and a password or mcode submission shows a
 * progress dialog before running authentication on the default dispatcher. loadUsers is the main
 * entry point: it may purge stale enrollments, then on the main dispatcher it selects a user, sets
 * selectedMode, configures the biometric header and rebuilds userMenuItems.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

import android.content.pm.PackageManager
import android.os.Build
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.biometric.BiometricManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.implementations.AppConfig
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.technicalcatalog.FlagSupplier
import com.evvetia.axolotl.android.common.technicalcatalog.MapListener
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.anrlib.domain.EnrollmentSource
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AuthenticationConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.modules.fed.authent.AuthenticationFlowCoordinator
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationErrorReason
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationModel
import com.evvetia.phenix.android.modules.fed.authent.domain.BiometricAuthViewModel
import com.evvetia.phenix.android.modules.fed.authent.domain.EnrolledMcodeViewModel
import com.evvetia.phenix.android.modules.fed.authent.domain.EnrolledUsersMenu
import com.evvetia.phenix.android.modules.fed.authent.domain.EnrolledUsersTabs
import com.evvetia.phenix.android.modules.fed.authent.domain.UserModel
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.BiometryRepository
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.SecureStorage
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.SessionRepository
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.UserStorage
import com.evvetia.phenix.android.modules.fed.authent.domain.models.BiometryDomainModel
import com.evvetia.phenix.android.modules.fed.authent.domain.usecases.AuthenticationUseCase
import com.evvetia.phenix.android.modules.fed.authent.domain.usecases.ResetUseCase
import com.evvetia.phenix.android.modules.fed.authent.domain.usecases.SeedUseCase
import com.evvetia.phenix.android.modules.fed.authent.domain.usecases.inputs.ResetBiometryInput
import com.evvetia.phenix.android.modules.fed.authent.domain.usecases.inputs.UpdateBiometryInput
import com.evvetia.phenix.android.modules.fed.authent.presentation.biometry.BiometryFingersUpdateViewModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.errordialog.AlertDialogErrorViewModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.handledevices.HandleDevicesFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.passsworddialog.PasswordDialogViewModel
import com.evvetia.phenix.android.modules.fed.authent.utils.AuthenticationCommon
import com.evvetia.phenix.android.modules.fed.authent.utils.BiometryType
import com.evvetia.phenix.core.designsystem.LinkSpannableStyleUnderlined
import com.evvetia.phenix.core.designsystem.alertdialog.AlertDialogErrorViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.menu.MenuListItemViewData
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

/**
 * Collaborators are passed in through the constructor; activityHolder is a plain parameter and is
 * not kept as a property.
 */
class AuthenticationEnrolledFragmentViewModel(
    internal val monitor: TechnicalLogger,
    internal val navigation: EnrolledUsersTabs,
    internal val coordinator: AuthenticationFlowCoordinator,
    internal val resourcesRepository: ResourceProvider,
    internal val dispatchers: IDispatcherService,
    internal val securityRepository: SecureStorage,
    internal val securityAction: EnrollmentSource,
    internal val authenticationRepository: SessionRepository,
    private val getEnrolledBackground: AuthenticationUseCase,
    internal val userRepository: UserStorage,
    internal val featureFlippingRepository: BiometryRepository,
    internal val authenticationCommon: AuthenticationCommon,
    activityHolder: ActivityHolder,
    private val openConsentUi: MapListener,
    private val isConsentUiOpen: FlagSupplier,
    internal val resetBiometryUseCase: SeedUseCase,
    internal val updateBiometryUseCase: ResetUseCase,
    private val packageManager: PackageManager,
    private val biometricManager: BiometricManager,
    private val configuration: AuthenticationConfiguration,
) : ViewModel() {

    /**
     * The two ways to unlock the screen; selectedMode holds the current one.
     */
    enum class UnlockMode {
        MCODE,
        BIOMETRY,
    }

    /**
     * Only written in showAuthenticationError, where a rejected biometric attempt sets isValid to
     * false; it is internal and nothing in this class assigns it, so that write does nothing while
     * it is null.
     */
    internal var selectedUserModel: BiometryDomainModel? = null

    /**
     * Menu item switching the unlock mode to biometry.
     */
    val biometryMenuItem: MenuListItemViewData = MenuListItemViewData().apply {
        // A theme attribute reference is stored here rather than a drawable resource id.
        endIcon.drawableResId.value = R.attr.uiIconChevronMenu
        label.text.value = resourcesRepository.fetchString(R.string.authentication_enrolled_switch_biometry)
        // Clicking only switches selectedMode to BIOMETRY; no authentication starts from here.
        onClick = {
            selectedMode.value = UnlockMode.BIOMETRY
        }
    }

    /**
     * Counterpart of biometryMenuItem that switches selectedMode back to MCODE.
     */
    val mcodeMenuItem: MenuListItemViewData = MenuListItemViewData().apply {
        endIcon.drawableResId.value = R.attr.uiIconChevronMenu
        label.text.value = resourcesRepository.fetchString(R.string.authentication_enrolled_switch_mcode)
        onClick = {
            selectedMode.value = UnlockMode.MCODE
        }
    }

    /**
     * Opens the drawer owned by the EnrolledUsersMenu instance from the bottom drawer scope, the
     * same scope whose callbacks are wired in init.
     */
    val changeUserMenuItem: MenuListItemViewData = MenuListItemViewData().apply {
        endIcon.drawableResId.value = R.attr.uiIconChevronMenu
        label.text.value = resourcesRepository.fetchString(R.string.authentication_enrolled_change_user)
        onClick = {
            getBottomDrawerViewModel().bottomDrawerLayoutData.open()
        }
    }

    val blockedAccessButton: ButtonViewData.Icon = ButtonViewData.Icon().apply {
        text.value = resourcesRepository.fetchString(R.string.authentication_enrolled_blocked_access)
        // The URL comes from the configuration for ACCOUNT_BLOCKED; when none is found the click
        // only logs an error and nothing opens.
        onClick = {
            coordinator.configurationRepository.findOutgoingUrl(FunctionalCatalogModules.ModuleKey.ACCOUNT_BLOCKED)?.let {
                coordinator.outgoingUrl.openUrl(it)
            } ?: QuickMonitorLogging.logE("Can't get url configuration for ACCOUNT_BLOCKED")
        }
        // This string resource is kept on the view data separately; the click handler above does
        // not read it.
        url.value = resourcesRepository.fetchString(R.string.authentication_account_blocked_url)
        linkSpannableStyle.value = LinkSpannableStyleUnderlined::class
    }

    /**
     * Picture of the selected user, shown on the options image.
     */
    val avatarUri = MutableLiveData<String>()

    /**
     * The setter mirrors the profile image into avatarUri with postValue, so it can be assigned
     * from default-dispatcher coroutines such as onSuccessEnrolledAuthentication; setting null
     * posts null.
     */
    internal var selectedUser: UserModel? = null
        set(value) {
            field = value
            avatarUri.postValue(value?.profileImg)
        }

    /**
     * Starts in MCODE, is set per user by loadEnrolledUsersAction, and is forced back to MCODE
     * after an INVALID authentication error.
     */
    val selectedMode = MutableLiveData(UnlockMode.MCODE)
    /**
     * Ordered by userDevice.lastConnection, most recent first; null entries are skipped when the
     * drawer items are built.
     */
    var users = MutableLiveData<List<UserModel?>>()
    /**
     * Drawer content, rebuilt on every loadEnrolledUsersAction in a fixed order: users, new-user
     * item, separator, suppress-device item.
     */
    internal val userMenuItems = MutableLiveData<List<EnrolledUsersAdapter.EnrolledUserAdapterItem>>()

    /**
     * Starts as AppConfig.clientId and is overwritten by backgroundUrl with the produced
     * resource's toString, or null.
     */
    var currentAccessCode: String? = AppConfig.clientId
    val enrollmentMessage = MutableLiveData<String>()
    /**
     * Set to false when a requested access code is not enrolled, so the biometric prompt does not
     * open over the prefilled password dialog; nothing in this class sets it back to true.
     */
    var shouldAutoStartBiometry = true

    init {
        // -1 leaves no tab selected; the write is posted to the main dispatcher because it touches
        // UI state.
        viewModelScope.launch(dispatchers.getMainDispatcher()) {
            navigation.createTabLayout().selected.value = -1
        }

        getPasswordDialogViewModel().titleViewData.title.text.value = resourcesRepository.fetchString(R.string.authentication_enrolled_password_dialog_title)
        // If the submitted access code matches no enrolled user, a password connection runs in the
        // background; otherwise the dialog closes and loadUsers selects that user, e.g. submitting
        // enrolled code "A" calls loadUsers("A") and shows A.
        getPasswordDialogViewModel().onCredentialsSubmit = { accessCode, password ->
            // Check if access code is already enrolled
            if (userRepository.getUsers().any { it.accessCode == accessCode }.not()) {
                coordinator.showProgressDialog()

                viewModelScope.launch(dispatchers.getDefaultDispatcher()) {
                    doConnectPassword(accessCode, password)
                }
            } else {
                getPasswordDialogViewModel().dismissDialog()
                // Passing the current onInitError keeps the biometry error handler unchanged,
                // because loadUsers writes this callback back into the biometry view model.
                loadUsers(accessCode, getBiometryViewModel().onInitError)
            }
        }
        // An mcode submission shows the progress dialog first, then authenticates off the main
        // thread.
        getMcodeViewModel().onSubmit = { accessCode, mcode ->
            coordinator.showProgressDialog()
            viewModelScope.launch(dispatchers.getDefaultDispatcher()) {
                authenticateByMCode(accessCode, mcode)
            }
        }

        // Both drawer callbacks are set on the instance resolved from the bottom drawer scope, so
        // they reach the menu that the drawer displays.
        getBottomDrawerViewModel().apply {
            onNewUserClick = {
                coordinator.showPasswordDialog()
                getBottomDrawerViewModel().bottomDrawerLayoutData.close()
            }
        }
        getBottomDrawerViewModel().apply {
            // Opens HandleDevicesFragment with no arguments and closes the drawer behind it.
            onSuppressDeviceClick = {
                coordinator.router.show(HandleDevicesFragment::class.java, emptyMap<String, Any>(), true)
                getBottomDrawerViewModel().bottomDrawerLayoutData.close()
            }
        }

        getBiometryViewModel().apply {
            // A selected biometric profile is handled on the default dispatcher so the prompt
            // callback does not block the UI thread.
            onProfileSelected = {
                viewModelScope.launch(dispatchers.getDefaultDispatcher()) {
                    biometryCallbackSuccess(it)
                }
            }
            onPromptFailed = {
                monitor.logD("Biometry authentication with BiometricPrompt failed")
            }
            // A switch reloads the background resource, which updates currentAccessCode.
            onSwitchCallback = {
                viewModelScope.launch(dispatchers.getMainDispatcher()) {
                    loadEnrolledUsers()
                }
            }
        }
    }

    /**
     * Resolves from the biometry scope, which is created on first use and reused by later calls.
     */
    fun getBiometryViewModel(): BiometricAuthViewModel {
        return getBiometryScope().get(null, null)
    }

    fun getPasswordDialogViewModel(): PasswordDialogViewModel {
        return passwordDialogScope().get(null, null)
    }

    /**
     * Reuses the scope with this id if it exists, otherwise creates it, so the init block and
     * later callers reach the same scope.
     */
    fun passwordDialogScope(): Scope {
        return KoinJavaComponent.getKoin().run {
            getScopeOrNull("ALERT_DIALOG_CUSTOM_FRAGMENT_SCOPE") ?: createScope(
                "ALERT_DIALOG_CUSTOM_FRAGMENT_SCOPE",
                TypeQualifier(PasswordDialogViewModel::class),
            )
        }
    }

    fun getMcodeViewModel(): EnrolledMcodeViewModel {
        return getMcodeScope().get(null, null)
    }

    /**
     * Only an INVALID reason gets the custom dialog; any other reason, including a null model,
     * shows the technical error dialog, and a null reason is logged as "null".
     */
    fun showAuthenticationError(
        authenticationModel: AuthenticationModel?,
        biometry: Boolean,
        accessCode: String?,
    ) {
        monitor.logE(authenticationModel?.authenticationErrorReason.toString())

        if ((authenticationModel?.authenticationErrorReason) == AuthenticationErrorReason.INVALID) {
            // Invalidate the biometric data of the selected user when biometry was rejected
            if (biometry && accessCode != null) {
                // Only a biometric failure that has an access code invalidates the stored
                // biometric data.
                selectedUserModel?.isValid = false
            }
            with(authenticationCommon) {
                // The dialog's view data is replaced on each error so its body matches the
                // biometry flag, and its button only dismisses the dialog.
                AuthenticationCommon.getErrorDialog().viewData = AlertDialogErrorViewData().apply {
                    header.text.value = resourcesRepository.fetchString(R.string.authentication_enrolled_error_dialog_header)
                    body.text.value = when {
                        biometry -> resourcesRepository.fetchString(R.string.authentication_enrolled_error_dialog_body_biometry)
                        else -> resourcesRepository.fetchString(R.string.authentication_enrolled_error_dialog_body)
                    }
                    button.text.value = resourcesRepository.fetchString(R.string.authentication_enrolled_error_dialog_button)
                    button.onClick = {
                        AuthenticationCommon.getErrorDialog().dismiss()
                    }
                }
                coordinator.showErrorDialog()
            }

            // After an INVALID error the screen always falls back to mcode, even when biometry was
            // the mode in use.
            selectedMode.value = UnlockMode.MCODE
        } else {
            authenticationCommon.showTechnicalErrorDialog(true)
        }
    }

    /**
     * Writes the label text (string resource) and icon (theme attribute) of the biometric header
     * on the biometry view model.
     */
    private fun showBiometryHeader(
        @StringRes
        textResId: Int,
        @AttrRes
        drawableResId: Int,
    ) {
        getBiometryViewModel().apply {
            textViewData.text.value = resourcesRepository.fetchString(textResId)
            imageViewData.drawableResId.value = drawableResId
        }
    }

    /**
     * Resets the selection and the mcode input synchronously, then does storage work on the
     * default dispatcher.
     */
    fun loadUsers(
        accessCode: String? = null,
        biometryToastError: () -> Unit = {},
    ) {
        // Clearing the selection first makes loadEnrolledUsersAction choose a user again instead
        // of keeping the previous one.
        selectedUser = null
        getMcodeViewModel().apply {
            hasInteracted = false
            passwordViewData.inputListener.searchValue.value = null
            passwordViewData.text = null
        }
        getBiometryViewModel().onInitError = biometryToastError
        // When storage reports no enrollment but users remain, they are removed behind a progress
        // dialog; join waits for the removal before reset and hide run.
        viewModelScope.launch(dispatchers.getDefaultDispatcher()) {
            // Remove enrollments left over while no user is enrolled
            if (!userRepository.isEnrolled()) {
                coordinator.showProgressDialog()
                monitor.logD("Cleaning unexpected enrollment...")

                val users = userRepository.getUsers()
                viewModelScope.launch(dispatchers.getDefaultDispatcher()) {
                    cleanEnrollments(users, this@AuthenticationEnrolledFragmentViewModel)
                }.join()

                monitor.logD("Cleaning unexpected enrollment done !")
                userRepository.reset()

                getProgressDialogViewModel().hide()
            }

            // The user selection runs on the main dispatcher because it writes LiveData with
            // value; loadEnrolledUsers starts right after without waiting for it.
            launch(dispatchers.getMainDispatcher()) {
                loadEnrolledUsersAction(accessCode)
            }

            loadEnrolledUsers()
        }
    }

    /**
     * Selection rules, with users A (most recent) and B: accessCode "B" selects B; an unknown "C"
     * prefills the password dialog with C, turns off auto-biometry and falls back to A; no
     * accessCode selects A; no users at all leads to resolveAuthenticationScreen.
     */
    private suspend fun loadEnrolledUsersAction(accessCode: String?) {
        if (accessCode != null) {
            users.value = userRepository.getUsers().sortedByDescending { it.userDevice.lastConnection }
            selectedUser = users.value?.firstOrNull { it?.accessCode == accessCode }
        }
        if (accessCode != null && selectedUser == null) {
            shouldAutoStartBiometry = false
            getPasswordDialogViewModel().loginField.updateValue.invoke(accessCode)
            getPasswordDialogViewModel().isPrefilled = true
            coordinator.showPasswordDialog()
        }
        if (selectedUser == null) {
            // When no user matched, the list is reloaded and the most recently connected user is
            // taken.
            users.value = userRepository.getUsers().sortedByDescending { it.userDevice.lastConnection }
            selectedUser = users.value?.firstOrNull()
        }

        selectedUser?.let { userModel ->
            selectedMode.value = if (userModel.biometricData.biometryAuthActive) {
                UnlockMode.BIOMETRY
            } else {
                UnlockMode.MCODE
            }

            getMcodeViewModel().profileLiveData.value = userModel
            getBiometryViewModel().selectedProfile.value = userModel
            // The consent UI is requested with an empty map before isConsentUiOpen is read below,
            // so that check sees the result of this request.
            openConsentUi.invoke(emptyMap<String, Any>())

            if (userModel.biometricData.biometryAuthActive) {
                // The prompt opens automatically only when no consent UI is showing and auto-start
                // is still allowed.
                getBiometryViewModel().showBiometricPrompt(show = isConsentUiOpen.invoke().not() && shouldAutoStartBiometry)
                // With BIOMETRIC_CHECK_TYPE disabled the device is assumed to offer fingerprint
                // only.
                val biometricCheck =
                    if (configuration.isFeatureEnabled(FunctionalCatalogModules.AuthenticationFeature.BIOMETRIC_CHECK_TYPE)) {
                        // Biometric types available on the device
                        val listBiometry = mutableListOf<BiometryType>()
                        // Face and iris count only on API 29 or higher with strong biometrics
                        // available; fingerprint counts from the hardware feature alone.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                            biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
                        ) {
                            if (packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)) {
                                listBiometry.add(BiometryType.FACE)
                            }
                            if (packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS)) {
                                listBiometry.add(BiometryType.IRIS)
                            }
                        }
                        if (packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
                            listBiometry.add(BiometryType.FINGERPRINT)
                        }
                        QuickMonitorLogging.logD("Biometric types available: $listBiometry")
                        // Face or iris plus fingerprint gives MULTIPLE; face and iris without
                        // fingerprint gives FACE because FACE is checked first; an empty list
                        // gives NONE, which leaves the header unchanged.
                        when {
                            (listBiometry.contains(BiometryType.FACE) || listBiometry.contains(BiometryType.IRIS)) &&
                                listBiometry.contains(BiometryType.FINGERPRINT) -> BiometryType.MULTIPLE

                            listBiometry.contains(BiometryType.FACE) -> BiometryType.FACE

                            listBiometry.contains(BiometryType.IRIS) -> BiometryType.IRIS

                            listBiometry.contains(BiometryType.FINGERPRINT) -> BiometryType.FINGERPRINT

                            else -> BiometryType.NONE
                        }
                    } else {
                        BiometryType.FINGERPRINT
                    }

                when (biometricCheck) {
                    BiometryType.FINGERPRINT ->
                        showBiometryHeader(R.string.authentication_enrolled_biometry_finger, R.attr.uiIconBiometryRecognize)

                    BiometryType.FACE ->
                        showBiometryHeader(R.string.authentication_enrolled_biometry_face, R.attr.uiIconBiometryFace)

                    // Iris uses the same icon as face, with its own text.
                    BiometryType.IRIS ->
                        showBiometryHeader(R.string.authentication_enrolled_biometry_iris, R.attr.uiIconBiometryFace)

                    BiometryType.MULTIPLE ->
                        showBiometryHeader(R.string.authentication_enrolled_biometry_multiple, R.attr.uiIconBiometryFaceFinger)

                    else -> Unit
                }
            }

            // Each non-null user becomes a MenuListItemViewData wrapped as EnrolledUser; null
            // users map to null and are dropped in the forEach.
            userMenuItems.value = buildList {
                // add user menu content
                users.value?.map { user ->
                    if (user != null) {
                        MenuListItemViewData().apply {
                            this.endIcon.drawableResId.value = R.attr.uiIconChevronMenu
                            this.endIcon.drawableTint.value = resourcesRepository.fetchColorAttribute(R.attr.authentication_drawer_button_endIcon_tint)
                            this.label.text.value = "${user.firstName} ${user.lastName}"
                            val typedValue = TypedValue()
                            // The label style must resolve to a reference, otherwise an
                            // IllegalStateException is thrown inside this main-dispatcher
                            // coroutine.
                            resourcesRepository.resolveThemeAttribute(R.attr.AuthenticationEnrolledUserLabel, typedValue, true)
                            if (typedValue.type != TypedValue.TYPE_REFERENCE) {
                                throw IllegalStateException("attribute AuthenticationEnrolledUserLabel not found")
                            }
                            this.label.textAppearance.value = typedValue.data
                            // Clicking a user only changes selectedUser and its avatar; the unlock
                            // mode and the profile of the child view models stay as they were.
                            onClick = {
                                onAccessCodeSelected(user)
                            }
                        }
                    } else {
                        null
                    }
                }?.forEach {
                    if (it != null) {
                        add(EnrolledUsersAdapter.EnrolledUserAdapterItem.EnrolledUser(it))
                    }
                }

                // add user new user drawer item

                val newUser = getBottomDrawerViewModel().newUserItem
                add(
                    EnrolledUsersAdapter.EnrolledUserAdapterItem.MenuItem(
                        newUser,
                    ),
                )

                // add separator
                add(
                    EnrolledUsersAdapter.EnrolledUserAdapterItem.Separator(
                        EnrolledUserAdapterSeparatorViewData(
                            separatorHeight = resourcesRepository.fetchDimen(R.dimen.authentication_enrolled_user_item_separator_width),
                            backgroundColor = resourcesRepository.fetchColor(R.color.authentication_enrolled_user_item_separator_color),
                        ),
                    ),
                )

                // add suppress device drawer item

                val suppressDevice = getBottomDrawerViewModel().suppressDeviceItem
                add(
                    EnrolledUsersAdapter.EnrolledUserAdapterItem.MenuItem(
                        suppressDevice,
                    ),
                )
            }
        } ?: run {
            // Reached only when no user could be selected, e.g. an empty user list.
            coordinator.resolveAuthenticationScreen()
        }
    }

    /**
     * Only assigns selectedUser, so the setter also posts the new avatar.
     */
    private fun onAccessCodeSelected(accessCodeKeyModel: UserModel) {
        selectedUser = accessCodeKeyModel
    }

    private fun cleanEnrollments(users: List<UserModel>) {
        // Removes each user by access code; a null accessCode throws NullPointerException at the
        // !! operator.
        users.forEach { userRepository.removeUser(it.accessCode!!) }
    }

    private suspend fun doConnectPassword(
        accessCode: String,
        password: String,
    ) {
        // Password login runs in DoConnectPasswordCoroutine, which receives this view model.
        DoConnectPasswordCoroutine.connectPassword(this, accessCode, password)
    }

    private suspend fun authenticateByMCode(
        accessCode: String,
        mcode: String,
    ) {
        // Forwards the same access code and mcode to authenticationByMCode.
        authenticationByMCode(accessCode, mcode)
    }

    private suspend fun onSuccessEnrolledAuthentication(accessCode: String) {
        // The user is read back from storage and selected before the success flow runs in
        // viewModelScope.
        selectedUser = userRepository.findUser(accessCode)
        OnSuccessEnrolledAuthentication(this, accessCode).invoke(viewModelScope)
    }

    /**
     * Returns the launched Job so callers can wait for or cancel the user load.
     */
    internal fun launchUserLoad(accessCode: String) =
        viewModelScope.launch(dispatchers.getDefaultDispatcher()) {
            onSuccessEnrolledAuthentication(accessCode = accessCode)
        }

    internal fun refreshUserState(
        accessCode: String,
        hash: String,
        biometry: Boolean,
    ) {
        // Runs without waiting; the caller gets no result or Job.
        viewModelScope.launch(dispatchers.getDefaultDispatcher()) {
            resetBiometry(
                accessCode = accessCode,
                hash = hash,
                biometry = biometry,
            )
        }
    }

    private suspend fun resetBiometry(
        accessCode: String,
        hash: String,
        biometry: Boolean,
    ) {
        // The two use cases run in order, each receiving the same access code and hash, and the
        // update starts only after the reset returns.
        resetBiometryUseCase.transform(ResetBiometryInput(accessCode, hash))
        updateBiometryUseCase.transform(UpdateBiometryInput(accessCode, hash))
    }

    private suspend fun loadEnrolledUsers() {
        // The resource is produced on the caller's dispatcher; only the store into
        // currentAccessCode is moved to the main dispatcher.
        val resource = getEnrolledBackground.produce()
        viewModelScope.launch(dispatchers.getMainDispatcher()) {
            backgroundUrl(resource)
        }
    }
    private suspend fun backgroundUrl(background: Any?) {
        // A null resource stores null; any other value is stored as its toString.
        currentAccessCode = background?.toString()
    }

    /**
     * Shared progress scope; loadUsers hides the dialog through it after cleanup.
     */
    fun getProgressSharedModelScope(): Scope =
        KoinJavaComponent.getKoin().run {
            getScopeOrNull("PROGRESS_CUSTOM_CONNEXION")
                ?: createScope("PROGRESS_CUSTOM_CONNEXION", TypeQualifier(ProgressDialogViewModel::class))
        }

    fun getProgressDialogViewModel(): ProgressDialogViewModel {
        return getProgressSharedModelScope().get(null, null)
    }

    fun getBiometryScope(): Scope =
        KoinJavaComponent.getKoin().run {
            getScopeOrNull("AUTHENTICATION_BIOMETRY_SCOPE_ID") ?: createScope(
                "AUTHENTICATION_BIOMETRY_SCOPE_ID",
                TypeQualifier(BiometricAuthViewModel::class),
            )
        }

    fun getMcodeScope(): Scope =
        KoinJavaComponent.getKoin().run {
            getScopeOrNull("AUTHENTICATION_MCODE_SCOPE_ID") ?: createScope(
                "AUTHENTICATION_MCODE_SCOPE_ID",
                TypeQualifier(EnrolledMcodeViewModel::class),
            )
        }

    /**
     * Scope for BiometryFingersUpdateViewModel; this class only closes it, in onCleared.
     */
    fun getBiometryFingersScope() =
        KoinJavaComponent.getKoin().run {
            getScopeOrNull("BiometryFingersUpdateDialogFragment") ?: createScope(
                "BiometryFingersUpdateDialogFragment",
                TypeQualifier(BiometryFingersUpdateViewModel::class),
            )
        }

    /*
    to manage drawer layout actions (open / drawer button action, and drawer items action)
     */
    fun getBottomDrawerViewModel() =
        getBottomDrawerUserScope().get<EnrolledUsersMenu>(null, null)

    /*
    drawer layout scope
     */
    private fun getBottomDrawerUserScope() =
        KoinJavaComponent.getKoin().run {
            // Private, so drawer access from outside goes through getBottomDrawerViewModel.
            getScopeOrNull("BOTTOM_DRAWER_USER_SCOPE_ID") ?: createScope(
                "BOTTOM_DRAWER_USER_SCOPE_ID",
                TypeQualifier(EnrolledUsersMenu::class),
            )
        }

    /**
     * Each getter creates its scope when it is missing, so closing may first create a scope that
     * was never used, and a getter called after this creates a fresh one; the alert dialog scope
     * is handled the same way inline.
     */
    override fun onCleared() {
        getProgressSharedModelScope().close()
        KoinJavaComponent.getKoin().run {
            getScopeOrNull("AUTHENTICATION_ALERT_DIALOG_ERROR_FRAGMENT_SCOPE")
                ?: createScope(
                    "AUTHENTICATION_ALERT_DIALOG_ERROR_FRAGMENT_SCOPE",
                    TypeQualifier(AlertDialogErrorViewModel::class),
                )
        }.close()
        getMcodeScope().close()
        getBiometryScope().close()
        getBottomDrawerUserScope().close()
        passwordDialogScope().close()
        getBiometryFingersScope().close()
        super.onCleared()
    }
}
