package com.evvetia.phenix.android.modules.fed.authent.domain.models

/**
 * This class deals with biometric data domaine model.
 *
 * @property biometricHash The biometry hash.
 * @property hasChanged Whether the biometric data has changed.
 * @property isValid Whether the biometric data is valid.
 */
data class BiometryDomainModel(
    var biometricHash: String?,
    var hasChanged: Boolean,
    var isValid: Boolean
)
