/*
 * Done callback for the feature-list request. It saves the features to SharedPreferences and
 * stores their keys in the shared result holder. It then sets featureChecked and counts down the
 * action's latch, so the coroutine waiting in initializeFlags can continue.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.model.Feature
import com.evvetia.anrlib.core.utils.featureflipping.FeatureFlippingUtils
import com.evvetia.axolotl.android.anrlib.domain.toFeatureKey
import kotlin.jvm.internal.Ref
import org.jdeferred.DoneCallback

internal class FeaturesDoneCallback<T>(
    private val flippingAction: FeatureFlippingAction,
    private val result: Ref.ObjectRef<List<Any?>>
) : DoneCallback<T> {

    override fun onDone(result: T) {
        // The raw list is saved as is; null entries are dropped only when the keys for the holder
        // are built.
        val value = result as List<Feature>
        // Store in SharedPreferences
        FeatureFlippingUtils.putFeaturesInSharedPreferences(
            flippingAction.featureFlippingRepository.context, value
        )
        // Store in result
        this.result.element = value.filterNotNull().map { feature -> feature.toFeatureKey() }
        // Release the waiting coroutine
        flippingAction.featureChecked = true
        // Counted down last, after the result and featureChecked are set, so the resumed coroutine
        // sees both.
        flippingAction.latch.countDown()
    }

}
