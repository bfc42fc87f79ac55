/*
 * Bridges a feature-repository interface onto the security lib. Each flow-returning override wraps
 * a connection routine in a channelFlow, while the synchronous overrides read the current access
 * code or OAuth token, or start a token revocation. observeUpdates checks enrollment validity: it
 * replaces the shared latch, starts an MCode session if the token is not valid, registers async
 * callbacks, blocks on the latch, and emits one response built from the refs those callbacks fill.
 * The result and latch fields are state shared with setResult. A fresh latch must be in place
 * before the request runs, and result is read only after await returns.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.services.enrollment.impl.EnrollmentService
import com.evvetia.anrlib.core.services.security.ISecurityService
import com.evvetia.axolotl.android.anrlib.domain.SessionHolder
import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.commons.android.anrlib.push.isValid
import com.evvetia.mobile.component.security.AndroidSecurityLib
import com.evvetia.mobile.component.security.model.AuthenticationMode
import com.evvetia.mobile.component.security.requests.OauthQueries
import com.evvetia.mobile.component.security.services.authentication.ISecurityContextPrivate
import com.evvetia.mobile.component.security.services.authentication.SecurityContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import okhttp3.Headers
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class AnrLibAxolotlAuthentAction(
    internal val activityHolder: ActivityHolder,
    internal val router: FragmentRouter,
    internal val monitor: TechnicalLogger
) : FeatureRepository() {

    /**
     * Written by setResult from an async callback and read by observeUpdates after the wait;
     * observeUpdates never resets it, so it keeps the previous call's value until a callback
     * writes a new one.
     */
    internal var result = false
    /**
     * Replaced at the start of each observeUpdates call because a latch that has reached zero
     * never blocks again; setResult counts down whichever instance is current.
     */
    internal var latch = CountDownLatch(1)

    override fun loadFeatures(arguments: Map<String, Any?>): Flow<Any?> =
        channelFlow { connectBiometry(this, arguments) }

    override fun loadFeatureStates(arguments: Map<String, Any?>): Flow<Any?> =
        channelFlow { connectMCode(this@AnrLibAxolotlAuthentAction, arguments) }

    override fun observeFeatures(arguments: Map<String, Any?>): Flow<Any?> =
        channelFlow { ConnectPasswordCoroutine(this@AnrLibAxolotlAuthentAction, arguments).connect(this) }

    override fun observeStates(arguments: Map<String, Any?>): Flow<Any?> =
        channelFlow { connectXCanalBiometry(this@AnrLibAxolotlAuthentAction, arguments) }

    override fun observeChanges(arguments: Map<String, Any?>): Flow<Any?> =
        channelFlow { ConnectXCanalMCodeCoroutine(this, arguments) }

    override fun findLabel(arguments: Map<String, Any?>): String? {
        // Returns null rather than calling getSecurityContext when the lib is not initialized.
        return if (!AndroidSecurityLib.isInitialized()) {
            null
        } else {
            val ctx: SecurityContext = AndroidSecurityLib.getSecurityContext()
            ctx.getCurrentAccessCode()
        }
    }

    override fun getLabel(arguments: Map<String, Any?>): String {
        // SessionHolder.token is returned both when the lib is not initialized and when there is
        // no current OAuth token.
        return if (!AndroidSecurityLib.isInitialized()) {
            SessionHolder.token
        } else {
            val ctx: SecurityContext = AndroidSecurityLib.getSecurityContext()
            ctx.getCurrentOauthToken()?.value ?: SessionHolder.token
        }
    }

    override fun refresh(arguments: Map<String, Any?>) {
        if (!AndroidSecurityLib.isInitialized()) {
            return
        } else {
            // The revocation is executed and the method returns without waiting on it; both
            // callbacks receive this action and 0.
            OauthQueries.revokeToken()
                .onSuccess(EventCallback(this, 0))
                .onFailure(FailureEventCallback(this, 0))
                .build()
                .execute()
        }
    }

    override fun observeUpdates(arguments: Map<String, Any?>): Flow<Any?> = channelFlow {

        // Without an initialized lib the flow emits a single failure response built from (false,
        // false) and ends before the login is checked.
        if (!AndroidSecurityLib.isInitialized()) {
            monitor.logE("AndroidSecurityLib is not or no more initialized, make the flow return failure")
            safeEmit(ApiResponseFactory.buildDefaultResponse(false, false))
            return@channelFlow
        }

        // A missing or non-String login fails the flow with IllegalArgumentException before the
        // latch is replaced or any session work is done.
        val login = arguments["IAuthenticationTechnical.login"] as? String
            ?: throw IllegalArgumentException("IllegalArgumentException")

        this@AnrLibAxolotlAuthentAction.latch = CountDownLatch(1)

        // Refs let the anonymous DoneCallback and ResponseFailCallback write values that this
        // block reads after the wait. Any ref that no callback sets stays null.
        val isNetworkError = Ref.ObjectRef<String>()
        val reason = Ref.ObjectRef<String>()
        // Initialised so buildResponse gets a non-null reason when no failure path writes one.
        reason.element = ""
        val status = Ref.ObjectRef<Int?>()
        val errorHeaders = Ref.ObjectRef<Headers?>()

        val securityContext = AndroidSecurityLib.getSecurityContext()

        // A new MCode session is started only when the current token is not valid; a valid token
        // keeps the existing session.
        if (!securityContext.getCurrentOauthToken().isValid()) {
            securityContext.startSession(login, null, AuthenticationMode.MCode)
        }

        // The activity argument is null when the router has no current fragment, and it is passed
        // on as is.
        EnrollmentService.getInstance()
            .isEnrollmentValid(
                router.getCurrentFragment()?.requireActivity(),
                login
            )
            .done(object : DoneCallback<String> {
                // On success the returned String is stored in isNetworkError, and setResult(true)
                // then releases the latch.
                override fun onDone(res: String) {
                    isNetworkError.element = res
                    setResult(true)
                }
            })
            .fail(ResponseFailCallback(reason, status, errorHeaders, this@AnrLibAxolotlAuthentAction))

        // Blocks until one of the callbacks above counts the latch down
        latch.await()

        safeEmit(ApiResponseFactory.buildResponse(isNetworkError.element, result, reason.element, errorHeaders.element, status.element))
    }

    /**
     * Clears the session through the private security-context interface. A failing cast or clear
     * is logged instead of thrown, and nothing happens if the lib is not initialized.
     */
    fun clearSession2(arguments: Map<String, Any?>) {
        if (AndroidSecurityLib.isInitialized()) {
            try {
                val securityContext = AndroidSecurityLib.getSecurityContext()
                (securityContext as ISecurityContextPrivate).clearSession()
            } catch (e: Exception) {
                monitor.logE("Cannot clear security lib session : " + e.message)
            }
        }
    }

    fun setResult(result: Boolean) {
        // The field is written before countDown so that the thread waiting in observeUpdates sees
        // the new value once await returns.
        this.result = result
        latch.countDown()
    }

    companion object {
        /**
         * Runs on the UI thread once the token is revoked and the security lib session cleared.
         */
        fun onTokenRevoked(action: AnrLibAxolotlAuthentAction) {
            action.monitor.logD("Token revoked, security lib session cleared")
        }

        /**
         * Runs on the UI thread when the revocation failed; the session is cleared all the same.
         */
        fun onTokenRevocationFailed(action: AnrLibAxolotlAuthentAction) {
            action.monitor.logE("Token revocation failed, security lib session cleared")
        }
    }
}
