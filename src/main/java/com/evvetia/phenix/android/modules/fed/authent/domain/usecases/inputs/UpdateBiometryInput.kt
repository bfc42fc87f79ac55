/*
 * Holds the access code and the hash to compare; a null hash always fails.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain.usecases.inputs

internal data class UpdateBiometryInput(val accessCode: String, val biometricHash: String?)
