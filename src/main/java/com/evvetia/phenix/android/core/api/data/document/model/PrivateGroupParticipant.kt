/*
 * Moshi model of a private group participant; every field defaults to null when its JSON key is
 * absent, and role and type are read into the nested enums.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class PrivateGroupParticipant(
    @Json(name = "name") val name: String? = null,
    @Json(name = "privateGroupRole") val privateGroupRole: PrivateGroupRole? = null,
    @Json(name = "privateGroupType") val privateGroupType: PrivateGroupType? = null,
    @Json(name = "userId") val userId: String? = null
) {
    enum class PrivateGroupRole(val value: String) {
        @Json(name = "PARENT_ID") PARENT_ID("PARENT_ID"),
        @Json(name = "CHILD_ID") CHILD_ID("CHILD_ID");
    }
    enum class PrivateGroupType(val value: String) {
        @Json(name = "INDIVIDUAL_BUSINESS") INDIVIDUAL_BUSINESS("INDIVIDUAL_BUSINESS"),
        @Json(name = "DOMIWEB_GROUP") DOMIWEB_GROUP("DOMIWEB_GROUP");
    }
}
