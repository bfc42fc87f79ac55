/*
 * Describes a project as a Moshi-mapped JSON object with three optional enum fields: type, usage
 * and state. Each enum maps its JSON string to a constant through @Json and also exposes that same
 * string as value.
 */
package com.evvetia.phenix.android.core.api.data.credit.model

import com.squareup.moshi.Json

/**
 * All three fields default to null, so a Project can be created with no arguments, and a JSON null
 * leaves a field null.
 */
data class Project(
        @Json(name = "type")
        val type: Type? = null,

        @Json(name = "usage")
        val usage: Usage? = null,

        @Json(name = "state")
        val state: State? = null
) {

        /**
         * type
         *
         * Values: HOUSE,APARTMENT,OTHER
         */
        enum class Type(val value: String) {
                @Json(name = "HOUSE")
                HOUSE("HOUSE"),

                @Json(name = "APARTMENT")
                APARTMENT("APARTMENT"),

                @Json(name = "OTHER")
                OTHER("OTHER")
        }

        /**
         * usage
         *
         * Values: PRINCIPAL,SECONDARY,RENTAL,FURNISHED_RENTAL
         */
        enum class Usage(val value: String) {
                @Json(name = "PRINCIPAL")
                PRINCIPAL("PRINCIPAL"),

                @Json(name = "SECONDARY")
                SECONDARY("SECONDARY"),

                @Json(name = "RENTAL")
                RENTAL("RENTAL"),

                @Json(name = "FURNISHED_RENTAL")
                FURNISHED_RENTAL("FURNISHED_RENTAL")
        }

        /**
         * state
         *
         * Values: NEW,USED
         */
        enum class State(val value: String) {
                @Json(name = "NEW")
                NEW("NEW"),

                @Json(name = "USED")
                USED("USED")
        }

}
