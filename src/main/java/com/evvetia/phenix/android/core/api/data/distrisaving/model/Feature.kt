/*
 * Moshi model of a feature flag. A missing key leaves its field null. An unknown enum string makes
 * Moshi's enum adapter fail the parse, because decoding goes through the @Json names.
 */
package com.evvetia.phenix.android.core.api.data.distrisaving.model

import com.squareup.moshi.Json

data class Feature(

    @Json(name = "featureState") val featureState: FeatureState? = null,

    @Json(name = "featureType") val featureType: FeatureType? = null

) {

    enum class FeatureState(val value: String) {

        @Json(name = "ENABLED")
        ENABLED("ENABLED"),

        @Json(name = "DISABLED")
        DISABLED("DISABLED");
    }

    enum class FeatureType(val value: String) {

        @Json(name = "DOMI_EPARGNE_TR_EXT")
        DOMI_EPARGNE_TR_EXT("DOMI_EPARGNE_TR_EXT");
    }
}
