/*
 * Fetches subscription access data with a TOTP-signed JSON POST and emits one response into the
 * producer channel. The coroutine waits on the action's latch until a callback releases it. It
 * then combines the holder filled by the success callback with action.authenticationDone. Without
 * a current fragment, it emits a default response with null data and false, and sends no request.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.commons.android.anrlib.AuthenticationManager
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils
import com.evvetia.mobile.component.http.AndroidHttpLib
import com.evvetia.mobile.component.security.http.TotpQueryBuilder
import com.google.gson.JsonObject
import java.util.concurrent.CountDownLatch
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

suspend fun ProducerScope<Any?>.accesAbonnement(action: AnrLibAxolotlSecurityAction) {
    val context = try {
        // A null fragment and requireActivity on a detached fragment both raise
        // IllegalStateException, which is caught below.
        action.router
            .currentFragment
            ?.requireActivity() as AppCompatActivity? ?: throw IllegalStateException("No current fragment")
    } catch (e: IllegalStateException) {
        val apiResult = ApiResponseFactory.buildDefaultResponse(null, false)
        safeEmit(apiResult)
        return
    }
    val fetchAccountsResponseHolder: Ref.ObjectRef<Any?> = Ref.ObjectRef()
    // Replaced before execute so the await waits on this request's callbacks.
    action.latch = CountDownLatch(1)
    val json = JsonObject().apply {
        // includePart is true only for a non-pro context.
        addProperty("includePart", !ApplicationUtils.isPro(context))
        addProperty("nohisto", true)
    }
    TotpQueryBuilder.newInstance(context)
        .spinnerSupport(true)
        .url(
            AndroidHttpLib.getHttpContext().domiApiUrl,
            "/oauth/json/accesAbonnement"
        )
        .oAuthToken(
            AuthenticationManager.getInstance().anrLibContext.oauthToken
        )
        .jsonPost(json)
        .onSuccess(SubscriptionsCallback(fetchAccountsResponseHolder, action, 0))
        .onFailure(EventDispatcher(action, 0))
        .build()
        .execute()

    // Blocks until one of the callbacks releases the latch.
    action.latch.await()
    val apiResponse = ApiResponseFactory.buildDefaultResponse(
        fetchAccountsResponseHolder.element,
        action.authenticationDone
    )
    safeEmit(apiResponse)
}
