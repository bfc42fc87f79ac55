package com.evvetia.anrlib.core.data.db;

import android.content.Context;

import androidx.room.a0;
import androidx.room.k;
import androidx.room.r;
import androidx.room.z;

import com.evvetia.anrlib.core.data.db.seedcrypto.SeedCryptoDao;
import com.evvetia.anrlib.core.data.db.seedcrypto.SeedCryptoDao_Impl;
import com.evvetia.anrlib.core.data.db.users.UserDao;
import com.evvetia.anrlib.core.data.db.users.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Room database for the users and seed_crypto tables at schema version 2; DAOs are created lazily,
 * once per instance.
 */
public final class AnrDatabase_Impl extends AnrDatabase {
    /**
     * volatile so the unlocked first read in the DAO getters sees a fully published instance.
     */
    private volatile SeedCryptoDao _seedCryptoDao;
    private volatile UserDao _userDao;

    public class SchemaDelegate extends a0.a {
        public SchemaDelegate(int version) {
            super(version);
        }

        @Override // androidx.room.a0.a
        public void createAllTables(androidx.sqlite.db.b db) {
            // accesscode is the only NOT NULL column and the primary key; SQLite fills
            // created_on_iso8601 with CURRENT_TIMESTAMP when it is omitted.
            db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`accesscode` TEXT NOT NULL, `firstname` TEXT, `lastname` TEXT, `profile_img` TEXT, `profile_label` TEXT, `enrolment_seeddevice` TEXT, `numpersonne` TEXT, `last_connection_iso8601` TEXT, `created_on_iso8601` TEXT DEFAULT CURRENT_TIMESTAMP, `enrolled_device_index` INTEGER, `n_connections` INTEGER, `biometry_hash` TEXT, `biometry_hash_ciphered` TEXT, `biometry_iv` TEXT, `biometry_auth_active` INTEGER, PRIMARY KEY(`accesscode`))");
            // seed_crypto_id is an INTEGER PRIMARY KEY, so SQLite assigns a rowid when it is
            // inserted as null.
            db.execSQL("CREATE TABLE IF NOT EXISTS `seed_crypto` (`seed_crypto_id` INTEGER, `origin` TEXT, `rsa_keystore` TEXT, `aes_key` TEXT, PRIMARY KEY(`seed_crypto_id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This identity string must equal the one passed to a0 in createOpenHelper; change
            // them together.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '44732530fdf7ac54b5366cce182641be')");
        }

        @Override // androidx.room.a0.a
        public void dropAllTables(androidx.sqlite.db.b db) {
            db.execSQL("DROP TABLE IF EXISTS `users`");
            db.execSQL("DROP TABLE IF EXISTS `seed_crypto`");
            // These loops only call getClass, so a null entry or a non-z.b entry throws.
            if (AnrDatabase_Impl.this.mCallbacks != null) {
                int size = AnrDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((z.b) AnrDatabase_Impl.this.mCallbacks.get(i)).getClass();
                }
            }
        }

        @Override // androidx.room.a0.a
        public void onCreate(androidx.sqlite.db.b db) {
            if (AnrDatabase_Impl.this.mCallbacks != null) {
                int size = AnrDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((z.b) AnrDatabase_Impl.this.mCallbacks.get(i)).getClass();
                }
            }
        }

        @Override // androidx.room.a0.a
        public void onOpen(androidx.sqlite.db.b db) {
            // mDatabase and the invalidation tracker are set before any callback receives db.
            AnrDatabase_Impl.this.mDatabase = db;
            AnrDatabase_Impl.this.internalInitInvalidationTracker(db);
            if (AnrDatabase_Impl.this.mCallbacks != null) {
                int size = AnrDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((z.b) AnrDatabase_Impl.this.mCallbacks.get(i)).a(db);
                }
            }
        }

        @Override // androidx.room.a0.a
        public void onPostMigrate(androidx.sqlite.db.b db) {
        }

        @Override // androidx.room.a0.a
        public void onPreMigrate(androidx.sqlite.db.b db) {
            androidx.room.util.c.a(db);
        }

        /**
         * users is checked first, and a mismatch there returns without looking at seed_crypto; the
         * message carries both descriptions.
         */
        @Override // androidx.room.a0.a
        public a0.b onValidateSchema(androidx.sqlite.db.b db) {
            // Capacity 15 matches the users columns; every column in the CREATE TABLE above needs
            // an entry here, or validation fails.
            HashMap usersColumns = new HashMap(15);
            usersColumns.put("accesscode", new androidx.room.util.d.a("accesscode", "TEXT", true, 1, null, 1));
            usersColumns.put("firstname", new androidx.room.util.d.a("firstname", "TEXT", false, 0, null, 1));
            usersColumns.put("lastname", new androidx.room.util.d.a("lastname", "TEXT", false, 0, null, 1));
            usersColumns.put("profile_img", new androidx.room.util.d.a("profile_img", "TEXT", false, 0, null, 1));
            usersColumns.put("profile_label", new androidx.room.util.d.a("profile_label", "TEXT", false, 0, null, 1));
            usersColumns.put("enrolment_seeddevice", new androidx.room.util.d.a("enrolment_seeddevice", "TEXT", false, 0, null, 1));
            usersColumns.put("numpersonne", new androidx.room.util.d.a("numpersonne", "TEXT", false, 0, null, 1));
            usersColumns.put("last_connection_iso8601", new androidx.room.util.d.a("last_connection_iso8601", "TEXT", false, 0, null, 1));
            usersColumns.put("created_on_iso8601", new androidx.room.util.d.a("created_on_iso8601", "TEXT", false, 0, "CURRENT_TIMESTAMP", 1));
            usersColumns.put("enrolled_device_index", new androidx.room.util.d.a("enrolled_device_index", "INTEGER", false, 0, null, 1));
            usersColumns.put("n_connections", new androidx.room.util.d.a("n_connections", "INTEGER", false, 0, null, 1));
            usersColumns.put("biometry_hash", new androidx.room.util.d.a("biometry_hash", "TEXT", false, 0, null, 1));
            usersColumns.put("biometry_hash_ciphered", new androidx.room.util.d.a("biometry_hash_ciphered", "TEXT", false, 0, null, 1));
            usersColumns.put("biometry_iv", new androidx.room.util.d.a("biometry_iv", "TEXT", false, 0, null, 1));
            usersColumns.put("biometry_auth_active", new androidx.room.util.d.a("biometry_auth_active", "INTEGER", false, 0, null, 1));
            androidx.room.util.d expectedUsers = new androidx.room.util.d("users", usersColumns, new HashSet(0), new HashSet(0));
            androidx.room.util.d foundUsers = androidx.room.util.d.a(db, "users");
            if (!expectedUsers.equals(foundUsers)) {
                return new a0.b(false, "users(com.evvetia.anrlib.core.data.db.users.UserEntity).\n Expected:\n" + expectedUsers + "\n Found:\n" + foundUsers);
            }
            HashMap seedCryptoColumns = new HashMap(4);
            seedCryptoColumns.put("seed_crypto_id", new androidx.room.util.d.a("seed_crypto_id", "INTEGER", false, 1, null, 1));
            seedCryptoColumns.put("origin", new androidx.room.util.d.a("origin", "TEXT", false, 0, null, 1));
            seedCryptoColumns.put("rsa_keystore", new androidx.room.util.d.a("rsa_keystore", "TEXT", false, 0, null, 1));
            seedCryptoColumns.put("aes_key", new androidx.room.util.d.a("aes_key", "TEXT", false, 0, null, 1));
            androidx.room.util.d expectedSeedCrypto = new androidx.room.util.d("seed_crypto", seedCryptoColumns, new HashSet(0), new HashSet(0));
            androidx.room.util.d foundSeedCrypto = androidx.room.util.d.a(db, "seed_crypto");
            if (expectedSeedCrypto.equals(foundSeedCrypto)) {
                return new a0.b(true, null);
            }
            return new a0.b(false, "seed_crypto(com.evvetia.anrlib.core.data.db.seedcrypto.SeedCryptoEntity).\n Expected:\n" + expectedSeedCrypto + "\n Found:\n" + foundSeedCrypto);
        }
    }

    @Override // androidx.room.z
    public void clearAllTables() {
        // Both deletes share one transaction; if either throws, setTransactionSuccessful is
        // skipped and endTransaction leaves neither applied.
        assertNotMainThread();
        androidx.sqlite.db.b writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            writableDatabase.execSQL("DELETE FROM `users`");
            writableDatabase.execSQL("DELETE FROM `seed_crypto`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs even after a failed delete; the cursor is closed at once since only the
            // checkpoint is wanted.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer one is
            // still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.z
    public r createInvalidationTracker() {
        // Tracks changes to users and seed_crypto.
        return new r(this, new HashMap(0), new HashMap(0), "users", "seed_crypto");
    }

    @Override // androidx.room.z
    public androidx.sqlite.db.c createOpenHelper(k configuration) {
        // 2 is the schema version; the first hash matches the room_master_table row written in
        // createAllTables.
        a0 openHelper = new a0(configuration, new SchemaDelegate(2), "44732530fdf7ac54b5366cce182641be", "e0ca6dfb46d43098ee5e9bf6a333ecf1");
        Context context = configuration.b;
        String name = configuration.c;
        // Fails before the helper factory is called; a0 has already been built by then.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        androidx.sqlite.db.c.b config = new androidx.sqlite.db.c.b(context, name, openHelper, false);
        return configuration.a.create(config);
    }

    @Override // androidx.room.z
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keyed by DAO interface, listing the converters each implementation needs.
        HashMap hashMap = new HashMap();
        hashMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
        hashMap.put(SeedCryptoDao.class, SeedCryptoDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override // com.evvetia.anrlib.core.data.db.AnrDatabase
    public SeedCryptoDao seedCryptoDao() {
        // Double-checked on this: at most one SeedCryptoDao_Impl per database object; userDao
        // follows the same pattern.
        SeedCryptoDao seedCryptoDao;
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
