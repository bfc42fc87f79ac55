package com.evvetia.anrlib.core.data.mappers

import android.content.Context
import com.evvetia.anrlib.core.data.db.users.UserDao
import com.evvetia.anrlib.core.data.db.users.UserEntity
import com.evvetia.anrlib.core.utils.decodeBase64
import com.evvetia.anrlib.core.utils.encodeBase64
import com.evvetia.anrlib.core.utils.toDate
import com.evvetia.anrlib.core.utils.toIso8601
import com.evvetia.anrlib.core.utils.seed.decryptSeedDevice
import com.evvetia.anrlib.core.utils.seed.encryptSeedDevice
import com.evvetia.mobile.component.security.model.User

/**
 * Builds a partial row with only profile, person number and date fields; the seed, device index,
 * connection count and biometry fields are not included.
 */
fun User.toBasicDatabaseModel() = UserDao.UserUpdateDb(
    accessCode = accessCode,
    firstName = firstName,
    lastName = lastName,
    profileImg = profileImg,
    profileLabel = profileLabel,
    lastConnection = lastConnection.toIso8601(),
    createOn = createdOn.toIso8601(),
    numPerson = numPersonne
)

/**
 * The biometry flag is stored as an Int, so true becomes 1 and false becomes 0.
 */
fun User.toDatabaseModel(context: Context): UserEntity = UserEntity(
    accessCode = accessCode,
    firstName = firstName,
    lastName = lastName,
    profileImg = profileImg,
    profileLabel = profileLabel,
    seedDevice = encryptSeedDevice(context, enrolmentSeedDevice),
    numPerson = numPersonne,
    lastConnection = lastConnection.toIso8601(),
    createOn = createdOn.toIso8601(),
    deviceIndex = enrolledDeviceIndex,
    numberConnection = getnConnections(),
    biometryHash = biometryHash,
    biometryHashCiphered = biometryHashCiphered.encodeBase64(),
    biometryIV = biometryIV.encodeBase64(),
    isBiometryAuthActive = if (isBiometryAuthActive) 1 else 0
)

fun UserEntity.toDomainModel(context: Context): User =
    User().apply {
        accessCode = this@toDomainModel.accessCode
        numPersonne = this@toDomainModel.numPerson
        firstName = this@toDomainModel.firstName
        lastName = this@toDomainModel.lastName
        profileImg = this@toDomainModel.profileImg
        profileLabel = this@toDomainModel.profileLabel
        // Undoes the encryptSeedDevice step of toDatabaseModel, which is why a Context is needed
        // here too.
        enrolmentSeedDevice = decryptSeedDevice(context, this@toDomainModel.seedDevice)
        lastConnection = this@toDomainModel.lastConnection.toDate()
        createdOn = this@toDomainModel.createOn.toDate()
        // A null index becomes -1, the same value as the entity default.
        enrolledDeviceIndex = deviceIndex ?: -1
        // A null count skips setnConnections and keeps the count the new User starts with.
        numberConnection?.let {
            setnConnections(it)
        }
        // Only a stored 1 counts as active, so null, 0 or any other value gives false.
        isBiometryAuthActive = this@toDomainModel.isBiometryAuthActive == 1
        biometryHash = this@toDomainModel.biometryHash
        biometryHashCiphered = this@toDomainModel.biometryHashCiphered.decodeBase64()
        biometryIV = this@toDomainModel.biometryIV.decodeBase64()
    }

/**
 * Converts each entity in order, and an empty list gives an empty list.
 */
fun List<UserEntity>.toDomainModel(context: Context): List<User> = map {
    it.toDomainModel(context)
}
