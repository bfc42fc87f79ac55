/*
 * Decides whether to show a strong-biometric prompt for the profile held in selectedProfile, and
 * builds that prompt when needed. showBiometricPrompt first checks device capability and an access
 * code. It then stores a new BiometricPrompt and PromptInfo on the shared BiometricAuthenticator,
 * and either shows them or reports why it cannot. Results leave through the public lambda
 * properties: SelectionCallback and FallbackCallback read this object back when invoked, while
 * onSwitchCallback is passed to BiometricCallback as it stands at build time. Callers set the
 * lambdas and selectedProfile before calling showBiometricPrompt.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.modules.fed.authent.utils.BiometricAuthenticator
import com.evvetia.phenix.android.modules.fed.authent.utils.BiometricCallback
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.axabanque.fr.R
import java.util.concurrent.Executors

class BiometricAuthViewModel(
    private val biometricManager: BiometricManager,
    private val resourcesRepository: ResourceProvider,
    private val biometricPromptDialog: BiometricAuthenticator,
    private val monitor: TechnicalLogger
) {
    /**
     * Invoked through SelectionCallback with the access code read when authentication finishes,
     * and skipped when that code is null.
     */
    var onProfileSelected: (profileCode: String) -> Unit = {}
    /**
     * Read by FallbackCallback at invocation time, so reassigning it after a prompt is built still
     * takes effect.
     */
    var onPromptFailed: () -> Unit = {}
    /**
     * Handed to BiometricCallback by value when the prompt is built, so a later reassignment
     * affects only prompts built afterwards. It is also invoked directly when strong biometrics
     * are unavailable or there is no access code.
     */
    var onSwitchCallback: () -> Unit = {}
    /**
     * Invoked only when show is true and either the prompt or its info is missing.
     */
    var onInitError: () -> Unit = {}
    val selectedProfile = MutableLiveData<UserModel>()
    val textViewData = TextViewData.Implementation()
    val imageViewData = ImageViewData.Implementation()
    private val promptExecutor = Executors.newSingleThreadExecutor()

    @SuppressLint("InlinedApi")
    @JvmOverloads
    fun showBiometricPrompt(
        @StringRes primaryAuthPromptTitle: Int = R.string.authentication_biometric_prompt_title,
        @StringRes primaryAuthPromptSubTitle: Int = R.string.authentication_biometric_prompt_subtitle,
        @StringRes primaryAuthPromptCancel: Int = R.string.authentication_biometric_prompt_cancel,
        show: Boolean = true
    ) {
        // A null profile and a null access code both lead to onSwitchCallback in the else branch.
        val profileCode = selectedProfile.value?.accessCode
        // ANCHOR Check Android "biometric" authentication
        if (
            biometricManager.canAuthenticate(BIOMETRIC_STRONG) ==
            BIOMETRIC_SUCCESS &&
            profileCode != null
        ) {
            val title = resourcesRepository.fetchString(primaryAuthPromptTitle)
            val description = resourcesRepository.fetchString(primaryAuthPromptSubTitle)
            val negativeButton = resourcesRepository.fetchString(primaryAuthPromptCancel)
            // Passing this view model instead of the lambdas themselves defers the lookup of
            // onProfileSelected, onPromptFailed and selectedProfile until a callback fires.
            val onProfileSelectedCallback: () -> Unit = SelectionCallback(this)
            val onFallbackSelectedCallback: () -> Unit = FallbackCallback(this)
            // ANCHOR Setup primary prompt
            val currentFragment = biometricPromptDialog.router.getCurrentFragment()
            // Without a current fragment nothing new is built; the branch only writes a log.
            if (currentFragment != null) {
                // One single-thread executor shared by every call, so prompt results arrive on that thread,
                // not the main thread.
                biometricPromptDialog.biometricPrompt = BiometricPrompt(
                    currentFragment,
                    promptExecutor,
                    BiometricCallback(
                        biometricPromptDialog,
                        onSwitchCallback,
                        onProfileSelectedCallback,
                        onFallbackSelectedCallback
                    )
                )

                biometricPromptDialog.promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(title)
                    .setSubtitle(description)
                    .setNegativeButtonText(negativeButton)
                    .setConfirmationRequired(true)
                    .setAllowedAuthenticators(BIOMETRIC_STRONG)
                    .build()
            } else {
                biometricPromptDialog.monitor.logE(
                    "router.getCurrentFragment()?.requireActivity() is null"
                )
            }
            // Read back from biometricPromptDialog, so when no fragment was found these are the
            // objects stored by an earlier call, if there was one.
            val biometricPrompt = biometricPromptDialog.biometricPrompt
            val promptInfo = biometricPromptDialog.promptInfo
            // With show false, the freshly built prompt stays stored on biometricPromptDialog
            // without being displayed.
            if (biometricPrompt != null && promptInfo != null && show) {
                // ANCHOR Show primary prompt
                biometricPrompt.authenticate(promptInfo)
            } else {
                if (show) {
                    monitor.logE("biometricPrompt or promptInfo is not initialized")
                    onInitError.invoke()
                } else {
                    monitor.logD("biometricPrompt or promptInfo must not be shown yet")
                }
            }
        } else {
            onSwitchCallback.invoke()
        }
    }
}
