/*
 * Reads stored biometry data for a login and emits it as one BiometryModel. An Activity must be
 * available, or the call throws. The biometry hash is decrypted through the fingerprint manager,
 * while the IV and the ciphered hash are read from UserService. If the system is not
 * authenticated, it emits null and stops. If decryption fails on block size or padding, it still
 * emits a model, with a null hash.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.services.fingerprint.SystemNotAuthenticatedException
import com.evvetia.anrlib.core.services.user.impl.UserService
import com.evvetia.axolotl.android.anrlib.domain.BiometryModel
import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import com.evvetia.commons.android.anrlib.AuthenticationManager
import kotlinx.coroutines.channels.ProducerScope
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

suspend fun AnrLibAxolotlSecurityAction.GetBiometryDataCoroutine(
    producer: ProducerScope<BiometryModel?>,
    input: Map<String, Any>
) {
    // The activity is needed to get the UserService instance below. The error text points callers
    // to invoking this only once an activity is available.
    val context = (activityHolder.getActivity()
        ?: throw java.lang.IllegalArgumentException("You should call this method with activityHolder.invokeWhenActivityIsAvailable"))

    val login = input["IAuthenticationTechnical.login"] as? String
        ?: throw IllegalArgumentException("updateBiometryData needs ACCESS_CODE as parameters")

    // Each decryption failure is handled separately: one ends the flow, the other two only leave
    // the hash empty.
    val hash = try {
        AuthenticationManager
            .getInstance()
            .fingerprintManager
            .getBiometryHash(login)
    } catch (t: SystemNotAuthenticatedException) {
        monitor.logE("getBiometryHash SystemNotAuthenticatedException", t)
        // Emitting null here lets the collector tell that the system is not authenticated apart
        // from a model with a missing hash.
        producer.safeEmit(null)
        return
    } catch (t: IllegalBlockSizeException) {
        monitor.logE("getBiometryHash IllegalBlockSizeException", t)
        // Falling through with null still emits a model, so the IV and ciphered hash reach the
        // caller even when decryption fails.
        null
    } catch (t: BadPaddingException) {
        monitor.logE("getBiometryHash BadPaddingException", t)
        null
    }

    val userService = UserService.getInstance(context)

    producer.safeEmit(
        BiometryModel(
            biometricHash = hash,
            encryptionIV = userService.getBiometryIV(login),
            encryptionCiphered = userService.getBiometryHashCiphered(login)
        )
    )
}
