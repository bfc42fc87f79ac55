package com.evvetia.phenix.android.core.api.data.person.model

/**
 * Adding a constant forces every exhaustive when over this type to handle it.
 */
enum class CoordType {
    /** Phone number */
    PHONE,

    /** Mail address */
    MAIL
}
