package com.evvetia.anrlib.core.data.db.users

import com.evvetia.anrlib.core.utils.toIso8601
import java.util.Date

/**
 * UserEntity represents a user entity in the database.
 *
 */
data class UserEntity(
    val accessCode: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val profileImg: String? = null,
    val profileLabel: String? = null,
    val seedDevice: String? = null,
    val numPerson: String? = null,
    val lastConnection: String? = null,
    val createOn: String? = Date().toIso8601(),
    val deviceIndex: Int? = -1,
    val numberConnection: Int? = 0,
    val biometryHash: String? = null,
    val biometryHashCiphered: String? = null,
    val biometryIV: String? = null,
    val isBiometryAuthActive: Int? = null
)
