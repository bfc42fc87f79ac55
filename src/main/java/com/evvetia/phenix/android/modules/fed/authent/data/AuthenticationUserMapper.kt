package com.evvetia.phenix.android.modules.fed.authent.data

import com.evvetia.mobile.component.security.model.User
import com.evvetia.phenix.android.modules.fed.authent.domain.UserModel

/**
 * Copies User into UserModel field by field. Only the names change (codeSi to siCode, codeEfs to
 * efsCode, profileLabel to profileText), and device and biometry fields are grouped into nested
 * objects.
 */
internal fun User.toAuthenticationUser() = UserModel(
    accessCode = this.accessCode,
    numPersonne = this.numPersonne,
    siCode = this.codeSi,
    efsCode = this.codeEfs,
    firstName = this.firstName,
    lastName = this.lastName,
    profileImg = this.profileImg,
    profileText = this.profileLabel,
    isSelected = this.isSelected,
    oauthToken = this.oauthToken,
    createdOn = this.createdOn,
    userDevice = UserModel.UserDevice(
        enrolmentSeedDevice = this.enrolmentSeedDevice,
        enrolledDeviceIndex = this.enrolledDeviceIndex,
        connections = this.connections,
        lastConnection = this.lastConnection
    ),
    userBiometry = UserModel.BiometricData(
        isBiometricAuthActivated = this.isBiometryAuthActive,
        biometricHash = this.biometryHash,
        hashCiphered = this.biometryHashCiphered,
        biometricIV = this.biometryIV
    )
)
