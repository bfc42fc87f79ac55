package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import com.evvetia.axolotl.android.common.api.ApiCallResult
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Validates the token of a client through the cypher service and emits the result.
 */
internal suspend fun ProducerScope<ApiCallResult<*>>.validateTokenCoroutine(arguments: Map<String, Any>,
                                                                      action: CipherTokenAction) {

    // Exactly two entries are required, so a map holding both keys plus any other entry is
    // rejected.
    if (arguments.size != 2) {
        throw IllegalArgumentException("Arguments must be: CLIENT_ID as String, TOKEN as String")
    }
    val clientID: String = arguments["ICipherTechnicalModule.clientID"] as? String
        ?: throw IllegalArgumentException("Arguments must be: CLIENT_ID as String, TOKEN as String")
    val token: String = arguments["ICipherTechnicalModule.token"] as? String
        ?: throw IllegalArgumentException("Arguments must be: CLIENT_ID as String, TOKEN as String")

    // This call's own result and latch, which only this call's callbacks set: a validation started
    // meanwhile neither ends this wait early nor takes this call's late answer for its own.
    val validated = Ref.BooleanRef()
    val latch = CountDownLatch(1)
    val response = Ref.ObjectRef<Any?>()
    val reason = Ref.ObjectRef<String>()
    reason.element = ""

    action.cypherService.validateToken(clientID, token)
        .done(SsoDataDoneCallback(response, validated, latch))
        .fail(MultiFailCallback(0, reason, action, latch))

    // After ten seconds the wait gives up and the response is built from whatever the callbacks
    // have set, possibly a null response with validated still false.
    if (!latch.await(10, TimeUnit.SECONDS)) { // wait for the latch or until timeout
        action.monitor.logE("validateToken() in timeout : The waiting time elapsed before the count reached zero")
    }

    val data = ApiResponseFactory.buildDefaultResponse(response.element,
                                                       validated.element,
                                                       reason.element)
    safeEmit(data)

}
