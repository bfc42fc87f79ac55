/*
 * Holds the profile the screen shows: civility details, which may be absent, and the last access
 * date as a Long.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.domain.model

data class UserProfileModel(
    val infoCivility: CivilityModel?,
    val accessDate: Long
) {
    data class CivilityModel(
        val firstName: String?,
        val lastName: String?,
        val qualification: Int,
        val surname: String?
    )
}
