package com.evvetia.axolotl.android.anrlib.data

import android.content.Intent
import androidx.arch.core.util.Function
import com.evvetia.anrlib.core.services.fingerprint.SystemNotAuthenticatedException
import com.evvetia.anrlib.core.services.user.impl.UserService
import com.evvetia.anrlib.core.utils.fingerprint.FingerprintUtils
import com.evvetia.axolotl.android.anrlib.domain.AnrConfigurationModel
import com.evvetia.axolotl.android.anrlib.domain.EnrollmentSource
import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import com.evvetia.axolotl.android.anrlib.utils.anrlib.v2.AnrLibAxolotlAuthentUtils
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.commons.android.anrlib.AuthenticationManager
import com.evvetia.commons.android.anrlib.EnrollmentManager
import com.evvetia.commons.android.anrlib.activity.ChangeMcodeActivity
import com.evvetia.mobile.component.security.AndroidSecurityLib
import com.evvetia.servau.commons.crypto.BiometryHashHelper
import com.squareup.moshi.Moshi
import io.didomi.sdk.R
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CountDownLatch
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

class AnrLibAxolotlSecurityAction(
    internal val moshi: Moshi,
    internal val router: FragmentRouter,
    internal val activityHolder: ActivityHolder,
    internal val monitor: TechnicalLogger,
    internal val authentAction: FeatureRepository,
    internal val anrLibAxolotlAuthentUtils: AnrLibAxolotlAuthentUtils
) : EnrollmentSource() {

    var authenticationDone = false
        private set

    /**
     * This is a private bus, not the global default, and both startEnrollment and
     * getEnrollmentManager pass the same one on.
     */
    internal val eventBus = EventBus()
    internal var latch = CountDownLatch(1)

    /**
     * A missing or non-String login throws IllegalArgumentException, which is not caught here.
     * Only the three crypto failures are logged and turned into a null token.
     */
    override fun getEnrollmentToken(arguments: Map<String, Any>) =
        try {
            AuthenticationManager.getInstance().fingerprintManager.getBiometryHash(
                (arguments["IAuthenticationTechnical.login"] as? String)
                    ?: throw IllegalArgumentException()
            )
        } catch (badPadding: BadPaddingException) {
            monitor.logE("getBiometryHash BadPaddingException", badPadding)
            null
        } catch (illegalBlockSize: IllegalBlockSizeException) {
            monitor.logE("getBiometryHash IllegalBlockSizeException", illegalBlockSize)
            null
        } catch (systemNotAuthenticated: SystemNotAuthenticatedException) {
            monitor.logE(
                "getBiometryHash SystemNotAuthenticatedException",
                systemNotAuthenticated
            )
            null
        }

    override fun cancelEnrollment(arguments: Map<String, Any>) {
        // Exactly three entries are accepted, so a map that has the three required keys plus any
        // extra one is still rejected.
        if (arguments.size != 3)
            throw IllegalArgumentException(
                "Arguments must be: ACCESS_CODE as String, OAUTH_TOKEN_TYPE as String, OAUTH_TOKEN_Value as String"
            )

        val accessCode =
            arguments["IAuthenticationTechnical.login"] as? String ?: throw IllegalArgumentException(
                "Arguments must be: ACCESS_CODE as String, OAUTH_TOKEN_TYPE as String, OAUTH_TOKEN_Value as String"
            )
        val oAuthTokenType =
            arguments["IAuthenticationTechnical.oAuthTokenType"] as? String
                ?: throw IllegalArgumentException(
                    "Arguments must be: ACCESS_CODE as String, OAUTH_TOKEN_TYPE as String, OAUTH_TOKEN_Value as String"
                )
        val oAuthToken =
            arguments["IAuthenticationTechnical.oAuthTokenValue"] as? String
                ?: throw IllegalArgumentException(
                    "Arguments must be: ACCESS_CODE as String, OAUTH_TOKEN_TYPE as String, OAUTH_TOKEN_Value as String"
                )
        monitor.logD("oAuthTokenType = $oAuthTokenType")
        // The access code is stored on the shared context before the token libraries are updated.
        // The security session is started only when AndroidSecurityLib is already initialized and
        // is otherwise skipped without error.
        AuthenticationManager.getInstance().anrLibContext.codeAcces = accessCode
        val updateTokenHelper = ResultMapper(
            this,
            0
        ) as Function<String, Boolean>
        anrLibAxolotlAuthentUtils
            .updateTokenLibs(updateTokenHelper)
            .apply(oAuthToken)
        if (AndroidSecurityLib.isInitialized()) {
            AndroidSecurityLib.getSecurityContext().initializeSession(accessCode, oAuthToken)
        }
    }

    override fun resetEnrollment(arguments: Map<String, Any>) {
        // The login is checked right away, but the RSA key lookup waits until an activity is
        // available.
        val login = arguments["IAuthenticationTechnical.login"] as? String
            ?: throw IllegalArgumentException()
        activityHolder.invokeWhenActivityIsAvailable {
            UserService.getInstance(it).lookForRSAKeys(login)
        }
    }

    /**
     * The arguments are ignored. The result depends only on whether the biometry hash has changed.
     */
    override fun isPending(arguments: Map<String, Any>): Boolean =
        AuthenticationManager.getInstance().fingerprintManager.isBiometryHasChanged

    override fun completeEnrollment(arguments: Map<String, Any>) {
        // This throws NullPointerException when no activity is held.
        activityHolder.getActivity()!!.apply {
            startActivity(Intent(this, ChangeMcodeActivity::class.java))
        }
    }

    override fun clearToken(arguments: Map<String, Any>) {
        // The login is only validated here. getPhoneNumber reads it again and may return null,
        // which is what setSeed then receives.
        arguments["IAuthenticationTechnical.login"] as? String
            ?: throw IllegalArgumentException()
        AndroidSecurityLib.getSecurityContext()
            .setSeed(getPhoneNumber(arguments))
    }

    override fun getPhoneNumber(arguments: Map<String, Any>): String? {
        val login = arguments["IAuthenticationTechnical.login"] as? String ?: throw
        IllegalArgumentException()
        // An IllegalStateException, such as requireActivity on a detached fragment, yields null
        // instead of a phone number.
        return try {
            UserService.getInstance(
                router.currentFragment
                    ?.requireActivity()
            )
                .getSeedDevice(login)
        } catch (exception: IllegalStateException) {
            null
        }
    }

    override fun observeDevices(arguments: Map<String, Any>): Flow<Any?> = flow {
        monitor.logD("observeDevices Start")
        val values = authentAction.initializeDevices()
        monitor.logD("observeDevices Render Loading")
        delay(100L)
        // The Moshi round trip turns the typed data into plain maps, lists, strings and doubles
        // for a generic consumer, so every JSON number arrives as a Double.
        emit(moshi.adapter(Any::class.java).fromJson(moshi.adapter(AuthenticationTechnicalDevicesData::class.java).toJson(values)))
        // This keeps the flow open after its single emission, so collectors never see completion
        // and stay subscribed until they cancel.
        awaitCancellation()
    }

    override fun observeResults(arguments: Map<String, Any>): Flow<Any?> = flow {
        monitor.logD("Start")
        val accessCode = arguments["IAuthenticationTechnical.login"] as? String ?: throw IllegalArgumentException()
        val values = authentAction.initializeResults()
        val moshiValues = moshi.adapter(AuthenticationTechnicalResultsData::class.java)
            .fromJson(
                moshi.adapter(AuthenticationTechnicalResultsData::class.java).toJson(values)
            )!!
        // The list from the round-tripped copy is replaced by the public key responses. Only the
        // copy is emitted, and values itself is never changed.
        val responses =
            authentAction.recordPublicKeys(accessCode)
        monitor.logD("End")
        emit(moshi.adapter(Any::class.java).fromJson(moshi.adapter(AuthenticationTechnicalResultsData::class.java).toJson(moshiValues.copy(list = responses))))
    }

    override fun observeRecords(arguments: Map<String, Any>): Flow<Any?> = flow {
        monitor.logD("Start")
        val records =
            authentAction.getDevices()
        monitor.logD("Response ${records.size}")
        val values = authentAction.initializeRecords()
        monitor.logD("Initialize Records")
        monitor.logD("Update Records")
        // The records data is serialized only after updateRecordSlice, so any change it makes to
        // values.list is included. A null list throws NullPointerException.
        authentAction.updateRecordSlice(records, values.list!!)
        emit(moshi.adapter(Any::class.java).fromJson(moshi.adapter(AuthenticationTechnicalRecordsData::class.java).toJson(values)))
    }

    override fun observeErrors(arguments: Map<String, Any>): Flow<Any?> = flow {
        monitor.logD(
            "errorFingerprintBiometryChanged = ${
            AuthenticationManager.getInstance().isAlertErrorImportant
            }"
        )
        val fieldData = authentAction.initializeErrorBiometryChanged()
        monitor.logD("emit $fieldData")
        val any =
            moshi.adapter(Any::class.java)
                .fromJson(
                    moshi.adapter(AuthenticationTechnicalBiometryErrorData::class.java)
                        .toJson(fieldData)
                )
        emit(any)
        // The callbacks are looked up only after this two-second wait, so a missing callback key
        // fails after the error data has already been emitted.
        delay(2000)
        val alertFingerprintCallback = getCallback(
            "IAuthenticationTechnical.callback",
            arguments
        )
        val alertFingerprintErrorCallback = getCallback(
            "IAuthenticationTechnical.failureCallback",
            arguments
        )
        // This fails fast with a NullPointerException when no activity is held, before showAlert
        // is reached. The flow then completes, and the yes and no callbacks run later from the
        // alert.
        activityHolder.getActivity()!!
        AuthenticationManager.getInstance().fingerprintManager.showAlert(
            activityHolder.getActivity()!!,
            R.id.container,
            object :
                com.evvetia.commons.android.anrlib.callback.YesNoCallback() {
                override fun onNo() {
                    monitor.logD("showAlert failure callback")
                    alertFingerprintErrorCallback()
                }

                override fun onYes() {
                    monitor.logD("showAlert success callback")
                    alertFingerprintCallback()
                }
            }
        )
    }

    override fun observeStatus(arguments: Map<String, Any>): Flow<Any?> = flow {
        monitor.logD("Start")
        val values = authentAction.initializeBiometryStatus()
        monitor.logD("End")
        emit(moshi.adapter(Any::class.java).fromJson(moshi.adapter(AuthenticationTechnicalBiometryData::class.java).toJson(values)))
    }

    override fun observeEnrollments(arguments: Map<String, Any>): Flow<Any?> = flow {
        monitor.logD("observeEnrollments Start")
        val data = authentAction.initializeEnrollments()
        monitor.logD("Render Loading")
        val jsonLoading =
            moshi.adapter(Any::class.java).toJson(Loading())
        val loading = moshi.adapter(Any::class.java).fromJson(jsonLoading)!!
        monitor.logD("Render values ${data.headers}")
        // Loading is emitted first, then the enrollment data 100 ms later, so collectors always
        // receive two items before the flow suspends.
        emit(loading)
        delay(100L)
        emit(moshi.adapter(Any::class.java).fromJson(moshi.adapter(AccesAbonnementData::class.java).toJson(data)))
        awaitCancellation()
    }

    /**
     * Any exception from hash generation is logged and turned into null.
     */
    override fun getDeviceId(arguments: Map<String, Any>): String? = try {
        BiometryHashHelper.generateHash(null)
    } catch (exception: Exception) {
        monitor.logE("generateBiometricHash Exception", exception)
        null
    }

    override fun observeProgress(arguments: Map<String, Any>): Flow<Any?> = flow {
        monitor.logD("Start")
        val values = authentAction.initializeEnrollmentResults()
        // These logs show values before updateEnrollmentResult runs, and the same values object is
        // serialized afterward.
        monitor.logD("Select DeviceKey = ${values.deviceKey}")
        monitor.logD("Initialize EnrollmentResults")
        monitor.logD("Update EnrollmentResults ? ${values.confirmation}")
        authentAction.updateEnrollmentResult(values)
        emit(moshi.adapter(Any::class.java).fromJson(moshi.adapter(AuthenticationTechnicalEnrollmentResultsData::class.java).toJson(values)))
    }

    override fun startEnrollment(arguments: Map<String, Any>) {
        // Every key is read before waiting for an activity, so a missing or wrongly typed value
        // throws at once. The timeout must be a Long, and an Int value is rejected.
        val initialize = arguments["IAuthenticationTechnical.technicalCheck"] as? Boolean
            ?: throw IllegalArgumentException()
        val appIdentity =
            arguments["IAuthenticationTechnical.appIdentity"] as? String ?: throw
            IllegalArgumentException()
        val appCode =
            arguments["IAuthenticationTechnical.appCode"] as? String ?: throw
            IllegalArgumentException()
        val anrlibClientId =
            arguments["IAuthenticationTechnical.clientId"] as? String ?: throw
            IllegalArgumentException()
        val anrlibClientSecret =
            arguments["IAuthenticationTechnical.clientSecret"] as? String ?: throw
            IllegalArgumentException()
        val efs = arguments["IAuthenticationTechnical.efs"] as? String ?: throw
        IllegalArgumentException()
        val si = arguments["IAuthenticationTechnical.si"] as? String ?: throw
        IllegalArgumentException()
        val anrlibPaylibapiUrl = arguments["IAuthenticationTechnical.paylibapiUrl"] as? String ?: throw
        IllegalArgumentException()
        val anrlibDomiapiUrl = arguments["IAuthenticationTechnical.anrlibDomiapiUrl"] as? String ?: throw
        IllegalArgumentException()
        val anrlibDomiapiSandboxUrl = arguments["IAuthenticationTechnical.domiapiUrl"] as? String ?: throw
        IllegalArgumentException()
        val anrlibOauthUrl = arguments["IAuthenticationTechnical.anrlibOauthUrl"] as? String ?: throw
        IllegalArgumentException()
        val anrlibEdrapiUrl = arguments["IAuthenticationTechnical.anrlibEdrapiUrl"] as? String ?: throw
        IllegalArgumentException()
        val anrlibS2pDomiApi = arguments["IAuthenticationTechnical.s2pUrlDomiapi"] as? String ?: throw
        IllegalArgumentException()
        val anrlibNotificationapiUrl = arguments["IAuthenticationTechnical.notificationapiUrl"] as? String ?: throw
        IllegalArgumentException()
        val anrlibApigeeUrl = arguments["IAuthenticationTechnical.anrlibApigeeUrl"] as? String ?: throw
        IllegalArgumentException()
        val anrlibScawsUrl = arguments["IAuthenticationTechnical.anrlibSecurityapiUrl"] as? String ?: throw
        IllegalArgumentException()
        val anrlibTimeout = arguments["IAuthenticationTechnical.timeout"] as? Long ?: throw
        IllegalArgumentException()
        val anrlibPasswordPath = arguments["IAuthenticationTechnical.anrlibOauthPasswordPath"] as? String ?: throw
        IllegalArgumentException()
        val onError = Function<Throwable, Unit> { throwable ->
            monitor.logE("ANRLIBException Caught throwable: ", throwable)
        }
        val tokenUnauthorizedCallback = getCallback("IAuthenticationTechnical.tokenUnauthorized", arguments)
        // Initialization is deferred until an activity is available and uses the same private
        // eventBus that getEnrollmentManager passes on.
        activityHolder.invokeWhenActivityIsAvailable {
            // The arguments are passed by position, so their order must match the
            // AnrConfigurationModel constructor.
            anrLibAxolotlAuthentUtils.initializeLegacyAnrLibs(
                AnrConfigurationModel(
                    initialize,
                    appIdentity,
                    appCode,
                    anrlibClientId,
                    anrlibClientSecret,
                    efs,
                    si,
                    anrlibPaylibapiUrl,
                    anrlibDomiapiUrl,
                    anrlibDomiapiSandboxUrl,
                    anrlibOauthUrl,
                    anrlibEdrapiUrl,
                    anrlibS2pDomiApi,
                    anrlibNotificationapiUrl,
                    anrlibApigeeUrl,
                    anrlibScawsUrl,
                    anrlibTimeout,
                    anrlibPasswordPath
                ),
                it,
                eventBus,
                ResultMapper(this@AnrLibAxolotlSecurityAction, 0) as Function<String, Boolean>,
                tokenUnauthorizedCallback
            )
        }
    }

    /**
     * This requires an activity at call time and throws IllegalArgumentException otherwise.
     */
    override fun isEnrolled(arguments: Map<String, Any>): Boolean =
        FingerprintUtils.getFingerprintSpi(
            activityHolder.getActivity() ?: throw IllegalArgumentException(
                "Use hasRegisteredBiometry with activityHolder.invokeWhenActivityIsAvailable"
            )
        ).isCapable

    override fun getEnrollmentManager(arguments: Map<String, Any>): EnrollmentManager {
        val enrollmentSuccessCallback =
            getCallback(
                "IAuthenticationTechnical.callback",
                arguments
            )
        val enrollmentFailureCallback =
            getCallback(
                "IAuthenticationTechnical.failureCallback",
                arguments
            )
        // The value must be a Boolean, and any other type or an absent key throws
        // IllegalArgumentException.
        val isDuringAuthentication =
            arguments["IAuthenticationTechnical.isDuringAuthentication"] as? Boolean
                ?: throw IllegalArgumentException()
        return anrLibAxolotlAuthentUtils.getEnrollmentManager(
            activityHolder.getActivity()!!,
            eventBus,
            isDuringAuthentication,
            enrollmentSuccessCallback,
            enrollmentFailureCallback
        )
    }

    override fun saveToken(arguments: Map<String, Any>) {
        val hasAccess = arguments["IAuthenticationTechnical.hasAccess"] as? Boolean
            ?: throw IllegalArgumentException()
        AndroidSecurityLib.getSession().setHasAccess(hasAccess)
    }

    override fun notifyUser(arguments: Map<String, Any>) {
        val actionSuccessCallback =
            getCallback(
                "IAuthenticationTechnical.actionCallback",
                arguments
            )
        val actionFailureCallback =
            getCallback(
                "IAuthenticationTechnical.actionFailureCallback",
                arguments
            )
        AuthenticationManager.getInstance().fingerprintManager.showStatus(
            activityHolder.getActivity()!!,
            R.id.container,
            object : com.evvetia.commons.android.anrlib.callback.YesNoCallback() {
                override fun onNo() {
                    actionFailureCallback()
                }

                override fun onYes() {
                    actionSuccessCallback()
                }
            }
        )
    }

    override fun sendReminder(arguments: Map<String, Any>) {
        val successCallback =
            getCallback(
                "IAuthenticationTechnical.callback",
                arguments
            )
        // The success callback is also passed as the failure callback, so both outcomes of
        // listDevices invoke it. The call always runs outside authentication.
        getEnrollmentManager(
            mapOf(
                "IAuthenticationTechnical.callback" to successCallback,
                "IAuthenticationTechnical.failureCallback" to successCallback,
                "IAuthenticationTechnical.isDuringAuthentication" to false
            )
        ).listDevices()
    }

    override fun scheduleRetry(arguments: Map<String, Any>) {
        val enrollmentSuccessCallback =
            getCallback(
                "IAuthenticationTechnical.callback",
                arguments
            )
        val enrollmentFailureCallback =
            getCallback(
                "IAuthenticationTechnical.failureCallback",
                arguments
            )
        val isDuringAuthentication =
            arguments["IAuthenticationTechnical.isDuringAuthentication"] as? Boolean
                ?: throw IllegalArgumentException()

        // The manager is rebuilt from only the three relevant keys, so other entries in the
        // arguments are dropped before start(true).
        getEnrollmentManager(
            mapOf(
                "IAuthenticationTechnical.callback" to enrollmentSuccessCallback,
                "IAuthenticationTechnical.failureCallback" to enrollmentFailureCallback,
                "IAuthenticationTechnical.isDuringAuthentication" to isDuringAuthentication
            )
        ).start(true)
    }

    override fun logEvent(arguments: Map<String, Any>) {
        val activity = activityHolder.getActivity() ?: throw IllegalArgumentException(
            "Use updateBiometryData with activityHolder.invokeWhenActivityIsAvailable"
        )
        val accessCode =
            arguments["IAuthenticationTechnical.login"] as? String ?: throw IllegalArgumentException(
                "updateBiometryData needs ACCESS_CODE as parameters"
            )
        val biometryHash = arguments["IAuthenticationTechnical.biometryHash"] as? String
            ?: throw IllegalArgumentException(
                "updateBiometryData needs BIOMETRY_HASH as parameters"
            )
        // Crypto failures are only logged. updatePrefAndInitCipher below runs whether or not the
        // hash update succeeded.
        try {
            FingerprintUtils.getFingerprintSpi(activity).updateBiometryHash(biometryHash, activity, accessCode)
        } catch (badPadding: BadPaddingException) {
            monitor.logE("updateBiometryHash BadPaddingException", badPadding)
        } catch (illegalBlockSize: IllegalBlockSizeException) {
            monitor.logE("updateBiometryHash IllegalBlockSizeException", illegalBlockSize)
        } catch (systemNotAuthenticated: SystemNotAuthenticatedException) {
            monitor.logE(
                "updateBiometryHash SystemNotAuthenticatedException",
                systemNotAuthenticated
            )
        }
        AuthenticationManager.getInstance().fingerprintManager.updatePrefAndInitCipher()
    }

    override fun revokeEnrollment(arguments: Map<String, Any>): Flow<Any?> =
        channelFlow { with(RevokeEnrollmentCoroutine(this@AnrLibAxolotlSecurityAction)) { invoke() } }

    // Stores the authentication result and releases whoever waits on the latch.
    infix fun markAuthenticated(authenticated: Boolean) {
        authenticationDone = authenticated
        // The latch starts at one and is never replaced, so only the first call releases waiters.
        // Later calls only overwrite authenticationDone.
        latch.countDown()
    }

    companion object {
        /**
         * Because of type erasure, the cast only checks that the value is a no-argument function,
         * not its return type. An absent or non-function value throws IllegalArgumentException.
         */
        private fun getCallback(key: String, arguments: Map<String, Any>) =
            (arguments[key] as? () -> Unit)
                ?: throw IllegalArgumentException()
    }
}
