/*
 * Converts a core Feature into a FeatureModel by translating its type and its state independently.
 */
package com.evvetia.axolotl.android.anrlib.domain

import com.evvetia.anrlib.core.model.Feature

internal fun Feature.toFeatureKey():FeatureModel {
    // Only three types are recognised, and ENROL_MANDATORY becomes AUTHENT_FORTE. Any other type
    // becomes FeatureKey.UNKNOWN.
    val typeMapping = when(featureType){
        Feature.FeatureType.FEATURE_DSP2_GLOBAL -> FeatureKey.DSP2_GLOBAL
        Feature.FeatureType.ENROL_MANDATORY -> FeatureKey.AUTHENT_FORTE
        Feature.FeatureType.DOMI_CASHBACK -> FeatureKey.CASHBACK
        else -> FeatureKey.UNKNOWN
    }
    // Each state maps to the state of the same name. Any value not listed falls through to
    // UNKNOWN.
    val stateMapping = when(featureState){
        Feature.FeatureState.ENABLED -> FeatureState.ENABLED
        Feature.FeatureState.DISABLED -> FeatureState.DISABLED
        Feature.FeatureState.NOW -> FeatureState.NOW
        Feature.FeatureState.SOON -> FeatureState.SOON
        Feature.FeatureState.ERROR -> FeatureState.ERROR
        else -> FeatureState.UNKNOWN
    }
    return FeatureModel(typeMapping, stateMapping)
}
