/*
 * Holds a user record mapped to and from JSON by Moshi, with one nullable String per JSON key.
 * Every property defaults to null, so a key missing from the JSON leaves its property null rather
 * than failing.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

data class UserDTO(
    @Json(name = "accessCode")
    val accessCode: String? = null,
    @Json(name = "badContractNumber")
    val badContractNumber: String? = null,
    @Json(name = "channel")
    val channel: String? = null,
    @Json(name = "codeEFS")
    val codeEFS: String? = null,
    @Json(name = "codeSI")
    val codeSI: String? = null,
    @Json(name = "cypher")
    val cypher: String? = null,
    @Json(name = "identifier")
    val identifier: String? = null,
    @Json(name = "jwt")
    val jwt: String? = null
)
