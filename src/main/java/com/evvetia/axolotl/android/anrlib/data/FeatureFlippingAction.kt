/*
 * Serves feature-flag lookups. findFeature answers once from the flags stored in shared
 * preferences. observeFeature returns a flow that runs initializeFlags with this action and the
 * query each time the flow is collected.
 */
package com.evvetia.axolotl.android.anrlib.data

import android.content.Context
import com.evvetia.anrlib.core.services.featureFlipping.impl.FeatureFlippingService
import com.evvetia.anrlib.core.utils.featureflipping.FeatureFlippingUtils
import com.evvetia.axolotl.android.anrlib.domain.FeatureModel
import com.evvetia.axolotl.android.anrlib.domain.FeatureSource
import com.evvetia.axolotl.android.anrlib.domain.toFeatureKey
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class FeatureFlippingAction(context: Context, val monitor: TechnicalLogger,
                            val featureFlippingService: FeatureFlippingService,
                            val featureFlippingRepository: ContextHolder) :
    FeatureSource() {

    var featureChecked: Boolean = false
    var latch = CountDownLatch(1)

    override fun findFeature(query: Map<String, Any>): FeatureModel? {
        // The query must hold exactly one entry, the feature name as a String. For example, {name
        // -> "X", other -> 1} throws even though the name is present.
        if (query.size != 1) {
            throw IllegalArgumentException("Argument must be: " + "FEATURE_NAME" + " as String")
        }
        val featureName =
            query["IFeatureFlipping.feature.name"] as? String
                ?: throw IllegalArgumentException("Argument must be: " + "FEATURE_NAME" + " as String")

        // Returns the first stored feature whose type name equals the query, converted to a
        // FeatureModel, or null when none matches or nothing is stored.
        return FeatureFlippingUtils.getFeaturesFromSharedPreferences(featureFlippingRepository.context)
            ?.find { it.featureType.name == featureName }?.toFeatureKey()
    }

    override fun observeFeature(query: Map<String, Any>): Flow<Any?> {
       return channelFlow { initializeFlags(this@FeatureFlippingAction, query) }
    }
}
