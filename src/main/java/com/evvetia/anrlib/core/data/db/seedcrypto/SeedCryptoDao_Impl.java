/*
 * Stores and reads rows of the seed_crypto table through Room, each row holding an integer id, an
 * origin and two key strings. The constructor builds four statement adapters that hold the SQL and
 * bind entity fields by position. Each write method wraps one adapter call in a transaction that
 * commits only when setTransactionSuccessful is reached, so an exception rolls the write back.
 * Each read method acquires a pooled query, binds its arguments, runs it through DBUtil and closes
 * the cursor and releases the statement in finally. insertOrUpdate runs the interface's default
 * logic inside one transaction, so its work commits or rolls back as a unit.
 */
package com.evvetia.anrlib.core.data.db.seedcrypto;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeedCryptoDao_Impl implements SeedCryptoDao {
  /**
   * Database that every adapter and query here runs against; transactions are begun and ended on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Used by the single-entity insert; INSERT OR IGNORE skips a row that conflicts with an existing
   * one instead of raising an error.
   */
  private final EntityInsertionAdapter<SeedCryptoEntity> __insertionAdapterOfSeedCryptoEntity;

  /**
   * Used by the list insert; INSERT OR ABORT makes a conflicting row throw, and because the list
   * insert then never marks its transaction successful, the rows inserted before it are rolled
   * back too.
   */
  private final EntityInsertionAdapter<SeedCryptoEntity> __insertionAdapterOfSeedCryptoEntity_1;

  /**
   * Deletes by id alone; the other fields of the entity passed in are not used.
   */
  private final EntityDeletionOrUpdateAdapter<SeedCryptoEntity> __deletionAdapterOfSeedCryptoEntity;

  /**
   * Rewrites every column of the row matched by the entity's id; OR IGNORE skips the row instead
   * of failing when the new values break a constraint.
   */
  private final EntityDeletionOrUpdateAdapter<SeedCryptoEntity> __updateAdapterOfSeedCryptoEntity;

  public SeedCryptoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeedCryptoEntity = new EntityInsertionAdapter<SeedCryptoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `seed_crypto` (`seed_crypto_id`,`origin`,`rsa_keystore`,`aes_key`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SeedCryptoEntity value) {
        // Fields are bound in the INSERT's column order, 1 to 4; a null field binds SQL NULL,
        // because unboxing a null Integer for bindLong or passing null to bindString would throw.
        if (value.getSeedCryptoId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getSeedCryptoId());
        }
        if (value.getOrigin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOrigin());
        }
        if (value.getRsaKeystore() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getRsaKeystore());
        }
        if (value.getAesKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAesKey());
        }
      }
    };
    this.__insertionAdapterOfSeedCryptoEntity_1 = new EntityInsertionAdapter<SeedCryptoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `seed_crypto` (`seed_crypto_id`,`origin`,`rsa_keystore`,`aes_key`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SeedCryptoEntity value) {
        // Binds exactly like the ignore adapter above; only the conflict clause in the SQL
        // differs.
        if (value.getSeedCryptoId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getSeedCryptoId());
        }
        if (value.getOrigin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOrigin());
        }
        if (value.getRsaKeystore() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getRsaKeystore());
        }
        if (value.getAesKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAesKey());
        }
      }
    };
    this.__deletionAdapterOfSeedCryptoEntity = new EntityDeletionOrUpdateAdapter<SeedCryptoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `seed_crypto` WHERE `seed_crypto_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SeedCryptoEntity value) {
        // A null id binds NULL, and since NULL equals nothing in SQL, such an entity deletes no
        // row.
        if (value.getSeedCryptoId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getSeedCryptoId());
        }
      }
    };
    this.__updateAdapterOfSeedCryptoEntity = new EntityDeletionOrUpdateAdapter<SeedCryptoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `seed_crypto` SET `seed_crypto_id` = ?,`origin` = ?,`rsa_keystore` = ?,`aes_key` = ? WHERE `seed_crypto_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SeedCryptoEntity value) {
        // Slots 1 to 4 carry the new values and slot 5 binds the same id again for the WHERE
        // clause, so the id column is written back unchanged and the update can only target the
        // row the entity already names.
        if (value.getSeedCryptoId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getSeedCryptoId());
        }
        if (value.getOrigin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOrigin());
        }
        if (value.getRsaKeystore() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getRsaKeystore());
        }
        if (value.getAesKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAesKey());
        }
        if (value.getSeedCryptoId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getSeedCryptoId());
        }
      }
    };
  }

  @Override
  public int count() {
    // count(*) always yields one row, so the zero branch below only guards a cursor that has no
    // rows.
    final String _sql = "SELECT count(*) FROM seed_crypto";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called inside a suspending Room transaction, where this blocking query is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  @Override
  public SeedCryptoEntity findById(final int seedId) {
    // A row missing either key string is treated as absent and yields null, just like an unknown
    // id.
    final String _sql = "SELECT * FROM seed_crypto WHERE seed_crypto_id=? AND rsa_keystore IS NOT NULL AND aes_key IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seedId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are resolved by name once before reading and throw if the SELECT * result
      // lacks a column the entity needs.
      final int _cursorIndexOfSeedCryptoId = CursorUtil.getColumnIndexOrThrow(_cursor, "seed_crypto_id");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfRsaKeystore = CursorUtil.getColumnIndexOrThrow(_cursor, "rsa_keystore");
      final int _cursorIndexOfAesKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aes_key");
      final SeedCryptoEntity _result;
      // Only the first matching row is read. isNull is checked before each getter because getInt
      // on a NULL column returns 0 rather than null.
      if(_cursor.moveToFirst()) {
        final Integer _tmpSeedCryptoId;
        if (_cursor.isNull(_cursorIndexOfSeedCryptoId)) {
          _tmpSeedCryptoId = null;
        } else {
          _tmpSeedCryptoId = _cursor.getInt(_cursorIndexOfSeedCryptoId);
        }
        final String _tmpOrigin;
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmpOrigin = null;
        } else {
          _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
        }
        final String _tmpRsaKeystore;
        if (_cursor.isNull(_cursorIndexOfRsaKeystore)) {
          _tmpRsaKeystore = null;
        } else {
          _tmpRsaKeystore = _cursor.getString(_cursorIndexOfRsaKeystore);
        }
        final String _tmpAesKey;
        if (_cursor.isNull(_cursorIndexOfAesKey)) {
          _tmpAesKey = null;
        } else {
          _tmpAesKey = _cursor.getString(_cursorIndexOfAesKey);
        }
        _result = new SeedCryptoEntity(_tmpSeedCryptoId,_tmpOrigin,_tmpRsaKeystore,_tmpAesKey);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertOrUpdate(final String origin, final Function0<Unit> insertion,
      final Function0<Unit> update) {
    // If the delegated default logic throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back all of its work.
    __db.beginTransaction();
    try {
      SeedCryptoDao.DefaultImpls.insertOrUpdate(SeedCryptoDao_Impl.this, origin, insertion, update);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int isInDb(final String origin) {
    // The origin string is bound where the SQL compares seed_crypto_id; a null origin binds NULL,
    // which equals nothing, so the count is then 0.
    final String _sql = "SELECT count(*) FROM seed_crypto WHERE seed_crypto_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (origin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, origin);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  @Override
  public void delete(final SeedCryptoEntity storedSeed) {
    // handle's count of affected rows is discarded, so deleting a row that does not exist does
    // nothing and reports nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSeedCryptoEntity.handle(storedSeed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SeedCryptoEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under OR IGNORE, a conflicting entity leaves the stored row unchanged and no error reaches
      // the caller.
      __insertionAdapterOfSeedCryptoEntity.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SeedCryptoEntity storedSeed) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row updates nothing and the caller is not told.
      __updateAdapterOfSeedCryptoEntity.handle(storedSeed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends SeedCryptoEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside this one transaction, so an abort on any item undoes
      // every item of the list.
      __insertionAdapterOfSeedCryptoEntity_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Room needs no TypeConverters here because every column maps to an Integer or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
