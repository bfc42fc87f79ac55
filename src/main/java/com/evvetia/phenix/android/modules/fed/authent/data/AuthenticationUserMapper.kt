package com.evvetia.phenix.android.modules.fed.authent.data

import com.evvetia.mobile.component.security.model.User
import com.evvetia.phenix.android.modules.fed.authent.domain.UserModel

/**
 * Copies User into UserModel field by field; device and biometry fields are grouped into nested
 * objects.
 */
internal fun User.toAuthenticationUser() = UserModel(
    accessCode = this.accessCode,
    numPersonne = this.numPersonne,
    codeSi = this.codeSi,
    codeEfs = this.codeEfs,
    firstName = this.firstName,
    lastName = this.lastName,
    profileImg = this.profileImg,
    profileLabel = this.profileLabel,
    selected = this.isSelected,
    oauthToken = this.oauthToken,
    createdOn = this.createdOn,
    userDevice = UserModel.UserDevice(
        enrolmentSeedDevice = this.enrolmentSeedDevice,
        enrolledDeviceIndex = this.enrolledDeviceIndex,
        nConnections = this.connections,
        lastConnection = this.lastConnection
    ),
    biometricData = UserModel.BiometricData(
        biometryAuthActive = this.isBiometryAuthActive,
        biometryHash = this.biometryHash,
        biometryHashCiphered = this.biometryHashCiphered,
        biometryIV = this.biometryIV
    )
)
