/*
 * Holds a profile label, first name and last name, each optional and null by default.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain

data class CivilityInfoModel(
    val profilLabel: String? = null,
    val firstName: String? = null,
    val lastName: String? = null
)
