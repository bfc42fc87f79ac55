/*
 * Moves a contract to another customer space and emits the result as one response. The contract
 * number and target segment are read from the input map. A request is sent with the current OAuth
 * token and the segment's espace enum name. Success and failure callbacks, both created with type
 * 1, share value and this action. The coroutine waits on the action's latch, then emits value with
 * authenticationDone as the completed flag.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.requests.apigee.ApigeeQueries
import com.evvetia.anrlib.core.services.authentication.impl.FailureCallback
import com.evvetia.anrlib.core.services.authentication.impl.SuccessDispatchCallback
import com.evvetia.axolotl.android.anrlib.domain.CustomerSegment
import com.evvetia.axolotl.android.anrlib.domain.toEspaceEnum
import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import com.evvetia.mobile.component.security.AndroidSecurityLib
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

suspend fun AnrLibAxolotlSecurityAction.ContractChangeSpaceCoroutine(
    producer: ProducerScope<Any?>,
    input: Map<String, Any>
) {

    val contractNumber = input["IAuthenticationTechnical.contractNumber"] as? String
        ?: throw IllegalArgumentException()

    // A missing segment, or a value that is not a CustomerSegment, falls back to PART instead of
    // failing.
    val contractSpace = (input["IAuthenticationTechnical.contractSpace"] as? CustomerSegment)
        ?: CustomerSegment.PART

    // The latch is replaced before the query runs, so a callback that fires at once counts down
    // the new latch and not a stale one.
    latch = CountDownLatch(1)

    // Whichever callback fires writes into this holder, and its content is emitted unchanged.
    val value = Ref.ObjectRef<Any?>()
    ApigeeQueries
        .contractChangeSpace(
            AndroidSecurityLib.getSecurityContext().currentOauthToken.value,
            contractNumber,
            contractSpace.toEspaceEnum().name
        )
        .onSuccess(SuccessDispatchCallback(1, value, this@ContractChangeSpaceCoroutine))
        .onFailure(FailureCallback(1, value, this@ContractChangeSpaceCoroutine))
        .build()
        .execute()

    // Nothing is emitted until a callback releases the latch. A query that never answers leaves
    // the coroutine suspended for good.
    latch.await()

    // The completed flag comes from the action's authenticationDone state at the moment of
    // emitting, not from value.
    producer.safeEmit(
        ApiResponseFactory.buildDefaultResponse(value.element, completed = authenticationDone)
    )
}
