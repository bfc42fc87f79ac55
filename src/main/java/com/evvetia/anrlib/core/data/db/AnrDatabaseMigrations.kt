/*
 * Holds the one Room migration from version 1 to 2, which rebuilds users and seed_crypto by
 * creating copies under new names, copying every row, dropping the old tables and db_version_log,
 * then renaming the copies into place.
 */
package com.evvetia.anrlib.core.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object AnrDatabaseMigrations {
    /**
     * DatabaseUtils registers this through addMigrations, so Room runs it when opening a version 1
     * file.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Create new table users_new
            val createTableQuery = "CREATE TABLE `users_new` " +
                "(`accesscode` TEXT NOT NULL, " +
                "`firstname` TEXT, " +
                "`lastname` TEXT, " +
                "`profile_img` TEXT, " +
                "`profile_label` TEXT, " +
                "`enrolment_seeddevice` TEXT, " +
                "`numpersonne` TEXT, " +
                "`last_connection_iso8601` TEXT, " +
                "`created_on_iso8601` TEXT DEFAULT CURRENT_TIMESTAMP, " +
                "`enrolled_device_index` INTEGER, " +
                "`n_connections` INTEGER, " +
                "`biometry_hash` TEXT, " +
                "`biometry_hash_ciphered` TEXT, " +
                "`biometry_iv` TEXT, " +
                "`biometry_auth_active` INTEGER, " +
                "PRIMARY KEY(`accesscode`))"

            // A column typed exactly INTEGER as sole primary key aliases the SQLite rowid, so a
            // copied null seed_crypto_id gets an assigned id.
            val createTableSeedQuery = "CREATE TABLE `seed_crypto_new` " +
                "(`seed_crypto_id` INTEGER, " +
                "`origin` TEXT, " +
                "`rsa_keystore` TEXT, " +
                "`aes_key` TEXT, " +
                "PRIMARY KEY(`seed_crypto_id`))"

            // Columns are named on both sides, so the copy needs all fifteen in the old users
            // table; a row with null accesscode breaks NOT NULL and aborts it, and
            // created_on_iso8601 keeps copied values instead of its default.
            val copyDatasQuery = "INSERT INTO users_new (" +
                "accesscode, firstname, lastname, profile_img, profile_label, " +
                "enrolment_seeddevice, numpersonne, last_connection_iso8601, created_on_iso8601, " +
                "enrolled_device_index, n_connections, biometry_hash, biometry_hash_ciphered, " +
                "biometry_iv, biometry_auth_active) " +
                "SELECT accesscode, firstname, lastname, profile_img, profile_label, " +
                "enrolment_seeddevice, numpersonne, last_connection_iso8601, created_on_iso8601, " +
                "enrolled_device_index, n_connections, biometry_hash, biometry_hash_ciphered, " +
                "biometry_iv, biometry_auth_active FROM users"

            val copySeedDatasQuery = "INSERT INTO seed_crypto_new (seed_crypto_id, origin, rsa_keystore, aes_key) " +
                "SELECT seed_crypto_id, origin, rsa_keystore, aes_key FROM seed_crypto"

            // Copies must run before the drops, and drops before the renames, since the target
            // names stay taken until the old tables are gone; a missing db_version_log makes its
            // DROP fail.
            database.run {
                execSQL(createTableQuery)
                execSQL(createTableSeedQuery)
                execSQL(copyDatasQuery) // Copying data from 'users' to 'users_new'
                execSQL(copySeedDatasQuery) // Copying data from 'seed_crypto' to 'seed_crypto_new'
                execSQL("DROP TABLE db_version_log")
                execSQL("DROP TABLE users")// Deleting table 'users'
                execSQL("DROP TABLE seed_crypto")// Deleting table 'seed_crypto'
                execSQL("ALTER TABLE users_new RENAME TO users") // Renaming table 'users_new'
                execSQL("ALTER TABLE seed_crypto_new RENAME TO seed_crypto") // Renaming table 'seed_crypto_new'
            }
        }
    }
}
