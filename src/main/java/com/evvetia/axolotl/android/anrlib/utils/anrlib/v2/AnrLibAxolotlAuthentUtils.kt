/*
 * Wires a set of authentication and enrollment libraries (HTTP, security, push) from an
 * AnrConfigurationModel and links authentication success to device enrollment.
 * initializeLegacyAnrLibs reuses or creates the AuthenticationManager singleton and starts
 * ExitService. It then initializes the HTTP library, then the security library on the HTTP
 * context, then the push library. A successful authentication notifies the caller and builds an
 * EnrollmentManager; if the device is not enrolled, enrollment starts only after a contract-space
 * check. Token refreshes go through updateTokenLibs and applyUpdatedToken, which push the new
 * bearer token into each initialized library before calling the caller's function.
 */
package com.evvetia.axolotl.android.anrlib.utils.anrlib.v2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.arch.core.util.Function
import com.evvetia.axolotl.android.anrlib.domain.AnrConfigurationModel
import com.evvetia.axolotl.android.anrlib.domain.toEspaceEnum
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.commons.android.anrlib.AnrLibError
import com.evvetia.commons.android.anrlib.AuthenticationManager
import com.evvetia.commons.android.anrlib.EnrollmentManager
import com.evvetia.commons.android.anrlib.ExitService
import com.evvetia.commons.android.anrlib.beans.AnrLibContext
import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback
import com.evvetia.commons.android.anrlib.callback.AuthenticationCallback
import com.evvetia.commons.android.anrlib.callback.EnrollmentCallback
import com.evvetia.commons.android.anrlib.dsp2.ConsentManager
import com.evvetia.commons.android.anrlib.dsp2.PaymentManager
import com.evvetia.commons.android.anrlib.mock.AnrLibMockQuery
import com.evvetia.commons.android.anrlib.rest.domiapi.CheckEspace
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils
import com.evvetia.commons.android.anrlib.utils.DialogHelper
import com.evvetia.mobile.component.http.AndroidHttpLib
import com.evvetia.mobile.component.http.http.events.FailureEvent
import com.evvetia.mobile.component.http.http.events.QueryEvent
import com.evvetia.mobile.component.http.mock.MockFactory
import com.evvetia.mobile.component.http.model.OauthToken
import com.evvetia.mobile.component.push.AndroidPushLib
import com.evvetia.mobile.component.security.AndroidSecurityLib
import com.evvetia.mobile.component.security.model.AuthenticationMode
import com.evvetia.mobile.component.security.model.User
import io.didomi.sdk.R
import java.util.concurrent.TimeUnit
import org.apache.commons.lang.StringUtils
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object AnrLibAxolotlAuthentUtils : KoinComponent {

    /**
     * Resolved lazily through Koin on first use, so a Koin module must provide a TechnicalLogger
     * before any logging path runs.
     */
    private val monitor: TechnicalLogger by inject()

    /**
     * Koin-injected configuration used for contract spaces and for creating the
     * AuthenticationManager; getEnrollmentManager reads the AuthenticationManager's own
     * configuration instead, through a local of the same name.
     */
    private val profilePresentationConfiguration: ProfilePresentationConfiguration by inject()

    /**
     * Shared-preferences file and key that initializeUrls reads the stored FCM registration id
     * from; a missing key yields "" and the push library is not initialized.
     */
    private const val FCM_HELPER = "FCMHelper"
    private const val REGISTRATION_ID = "registration_id"
    /**
     * Message of the IllegalStateException thrown by initializeUrls when config.appIdentity is
     * blank.
     */
    private const val appIdentityException = "R.string.anr_app_identity is empty. Please override it in your strings.xml\n" +
        "This string is used by the header X-Evvetia-AppVersion"

    /** The HTTP library's mock answers (R.bool.mock_enabled), one instance for its set of factories. */
    private val anrLibMockFactory = MockFactory(::AnrLibMockQuery)

    /**
     * Valeur correspondant à un jeton invalid.
     */
    val invalidTokenFromLegacyHttpLib
        get() = "--"

    /**
     * Permet de construire un honneur de contrat pour les différents handler legacy.
     */
    internal fun updateTokenLibs(onSuccessAuthentication: Function<String, Boolean>): Function<String, Boolean> =
        Function { s -> applyUpdatedToken(onSuccessAuthentication, s) }

    /**
     * Builds the callback handed to the AuthenticationManager; enrollmentCallback becomes the
     * enrollment success callback when enrollment follows authentication, and it defaults to a
     * no-op.
     */
    private fun authenticationCallback(
        onSuccessAuthentication: Function<String, Boolean>,
        activity: AppCompatActivity,
        bus: EventBus?,
        enrollmentCallback: () -> Unit = {}
    ): AuthenticationCallback {
        return object : AuthenticationCallback(activity.applicationContext, activity.supportFragmentManager) {

            override fun onError(error: AnrLibError?) {
                // The parent handling runs first; only a fixed log line is added, with no error
                // detail.
                super.onError(error)
                monitor.logE("Authentication Error")
            }

            override fun onSuccess(
                codeAcces: String,
                oauthToken: OauthToken,
                user: User,
                authenticationMode: AuthenticationMode
            ) {
                // After the parent handling, the caller's function receives the literal "Authent
                // Success" on the UI thread. That same function receives raw tokens from
                // applyUpdatedToken, so it must accept both kinds of value.
                super.onSuccess(codeAcces, oauthToken, user, authenticationMode)
                activity.runOnUiThread { notifyAuthentSuccess(onSuccessAuthentication) }
                // Created with duringAuthentication = true. Enrollment failure keeps the default
                // no-op, so only success reaches enrollmentCallback.
                val enrollmentManager = getEnrollmentManager(activity, bus, true, enrollmentCallback)
                // An enrolled device only logs; otherwise enrollment is started through the
                // contract-space check on the UI thread.
                if (enrollmentManager.isDeviceEnrolled) activity.runOnUiThread {
                    monitor.logD("Authent success")
                } else activity.runOnUiThread { grantContractSpaceUse(activity, enrollmentManager) }
            }

            private fun grantContractSpaceUse(activity: AppCompatActivity, enrollmentManager: EnrollmentManager) {
                monitor.logD("Enrolement en cours")
                // Each configured contract space is converted with toEspaceEnum.
                // CheckEspace.grantUseOnlyTo receives them as varargs, and enrollment starts only
                // from the lambda it is given.
                val contractSpace = profilePresentationConfiguration.getContractSpace()
                val espaceEnum = contractSpace.map { it.toEspaceEnum() }.toTypedArray()
                CheckEspace.grantUseOnlyTo(
                    activity, R.id.container, { startEnrollmentManager(enrollmentManager) }, *espaceEnum
                )
            }

            private fun startEnrollmentManager(enrollmentManager: EnrollmentManager) {
                enrollmentManager.start()
            }

            private fun notifyAuthentSuccess(onSuccessAuthentication: Function<String, Boolean>) {
                onSuccessAuthentication.apply("Authent Success")
            }
        }
    }

    /**
     * Permet de mettre a jour les tokens des AnrLibs.
     */
    internal fun applyUpdatedToken(onSuccessAuthentication: Function<String, Boolean>, s: String): Boolean {
        // The raw string is wrapped as a "Bearer" OauthToken for the AuthenticationManager
        // context; the push and security libraries receive the plain string.
        val oauthToken = OauthToken().apply {
            type = "Bearer"
            value = s
        }

        // Skipped when no AuthenticationManager exists yet, so a refresh before initialization
        // does not touch the manager's context.
        if (AuthenticationManager.getInstance() != null) {
            AuthenticationManager.getInstance().anrLibContext.oauthToken = oauthToken
        }

        // Each library is updated only when already initialized; if this runs before
        // initializeUrls, only the caller's function is reached.
        if (AndroidPushLib.isInitialized()) {
            AndroidPushLib.getApplicationContext().updateToken(s)
        }

        if (AndroidSecurityLib.isInitialized()) {
            AndroidSecurityLib.getSecurityContext().updateToken(s.toString())
        }

        // The Boolean returned by the caller's function is ignored, and the method always reports
        // true.
        onSuccessAuthentication.apply(s)

        return true
    }

    private fun finishEnrollment(
        activity: AppCompatActivity,
        enrollmentCallback: () -> Unit = {}
    ) {
        // Logs whether the device is enrolled for the current access code, then invokes the
        // callback in both cases. This reads AuthenticationManager.getInstance(), so a manager
        // must exist.
        if (EnrollmentManager.isDeviceEnrolledForCodeAcces(
                activity.applicationContext,
                AuthenticationManager.getInstance().anrLibContext.codeAcces
            )
        ) {
            monitor.logD("Is enroled")
        } else {
            monitor.logD("Is not enroled")
        }
        enrollmentCallback.invoke()
    }

    /**
     * Permet de recréer à la volée l'instance de l'anrlib enrollment.
     */
    fun getEnrollmentManager(
        activity: AppCompatActivity,
        bus: EventBus? = EventBus(),
        duringAuthentication: Boolean = false,
        enrollmentSuccessCallback: () -> Unit = {},
        enrollmentFailureCallback: () -> Unit = {}
    ): EnrollmentManager {
        // Needs an existing AuthenticationManager instance, normally created by
        // initializeLegacyAnrLibs; the instance is dereferenced without a null check.
        val anrLibContext: AnrLibContext = AuthenticationManager.getInstance().getAnrLibContext()

        val profilePresentationConfiguration = AuthenticationManager.getInstance().profilePresentationConfiguration

        // A new EnrollmentManager is built on every call. The default bus is a fresh EventBus per
        // call, and both callbacks are wrapped by getEnrollmentCallback.
        val enrollmentManager = EnrollmentManager(
            activity,
            anrLibContext,
            activity.supportFragmentManager,
            R.id.container,
            EnrollmentManager.Service.DEFAULT,
            bus,
            profilePresentationConfiguration,
            getEnrollmentCallback(activity, enrollmentSuccessCallback, enrollmentFailureCallback)
        )
        // Tells the manager whether it runs inside an authentication flow; authenticationCallback
        // passes true, and other callers default to false.
        enrollmentManager.isDuringAuthentication(duringAuthentication)
        return enrollmentManager
    }

    /**
     * The annotation covers the read of Settings.Secure.ANDROID_ID passed to the HTTP library.
     */
    @SuppressLint("HardwareIds")
    private fun initializeUrls(
        context: Context,
        config: AnrConfigurationModel,
        onSuccessAuthentication: Function<String, Boolean>,
        onTokenUnauthorized: () -> Unit
    ) {
        // A blank identity such as "" or "  " throws before any library is touched, so nothing is
        // left half initialized.
        if (config.appIdentity.isBlank()) {
            throw IllegalStateException(appIdentityException)
        }
        // The fail callback checks FailureEvent instances for HTTP 401 through onFailureEvent, and
        // every other event goes to handleQueryEvent.
        AndroidHttpLib.Initializer.create()
            .withContext(context)
            // Unauthorized failures reach the caller's callback; other events are ignored
            .withFailCallback { event: QueryEvent ->
                if (event is FailureEvent) onFailureEvent(onTokenUnauthorized, event) else handleQueryEvent(event)
            }
            .forEntity(config.efs, config.si)
            .withAppIdentity(config.appIdentity, ApplicationUtils.getVersion(context))
            .withAndroidId(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
            .withPaylibApiUrl(config.paylibapiUrl)
            .withDomiApiUrl(config.anrlibDomiapiUrl)
            .withDomiBaseApiUrl(config.domiapiUrl)
            .withOauthApiUrl(config.anrlibOauthUrl)
            .withEdrApiUrl(config.anrlibEdrapiUrl)
            .withS2pApiUrl(config.s2pUrlDomiapi)
            .withNotificationApiUrl(config.notificationapiUrl)
            .initialize()
        // The single anrLibMockFactory instance is registered on every call that finds mocks
        // enabled.
        if (com.evvetia.mobile.component.http.utils.application.ApplicationUtils.isMockEnabled(context)) {
            com.evvetia.mobile.component.http.utils.application.ApplicationUtils.addMockFactory(anrLibMockFactory)
        }

        // Built from AndroidHttpLib.getHttpContext(), so the HTTP library must be initialized
        // first. Its token-update function is updateTokenLibs, which routes refreshed tokens
        // through applyUpdatedToken.
        val initializer = AndroidSecurityLib.Initializer.create()
            .withHttpContext(AndroidHttpLib.getHttpContext())
            .withLibsUpdateTokenFunction(updateTokenLibs(onSuccessAuthentication))
            .withOauthConfiguration(config.anrlibOauthUrl, config.clientId, config.clientSecret)
            .withClientConfiguration(config.clientId, config.clientSecret)
            .withApigeeUrls(config.anrlibApigeeUrl)
            .withApisUrls(config.anrlibSecurityapiUrl)
            .withExtraTimeOut(config.timeout, TimeUnit.SECONDS)
            .withOauthPasswordPath(config.anrlibOauthPasswordPath)
        // Certificate pinning is added only when the certificate_pinning boolean resource is true.
        if (context.resources.getBoolean(com.axabanque.fr.R.bool.certificate_pinning)) {
            initializer.withCertificatePinning()
        }
        initializer.initialize()

        // An already initialized push library is left untouched. Otherwise it is initialized only
        // when a non-blank registration id is stored.
        if (!AndroidPushLib.isInitialized()) {
            val registrationId = context.getSharedPreferences(FCM_HELPER, Context.MODE_PRIVATE)
                .getString(REGISTRATION_ID, "")
            if (StringUtils.isNotBlank(registrationId)) {
                AndroidPushLib.Initializer.create()
                    .withApplicationCode(config.appCode)
                    .withHttpContext(AndroidHttpLib.getHttpContext())
                    .withFcmToken(registrationId)
                    .initialize()
            }
        }
    }

    /**
     * Failures of the legacy HTTP lib are ignored.
     */
    @JvmStatic
    fun handleQueryEvent(event: QueryEvent) = Unit

    /**
     * Only HTTP_STATUS_UNAUTHORIZED triggers onTokenUnauthorized; other failure statuses are
     * dropped.
     */
    private fun onFailureEvent(onTokenUnauthorized: () -> Unit, failureEvent: FailureEvent) {
        if (FailureEvent.HTTP_STATUS_UNAUTHORIZED == failureEvent.httpStatus) {
            onTokenUnauthorized.invoke()
        }
    }

    @Suppress("LongParameterList")
    fun initializeLegacyAnrLibs(
        anrConfigurationModel: AnrConfigurationModel,
        activity: AppCompatActivity,
        bus: EventBus?,
        updateTokenCallback: Function<String, Boolean>,
        onTokenUnauthorized: () -> Unit
    ) {
        // Set before the AuthenticationManager and enrollment managers are created or reused.
        EnrollmentManager.setTechnicalCheckEnabled(anrConfigurationModel.technicalCheck)

        // instanciation grâce à la configuration
        initAuthenticationManager(activity, bus, authenticationCallback(updateTokenCallback, activity, bus))

        initializeExitService(activity.applicationContext)

        // The same updateTokenCallback serves as the success notification above and, through
        // updateTokenLibs, as the security library's token-refresh hook.
        initializeUrls(activity.applicationContext, anrConfigurationModel, updateTokenCallback, onTokenUnauthorized)

        // Must follow initializeUrls, because it reads the security context that call initializes;
        // it stores APIGEE_URL = true in the "api_apigee_url" preferences.
        val sharedPreferences = AndroidSecurityLib.getSecurityContext().context
            .getSharedPreferences("api_apigee_url", Context.MODE_PRIVATE)
        sharedPreferences.edit().putBoolean("APIGEE_URL", true).apply()

        monitor.logD("AnrLib is initialized !")
    }

    private fun initAuthenticationManager(
        activity: AppCompatActivity,
        eventBus: EventBus?,
        callback: AuthenticationCallback
    ): AuthenticationManager {
        // An existing singleton is reused and rebound; a new manager is created only when
        // getInstance() returns null.
        var authenticationManager = AuthenticationManager.getInstance()
        if (authenticationManager == null) {
            authenticationManager =
                AuthenticationManager(
                    activity,
                    eventBus,
                    activity.supportFragmentManager,
                    R.id.container,
                    profilePresentationConfiguration,
                    callback
                )
        } else {
            // Rebinds the existing manager to this activity, container and bus, then replaces its
            // callback with the new one.
            AuthenticationManager.setCurrentActivity(activity, R.id.container, eventBus)
            authenticationManager.setAuthenticationCallback(callback)
        }
        return authenticationManager
    }

    private fun initializeExitService(context: Context) {
        // Started with the application context passed by initializeLegacyAnrLibs.
        context.startService(Intent(context, ExitService::class.java))
    }

    private fun getEnrollmentCallback(
        activity: AppCompatActivity,
        enrollmentSuccessCallback: () -> Unit = {},
        enrollmentFailureCallback: () -> Unit = {}
    ): EnrollmentCallback {
        // The error callback shows the same error dialog for the four enrollment or access
        // failures below, with this callback as the dialog's listener.
        val errorCallback = object : AnrLibErrorCallback(activity.applicationContext, activity.supportFragmentManager) {

            // A null title falls back to the library's popup_error_title string, while the
            // description is passed through as given, possibly null.
            override fun onEnrollmentPending(title: String?, description: CharSequence?) {
                DialogHelper.showError(
                    activity.supportFragmentManager,
                    title ?: activity.resources.getString(com.evvetia.commons.android.anrlib.R.string.popup_error_title),
                    description,
                    this
                )
            }

            override fun onEnrollmentSeedNotFound(title: String?, description: CharSequence?) {
                DialogHelper.showError(
                    activity.supportFragmentManager,
                    title ?: activity.resources.getString(com.evvetia.commons.android.anrlib.R.string.popup_error_title),
                    description,
                    this
                )
            }

            override fun onEnrollmentTooManyDevicesEnrolled(title: String?, description: CharSequence?) {
                DialogHelper.showError(
                    activity.supportFragmentManager,
                    title ?: activity.resources.getString(com.evvetia.commons.android.anrlib.R.string.popup_error_title),
                    description,
                    this
                )
            }

            override fun onLockedAcces(title: String?, description: CharSequence?) {
                DialogHelper.showError(
                    activity.supportFragmentManager,
                    title ?: activity.resources.getString(com.evvetia.commons.android.anrlib.R.string.popup_error_title),
                    description,
                    this
                )
            }
        }

        // Cancel and quit both finish with the failure callback, and finalisation finishes with
        // the success callback; each logs before calling finishEnrollment.
        return object : EnrollmentCallback(errorCallback) {
            override fun onCancel() {
                monitor.logD("EnrollmentCallback V2 - onCancel")
                finishEnrollment(activity, enrollmentFailureCallback)
            }

            override fun onFinalisationEnrollment() {
                monitor.logD("EnrollmentCallback V2 - onFinalisationEnrollment")
                finishEnrollment(activity, enrollmentSuccessCallback)
            }

            override fun onQuit() {
                monitor.logD("EnrollmentCallback V2 - onQuit")
                finishEnrollment(activity, enrollmentFailureCallback)
            }
        }
    }

    /**
     * Returns null when the router has no fragment manager; otherwise a new ConsentManager is
     * built on each call.
     */
    fun getConsentManager(router: FragmentRouter, context: Context): ConsentManager? =
        router.getFragmentManager()
            ?.let { ConsentManager(context, it) }

    /**
     * Same rule as getConsentManager: null without a fragment manager, else a new PaymentManager
     * on each call.
     */
    fun getPaymentManager(router: FragmentRouter, context: Context): PaymentManager? =
        router.getFragmentManager()
            ?.let { PaymentManager(context, it) }
}
