/*
 * Room database implementation for two tables, users and seed_crypto. The nested SchemaDelegate
 * creates, drops, validates and opens the schema for RoomOpenHelper. createOpenHelper wires
 * RoomOpenHelper into the SQLite helper factory with schema version 2 and identity hashes.
 * clearAllTables empties both tables in one transaction and then compacts the file. The two DAO
 * getters each build their DAO once under a lock on this and reuse it afterwards. The table names
 * appear in the create, drop, clear, invalidation and validation code, so a schema change must
 * touch all of them.
 */
package com.evvetia.anrlib.core.data.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.evvetia.anrlib.core.data.db.seedcrypto.SeedCryptoDao;
import com.evvetia.anrlib.core.data.db.seedcrypto.SeedCryptoDao_Impl;
import com.evvetia.anrlib.core.data.db.users.UserDao;
import com.evvetia.anrlib.core.data.db.users.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class AnrDatabase_Impl extends AnrDatabase {
    /**
     * Volatile, so the unlocked null check in seedCryptoDao sees a fully assigned DAO.
     */
    private volatile SeedCryptoDao _seedCryptoDao;
    private volatile UserDao _userDao;

    /**
     * Callbacks that RoomOpenHelper invokes while opening, creating, migrating and validating the
     * database.
     */
    public class SchemaDelegate extends RoomOpenHelper.Delegate {
        public SchemaDelegate(int version) {
            super(version);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // accesscode is the only NOT NULL column and the primary key. created_on_iso8601
            // defaults to CURRENT_TIMESTAMP. onValidateSchema must describe exactly these columns.
            db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`accesscode` TEXT NOT NULL, `firstname` TEXT, `lastname` TEXT, `profile_img` TEXT, `profile_label` TEXT, `enrolment_seeddevice` TEXT, `numpersonne` TEXT, `last_connection_iso8601` TEXT, `created_on_iso8601` TEXT DEFAULT CURRENT_TIMESTAMP, `enrolled_device_index` INTEGER, `n_connections` INTEGER, `biometry_hash` TEXT, `biometry_hash_ciphered` TEXT, `biometry_iv` TEXT, `biometry_auth_active` INTEGER, PRIMARY KEY(`accesscode`))");
            // seed_crypto is keyed by a nullable INTEGER id; validation expects notNull false for
            // it as well.
            db.execSQL("CREATE TABLE IF NOT EXISTS `seed_crypto` (`seed_crypto_id` INTEGER, `origin` TEXT, `rsa_keystore` TEXT, `aes_key` TEXT, PRIMARY KEY(`seed_crypto_id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This identity string must equal the one passed to RoomOpenHelper in createOpenHelper; change
            // them together.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '44732530fdf7ac54b5366cce182641be')");
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Only the two entity tables are dropped; room_master_table is left in place.
            db.execSQL("DROP TABLE IF EXISTS `users`");
            db.execSQL("DROP TABLE IF EXISTS `seed_crypto`");
            // Each registered callback hears of the destructive migration.
            if (AnrDatabase_Impl.this.mCallbacks != null) {
                int size = AnrDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    AnrDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            if (AnrDatabase_Impl.this.mCallbacks != null) {
                int size = AnrDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    AnrDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // mDatabase is assigned before the invalidation tracker is initialised with the same
            // db, and before user callbacks run.
            AnrDatabase_Impl.this.mDatabase = db;
            AnrDatabase_Impl.this.internalInitInvalidationTracker(db);
            if (AnrDatabase_Impl.this.mCallbacks != null) {
                int size = AnrDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    AnrDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Removes full-text-search sync triggers before a migration runs.
            androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Column arguments are name, type, notNull, primary key position, default value and
            // creation source. accesscode alone is notNull, with primary key position 1.
            HashMap usersColumns = new HashMap(15);
            usersColumns.put("accesscode", new androidx.room.util.TableInfo.Column("accesscode", "TEXT", true, 1, null, 1));
            usersColumns.put("firstname", new androidx.room.util.TableInfo.Column("firstname", "TEXT", false, 0, null, 1));
            usersColumns.put("lastname", new androidx.room.util.TableInfo.Column("lastname", "TEXT", false, 0, null, 1));
            usersColumns.put("profile_img", new androidx.room.util.TableInfo.Column("profile_img", "TEXT", false, 0, null, 1));
            usersColumns.put("profile_label", new androidx.room.util.TableInfo.Column("profile_label", "TEXT", false, 0, null, 1));
            usersColumns.put("enrolment_seeddevice", new androidx.room.util.TableInfo.Column("enrolment_seeddevice", "TEXT", false, 0, null, 1));
            usersColumns.put("numpersonne", new androidx.room.util.TableInfo.Column("numpersonne", "TEXT", false, 0, null, 1));
            usersColumns.put("last_connection_iso8601", new androidx.room.util.TableInfo.Column("last_connection_iso8601", "TEXT", false, 0, null, 1));
            // The default must read CURRENT_TIMESTAMP to match the CREATE statement, or validation
            // fails.
            usersColumns.put("created_on_iso8601", new androidx.room.util.TableInfo.Column("created_on_iso8601", "TEXT", false, 0, "CURRENT_TIMESTAMP", 1));
            usersColumns.put("enrolled_device_index", new androidx.room.util.TableInfo.Column("enrolled_device_index", "INTEGER", false, 0, null, 1));
            usersColumns.put("n_connections", new androidx.room.util.TableInfo.Column("n_connections", "INTEGER", false, 0, null, 1));
            usersColumns.put("biometry_hash", new androidx.room.util.TableInfo.Column("biometry_hash", "TEXT", false, 0, null, 1));
            usersColumns.put("biometry_hash_ciphered", new androidx.room.util.TableInfo.Column("biometry_hash_ciphered", "TEXT", false, 0, null, 1));
            usersColumns.put("biometry_iv", new androidx.room.util.TableInfo.Column("biometry_iv", "TEXT", false, 0, null, 1));
            usersColumns.put("biometry_auth_active", new androidx.room.util.TableInfo.Column("biometry_auth_active", "INTEGER", false, 0, null, 1));
            // Empty foreign key and index sets: the table is expected to have neither.
            androidx.room.util.TableInfo expectedUsers = new androidx.room.util.TableInfo("users", usersColumns, new HashSet(0), new HashSet(0));
            androidx.room.util.TableInfo foundUsers = androidx.room.util.TableInfo.read(db, "users");
            // Returns on the first mismatch, so seed_crypto is not checked when users already
            // differs. The message lists the expected and found layouts.
            if (!expectedUsers.equals(foundUsers)) {
                return new RoomOpenHelper.ValidationResult(false, "users(com.evvetia.anrlib.core.data.db.users.UserEntity).\n Expected:\n" + expectedUsers + "\n Found:\n" + foundUsers);
            }
            HashMap seedCryptoColumns = new HashMap(4);
            // Primary key position 1 with notNull false, matching the nullable INTEGER key in the
            // CREATE statement.
            seedCryptoColumns.put("seed_crypto_id", new androidx.room.util.TableInfo.Column("seed_crypto_id", "INTEGER", false, 1, null, 1));
            seedCryptoColumns.put("origin", new androidx.room.util.TableInfo.Column("origin", "TEXT", false, 0, null, 1));
            seedCryptoColumns.put("rsa_keystore", new androidx.room.util.TableInfo.Column("rsa_keystore", "TEXT", false, 0, null, 1));
            seedCryptoColumns.put("aes_key", new androidx.room.util.TableInfo.Column("aes_key", "TEXT", false, 0, null, 1));
            androidx.room.util.TableInfo expectedSeedCrypto = new androidx.room.util.TableInfo("seed_crypto", seedCryptoColumns, new HashSet(0), new HashSet(0));
            androidx.room.util.TableInfo foundSeedCrypto = androidx.room.util.TableInfo.read(db, "seed_crypto");
            // Valid only when both tables match; the null message means no error.
            if (expectedSeedCrypto.equals(foundSeedCrypto)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "seed_crypto(com.evvetia.anrlib.core.data.db.seedcrypto.SeedCryptoEntity).\n Expected:\n" + expectedSeedCrypto + "\n Found:\n" + foundSeedCrypto);
        }
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws if called on the main thread, since the deletes and VACUUM block.
        assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so either both tables are emptied or, if one
            // fails, neither is.
            beginTransaction();
            writableDatabase.execSQL("DELETE FROM `users`");
            writableDatabase.execSQL("DELETE FROM `seed_crypto`");
            setTransactionSuccessful();
        } finally {
            // endTransaction runs even after a failure, rolling back when setTransactionSuccessful
            // was never reached.
            endTransaction();
            // The checkpoint moves write-ahead log pages into the main file before VACUUM rebuilds
            // it. The cursor is closed at once.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; only users and seed_crypto are watched for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "users", "seed_crypto");
    }

    @Override // androidx.room.RoomDatabase
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 2 goes to the delegate. The first hash must equal the identity_hash written in
        // createAllTables; the second is a legacy identity hash.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new SchemaDelegate(2), "44732530fdf7ac54b5366cce182641be", "e0ca6dfb46d43098ee5e9bf6a333ecf1");
        Context context = configuration.context;
        String name = configuration.name;
        // Fails before the helper factory is called; RoomOpenHelper has already been built by then.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured name and this RoomOpenHelper as callback are passed to whatever helper
        // factory the configuration supplies.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration config = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the type converters its implementation declares it needs.
        HashMap hashMap = new HashMap();
        hashMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
        hashMap.put(SeedCryptoDao.class, SeedCryptoDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override // com.evvetia.anrlib.core.data.db.AnrDatabase
    public SeedCryptoDao seedCryptoDao() {
        SeedCryptoDao seedCryptoDao;
        // Unlocked fast path once the DAO exists; the locked block below creates it at most once.
        if (this._seedCryptoDao != null) {
            return this._seedCryptoDao;
        }
        synchronized (this) {
            if (this._seedCryptoDao == null) {
                this._seedCryptoDao = new SeedCryptoDao_Impl(this);
            }
            seedCryptoDao = this._seedCryptoDao;
        }
        return seedCryptoDao;
    }

    @Override // com.evvetia.anrlib.core.data.db.AnrDatabase
    public UserDao userDao() {
        UserDao userDao;
        // Same once-only creation as seedCryptoDao, sharing the lock on this.
        if (this._userDao != null) {
            return this._userDao;
        }
        synchronized (this) {
            if (this._userDao == null) {
                this._userDao = new UserDao_Impl(this);
            }
            userDao = this._userDao;
        }
        return userDao;
    }
}
