/*
 * Column names for the users table, with identity and profile fields first, then connection,
 * enrolment, device and biometry fields.
 */
package com.evvetia.anrlib.core.data.db.users

internal object UserColumns {
    const val NUM_PERSON = "numpersonne"
    const val FIRSTNAME = "firstname"
    const val LASTNAME = "lastname"
    const val ACCESSCODE = "accesscode"
    const val PROFILE_LABEL = "profile_label"
    const val PROFILE_IMG = "profile_img"

    /**
     * Being compile-time constants, these names can be placed inside Room annotations and query
     * strings.
     */
    const val CONNECTIONS_NUMBER = "n_connections"
    /**
     * Both timestamp column names carry an iso8601 suffix.
     */
    const val LAST_CONNECTION = "last_connection_iso8601"
    const val SEED_DEVICE = "enrolment_seeddevice"
    const val CREATED_ON = "created_on_iso8601"
    const val DEVICE_INDEX = "enrolled_device_index"
    const val BIOMETRY_AUTH_ACTIVE = "biometry_auth_active"
    const val BIOMETRY_HASH_CIPHERED = "biometry_hash_ciphered"
    const val BIOMETRY_HASH = "biometry_hash"
    const val BIOMETRY_IV = "biometry_iv"
}
