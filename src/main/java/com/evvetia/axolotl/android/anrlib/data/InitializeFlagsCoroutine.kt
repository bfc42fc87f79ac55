/*
 * Fetches feature flags for an access token and emits one response. args must hold exactly one
 * entry, the token String, or IllegalArgumentException is thrown. A fresh latch is installed,
 * FeaturesDoneCallback and InitializeFlagsFailCallback are registered, and the thread blocks until
 * one of them releases it. The response is then built from the feature keys, featureChecked and
 * the error text.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal suspend fun ProducerScope<Any?>.initializeFlags(
    action: FeatureFlippingAction,
    args: Map<String, Any?>
) {
    // A map holding the token plus any other key is rejected here, even though the token itself is
    // present.
    require(args.size == 1) {
        "Argument must be: ACCESS_TOKEN as String"
    }
    val accessToken = args["IFeatureFlipping.accessToken"] as? String ?:
        throw IllegalArgumentException("Argument must be: ACCESS_TOKEN as String")
    action.latch = CountDownLatch(1)
    val result = Ref.ObjectRef<List<Any?>>()
    // Empty by default so a successful fetch reports no error; on failure result.element stays
    // null.
    val error = Ref.ObjectRef<String>().apply { element = "" }
    action.featureFlippingService.getFeatures(accessToken)
        .done(FeaturesDoneCallback(action, result))
        .fail(InitializeFlagsFailCallback(action, error))
    // Blocks the thread rather than suspending until a callback counts down.
    action.latch.await()
    val returnValue = ApiResponseFactory.buildDefaultResponse(result.element, action.featureChecked, error.element)
    safeEmit(returnValue)
}
