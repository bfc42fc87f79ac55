package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.services.featureFlipping.IFeatureFlippingService
import com.evvetia.anrlib.core.utils.featureflipping.FeatureFlippingUtils
import kotlin.jvm.internal.Ref
import org.jdeferred.FailCallback

/**
 * Callback run when initializing the feature flags fails: clears the stored features, keeps the
 * failure reason and releases the waiting action.
 */
class InitializeFlagsFailCallback(
    private val action: FeatureFlippingAction,
    private val errorReasonHolder: Ref.ObjectRef<String>
) : FailCallback<IFeatureFlippingService.FeatureFlippingError> {

    override fun onFail(error: IFeatureFlippingService.FeatureFlippingError) {
        action.monitor.logE("initialize flags failed")
        val featuresRepository = action.featureFlippingRepository
        // Writing an empty list clears previously stored features, so a failed initialization
        // leaves no stale flags.
        FeatureFlippingUtils.putFeaturesInSharedPreferences(featuresRepository.context, emptyList())
        errorReasonHolder.element = error.reason.name
        // The reason and result are written before countDown, so the thread returning from await
        // sees both values.
        action.featureChecked = false
        action.latch.countDown()
    }
}
