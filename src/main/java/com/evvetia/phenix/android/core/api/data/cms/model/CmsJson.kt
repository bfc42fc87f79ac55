/*
 * Holds the CMS response that Moshi maps from JSON: an id plus an optional image with alt text,
 * attributes, CSS classes, HTML and source.
 */
package com.evvetia.phenix.android.core.api.data.cms.model

import com.squareup.moshi.Json

data class CmsJson(
    @Json(name = "image")
    val image: ImageCms? = null,

    @Json(name = "id")
    val id: String? = null
) {

    /**
     * Every field is nullable with a null default, so callers must handle absent values; the JSON
     * key css-classes maps to cssClasses.
     */
    data class ImageCms(
        @Json(name = "alt")
        val alt: String? = null,

        @Json(name = "attributes")
        val attributes: List<String>? = null,

        @Json(name = "css-classes")
        val cssClasses: String? = null,

        @Json(name = "html")
        val html: String? = null,

        @Json(name = "id")
        val id: String? = null,

        @Json(name = "src")
        val src: String? = null
    )
}
