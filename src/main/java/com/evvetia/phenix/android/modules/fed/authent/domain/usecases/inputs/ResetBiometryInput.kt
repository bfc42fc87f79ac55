/*
 * Holds the access code and secret that the biometry reset enrolls with.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain.usecases.inputs

internal data class ResetBiometryInput(val accessCode: String, val secret: String)
