/*
 * Room row for the seed crypto table, holding an origin, an RSA keystore and an AES key as
 * nullable strings under an integer primary key.
 */
package com.evvetia.anrlib.core.data.db.seedcrypto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name comes from the DAO's constant, so the entity and the queries point at the same
 * table.
 */
@Entity(tableName = SeedCryptoDao.TABLE)
data class SeedCryptoEntity(
    @PrimaryKey
    @ColumnInfo(name = SeedCryptoColumns.ID)
    val seedCryptoId: Int? = null,

    @ColumnInfo(name = SeedCryptoColumns.ORIGIN)
    val origin: String? = null,

    @ColumnInfo(name = SeedCryptoColumns.RSA_KEYSTORE)
    val rsaKeystore: String? = null,

    @ColumnInfo(name = SeedCryptoColumns.AES_KEY)
    val aesKey: String? = null
)
