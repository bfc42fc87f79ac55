/*
 * Column names shared by the seed crypto entity's column mappings and the DAO's SQL queries.
 */
package com.evvetia.anrlib.core.data.db.seedcrypto

internal object SeedCryptoColumns {
    const val ID = "seed_crypto_id"
    const val ORIGIN = "origin"
    const val RSA_KEYSTORE = "rsa_keystore"
    const val AES_KEY = "aes_key"
}
