package com.evvetia.anrlib.core.data.mappers

import android.util.Base64
import com.evvetia.anrlib.core.data.db.seedcrypto.SeedCryptoEntity
import com.evvetia.mobile.component.security.model.SeedCrypto

/**
 * Converts an object of [SeedCrypto] to a database entity [SeedCryptoEntity].
 *
 * @receiver the object of [SeedCrypto] to convert.
 * @return a [SeedCryptoEntity] entity representing the object [SeedCrypto].
 */
fun SeedCrypto.toDatabaseModel() = SeedCryptoEntity(
    seedCryptoId = id,
    origin = origin,
    rsaKeystore = Base64.encodeToString(rsaKeystore, Base64.DEFAULT),
    aesKey = Base64.encodeToString(aesKey, Base64.DEFAULT)
)

/**
 * Converts a database entity [SeedCryptoEntity] to an object of [SeedCrypto].
 *
 * @receiver the database entity [SeedCryptoEntity] to convert.
 * @return an object of [SeedCrypto] representing the entity [SeedCryptoEntity].
 */
fun SeedCryptoEntity?.toDomainModel(): SeedCrypto? = when (this) {
    null -> null
    else -> SeedCrypto().apply {
        // A null stored id leaves the default id of the new SeedCrypto untouched.
        seedCryptoId?.let {
            id = it.toInt()
        }
        origin = this@toDomainModel.origin
        // Base64.DEFAULT is used on both sides; encoding inserts line breaks that decoding skips,
        // so the bytes read back unchanged.
        rsaKeystore = Base64.decode(this@toDomainModel.rsaKeystore, Base64.DEFAULT)
        aesKey = Base64.decode(this@toDomainModel.aesKey, Base64.DEFAULT)
    }
}
