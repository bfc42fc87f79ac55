package com.evvetia.anrlib.core.extensions

import android.os.Bundle
import com.evvetia.mobile.component.security.model.User
import java.util.ArrayList
import java.util.Date

/**
 * Extension need to fill a [Bundle] with
 * [User] information.
 *
 */
fun User.fillBundle(): Bundle {
    // Keys written here must match those read in getUser; a null date is stored as 0.
    val bundle = Bundle()
    bundle.apply {
        putString("accesscode", this@fillBundle.accessCode)
        putString("firstname", this@fillBundle.firstName)
        putString("lastname", this@fillBundle.lastName)
        putString("numpersonne", this@fillBundle.numPersonne)
        putString("profile_img", this@fillBundle.profileImg)
        putString("profile_label", this@fillBundle.profileLabel)
        putInt("enrolled_device_index", this@fillBundle.enrolledDeviceIndex)
        putInt("n_connections", this@fillBundle.getnConnections())
        // toDate turns 0 back into null, so a date at exactly epoch 0 also reads back as null.
        putLong("last_connection_iso8601", this@fillBundle.lastConnection?.time ?: 0)
        putLong("created_on_iso8601", this@fillBundle.createdOn?.time ?: 0)
        putBooleanAsInt("biometry_auth_active", this@fillBundle.isBiometryAuthActive)
        putString("biometry_hash", this@fillBundle.biometryHash)
        putByteArray("biometry_hash_ciphered", this@fillBundle.biometryHashCiphered)
        putByteArray("biometry_iv", this@fillBundle.biometryIV)
        putString("enrolment_seeddevice", this@fillBundle.enrolmentSeedDevice)
    }
    return bundle
}

/**
 * Extension to fill an [User] with [Bundle]
 * passed in parameter
 *
 */
fun Bundle.getUser(): User {
    val user = User()
    user.apply {
        accessCode = this@getUser.getString("accesscode")
        firstName = this@getUser.getString("firstname")
        lastName = this@getUser.getString("lastname")
        numPersonne = this@getUser.getString("numpersonne")
        profileImg = this@getUser.getString("profile_img")
        profileLabel = this@getUser.getString("profile_label")
        // getInt returns 0 when the key is absent, so a bundle not built by fillBundle yields
        // index 0 and 0 connections.
        enrolledDeviceIndex = this@getUser.getInt("enrolled_device_index")
        setnConnections(this@getUser.getInt("n_connections"))
        // The default of 0 makes a missing key come back as a null date.
        lastConnection = this@getUser.getLong("last_connection_iso8601", 0).toDate()
        createdOn = this@getUser.getLong("created_on_iso8601", 0).toDate()
        // Stored as 1 or 0 by putBooleanAsInt; any non-zero value reads as true, and a missing key
        // reads as false.
        isBiometryAuthActive = this@getUser.getInt("biometry_auth_active") != 0
        biometryHash = this@getUser.getString("biometry_hash")
        biometryHashCiphered = this@getUser.getByteArray("biometry_hash_ciphered")
        biometryIV = this@getUser.getByteArray("biometry_iv")
        enrolmentSeedDevice = this@getUser.getString("enrolment_seeddevice")
    }
    return user
}

/**
 * Fill a list of [User] with
 * [Bundle] contents that contains list
 * of users
 *
 */
fun Bundle.getUsers(): List<User> {
    // A missing "size" key reads as 0 and gives an empty list.
    val size: Int = this.getInt("size")
    val users = ArrayList<User>(size)

    if (size > 0) {
        for (index in 0 until size) {
            // Keys "_0", "_1", … must match those written by List<User>.fillBundle; missing
            // entries are skipped, so the list can be shorter than size.
            val bundleUser = this.getBundle(String.format("_%d", index))
            if (bundleUser != null) {
                users.add(bundleUser.getUser())
            }
        }
    }

    return users
}

/**
 * Extension use to fill a [Bundle]
 * with a [List] of [User].
 *
 */
fun List<User>.fillBundle(): Bundle {
    val bundle = Bundle()
    bundle.putInt("size", this.size)

    if (this.size > 0) {
        for (index in 0 until this.size) {
            val bundleUser = this[index].fillBundle()
            // Each user is nested as its own bundle under "_<index>", next to the "size" entry
            // that getUsers reads first.
            bundle.putBundle(String.format("_%d", index), bundleUser)
        }
    }
    return bundle
}

/**
 * Append an integer to the bundle. The integer contains
 * the value of the given boolean as the bundle has no
 * boolean support.
 *
 * @param key key of the value to be stored
 * @param binary boolean value to be stored
 */
private fun Bundle.putBooleanAsInt(key: String, binary: Boolean) {
    this.putInt(key, if (binary) 1 else 0)
}

/**
 * Convenience method to convert [Long] to [Date]. If
 * the value is zero, this function does return a null.
 *
 * @return null or a [Date]
 */
private fun Long.toDate(): Date? {
    return if (this == 0L) null else Date(this)
}
