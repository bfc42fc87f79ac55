/*
 * Moshi model of a party: the name is non-null, while the organisation id, private id and postal
 * address are optional and default to null.
 */
package com.evvetia.phenix.android.core.api.data.beneficiary.model

import com.squareup.moshi.Json

data class PartyIdentification(
    @Json(name = "name") val name: String,
    @Json(name = "organisationId") val organisationId: GenericIdentification? = null,
    @Json(name = "postalAddress") val postalAddress: PostalAddress? = null,
    @Json(name = "privateId") val privateId: GenericIdentification? = null
)
