/*
 * Handles an incoming cross-channel notification when this screen opens. onViewCreated builds the
 * notification through pushNotificationAction, maps it and stores it on the view model before
 * anything reads it. It then selects the enrolled user whose access code equals the notification's
 * otp. With no match, or with an unsupported notification type, it posts a no-op action to the
 * coordinator. Authentication notifications go through a shared new-device dialog model whose
 * confirm callback starts authentication, while validation notifications run
 * launchXCanalValidation in the view model's scope.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.modules.fed.authent.data.xcanal.XCanalNotificationMapper
import com.evvetia.phenix.android.modules.fed.authent.databinding.RootLayoutBinding
import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.AuthenticationNotificationDataModel
import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.ValidationNotificationDataModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.newdevice.NewDeviceDialogFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.newdevice.NewDeviceDialogSharedModel
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.TypeQualifier

class AuthenticationXCanalFragment : BaseFragment<RootLayoutBinding>() {
    //region ViewModel
    private val viewModel by viewModel<AuthenticationXCanalViewModel>()
    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            // Must be set first, because every xCanalNotification call below reads it.
            xCanalNotification = XCanalNotificationMapper.map(pushNotificationAction.buildNotification(emptyMap<String, Any>()))

            // Look for the enrolled user matching the notification access code
            val userFound = userRepository.getUsers()
                .firstOrNull { it.accessCode == xCanalNotification.otp }
                ?.let { selectedUser = it }

            // userFound holds the Unit result of let, not the user, so it is null only when no
            // access code matches; selectedUser is left unchanged in that case.
            if (userFound == null) {
                monitor.logD("AuthenticationXCanalFragmentViewModel- No user enrolled with notification data access code")
                // Posted: the authentication screen replaces this one, which can't happen while
                // the fragment manager is still creating this view.
                view.post { coordinator.performAction(EmptyUnitLambda) }
            } else {
                when (xCanalNotification) {
                    is AuthenticationNotificationDataModel -> {
                        monitor.logD("AuthenticationXCanalFragmentViewModel - launchXCanalAuthentication")
                        // The model holds a deferred call, so startAuthentication runs only when
                        // onConfirmCallback is invoked, either by the dialog or directly below.
                        val launchAuthentication = { startAuthentication() }
                        val model: NewDeviceDialogSharedModel = AuthenticationXCanalViewModel.getNewDeviceDialogSharedModel()
                        model.onConfirmCallback = { launchAuthentication() }
                        val notification = xCanalNotification as AuthenticationNotificationDataModel
                        // The pop-in gets the client id, OS and user agent before the flag is
                        // checked, so it is filled even when no dialog is shown.
                        model.initPopIn(notification.clientId, notification.os, notification.userAgent)
                        // A null fingerPrintFlag counts as not new, so the dialog is skipped.
                        if ((xCanalNotification as AuthenticationNotificationDataModel).fingerPrintFlag == true) {
                            // Show the new device dialog, confirmation is handled by the shared model
                            val qualifier = TypeQualifier(NewDeviceDialogFragment::class)
                            coordinator.router.showOverlayDefault(
                                NewDeviceDialogFragment::class.java,
                                bundleOf(
                                    "DsFullScreenDialog.ScopeId" to "NEW_DEVICE_SHARED_MODEL",
                                    "DsFullScreenDialog.Qualifier" to qualifier.value
                                )
                            )
                        } else {
                            // Skips the dialog by invoking the confirm callback at once; this
                            // starts authentication only if this call returns the model configured
                            // above.
                            AuthenticationXCanalViewModel.getNewDeviceDialogSharedModel().onConfirmCallback.invoke()
                        }
                    }
                    is ValidationNotificationDataModel -> {
                        monitor.logD("AuthenticationXCanalFragmentViewModel - launchXCanalValidation")
                        // Validation suspends, so it runs in viewModelScope on the main dispatcher
                        // and is tied to the view model's lifetime rather than this view's.
                        viewModelScope.launch(dispatchers.getMainDispatcher()) {
                            launchXCanalValidation()
                        }
                    }
                    else -> {
                        // An unsupported notification type leaves through the same posted no-op
                        // action as a missing user; the log line runs first because the post is
                        // deferred.
                        view.post { coordinator.performAction(EmptyUnitLambda) }
                        monitor.logD("AuthenticationXCanalFragmentViewModel- Not handle notification data")
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.authentication_fragment_xcanal_authentication

    /**
     * Recomputed on each read: it resolves FunctionalCatalogModules from the Koin scope and builds
     * a new NavigationItem that is not full screen and has no actions.
     */
    override val navigationItem: NavigationItem get() {
        val functionalCatalogModules = getKoinScope().get<FunctionalCatalogModules>()

        return NavigationItem(
            functionalCatalogModules,
            "AuthenticationXCanalFragment",
            getString(R.string.authentication_navigation_fragment_name),
            false,
            isFullScreen = false,
            actions = null
        )
    }

    override fun bindViewModels(binding: RootLayoutBinding) {
        // Initializes the lazy view model before binding
        viewModel

        // Applies pending data-binding changes now instead of waiting for the next frame.
        binding.executePendingBindings()
    }
}
