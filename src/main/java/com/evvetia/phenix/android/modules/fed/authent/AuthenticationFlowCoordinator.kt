/*
 * Decides which authentication screen to show and handles entry from push notifications, reusing
 * the router and showAuthentication of AuthenticationCoordinator. handleIncomingAuthentication is
 * the entry point. It either goes straight to resolveAuthenticationScreen or, for the two
 * recognized notification kinds, shows the XCanal fragment the first time an id is seen and the
 * normal screen on repeats, tracking ids in AuthentState collections. resolveAuthenticationScreen
 * combines the dsp2Action status, the stored users and the PIN storage to pick between the
 * authentication fragments and the enrolled-user fragment. performAction waits for an activity and
 * then either finishes it or dismisses and resolves the screen.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.axolotl.android.anrlib.domain.NotificationHandler
import com.evvetia.axolotl.android.anrlib.domain.StatusSource
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.technicalcatalog.AppLauncher
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AuthenticationConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.modules.fed.authent.data.xcanal.XCanalNotificationMapper
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.SecureStorage
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.UserStorage
import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.AuthenticationNotificationDataModel
import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.ValidationNotificationDataModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationEnrolledFragment

/**
 * Authentication flow - setup and coordinator
 *
 * @property userRepository
 * @property dsp2Action
 * @property pushNotificationAction
 * @property securityRepository
 * @property activityHolder
 * @constructor
 *      Default constructor
 *
 * @param resourcesRepository
 * @param configuration
 * @param router
 * @param outgoing
 * @param outgoingUrl
 * @param navigator
 * @param configurationRepository
 *      @see [AuthenticationCoordinator] to get information
 *      on parameters
 */
class AuthenticationFlowCoordinator constructor(
    private val userRepository: UserStorage,
    resourcesRepository: ResourceProvider,
    configuration: AuthenticationConfiguration,
    router: FragmentRouter,
    outgoing: AppLauncher,
    outgoingUrl: OutgoingUrl,
    navigator: Navigator,
    private val dsp2Action: StatusSource,
    private val pushNotificationAction: NotificationHandler,
    private val securityRepository: SecureStorage,
    private val activityHolder: ActivityHolder,
    configurationRepository: FunctionalCatalogModules.FunctionalCatalogModule
) : AuthenticationCoordinator(
    resourcesRepository,
    configuration,
    router,
    outgoing,
    outgoingUrl,
    navigator,
    configurationRepository
) {

    /**
     * Resolve Authentication screen, with different cases (DSP2 feature enabled, User has been
     * registered with biometry on this device ...)
     */
    internal fun resolveAuthenticationScreen() {
        // Built before the user checks because two of the three outcomes below reuse it; the third
        // builds its own map.
        val dsp2Arguments = LinkedHashMap<String, Any?>()
        // The same empty parameter map is passed to every dsp2Action call here.
        val dsp2Parameters = emptyMap<String, Any>()

        // Both conditions must hold, so an enabled status with an empty title counts as disabled.
        // Example: enabled with title T gives AccessCode T and AllowChangeUser false; disabled
        // gives AccessCode null and AllowChangeUser true.
        val isDSP2Enabled = dsp2Action.isEnabled(dsp2Parameters) &&
                dsp2Action.getTitle(dsp2Parameters).isNotEmpty()

        val accessCode = dsp2Action.getTitle(dsp2Parameters)
        dsp2Arguments["AuthenticationCommonCoordinator.AccessCode"] = if (isDSP2Enabled) {
            accessCode
        } else {
            null
        }

        dsp2Arguments["AuthenticationCommonCoordinator.AllowChangeUser"] = !isDSP2Enabled

        // Any stored user leads into the enrolled branch; with none, the dsp2 arguments go
        // straight to showAuthentication.
        if (userRepository.getUsers().isNotEmpty()) { // has enrolledUser
            // Direct sign-in needs both access for the current user and a PIN stored under that
            // user's id; a null PIN sends the user to the enrolled screen instead.
            if (userRepository.hasAccess() &&
                securityRepository.readPin(userRepository.getUserId()) != null
            ) {
                showAuthentication(
                    LinkedHashMap<String, Any?>().apply {
                        // Here the dsp2 result is ignored: the access code is the stored user id,
                        // and changing user is forbidden.
                        this["AuthenticationCommonCoordinator.AccessCode"] = userRepository.getUserId()
                        this["AuthenticationCommonCoordinator.AllowChangeUser"] = false
                    }
                )
            } else {
                // USER is enrolled to switch
                router.clearBackStack()
                // Shown on a cleared back stack, as showAuthentication does, with the dsp2
                // arguments built above.
                router.show(
                    AuthenticationEnrolledFragment::class.java,
                    dsp2Arguments,
                    true
                )
            }
        } else {
            showAuthentication(dsp2Arguments)
        }
    }

    internal fun handleIncomingAuthentication() {
        // if it's not from notification, we don't have to handle anything
        if (!pushNotificationAction.shouldNotify(emptyMap())) {
            resolveAuthenticationScreen()
            return
        }

        // Both recognized notification branches call this when the id was already seen, which
        // gives the same screen as the non-notification path.
        val userDecided = { resolveAuthenticationScreen() }

        // We always register it locally before the resolution
        val notificationData = XCanalNotificationMapper.toDomain(
            pushNotificationAction.buildNotification(emptyMap())
        )

        // The mapped model's deviceId chooses the branch; each branch casts to its own model type
        // and keeps seen ids in its own AuthentState collection.
        when (notificationData.deviceId) {
            "authentication-xcanal" -> {
                notificationData as AuthenticationNotificationDataModel
                val tag = notificationData.sessionId
                // Membership is checked before the add, so the first notification with a given
                // sessionId shows the XCanal fragment and any later one with that sessionId
                // resolves the normal screen.
                val wasHandled = tag in AuthentState.cachedTags
                AuthentState.cachedTags.add(tag)
                if (wasHandled) {
                    userDecided()
                } else {
                    showXCanalFragment(this)
                }
            }
            "notif crosscanal" -> {
                notificationData as ValidationNotificationDataModel
                // Same first-time check as above, keyed by pathId and tracked in cachedItems
                // instead of cachedTags.
                val tag = notificationData.pathId
                val wasHandled = tag in AuthentState.cachedItems
                AuthentState.cachedItems.add(tag)
                if (wasHandled) {
                    userDecided()
                } else {
                    showXCanalFragment(this)
                }
            }
            else -> {
                // Any other deviceId skips the caches and the XCanal fragment.
                resolveAuthenticationScreen()
            }
        }
    }

    /**
     * Waits for an available activity: finishes it when the push was received
     * in foreground, otherwise dismisses and shows the authentication screen.
     */
    internal fun performAction(
        dismiss: () -> Unit
    ) {
        activityHolder.invokeWhenActivityIsAvailable { activity ->
            if (activity.intent.extras?.getBoolean("PUSH_RECEIVED_ON_FOREGROUND") == true) {
                QuickMonitorLogging.logD("Push received on foreground --> Finish PushActivity")
                activity.finish()
            } else {
                QuickMonitorLogging.logD("Push received on background --> goToAppAuthentication")
                // dismiss runs before the screen is resolved, so the caller's overlay closes
                // before the authentication screen replaces the back stack.
                dismiss()
                resolveAuthenticationScreen()
            }
        }
    }
}
