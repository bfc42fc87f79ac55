package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

/**
 * DTO for URL.
 *
 * @property authority Gets the authority part of this URL. The authority is formed from the user info, host name and port number
 * component of a URI.
 * @property content Gets the URL contents.
 * @property defaultPort Gets the default port number for the protocol specified in this URL.
 * @property file Gets the file name of this URL.
 * @property host Gets the host name of this URL.
 * @property path Gets the path part of this URL.
 * @property port Gets the port number of this URL.
 * @property protocol Gets the protocol name of this URL.
 * @property query Gets the query part of this URL.
 * @property ref Gets the anchor (also known as the "reference") of this URL.
 * @property userInfo Gets the userInfo part of this URL.
 */
data class URL(
    @Json(name = "authority")
    val authority: String? = null,
    @Json(name = "content")
    val content: Any? = null,
    @Json(name = "defaultPort")
    val defaultPort: Int? = null,
    @Json(name = "deserializedFields")
    val deserializedFields: Any? = null,
    @Json(name = "file")
    val file: String? = null,
    @Json(name = "host")
    val host: String? = null,
    @Json(name = "path")
    val path: String? = null,
    @Json(name = "port")
    val port: Int? = null,
    @Json(name = "protocol")
    val protocol: String? = null,
    @Json(name = "query")
    val query: String? = null,
    @Json(name = "ref")
    val ref: String? = null,
    @Json(name = "serializedHashCode")
    val serializedHashCode: Int? = null,
    @Json(name = "userInfo")
    val userInfo: String? = null,
)
