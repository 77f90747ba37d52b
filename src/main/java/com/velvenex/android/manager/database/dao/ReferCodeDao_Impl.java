/*
 * Implements ReferCodeDao over a RoomDatabase for the ReferCodeEntity table, whose rows hold a
 * text id, two optional text fields and an optional integer time. The constructor builds the
 * adapters and shared statements that the later calls acquire, bind and release. Every write first
 * checks it is not inside a suspending transaction, then runs in its own transaction that commits
 * only if no exception escapes, so a failed call leaves the table unchanged. Reads bind the query
 * and map each cursor row to a new entity column by column. They always close the cursor and
 * release the query, even when an error is thrown.
 */
package com.velvenex.android.manager.database.dao;

import android.database.Cursor;

import com.velvenex.android.manager.database.entity.ReferCodeEntity;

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

public final class ReferCodeDao_Impl implements ReferCodeDao {
  /**
   * Shared by every adapter and statement below; all transactions and queries run on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds all four columns in declaration order; because the statement uses INSERT OR REPLACE, an
   * entity whose id already exists replaces the stored row instead of failing.
   */
  private final EntityInsertionAdapter<ReferCodeEntity> __insertionAdapterOfReferCodeEntity;

  /**
   * Deletes by primary key only; the other fields of the passed entity are ignored, and an entity
   * whose id matches no row deletes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<ReferCodeEntity> __deletionAdapterOfReferCodeEntity;

  /**
   * Uses UPDATE OR ABORT, so a constraint conflict aborts the statement instead of replacing
   * another row.
   */
  private final EntityDeletionOrUpdateAdapter<ReferCodeEntity> __updateAdapterOfReferCodeEntity;

  /**
   * Each shared statement is reused across calls; every acquire is paired with a release in a
   * finally block so the statement becomes available again even after an exception.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAuto;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReferCodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReferCodeEntity = new EntityInsertionAdapter<ReferCodeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ReferCodeEntity` (`id`,`utm_source`,`utm_campaign`,`last_modified_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReferCodeEntity entity) {
        // Each nullable getter maps to bindNull so a Java null becomes SQL NULL; a null id still
        // reaches the NOT NULL primary key declared for the table, and that insert fails.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getUtm_source() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUtm_source());
        }
        if (entity.getUtm_campaign() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUtm_campaign());
        }
        if (entity.getLast_modified_time() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getLast_modified_time());
        }
      }
    };
    this.__deletionAdapterOfReferCodeEntity = new EntityDeletionOrUpdateAdapter<ReferCodeEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ReferCodeEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReferCodeEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfReferCodeEntity = new EntityDeletionOrUpdateAdapter<ReferCodeEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ReferCodeEntity` SET `id` = ?,`utm_source` = ?,`utm_campaign` = ?,`last_modified_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReferCodeEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getUtm_source() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUtm_source());
        }
        if (entity.getUtm_campaign() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUtm_campaign());
        }
        if (entity.getLast_modified_time() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getLast_modified_time());
        }
        // The id is bound twice: position 1 rewrites the key with the same value and position 5
        // selects the row, so an update never moves a row to a new id; if no row has that id,
        // nothing changes.
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReferCodeEntity WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAuto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReferCodeEntity WHERE last_modified_time<=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReferCodeEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ReferCodeEntity... referCodeEntity) {
    // All varargs entities go through one transaction: if any insert throws, endTransaction runs
    // without setTransactionSuccessful and every insert of the batch is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReferCodeEntity.insert(referCodeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ReferCodeEntity referCodeEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReferCodeEntity.handle(referCodeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReferCode(final ReferCodeEntity... referCodeEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are updated in one transaction; the affected-row count that handleMultiple
      // returns is dropped, so callers cannot tell whether a matching row existed.
      __updateAdapterOfReferCodeEntity.handleMultiple(referCodeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final ReferCodeEntity referCodeEntity) {
    // Delegates to the interface's default implementation, passing this DAO so that method can
    // call back into the operations here.
    ReferCodeDao.DefaultImpls.insertOrUpdate(this, referCodeEntity);
  }

  @Override
  public void deleteId(final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens and released only after endTransaction,
    // in finally, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteId.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, and since id = NULL is never true, nothing is deleted.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteId.release(_stmt);
    }
  }

  @Override
  public void deleteAuto(final String currentTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAuto.acquire();
    int _argIndex = 1;
    // The String is compared against the INTEGER column, and SQLite applies numeric affinity to
    // it: with rows timed 1500, 1700 and 1800, passing "1700" removes the first two. Rows with a
    // null time never match, and a null argument deletes nothing.
    if (currentTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentTime);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAuto.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Without a WHERE clause every row is removed; the transaction makes the delete commit or
      // roll back as one unit.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ReferCodeEntity findReferCode(final String id) {
    final String _sql = "SELECT * FROM ReferCodeEntity WHERE id = ?";
    // Borrows a pooled query with one argument slot; the release in finally returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws at once if the result lacks an expected column, so no value
      // is read from a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUtmSource = CursorUtil.getColumnIndexOrThrow(_cursor, "utm_source");
      final int _cursorIndexOfUtmCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "utm_campaign");
      final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_time");
      final ReferCodeEntity _result;
      // id is the primary key, so at most one row matches; when moveToFirst returns false there is
      // no match and the method returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpUtm_source;
        if (_cursor.isNull(_cursorIndexOfUtmSource)) {
          _tmpUtm_source = null;
        } else {
          _tmpUtm_source = _cursor.getString(_cursorIndexOfUtmSource);
        }
        final String _tmpUtm_campaign;
        if (_cursor.isNull(_cursorIndexOfUtmCampaign)) {
          _tmpUtm_campaign = null;
        } else {
          _tmpUtm_campaign = _cursor.getString(_cursorIndexOfUtmCampaign);
        }
        final Long _tmpLast_modified_time;
        if (_cursor.isNull(_cursorIndexOfLastModifiedTime)) {
          _tmpLast_modified_time = null;
        } else {
          // isNull is checked first so a stored NULL stays a null Long instead of whatever getLong
          // would return for it.
          _tmpLast_modified_time = _cursor.getLong(_cursorIndexOfLastModifiedTime);
        }
        _result = new ReferCodeEntity(_tmpId,_tmpUtm_source,_tmpUtm_campaign,_tmpLast_modified_time);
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
  public List<ReferCodeEntity> getAllReferCode() {
    final String _sql = "SELECT * FROM ReferCodeEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUtmSource = CursorUtil.getColumnIndexOrThrow(_cursor, "utm_source");
      final int _cursorIndexOfUtmCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "utm_campaign");
      final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_time");
      // Presized with the row count; an empty table yields an empty list, never null.
      final List<ReferCodeEntity> _result = new ArrayList<ReferCodeEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited once, in cursor order.
      while(_cursor.moveToNext()) {
        final ReferCodeEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpUtm_source;
        if (_cursor.isNull(_cursorIndexOfUtmSource)) {
          _tmpUtm_source = null;
        } else {
          _tmpUtm_source = _cursor.getString(_cursorIndexOfUtmSource);
        }
        final String _tmpUtm_campaign;
        if (_cursor.isNull(_cursorIndexOfUtmCampaign)) {
          _tmpUtm_campaign = null;
        } else {
          _tmpUtm_campaign = _cursor.getString(_cursorIndexOfUtmCampaign);
        }
        final Long _tmpLast_modified_time;
        if (_cursor.isNull(_cursorIndexOfLastModifiedTime)) {
          _tmpLast_modified_time = null;
        } else {
          _tmpLast_modified_time = _cursor.getLong(_cursorIndexOfLastModifiedTime);
        }
        _item = new ReferCodeEntity(_tmpId,_tmpUtm_source,_tmpUtm_campaign,_tmpLast_modified_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The entity's columns map straight to String and Long, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
