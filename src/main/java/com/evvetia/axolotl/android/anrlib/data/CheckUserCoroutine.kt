/*
 * Runs the check-user security query and emits one response built from its outcome. The success
 * callback fills the CheckUser holder and the failure callback receives the error holder. After
 * the latch wait, the holder, action.authenticationDone and the error reason are combined.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.requests.securityapi.SecurityApiQueries
import com.evvetia.anrlib.core.services.operation.impl.OperationQueryCallback
import com.evvetia.axolotl.android.anrlib.domain.CheckUser
import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import com.evvetia.axolotl.android.common.api.ApiCallResult
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

suspend fun ProducerScope<Any?>.checkUser(action: AnrLibAxolotlSecurityAction) {
    val checkUserResponseHolder: Ref.ObjectRef<CheckUser?> = Ref.ObjectRef()
    checkUserResponseHolder.element = null
    val errorReasonHolder: Ref.ObjectRef<String?> = Ref.ObjectRef()
    errorReasonHolder.element = ""
    // Replaced before execute so the await waits on this query's callbacks.
    action.latch = CountDownLatch(1)
    SecurityApiQueries.checkUser()
        .onSuccessTyped(CheckUserCallback(checkUserResponseHolder, action))
        .onFailure(OperationQueryCallback(1, errorReasonHolder, action))
        .build()
        .execute()
    // Blocks until one of the callbacks releases the latch.
    action.latch.await()
    val apiResponse = ApiResponseFactory.buildDefaultResponse(
        checkUserResponseHolder.element,
        action.authenticationDone,
        errorReasonHolder.element.orEmpty()
    )
    safeEmit(apiResponse)
}
