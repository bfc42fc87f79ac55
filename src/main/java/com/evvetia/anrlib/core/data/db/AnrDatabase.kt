/*
 * Room database for UserEntity and SeedCryptoEntity at schema version 2, exposing one DAO per
 * entity; NAME holds the database file name.
 */
package com.evvetia.anrlib.core.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evvetia.anrlib.core.data.db.seedcrypto.SeedCryptoDao
import com.evvetia.anrlib.core.data.db.seedcrypto.SeedCryptoEntity
import com.evvetia.anrlib.core.data.db.users.UserDao
import com.evvetia.anrlib.core.data.db.users.UserEntity

@Database(entities = [UserEntity::class, SeedCryptoEntity::class], version = 2, exportSchema = false)
abstract class AnrDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    abstract fun seedCryptoDao(): SeedCryptoDao

    companion object {
        const val NAME = "USERS.db"
    }
}
