package com.evvetia.anrlib.core.utils.seed

import android.content.Context
import android.util.Base64
import com.evvetia.anrlib.core.services.seed.impl.SeedCryptoService
import timber.log.Timber

/**
 * Decrypt a seed device
 *
 * @param context the application context
 * @param cryptedSeedDevice the cryptedSeedDevice to decrypt
 *
 * @return the decrypted seed device
 */
fun decryptSeedDevice(context: Context, cryptedSeedDevice: String?): String? {
    Timber.d("decryptSeedDevice")

    // A null input returns null without creating the crypto service. The input must be Base64 in
    // DEFAULT mode, as encryptSeedDevice produces.
    cryptedSeedDevice?.let { seedDevice ->
        val decodeSeedDevice = Base64.decode(seedDevice, Base64.DEFAULT)
        val seedCryptoService = SeedCryptoService.getInstance(context)
        // This passes false to getDefault, while encryptSeedDevice passes true. Keep the two in
        // step.
        return seedCryptoService.decryptSeed(seedCryptoService.getDefault(false), decodeSeedDevice)
    }

    return null
}

/**
 * Encrypt seed device
 *
 * @param context the application context
 * @param seedDevice the seedDevice to encrypt
 *
 * @return the seed device encrypted
 */
fun encryptSeedDevice(context: Context, seedDevice: String?): String? {
    Timber.d("encryptSeedDevice")

    seedDevice?.let { seed ->
        val seedCryptoService = SeedCryptoService.getInstance(context)
        val encryptSeedDevice = seedCryptoService.encryptSeed(seedCryptoService.getDefault(true), seed)
        // DEFAULT mode inserts line breaks, and decoding with DEFAULT accepts them.
        return Base64.encodeToString(encryptSeedDevice, Base64.DEFAULT)
    }

    return null
}
