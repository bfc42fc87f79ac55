/*
 * Holds redirect details and an access token; any field may be null.
 */
package com.evvetia.phenix.android.core.api.data.security.model

data class ChangeSpaceResponse(
    val redirectRwd: String? = null,
    val redirectType: String? = null,
    val accessToken: String? = null
)
