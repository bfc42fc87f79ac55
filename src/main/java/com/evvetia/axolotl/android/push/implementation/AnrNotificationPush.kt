/*
 * Connects Firebase Cloud Messaging and two component libraries, an HTTP library and a push
 * library, to the CatalogUpdater contract. observeUpdate fetches the current FCM token as a
 * one-value flow. fetchCatalog sets up the HTTP library first and then the push library, which
 * reads the HTTP library's context, and it does so only when a registration id is stored and an
 * access label is present. applyUpdate and handleUpdateError check their argument maps on the
 * caller's thread, then run in GlobalScope on the IO dispatcher, where areLibsInitialized must
 * succeed before any token registration or subscription.
 */
package com.evvetia.axolotl.android.push.implementation

import android.app.Application
import android.content.Context
import android.provider.Settings

import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import com.evvetia.axolotl.android.anrlib.domain.UserSource
import com.evvetia.axolotl.android.anrlib.utils.anrlib.v2.EventCallback
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.CatalogUpdater
import com.evvetia.axolotl.android.common.technicalcatalog.ErrorConsumer
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.push.utils.ActivityManagerCallback
import com.evvetia.axolotl.android.push.utils.PushDependencies
import com.evvetia.axolotl.android.push.utils.PushPreferences
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils
import com.evvetia.mobile.component.http.AndroidHttpLib
import com.evvetia.mobile.component.http.model.OauthToken
import com.evvetia.mobile.component.push.AndroidPushLib
import com.evvetia.mobile.component.push.SouscriptionNotificationManager
import com.evvetia.mobile.component.push.model.Function
import com.axabanque.fr.R

import com.google.firebase.messaging.FirebaseMessaging

import java.util.concurrent.CountDownLatch

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Holds the collaborators passed in by the caller; whether each library is ready is read from
 * AndroidHttpLib and AndroidPushLib at class level, so setup done elsewhere in the process is seen
 * here too.
 */
class AnrNotificationPush(
    applicationContext: Application,
    private val authentication: FeatureRepository,
    private val userRepository: UserSource,
    internal val monitor: TechnicalLogger,
    internal val firebaseMessaging: FirebaseMessaging,
    internal val firebaseTokenUtils: PushPreferences,
    private val httpLibInitializer: AndroidHttpLib.Initializer,
    private val pushLibInitializer: AndroidPushLib.Initializer,
    private val resourcesRepository: ResourceProvider,
    private val reportNonFatalCrash: ErrorConsumer,
    private val dispatcherService: IDispatcherService,
    private val souscriptionNotificationManagerUtils: PushDependencies
) : CatalogUpdater() {

    /**
     * Kept as a plain Context and passed to the HTTP initializer, the version lookup, the settings
     * resolver and the token manager; it holds the Application, so it stays valid for the life of
     * the process.
     */
    private val context: Context = applicationContext
    internal var initLatch = CountDownLatch(1)

    override fun observeUpdate(arguments: Map<String, *>) = flow {
        // suspendCoroutine makes the flow wait until the Firebase token task completes. A
        // successful task with a null result emits an empty string. A failed task throws its own
        // exception to the collector, or an IllegalStateException when it carries none.
        val fcmToken: String = suspendCoroutine { continuation: Continuation<String> ->
            firebaseMessaging.token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    continuation.resume(task.result.orEmpty())
                } else {
                    continuation.resumeWithException(
                        task.exception ?: java.lang.IllegalStateException("Fetching FCM registration token failed")
                    )
                }
            }
        }

        // Only one value is emitted, so a collector finishes after receiving the single token.
        emit(fcmToken)
    }

    /**
     * - Lib initialization
     */
    override fun fetchCatalog(arguments: Map<String, *>) {

        // When the stored registration id is empty, nothing below runs, so neither library is set
        // up until a token has been saved in these preferences.
        val registrationId = firebaseTokenUtils.preferences.getString("registration_id", "").toString()

        if (registrationId.isNotEmpty()) {

            // Each library has its own guard, so a repeated fetchCatalog call only logs and skips
            // instead of calling initialize again.
            if (AndroidHttpLib.isInitialized()) {
                monitor.logE("AndroidHttpLib already initialized")
            } else {

                val appIdentity: String = resourcesRepository.fetchString(R.string.anr_app_identity)
                // Throwing here leaves the method before any initializer call, so the HTTP library
                // stays uninitialized and the push library block below is never reached.
                if (appIdentity.isBlank()) {
                    throw IllegalStateException("R.string.anr_app_identity is empty. Please override it in your strings.xml\nThis string is used by the header X-Evvetia-AppVersion")
                }

                // Every URL and entity value comes from string resources, and the version comes
                // from ApplicationUtils. This block must run before the push library block, which
                // calls AndroidHttpLib.getHttpContext().
                httpLibInitializer.withContext(context)
                    .withFailCallback(EventCallback(1))
                    .forEntity(
                        resourcesRepository.fetchString(R.string.efs),
                        resourcesRepository.fetchString(R.string.si)
                    )
                    .withAppIdentity(
                        appIdentity,
                        ApplicationUtils.getVersion(context)
                    )
                    .withAndroidId(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
                    .withPaylibApiUrl(resourcesRepository.fetchString(R.string.paylibapi_url))
                    .withDomiApiUrl(resourcesRepository.fetchString(R.string.anrlib_domiapi_url))
                    .withDomiBaseApiUrl(resourcesRepository.fetchString(R.string.domiapi_url))
                    .withOauthApiUrl(resourcesRepository.fetchString(R.string.anrlib_oauth_url))
                    .withEdrApiUrl(resourcesRepository.fetchString(R.string.anrlib_edrapi_url))
                    .withS2pApiUrl(resourcesRepository.fetchString(R.string.s2p_url_domiapi))
                    .withNotificationApiUrl(resourcesRepository.fetchString(R.string.notificationapi_url))
                    .initialize()

            }

            if (AndroidPushLib.isInitialized()) {
                monitor.logE("AndroidPushLib already initialized")
            } else {

                // The push library needs a bearer token. When the label is blank, the code logs
                // and skips initialization, so areLibsInitialized reports false later.
                if (authentication.getLabel(emptyMap()).isBlank()) {
                    monitor.logE("AccessToken is null or blank : " + authentication.getLabel(emptyMap()))
                    monitor.logE("Push lib is not initialized !")
                } else {
                    pushLibInitializer.withApplicationCode(
                        resourcesRepository.fetchString(R.string.app_code)
                    )
                        .withHttpContext(AndroidHttpLib.getHttpContext())
                        .withOauthToken(OauthToken().apply {
                            type = "Bearer"
                            // getLabel is called again here instead of reusing the earlier result,
                            // so the token passed is whatever the repository returns at this
                            // moment.
                            value = authentication.getLabel(emptyMap())
                        })
                        .withFcmToken(registrationId)
                        .initialize()
                }

            }
        }
    }

    override fun applyUpdate(map: Map<String, *>) {
        // The map must have exactly three entries, so a map with the three keys plus any extra
        // entry is rejected before the casts below.
        if (map.size != 3) {
            throw IllegalArgumentException("Argument must be: ACCESS_CODE as String, FCM_OLD_TOKEN as String, FCM_NEW_TOKEN as String")
        }
        // Each value must be a String under its prefixed key. A missing key, a null value and a
        // value of another type all end in the same IllegalArgumentException.
        val accessCode = map["INotificationPush.accessCode"] as? String ?: throw IllegalArgumentException("Argument must be: ACCESS_CODE as String, FCM_OLD_TOKEN as String, FCM_NEW_TOKEN as String")
        val fcmOldToken = map["INotificationPush.fcmOldToken"] as? String ?: throw IllegalArgumentException("Argument must be: ACCESS_CODE as String, FCM_OLD_TOKEN as String, FCM_NEW_TOKEN as String")
        val fcmNewToken = map["INotificationPush.fcmNewToken"] as? String ?: throw IllegalArgumentException("Argument must be: ACCESS_CODE as String, FCM_OLD_TOKEN as String, FCM_NEW_TOKEN as String")

        // Validation errors reach the caller synchronously, but the registration runs later on the
        // IO dispatcher. This method returns before that work finishes, and no failure inside the
        // coroutine is passed back to the caller.
        GlobalScope.launch(dispatcherService.getIoDispatcher()) {
            // This waits up to about 1.5 seconds for both libraries. If they are still not ready,
            // the new token is not registered and the only trace is the log output.
            if (areLibsInitialized()) {
                // Allows to register tokens

                souscriptionNotificationManagerUtils.applicationSouscriptionManager.manageNewToken(context, accessCode, fcmOldToken, fcmNewToken)
            }
        }
    }

    override fun handleUpdateError(map: Map<String, *>) {
        // Four Boolean flags are expected, one per key. As in applyUpdate, the size check runs
        // first, so any extra entry is rejected even when all four keys are valid.
        if (map.size != 4) {
            throw IllegalArgumentException("Argument must be: ACTIVITY as Activity, ACCESS_CODES as List<String>, FUNCTIONS as List<Function>, EXTERNAL_ID as String")
        }
        val isMailActive = map["INotificationPush.isMailActive"] as? Boolean ?: throw IllegalArgumentException("Argument must be: ACTIVITY as Activity, ACCESS_CODES as List<String>, FUNCTIONS as List<Function>, EXTERNAL_ID as String")
        val isSMSActive = map["INotificationPush.isSmsActive"] as? Boolean ?: throw IllegalArgumentException("Argument must be: ACTIVITY as Activity, ACCESS_CODES as List<String>, FUNCTIONS as List<Function>, EXTERNAL_ID as String")
        val isPushActive = map["INotificationPush.isPushActive"] as? Boolean ?: throw IllegalArgumentException("Argument must be: ACTIVITY as Activity, ACCESS_CODES as List<String>, FUNCTIONS as List<Function>, EXTERNAL_ID as String")
        val isActivated = map["INotificationPush.isActivated"] as? Boolean ?: throw IllegalArgumentException("Argument must be: ACTIVITY as Activity, ACCESS_CODES as List<String>, FUNCTIONS as List<Function>, EXTERNAL_ID as String")

        GlobalScope.launch(dispatcherService.getIoDispatcher()) {
            if (areLibsInitialized()) {
                // Subscribes the access codes of all enrolled users to the push function

                val accountList = kotlin.runCatching {
                    // Collects the access code of every user from the repository. On failure, the
                    // error is reported as a non-fatal crash and also logged, and return@launch
                    // ends the coroutine so no subscription is attempted.
                    userRepository.listUsers(emptyMap()).map {
                        it.accessCode
                    }
                }.onFailure {
                    reportNonFatalCrash(it)
                }.getOrElse {
                    monitor.logE("An error occured while trying to findAllEnrolledUser()", it)
                    return@launch
                }

                // A single Function entry describes the requested channels. Its application code
                // and efs come from the same string resources that fetchCatalog reads.
                val functionsNotifications = listOf(
                    Function().apply {
                        activated = isActivated
                        applicationCode = resourcesRepository.fetchString(R.string.app_code)
                        efs = resourcesRepository.fetchString(R.string.efs)
                        mailActive = isMailActive
                        pushActive = isPushActive
                        smsActive = isSMSActive
                        type = "ANRLIB"
                    }
                )

                // We use an "ActivityManagerCallback" so we subscribe once an activity is available
                souscriptionNotificationManagerUtils.activityHolder.invokeWhenActivityIsAvailable(
                    ActivityManagerCallback { subscriptionNotificationManager: SouscriptionNotificationManager ->
                        subscriptionNotificationManager.souscrire(
                            accountList,
                            functionsNotifications,
                            ""
                        )
                    }
                )
            }
        }
    }

    /**
     * Makes up to three checks, and after each failed one calls the inherited startUpdate and
     * waits 500 ms, then makes one final check. If neither library ever becomes ready, that is
     * four checks, three startUpdate calls and 1.5 seconds of delay before it returns false. If
     * both are ready on the second check, it returns true after one startUpdate call and 500 ms.
     */
    internal suspend fun areLibsInitialized(): Boolean {
        monitor.logD("areLibsInitialized")
        val delay = 500L
        // Retry every 500ms, up to 3 times, until return if both libs are initialized
        for (i in 0 until 3) { // Attempts counter
            val areLibraryInitialized = AndroidHttpLib.isInitialized()
            if (!areLibraryInitialized) {
                monitor.logE("AndroidHttpLib is not or no more initialized")
            }
            val arePushLibInitialized = AndroidPushLib.isInitialized()
            if (!arePushLibInitialized) {
                monitor.logE("AndroidPushLib is not or no more initialized")
            }
            if (areLibraryInitialized && arePushLibInitialized) {
                monitor.logD("Libs (AndroidHttpLib&AndroidPushLib) are initialized")
                return true
            }
            // startUpdate comes from CatalogUpdater and is called before each pause, but only
            // while at least one library is not ready.
            startUpdate()
            delay(delay)
        }

        // This last check after the loop catches a library that became ready during the final 500
        // ms delay.
        val areLibsInitialized = AndroidHttpLib.isInitialized() && AndroidPushLib.isInitialized()
        if (!areLibsInitialized) {
            monitor.logE("Can't initialize libs, even after a few retries")
        }
        return areLibsInitialized
    }
}
