package com.evvetia.phenix.android.core.api.enums

/**
 * Enums des différentes méthodes HTTP possibles.
 */
enum class HttpMethod {
    POST,
    GET,
    PUT,
    PATCH,
    DELETE;

    companion object {
        /**
         * Ignores case, so "get" yields GET; verbs not listed, such as HEAD, give null.
         */
        fun getByName(name: String): HttpMethod? = HttpMethod.values().firstOrNull { it.name.equals(name, true) }
    }
}
