package com.evvetia.phenix.android.core.api.data.person.model

/**
 * This class represents the element coordonnees from the person API
 */
data class Coord(
    val type: CoordType? = null,
    val codeUsage: CoordCodeUsage? = null,
    val value: String? = null
)
