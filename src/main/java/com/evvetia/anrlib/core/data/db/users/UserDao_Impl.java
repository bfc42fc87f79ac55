/*
 * Maps the `users` SQLite table to `UserEntity` and `UserUpdateDb` objects on top of Room, and
 * implements every `UserDao` operation as plain synchronous calls. The constructor prepares a set
 * of SQL writers: insertion and update adapters that bind a whole object, and shared
 * single-statement writers that bind a few scalar arguments. Each write method acquires or uses
 * one of them inside a transaction on the shared `RoomDatabase`. Each read method borrows a pooled
 * `RoomSQLiteQuery`, binds its argument, and reads the cursor into a value, an entity or a list.
 * The `saveOrUpdate...` and `insertOrUpdate` methods run the interface's default bodies inside one
 * enclosing transaction.
 */
package com.evvetia.anrlib.core.data.db.users;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements `UserDao` for one `RoomDatabase`. All statements and adapters are built once in the
 * constructor and then reused by every call on this instance. Methods block the calling thread
 * until SQLite returns. The suppressions cover the unchecked and deprecated Room calls the class
 * makes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database that every adapter, shared statement and query in this class is bound to. It also
  // owns the transactions that each method opens and closes.
  private final RoomDatabase __db;

  // Writes a full `UserEntity` with INSERT OR IGNORE; only the single-entity `insert` uses it.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Writes full `UserEntity` rows with INSERT OR ABORT; only the list `insert` uses it, so a
  // conflicting row there throws instead of being skipped.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity_1;

  // Deletes the row whose `accesscode` equals the entity's access code; no other field of the
  // entity is read.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __deletionAdapterOfUserEntity;

  // Updates only the eight columns carried by `UserUpdateDb`, matching on its access code, with
  // UPDATE OR ABORT.
  private final EntityDeletionOrUpdateAdapter<UserUpdateDb> __updateAdapterOfUserUpdateDbAsUserEntity;

  // Rewrites all fifteen columns of the row matching the entity's access code, with UPDATE OR
  // IGNORE.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  // Reusable DELETE keyed only on an access code string, so callers need no entity object.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAccessCode;

  // Reusable UPDATE that changes only the ciphered biometry value and its IV for one access code.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBiometryHash;

  // Reusable UPDATE of the integer `biometry_auth_active` flag for one access code.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBiometryStatus;

  // Reusable UPDATE of `enrolment_seeddevice` for one access code.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSeedDevice;

  // Reusable UPDATE of the `last_connection_iso8601` text for one access code.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastConnection;

  // Reusable UPDATE that adds one to `n_connections` inside SQL rather than writing a value read
  // earlier.
  private final SharedSQLiteStatement __preparedStmtOfUpdateConnectionsCount;

  // Reusable UPDATE of `numpersonne` for one access code.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNumPerson;

  // Reusable UPDATE that sets first and last name together for one access code.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserNames;

  // Reusable UPDATE of `enrolled_device_index` for one access code.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceIndex;

  // Reusable UPDATE of `profile_img` only; `profile_label` is not changed by it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProfile;

  // Builds every writer up front against the given database. No SQL runs here: each writer only
  // supplies its SQL text, and Room compiles it when a statement is first acquired. The positional
  // placeholders in each query must stay in step with the bind indices written below it.
  public UserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds fifteen values in the same order as the column list in its query. Each nullable getter
    // is bound as SQL NULL when it returns null, because the bind calls take non-null values.
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE makes SQLite silently skip a row that would break a uniqueness or NOT NULL
        // constraint, so `insert(UserEntity)` returns normally even when nothing was written.
        return "INSERT OR IGNORE INTO `users` (`accesscode`,`firstname`,`lastname`,`profile_img`,`profile_label`,`enrolment_seeddevice`,`numpersonne`,`last_connection_iso8601`,`created_on_iso8601`,`enrolled_device_index`,`n_connections`,`biometry_hash`,`biometry_hash_ciphered`,`biometry_iv`,`biometry_auth_active`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder position N receives the Nth listed column. Reordering the column list without
      // renumbering these binds would store values in the wrong columns.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final UserEntity value) {
        if (value.getAccessCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAccessCode());
        }
        if (value.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLastName());
        }
        if (value.getProfileImg() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getProfileImg());
        }
        if (value.getProfileLabel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getProfileLabel());
        }
        if (value.getSeedDevice() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSeedDevice());
        }
        if (value.getNumPerson() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getNumPerson());
        }
        if (value.getLastConnection() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getLastConnection());
        }
        if (value.getCreateOn() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCreateOn());
        }
        // Device index and connection count are integer columns, so they go through `bindLong`;
        // their getters are compared with null first, so a missing value is stored as NULL rather
        // than zero.
        if (value.getDeviceIndex() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getDeviceIndex());
        }
        if (value.getNumberConnection() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getNumberConnection());
        }
        if (value.getBiometryHash() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getBiometryHash());
        }
        if (value.getBiometryHashCiphered() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getBiometryHashCiphered());
        }
        if (value.getBiometryIV() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getBiometryIV());
        }
        // The auth flag is compared with null and then bound as an integer. A non-null getter
        // result is widened to the long that `bindLong` expects.
        if (value.isBiometryAuthActive() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, value.isBiometryAuthActive());
        }
      }
    };
    // Same fifteen-column binding as the first adapter. Only the conflict clause differs, which
    // changes how a bad row in a list insert is handled.
    this.__insertionAdapterOfUserEntity_1 = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT raises a constraint exception on conflict. Because the list insert has not yet
        // marked its transaction successful, `endTransaction` then rolls back every row of that
        // list, not only the failing one.
        return "INSERT OR ABORT INTO `users` (`accesscode`,`firstname`,`lastname`,`profile_img`,`profile_label`,`enrolment_seeddevice`,`numpersonne`,`last_connection_iso8601`,`created_on_iso8601`,`enrolled_device_index`,`n_connections`,`biometry_hash`,`biometry_hash_ciphered`,`biometry_iv`,`biometry_auth_active`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final UserEntity value) {
        if (value.getAccessCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAccessCode());
        }
        if (value.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLastName());
        }
        if (value.getProfileImg() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getProfileImg());
        }
        if (value.getProfileLabel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getProfileLabel());
        }
        if (value.getSeedDevice() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSeedDevice());
        }
        if (value.getNumPerson() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getNumPerson());
        }
        if (value.getLastConnection() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getLastConnection());
        }
        if (value.getCreateOn() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCreateOn());
        }
        if (value.getDeviceIndex() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getDeviceIndex());
        }
        if (value.getNumberConnection() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getNumberConnection());
        }
        if (value.getBiometryHash() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getBiometryHash());
        }
        if (value.getBiometryHashCiphered() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getBiometryHashCiphered());
        }
        if (value.getBiometryIV() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getBiometryIV());
        }
        if (value.isBiometryAuthActive() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, value.isBiometryAuthActive());
        }
      }
    };
    // Entity-based delete. `handle` runs the statement once per entity passed to it.
    this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `users` WHERE `accesscode` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final UserEntity value) {
        // Binding NULL here makes the WHERE test `accesscode = NULL`, which SQL never treats as
        // true, so a null access code deletes nothing.
        if (value.getAccessCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAccessCode());
        }
      }
    };
    // Partial update keyed by access code. Seed device, device index, connection count and all
    // biometry columns are absent from its SET list, so they keep their stored values.
    this.__updateAdapterOfUserUpdateDbAsUserEntity = new EntityDeletionOrUpdateAdapter<UserUpdateDb>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT turns a constraint failure into an exception, which rolls back the surrounding
        // `update` transaction.
        return "UPDATE OR ABORT `users` SET `accesscode` = ?,`firstname` = ?,`lastname` = ?,`profile_img` = ?,`profile_label` = ?,`last_connection_iso8601` = ?,`created_on_iso8601` = ?,`numpersonne` = ? WHERE `accesscode` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final UserUpdateDb value) {
        // The access code is bound twice: at position 1 it rewrites the key column with the same
        // value, and at position 9 it selects the row.
        if (value.getAccessCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAccessCode());
        }
        if (value.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLastName());
        }
        if (value.getProfileImg() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getProfileImg());
        }
        if (value.getProfileLabel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getProfileLabel());
        }
        if (value.getLastConnection() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLastConnection());
        }
        if (value.getCreateOn() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCreateOn());
        }
        if (value.getNumPerson() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getNumPerson());
        }
        // Ninth placeholder is the WHERE key. It must be the same access code as position 1, or
        // the row would be moved to a new key.
        if (value.getAccessCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getAccessCode());
        }
      }
    };
    // Full-row update: every one of the fifteen columns is overwritten from the entity, including
    // nulls, so a field left null in the entity clears the stored value.
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE means a conflicting update is dropped without an exception and the row keeps
        // its old values.
        return "UPDATE OR IGNORE `users` SET `accesscode` = ?,`firstname` = ?,`lastname` = ?,`profile_img` = ?,`profile_label` = ?,`enrolment_seeddevice` = ?,`numpersonne` = ?,`last_connection_iso8601` = ?,`created_on_iso8601` = ?,`enrolled_device_index` = ?,`n_connections` = ?,`biometry_hash` = ?,`biometry_hash_ciphered` = ?,`biometry_iv` = ?,`biometry_auth_active` = ? WHERE `accesscode` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final UserEntity value) {
        // Positions 1 to 15 follow the SET list and position 16 is the WHERE key. For example, an
        // entity with access code "A" binds "A" at both position 1 and position 16.
        if (value.getAccessCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAccessCode());
        }
        if (value.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLastName());
        }
        if (value.getProfileImg() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getProfileImg());
        }
        if (value.getProfileLabel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getProfileLabel());
        }
        if (value.getSeedDevice() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSeedDevice());
        }
        if (value.getNumPerson() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getNumPerson());
        }
        if (value.getLastConnection() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getLastConnection());
        }
        if (value.getCreateOn() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCreateOn());
        }
        if (value.getDeviceIndex() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getDeviceIndex());
        }
        if (value.getNumberConnection() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getNumberConnection());
        }
        if (value.getBiometryHash() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getBiometryHash());
        }
        if (value.getBiometryHashCiphered() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getBiometryHashCiphered());
        }
        if (value.getBiometryIV() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getBiometryIV());
        }
        if (value.isBiometryAuthActive() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, value.isBiometryAuthActive());
        }
        // WHERE key for the full update; it reuses the entity's own access code, so an entity
        // whose code is absent from the table updates zero rows.
        if (value.getAccessCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getAccessCode());
        }
      }
    };
    // Shared statements hold one compiled statement and hand it to one caller at a time. Each
    // method below must therefore `release` what it `acquire`s.
    this.__preparedStmtOfDeleteByAccessCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM users WHERE accesscode=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBiometryHash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes only the ciphered value and its IV. The plain `biometry_hash` column is not
        // touched by this statement.
        final String _query = "UPDATE users SET biometry_hash_ciphered=?, biometry_iv=? WHERE accesscode=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBiometryStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The status is stored as an integer; this class does not limit which values may be
        // written.
        final String _query = "UPDATE users SET biometry_auth_active=? WHERE accesscode=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSeedDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE users SET enrolment_seeddevice=? WHERE accesscode=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastConnection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE users SET last_connection_iso8601=? WHERE accesscode=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateConnectionsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Incrementing in SQL avoids a read-then-write pair in Java. In SQL, NULL plus one is
        // NULL, so a row whose count is NULL stays NULL.
        final String _query = "UPDATE users SET n_connections = n_connections + 1 WHERE accesscode=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNumPerson = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binds the new person number first and the key second, matching placeholder order.
        final String _query = "UPDATE users SET numpersonne=? WHERE accesscode=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserNames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is first name, last name, then access code. Each update method below
        // binds in that same order.
        final String _query = "UPDATE users SET firstname=?, lastname=? WHERE accesscode=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Device index is bound as an integer from an `int` parameter, so it can never be NULL
        // through this path.
        final String _query = "UPDATE users SET enrolled_device_index=? WHERE accesscode=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the image column changes; the label column keeps its value.
        final String _query = "UPDATE users SET profile_img=? WHERE accesscode=?";
        return _query;
      }
    };
  }

  // Inserts one user, or silently does nothing if the row conflicts, because the adapter uses OR
  // IGNORE.
  @Override
  public void insert(final UserEntity user) {
    // Throws if called from inside a coroutine-based Room transaction, where a blocking call on
    // this thread could deadlock against the suspended transaction.
    __db.assertNotSuspendingTransaction();
    // The explicit transaction makes the adapter's write commit or roll back as one unit.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(user);
      // Only reached when the insert did not throw. Without this mark, `endTransaction` rolls the
      // work back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure. It commits if the transaction was marked successful and
      // rolls back otherwise.
      __db.endTransaction();
    }
  }

  // Inserts all users in one transaction; any conflict aborts and rolls back the whole batch. An
  // empty list writes nothing and commits.
  @Override
  public void insert(final List<? extends UserEntity> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement, rebinding it for each element.
      __insertionAdapterOfUserEntity_1.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row for the entity's access code. A user that is not stored causes no error.
  @Override
  public void delete(final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` binds the entity and runs the DELETE. Zero affected rows is not treated as a
      // failure.
      __deletionAdapterOfUserEntity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies a partial update from `UserUpdateDb`; fields outside its eight columns remain as
  // stored.
  @Override
  public void update(final UserUpdateDb user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure throws here, skipping `setTransactionSuccessful`, so the update is
      // rolled back.
      __updateAdapterOfUserUpdateDbAsUserEntity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the stored row with the entity's values; conflicts are ignored
  // rather than thrown.
  @Override
  public void update(final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing row simply yields zero updated rows.
      __updateAdapterOfUserEntity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by access code without needing a loaded entity; a null or unknown code deletes
  // nothing.
  @Override
  public void deleteByAccessCode(final String accessCode) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared DELETE statement. It has to be returned through `release` in the finally
    // block so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAccessCode.acquire();
    int _argIndex = 1;
    // SQL comparison with NULL never matches, so a null code reaches the database but affects no
    // rows.
    if (accessCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accessCode);
    }
    // Arguments are bound before the transaction starts; only the execution runs inside it.
    __db.beginTransaction();
    try {
      // `executeUpdateDelete` returns the affected row count, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after `endTransaction`, so the statement is handed back even when the delete
      // throws.
      __preparedStmtOfDeleteByAccessCode.release(_stmt);
    }
  }

  // Stores a new ciphered biometry value and IV for an existing user. No row is created when the
  // access code is absent.
  @Override
  public void updateBiometryHash(final String accessCode, final String biometryHashCiphered,
      final String biometryIv) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBiometryHash.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the ciphered value, 2 the IV and 3 the key, matching the SET and WHERE
    // order of the query.
    if (biometryHashCiphered == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, biometryHashCiphered);
    }
    _argIndex = 2;
    if (biometryIv == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, biometryIv);
    }
    // The key is bound last because the WHERE clause follows the SET list.
    _argIndex = 3;
    if (accessCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accessCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBiometryHash.release(_stmt);
    }
  }

  // Sets the biometry auth flag for an existing user. The primitive `int` means the flag is never
  // written as NULL here.
  @Override
  public void updateBiometryStatus(final String accessCode, final int biometryStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBiometryStatus.acquire();
    int _argIndex = 1;
    // The primitive status goes straight into `bindLong` with no null check, since an `int` cannot
    // be null.
    _stmt.bindLong(_argIndex, biometryStatus);
    _argIndex = 2;
    if (accessCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accessCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBiometryStatus.release(_stmt);
    }
  }

  // Replaces the enrolment seed device for an existing user. Passing null clears the column, which
  // makes `hasSeedDevice` return 0 afterwards.
  @Override
  public void updateSeedDevice(final String accessCode, final String seedDevice) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeedDevice.acquire();
    int _argIndex = 1;
    if (seedDevice == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, seedDevice);
    }
    _argIndex = 2;
    if (accessCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accessCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSeedDevice.release(_stmt);
    }
  }

  // Stores the last-connection text as given; no format check is made here, though the ordered
  // listing sorts on this text.
  @Override
  public void updateLastConnection(final String accessCode, final String lastConnection) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastConnection.acquire();
    int _argIndex = 1;
    if (lastConnection == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastConnection);
    }
    _argIndex = 2;
    if (accessCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accessCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastConnection.release(_stmt);
    }
  }

  // Adds one to the stored connection count of one user. Unknown or null codes change nothing.
  @Override
  public void updateConnectionsCount(final String accessCode) {
    __db.assertNotSuspendingTransaction();
    // Unlike the other shared statements, this one has a single placeholder, the access code.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConnectionsCount.acquire();
    int _argIndex = 1;
    if (accessCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accessCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateConnectionsCount.release(_stmt);
    }
  }

  // Replaces the person number of an existing user; null clears it.
  @Override
  public void updateNumPerson(final String accessCode, final String numPerson) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNumPerson.acquire();
    int _argIndex = 1;
    if (numPerson == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, numPerson);
    }
    _argIndex = 2;
    if (accessCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accessCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNumPerson.release(_stmt);
    }
  }

  // Updates both name columns in one statement, so there is no moment where only one name has
  // changed.
  @Override
  public void updateUserNames(final String accessCode, final String firstName,
      final String lastName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserNames.acquire();
    int _argIndex = 1;
    if (firstName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, firstName);
    }
    _argIndex = 2;
    if (lastName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastName);
    }
    _argIndex = 3;
    if (accessCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accessCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserNames.release(_stmt);
    }
  }

  // Writes the enrolled device index of an existing user as an integer.
  @Override
  public void updateDeviceIndex(final String accessCode, final int index) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceIndex.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, index);
    _argIndex = 2;
    if (accessCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accessCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeviceIndex.release(_stmt);
    }
  }

  // Changes only the profile image of an existing user; null clears it.
  @Override
  public void updateProfile(final String accessCode, final String profileImg) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfile.acquire();
    int _argIndex = 1;
    if (profileImg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileImg);
    }
    _argIndex = 2;
    if (accessCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accessCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProfile.release(_stmt);
    }
  }

  // Reads one user's seed device. Null covers both "no such user" and "stored NULL", and callers
  // cannot tell these apart from this result.
  @Override
  public String findSeedDeviceByAccessCode(final String accessCode) {
    // Selecting a single column lets the code below read it at cursor position 0.
    final String _sql = "SELECT enrolment_seeddevice FROM users WHERE accesscode=?";
    // Borrows a pooled query object sized for one argument. It must be released in the finally
    // block and not used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accessCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accessCode);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and returns a live cursor over the result.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      // Only the first row is read. If several rows shared an access code, the others would be
      // ignored.
      if (_cursor.moveToFirst()) {
        // The NULL check comes before `getString` so that a stored NULL reliably becomes a Java
        // null.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to its pool, and both happen even
      // if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the plain biometry hash text. Null when the user is missing or the column is NULL.
  @Override
  public String findBiometryHash(final String accessCode) {
    final String _sql = "SELECT biometry_hash FROM users WHERE accesscode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accessCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accessCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the ciphered biometry column as raw bytes with `getBlob`. Null when there is no row or
  // the value is NULL.
  @Override
  public byte[] findBiometryHashCiphered(final String accessCode) {
    final String _sql = "SELECT biometry_hash_ciphered FROM users WHERE accesscode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accessCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accessCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final byte[] _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          // The full-row readers take this column as a String, while this method takes the bytes
          // of the same column.
          _result = _cursor.getBlob(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the stored IV as raw bytes, following the same null rules as the ciphered value.
  @Override
  public byte[] findBiometryIV(final String accessCode) {
    final String _sql = "SELECT biometry_iv FROM users WHERE accesscode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accessCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accessCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final byte[] _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getBlob(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the auth flag as a primitive `int`, so there is no null result.
  @Override
  public int findBiometryStatus(final String accessCode) {
    final String _sql = "SELECT biometry_auth_active FROM users WHERE accesscode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accessCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accessCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // No NULL check is done before `getInt`, unlike the String and full-row readers.
        _result = _cursor.getInt(0);
      } else {
        // No matching row yields 0, so an unknown user and a stored 0 return the same value.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows with the given access code, returning a number rather than a boolean.
  @Override
  public int isInDb(final String accessCode) {
    // `count(*)` without GROUP BY always yields exactly one row, so the else branch below is not
    // reached in practice. A null code counts 0 because NULL never equals anything.
    final String _sql = "SELECT count(*) FROM users WHERE accesscode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accessCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accessCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows for the code whose seed device is set. A result of 0 means the user is missing or
  // has a NULL seed device.
  @Override
  public int hasSeedDevice(final String accessCode) {
    // The IS NOT NULL test sits in SQL, so the result does not need to be checked for a null seed
    // device afterwards.
    final String _sql = "SELECT count(*) FROM users WHERE accesscode=? AND enrolment_seeddevice IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accessCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accessCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every user into a new list in whatever order SQLite returns. An empty table gives an
  // empty list, never null.
  @Override
  public List<UserEntity> getAll() {
    final String _sql = "SELECT * FROM users";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop, because `SELECT *` does not
      // fix an order. A missing column throws `IllegalArgumentException` at this point instead of
      // giving wrong data later.
      final int _cursorIndexOfAccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "accesscode");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      final int _cursorIndexOfProfileImg = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_img");
      final int _cursorIndexOfProfileLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_label");
      final int _cursorIndexOfSeedDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "enrolment_seeddevice");
      final int _cursorIndexOfNumPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "numpersonne");
      final int _cursorIndexOfLastConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "last_connection_iso8601");
      final int _cursorIndexOfCreateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on_iso8601");
      final int _cursorIndexOfDeviceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enrolled_device_index");
      final int _cursorIndexOfNumberConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "n_connections");
      final int _cursorIndexOfBiometryHash = CursorUtil.getColumnIndexOrThrow(_cursor, "biometry_hash");
      final int _cursorIndexOfBiometryHashCiphered = CursorUtil.getColumnIndexOrThrow(_cursor, "biometry_hash_ciphered");
      final int _cursorIndexOfBiometryIV = CursorUtil.getColumnIndexOrThrow(_cursor, "biometry_iv");
      final int _cursorIndexOfBiometryAuthActive = CursorUtil.getColumnIndexOrThrow(_cursor, "biometry_auth_active");
      // Presized to the cursor's row count so the list does not grow while it is filled.
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      // `moveToNext` starts before the first row, so the loop visits every row exactly once and
      // runs zero times on an empty result.
      while (_cursor.moveToNext()) {
        final UserEntity _item;
        final String _tmpAccessCode;
        // Each column is null-checked before it is read, so nullable fields come back as Java
        // nulls instead of empty strings or zeros.
        if (_cursor.isNull(_cursorIndexOfAccessCode)) {
          _tmpAccessCode = null;
        } else {
          _tmpAccessCode = _cursor.getString(_cursorIndexOfAccessCode);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpProfileImg;
        if (_cursor.isNull(_cursorIndexOfProfileImg)) {
          _tmpProfileImg = null;
        } else {
          _tmpProfileImg = _cursor.getString(_cursorIndexOfProfileImg);
        }
        final String _tmpProfileLabel;
        if (_cursor.isNull(_cursorIndexOfProfileLabel)) {
          _tmpProfileLabel = null;
        } else {
          _tmpProfileLabel = _cursor.getString(_cursorIndexOfProfileLabel);
        }
        final String _tmpSeedDevice;
        if (_cursor.isNull(_cursorIndexOfSeedDevice)) {
          _tmpSeedDevice = null;
        } else {
          _tmpSeedDevice = _cursor.getString(_cursorIndexOfSeedDevice);
        }
        final String _tmpNumPerson;
        if (_cursor.isNull(_cursorIndexOfNumPerson)) {
          _tmpNumPerson = null;
        } else {
          _tmpNumPerson = _cursor.getString(_cursorIndexOfNumPerson);
        }
        final String _tmpLastConnection;
        if (_cursor.isNull(_cursorIndexOfLastConnection)) {
          _tmpLastConnection = null;
        } else {
          _tmpLastConnection = _cursor.getString(_cursorIndexOfLastConnection);
        }
        final String _tmpCreateOn;
        if (_cursor.isNull(_cursorIndexOfCreateOn)) {
          _tmpCreateOn = null;
        } else {
          _tmpCreateOn = _cursor.getString(_cursorIndexOfCreateOn);
        }
        // Integer columns are read into boxed `Integer` so a NULL can be kept as null; `getInt`
        // alone would not show it.
        final Integer _tmpDeviceIndex;
        if (_cursor.isNull(_cursorIndexOfDeviceIndex)) {
          _tmpDeviceIndex = null;
        } else {
          _tmpDeviceIndex = _cursor.getInt(_cursorIndexOfDeviceIndex);
        }
        final Integer _tmpNumberConnection;
        if (_cursor.isNull(_cursorIndexOfNumberConnection)) {
          _tmpNumberConnection = null;
        } else {
          _tmpNumberConnection = _cursor.getInt(_cursorIndexOfNumberConnection);
        }
        final String _tmpBiometryHash;
        if (_cursor.isNull(_cursorIndexOfBiometryHash)) {
          _tmpBiometryHash = null;
        } else {
          _tmpBiometryHash = _cursor.getString(_cursorIndexOfBiometryHash);
        }
        final String _tmpBiometryHashCiphered;
        if (_cursor.isNull(_cursorIndexOfBiometryHashCiphered)) {
          _tmpBiometryHashCiphered = null;
        } else {
          _tmpBiometryHashCiphered = _cursor.getString(_cursorIndexOfBiometryHashCiphered);
        }
        final String _tmpBiometryIV;
        if (_cursor.isNull(_cursorIndexOfBiometryIV)) {
          _tmpBiometryIV = null;
        } else {
          _tmpBiometryIV = _cursor.getString(_cursorIndexOfBiometryIV);
        }
        final Integer _tmpBiometryAuthActive;
        if (_cursor.isNull(_cursorIndexOfBiometryAuthActive)) {
          _tmpBiometryAuthActive = null;
        } else {
          _tmpBiometryAuthActive = _cursor.getInt(_cursorIndexOfBiometryAuthActive);
        }
        // The constructor takes the fifteen values in the same order as the insert column list.
        // Reordering these arguments would swap fields.
        _item = new UserEntity(_tmpAccessCode,_tmpFirstName,_tmpLastName,_tmpProfileImg,_tmpProfileLabel,_tmpSeedDevice,_tmpNumPerson,_tmpLastConnection,_tmpCreateOn,_tmpDeviceIndex,_tmpNumberConnection,_tmpBiometryHash,_tmpBiometryHashCiphered,_tmpBiometryIV,_tmpBiometryAuthActive);
        _result.add(_item);
      }
      // The caller receives the list fully built; no cursor stays open after return.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads one full user by access code, or returns null if none matches. A null code always
  // returns null.
  @Override
  public UserEntity findByAccessCode(final String accessCode) {
    final String _sql = "SELECT * FROM users WHERE accesscode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accessCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accessCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfAccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "accesscode");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      final int _cursorIndexOfProfileImg = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_img");
      final int _cursorIndexOfProfileLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_label");
      final int _cursorIndexOfSeedDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "enrolment_seeddevice");
      final int _cursorIndexOfNumPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "numpersonne");
      final int _cursorIndexOfLastConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "last_connection_iso8601");
      final int _cursorIndexOfCreateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on_iso8601");
      final int _cursorIndexOfDeviceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enrolled_device_index");
      final int _cursorIndexOfNumberConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "n_connections");
      final int _cursorIndexOfBiometryHash = CursorUtil.getColumnIndexOrThrow(_cursor, "biometry_hash");
      final int _cursorIndexOfBiometryHashCiphered = CursorUtil.getColumnIndexOrThrow(_cursor, "biometry_hash_ciphered");
      final int _cursorIndexOfBiometryIV = CursorUtil.getColumnIndexOrThrow(_cursor, "biometry_iv");
      final int _cursorIndexOfBiometryAuthActive = CursorUtil.getColumnIndexOrThrow(_cursor, "biometry_auth_active");
      final UserEntity _result;
      // Only the first row is mapped. A missing row leaves the result null instead of throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpAccessCode;
        if (_cursor.isNull(_cursorIndexOfAccessCode)) {
          _tmpAccessCode = null;
        } else {
          _tmpAccessCode = _cursor.getString(_cursorIndexOfAccessCode);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpProfileImg;
        if (_cursor.isNull(_cursorIndexOfProfileImg)) {
          _tmpProfileImg = null;
        } else {
          _tmpProfileImg = _cursor.getString(_cursorIndexOfProfileImg);
        }
        final String _tmpProfileLabel;
        if (_cursor.isNull(_cursorIndexOfProfileLabel)) {
          _tmpProfileLabel = null;
        } else {
          _tmpProfileLabel = _cursor.getString(_cursorIndexOfProfileLabel);
        }
        final String _tmpSeedDevice;
        if (_cursor.isNull(_cursorIndexOfSeedDevice)) {
          _tmpSeedDevice = null;
        } else {
          _tmpSeedDevice = _cursor.getString(_cursorIndexOfSeedDevice);
        }
        final String _tmpNumPerson;
        if (_cursor.isNull(_cursorIndexOfNumPerson)) {
          _tmpNumPerson = null;
        } else {
          _tmpNumPerson = _cursor.getString(_cursorIndexOfNumPerson);
        }
        final String _tmpLastConnection;
        if (_cursor.isNull(_cursorIndexOfLastConnection)) {
          _tmpLastConnection = null;
        } else {
          _tmpLastConnection = _cursor.getString(_cursorIndexOfLastConnection);
        }
        final String _tmpCreateOn;
        if (_cursor.isNull(_cursorIndexOfCreateOn)) {
          _tmpCreateOn = null;
        } else {
          _tmpCreateOn = _cursor.getString(_cursorIndexOfCreateOn);
        }
        final Integer _tmpDeviceIndex;
        if (_cursor.isNull(_cursorIndexOfDeviceIndex)) {
          _tmpDeviceIndex = null;
        } else {
          _tmpDeviceIndex = _cursor.getInt(_cursorIndexOfDeviceIndex);
        }
        final Integer _tmpNumberConnection;
        if (_cursor.isNull(_cursorIndexOfNumberConnection)) {
          _tmpNumberConnection = null;
        } else {
          _tmpNumberConnection = _cursor.getInt(_cursorIndexOfNumberConnection);
        }
        final String _tmpBiometryHash;
        if (_cursor.isNull(_cursorIndexOfBiometryHash)) {
          _tmpBiometryHash = null;
        } else {
          _tmpBiometryHash = _cursor.getString(_cursorIndexOfBiometryHash);
        }
        final String _tmpBiometryHashCiphered;
        if (_cursor.isNull(_cursorIndexOfBiometryHashCiphered)) {
          _tmpBiometryHashCiphered = null;
        } else {
          _tmpBiometryHashCiphered = _cursor.getString(_cursorIndexOfBiometryHashCiphered);
        }
        final String _tmpBiometryIV;
        if (_cursor.isNull(_cursorIndexOfBiometryIV)) {
          _tmpBiometryIV = null;
        } else {
          _tmpBiometryIV = _cursor.getString(_cursorIndexOfBiometryIV);
        }
        final Integer _tmpBiometryAuthActive;
        if (_cursor.isNull(_cursorIndexOfBiometryAuthActive)) {
          _tmpBiometryAuthActive = null;
        } else {
          _tmpBiometryAuthActive = _cursor.getInt(_cursorIndexOfBiometryAuthActive);
        }
        _result = new UserEntity(_tmpAccessCode,_tmpFirstName,_tmpLastName,_tmpProfileImg,_tmpProfileLabel,_tmpSeedDevice,_tmpNumPerson,_tmpLastConnection,_tmpCreateOn,_tmpDeviceIndex,_tmpNumberConnection,_tmpBiometryHash,_tmpBiometryHashCiphered,_tmpBiometryIV,_tmpBiometryAuthActive);
      } else {
        // Null signals "not found"; callers must check for it before using the entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds a user by person number and maps the first matching row, or returns null.
  @Override
  public UserEntity findByNumPerson(final String numPerson) {
    // This filter is not on the access code, so several rows may match; with no ORDER BY, which
    // one comes first is not fixed by this query.
    final String _sql = "SELECT * FROM users WHERE numpersonne=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (numPerson == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, numPerson);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfAccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "accesscode");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      final int _cursorIndexOfProfileImg = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_img");
      final int _cursorIndexOfProfileLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_label");
      final int _cursorIndexOfSeedDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "enrolment_seeddevice");
      final int _cursorIndexOfNumPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "numpersonne");
      final int _cursorIndexOfLastConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "last_connection_iso8601");
      final int _cursorIndexOfCreateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on_iso8601");
      final int _cursorIndexOfDeviceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enrolled_device_index");
      final int _cursorIndexOfNumberConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "n_connections");
      final int _cursorIndexOfBiometryHash = CursorUtil.getColumnIndexOrThrow(_cursor, "biometry_hash");
      final int _cursorIndexOfBiometryHashCiphered = CursorUtil.getColumnIndexOrThrow(_cursor, "biometry_hash_ciphered");
      final int _cursorIndexOfBiometryIV = CursorUtil.getColumnIndexOrThrow(_cursor, "biometry_iv");
      final int _cursorIndexOfBiometryAuthActive = CursorUtil.getColumnIndexOrThrow(_cursor, "biometry_auth_active");
      final UserEntity _result;
      // Same mapping as `findByAccessCode`; only the first row of a possibly larger result is
      // used.
      if (_cursor.moveToFirst()) {
        final String _tmpAccessCode;
        if (_cursor.isNull(_cursorIndexOfAccessCode)) {
          _tmpAccessCode = null;
        } else {
          _tmpAccessCode = _cursor.getString(_cursorIndexOfAccessCode);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpProfileImg;
        if (_cursor.isNull(_cursorIndexOfProfileImg)) {
          _tmpProfileImg = null;
        } else {
          _tmpProfileImg = _cursor.getString(_cursorIndexOfProfileImg);
        }
        final String _tmpProfileLabel;
        if (_cursor.isNull(_cursorIndexOfProfileLabel)) {
          _tmpProfileLabel = null;
        } else {
          _tmpProfileLabel = _cursor.getString(_cursorIndexOfProfileLabel);
        }
        final String _tmpSeedDevice;
        if (_cursor.isNull(_cursorIndexOfSeedDevice)) {
          _tmpSeedDevice = null;
        } else {
          _tmpSeedDevice = _cursor.getString(_cursorIndexOfSeedDevice);
        }
        final String _tmpNumPerson;
        if (_cursor.isNull(_cursorIndexOfNumPerson)) {
          _tmpNumPerson = null;
        } else {
          _tmpNumPerson = _cursor.getString(_cursorIndexOfNumPerson);
        }
        final String _tmpLastConnection;
        if (_cursor.isNull(_cursorIndexOfLastConnection)) {
          _tmpLastConnection = null;
        } else {
          _tmpLastConnection = _cursor.getString(_cursorIndexOfLastConnection);
        }
        final String _tmpCreateOn;
        if (_cursor.isNull(_cursorIndexOfCreateOn)) {
          _tmpCreateOn = null;
        } else {
          _tmpCreateOn = _cursor.getString(_cursorIndexOfCreateOn);
        }
        final Integer _tmpDeviceIndex;
        if (_cursor.isNull(_cursorIndexOfDeviceIndex)) {
          _tmpDeviceIndex = null;
        } else {
          _tmpDeviceIndex = _cursor.getInt(_cursorIndexOfDeviceIndex);
        }
        final Integer _tmpNumberConnection;
        if (_cursor.isNull(_cursorIndexOfNumberConnection)) {
          _tmpNumberConnection = null;
        } else {
          _tmpNumberConnection = _cursor.getInt(_cursorIndexOfNumberConnection);
        }
        final String _tmpBiometryHash;
        if (_cursor.isNull(_cursorIndexOfBiometryHash)) {
          _tmpBiometryHash = null;
        } else {
          _tmpBiometryHash = _cursor.getString(_cursorIndexOfBiometryHash);
        }
        final String _tmpBiometryHashCiphered;
        if (_cursor.isNull(_cursorIndexOfBiometryHashCiphered)) {
          _tmpBiometryHashCiphered = null;
        } else {
          _tmpBiometryHashCiphered = _cursor.getString(_cursorIndexOfBiometryHashCiphered);
        }
        final String _tmpBiometryIV;
        if (_cursor.isNull(_cursorIndexOfBiometryIV)) {
          _tmpBiometryIV = null;
        } else {
          _tmpBiometryIV = _cursor.getString(_cursorIndexOfBiometryIV);
        }
        final Integer _tmpBiometryAuthActive;
        if (_cursor.isNull(_cursorIndexOfBiometryAuthActive)) {
          _tmpBiometryAuthActive = null;
        } else {
          _tmpBiometryAuthActive = _cursor.getInt(_cursorIndexOfBiometryAuthActive);
        }
        _result = new UserEntity(_tmpAccessCode,_tmpFirstName,_tmpLastName,_tmpProfileImg,_tmpProfileLabel,_tmpSeedDevice,_tmpNumPerson,_tmpLastConnection,_tmpCreateOn,_tmpDeviceIndex,_tmpNumberConnection,_tmpBiometryHash,_tmpBiometryHashCiphered,_tmpBiometryIV,_tmpBiometryAuthActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every user sorted by the last-connection text, largest first.
  @Override
  public List<UserEntity> getAllOrderByLastConnectionDesc() {
    // The sort compares the stored strings as text, so the order is chronological only when all
    // values share one layout. In SQLite, NULLs count as smaller than any text, so users with no
    // last connection come last in DESC order.
    final String _sql = "SELECT * FROM users ORDER BY last_connection_iso8601 DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfAccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "accesscode");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      final int _cursorIndexOfProfileImg = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_img");
      final int _cursorIndexOfProfileLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_label");
      final int _cursorIndexOfSeedDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "enrolment_seeddevice");
      final int _cursorIndexOfNumPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "numpersonne");
      final int _cursorIndexOfLastConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "last_connection_iso8601");
      final int _cursorIndexOfCreateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on_iso8601");
      final int _cursorIndexOfDeviceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enrolled_device_index");
      final int _cursorIndexOfNumberConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "n_connections");
      final int _cursorIndexOfBiometryHash = CursorUtil.getColumnIndexOrThrow(_cursor, "biometry_hash");
      final int _cursorIndexOfBiometryHashCiphered = CursorUtil.getColumnIndexOrThrow(_cursor, "biometry_hash_ciphered");
      final int _cursorIndexOfBiometryIV = CursorUtil.getColumnIndexOrThrow(_cursor, "biometry_iv");
      final int _cursorIndexOfBiometryAuthActive = CursorUtil.getColumnIndexOrThrow(_cursor, "biometry_auth_active");
      // An empty table gives an empty list; the sort does not change the row count.
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserEntity _item;
        final String _tmpAccessCode;
        if (_cursor.isNull(_cursorIndexOfAccessCode)) {
          _tmpAccessCode = null;
        } else {
          _tmpAccessCode = _cursor.getString(_cursorIndexOfAccessCode);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpProfileImg;
        if (_cursor.isNull(_cursorIndexOfProfileImg)) {
          _tmpProfileImg = null;
        } else {
          _tmpProfileImg = _cursor.getString(_cursorIndexOfProfileImg);
        }
        final String _tmpProfileLabel;
        if (_cursor.isNull(_cursorIndexOfProfileLabel)) {
          _tmpProfileLabel = null;
        } else {
          _tmpProfileLabel = _cursor.getString(_cursorIndexOfProfileLabel);
        }
        final String _tmpSeedDevice;
        if (_cursor.isNull(_cursorIndexOfSeedDevice)) {
          _tmpSeedDevice = null;
        } else {
          _tmpSeedDevice = _cursor.getString(_cursorIndexOfSeedDevice);
        }
        final String _tmpNumPerson;
        if (_cursor.isNull(_cursorIndexOfNumPerson)) {
          _tmpNumPerson = null;
        } else {
          _tmpNumPerson = _cursor.getString(_cursorIndexOfNumPerson);
        }
        final String _tmpLastConnection;
        if (_cursor.isNull(_cursorIndexOfLastConnection)) {
          _tmpLastConnection = null;
        } else {
          _tmpLastConnection = _cursor.getString(_cursorIndexOfLastConnection);
        }
        final String _tmpCreateOn;
        if (_cursor.isNull(_cursorIndexOfCreateOn)) {
          _tmpCreateOn = null;
        } else {
          _tmpCreateOn = _cursor.getString(_cursorIndexOfCreateOn);
        }
        final Integer _tmpDeviceIndex;
        if (_cursor.isNull(_cursorIndexOfDeviceIndex)) {
          _tmpDeviceIndex = null;
        } else {
          _tmpDeviceIndex = _cursor.getInt(_cursorIndexOfDeviceIndex);
        }
        final Integer _tmpNumberConnection;
        if (_cursor.isNull(_cursorIndexOfNumberConnection)) {
          _tmpNumberConnection = null;
        } else {
          _tmpNumberConnection = _cursor.getInt(_cursorIndexOfNumberConnection);
        }
        final String _tmpBiometryHash;
        if (_cursor.isNull(_cursorIndexOfBiometryHash)) {
          _tmpBiometryHash = null;
        } else {
          _tmpBiometryHash = _cursor.getString(_cursorIndexOfBiometryHash);
        }
        final String _tmpBiometryHashCiphered;
        if (_cursor.isNull(_cursorIndexOfBiometryHashCiphered)) {
          _tmpBiometryHashCiphered = null;
        } else {
          _tmpBiometryHashCiphered = _cursor.getString(_cursorIndexOfBiometryHashCiphered);
        }
        final String _tmpBiometryIV;
        if (_cursor.isNull(_cursorIndexOfBiometryIV)) {
          _tmpBiometryIV = null;
        } else {
          _tmpBiometryIV = _cursor.getString(_cursorIndexOfBiometryIV);
        }
        final Integer _tmpBiometryAuthActive;
        if (_cursor.isNull(_cursorIndexOfBiometryAuthActive)) {
          _tmpBiometryAuthActive = null;
        } else {
          _tmpBiometryAuthActive = _cursor.getInt(_cursorIndexOfBiometryAuthActive);
        }
        _item = new UserEntity(_tmpAccessCode,_tmpFirstName,_tmpLastName,_tmpProfileImg,_tmpProfileLabel,_tmpSeedDevice,_tmpNumPerson,_tmpLastConnection,_tmpCreateOn,_tmpDeviceIndex,_tmpNumberConnection,_tmpBiometryHash,_tmpBiometryHashCiphered,_tmpBiometryIV,_tmpBiometryAuthActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the stored connection count, or 0 when the user does not exist.
  @Override
  public int findConnectionsCount(final String accessCode) {
    final String _sql = "SELECT n_connections FROM users WHERE accesscode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accessCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accessCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Reads the single selected column without a NULL check, unlike the full-row mapping which
        // keeps NULL as a null `Integer`.
        _result = _cursor.getInt(0);
      } else {
        // 0 is returned both for an unknown user and for a stored 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the interface's default `insertOrUpdate` body inside one transaction, passing this
  // instance so its DAO calls reach the methods above. The two callbacks are handed to that body
  // unchanged.
  @Override
  public void insertOrUpdate(final String accessCode, final Function0<Unit> onInsert,
      final Function0<Unit> onUpdate) {
    // The DAO methods called from the default body open their own transactions. On Android SQLite
    // these nest inside this one, and a nested transaction that is not marked successful makes the
    // whole outer transaction roll back.
    __db.beginTransaction();
    try {
      // All reads and writes the default body makes on this DAO share this transaction, so other
      // connections see either all of them or none.
      UserDao.DefaultImpls.insertOrUpdate(this, accessCode, onInsert, onUpdate);
      // Reached only if the default body returned without throwing; an exception skips it and the
      // work is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Commits or rolls back everything done by the default body, including nested calls.
      __db.endTransaction();
    }
  }

  // Wraps the default `saveOrUpdateBiometryHash` body in one transaction so its DAO calls commit
  // or fail together.
  @Override
  public void saveOrUpdateBiometryHash(final String accessCode, final String biometryHashCiphered,
      final String biometryIv) {
    __db.beginTransaction();
    try {
      UserDao.DefaultImpls.saveOrUpdateBiometryHash(this, accessCode, biometryHashCiphered, biometryIv);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the default `saveOrUpdateBiometryStatus` body in one transaction; an exception inside
  // rolls back all of its writes.
  @Override
  public void saveOrUpdateBiometryStatus(final String accessCode, final int biometryStatus) {
    __db.beginTransaction();
    try {
      UserDao.DefaultImpls.saveOrUpdateBiometryStatus(this, accessCode, biometryStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the default `saveOrUpdateDeviceIndex` body in one transaction; nested DAO calls join it.
  @Override
  public void saveOrUpdateDeviceIndex(final String accessCode, final int index) {
    __db.beginTransaction();
    try {
      UserDao.DefaultImpls.saveOrUpdateDeviceIndex(this, accessCode, index);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the default `saveOrUpdateEnrollmentStatus` body, which receives both the index and the
  // seed device, in one transaction, so the writes it makes for them commit together or not at
  // all.
  @Override
  public void saveOrUpdateEnrollmentStatus(final String accessCode, final int index,
      final String seedDevice) {
    __db.beginTransaction();
    try {
      UserDao.DefaultImpls.saveOrUpdateEnrollmentStatus(this, accessCode, index, seedDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the default `saveOrUpdateNumPerson` body in one transaction; its DAO calls commit or
  // roll back together.
  @Override
  public void saveOrUpdateNumPerson(final String accessCode, final String numPerson) {
    __db.beginTransaction();
    try {
      UserDao.DefaultImpls.saveOrUpdateNumPerson(this, accessCode, numPerson);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the default `saveOrUpdateSeedDevice` body in one transaction; its DAO calls commit or
  // roll back together.
  @Override
  public void saveOrUpdateSeedDevice(final String accessCode, final String seedDevice) {
    __db.beginTransaction();
    try {
      UserDao.DefaultImpls.saveOrUpdateSeedDevice(this, accessCode, seedDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the default `saveOrUpdateUserNames` body in one transaction; its DAO calls commit or
  // roll back together.
  @Override
  public void saveOrUpdateUserNames(final String accessCode, final String firstName,
      final String lastName) {
    __db.beginTransaction();
    try {
      UserDao.DefaultImpls.saveOrUpdateUserNames(this, accessCode, firstName, lastName);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reports that this DAO needs no Room type converters: every column maps directly to a String, a
  // byte array or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
