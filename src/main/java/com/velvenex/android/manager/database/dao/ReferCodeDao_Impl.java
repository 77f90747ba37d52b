package com.velvenex.android.manager.database.dao;

import android.database.Cursor;

import com.velvenex.android.manager.database.entity.ReferCodeEntity;

import app.storage.l_2;
import app.storage.m_2;
import app.storage.r_2;
import app.storage.t_2;
import app.storage.v_2;

import j1.b_2;
import j1.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import l1.f_2;

/**
 * Data access for the ReferCodeEntity table. Every write runs inside its own transaction, so a
 * batch either applies in full or is rolled back.
 */
public final class ReferCodeDao_Impl implements ReferCodeDao {
  private final r_2 __db;

  private final m_2<ReferCodeEntity> __insertionAdapterOfReferCodeEntity;

  private final l_2<ReferCodeEntity> __deletionAdapterOfReferCodeEntity;

  private final l_2<ReferCodeEntity> __updateAdapterOfReferCodeEntity;

  private final v_2 __preparedStmtOfDeleteId;

  private final v_2 __preparedStmtOfDeleteAuto;

  private final v_2 __preparedStmtOfDeleteAll;

  public ReferCodeDao_Impl(r_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfReferCodeEntity = new m_2<ReferCodeEntity>(__db) {
      @Override
      public String createQuery() {
        // Because of REPLACE, inserting an id that already exists overwrites that row instead of
        // failing. The four placeholders are bound in column order by bind below.
        return "INSERT OR REPLACE INTO `ReferCodeEntity` (`id`,`utm_source`,`utm_campaign`,`last_modified_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(f_2 statement, ReferCodeEntity entity) {
        // Each null field is bound as SQL NULL rather than skipped, so the placeholder positions
        // stay 1 to 4. A null id fails the NOT NULL constraint on id when the statement runs.
        if (entity.getId() == null) {
          statement.O(1);
        } else {
          statement.C(1, entity.getId());
        }
        if (entity.getUtm_source() == null) {
          statement.O(2);
        } else {
          statement.C(2, entity.getUtm_source());
        }
        if (entity.getUtm_campaign() == null) {
          statement.O(3);
        } else {
          statement.C(3, entity.getUtm_campaign());
        }
        if (entity.getLast_modified_time() == null) {
          statement.O(4);
        } else {
          statement.k0(4, entity.getLast_modified_time());
        }
      }
    };
    this.__deletionAdapterOfReferCodeEntity = new l_2<ReferCodeEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ReferCodeEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(f_2 statement, ReferCodeEntity entity) {
        if (entity.getId() == null) {
          statement.O(1);
        } else {
          statement.C(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfReferCodeEntity = new l_2<ReferCodeEntity>(__db) {
      @Override
      public String createQuery() {
        // ABORT makes a constraint violation fail the statement instead of being ignored. The
        // fifth placeholder is the WHERE key, so an entity whose id has no row updates nothing.
        return "UPDATE OR ABORT `ReferCodeEntity` SET `id` = ?,`utm_source` = ?,`utm_campaign` = ?,`last_modified_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(f_2 statement, ReferCodeEntity entity) {
        if (entity.getId() == null) {
          statement.O(1);
        } else {
          statement.C(1, entity.getId());
        }
        if (entity.getUtm_source() == null) {
          statement.O(2);
        } else {
          statement.C(2, entity.getUtm_source());
        }
        if (entity.getUtm_campaign() == null) {
          statement.O(3);
        } else {
          statement.C(3, entity.getUtm_campaign());
        }
        if (entity.getLast_modified_time() == null) {
          statement.O(4);
        } else {
          statement.k0(4, entity.getLast_modified_time());
        }
        // Position 5 binds the same id again as the row key. Because of this, the update cannot
        // move a row to a new id.
        if (entity.getId() == null) {
          statement.O(5);
        } else {
          statement.C(5, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteId = new v_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReferCodeEntity WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAuto = new v_2(__db) {
      @Override
      public String createQuery() {
        // The comparison is made on the bound value, and this method binds it as text while the
        // column holds integers. The type of the argument therefore decides which rows count as
        // older.
        final String _query = "DELETE FROM ReferCodeEntity WHERE last_modified_time<=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new v_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReferCodeEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ReferCodeEntity... referCodeEntity) {
    // This refuses to run on a thread that holds a suspending transaction, since this blocking
    // call would otherwise run outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReferCodeEntity.insert(referCodeEntity);
      // Only a successful call marks the transaction, so an exception leaves it unmarked and
      // endTransaction rolls back every row in the batch.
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
      __updateAdapterOfReferCodeEntity.handleMultiple(referCodeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final ReferCodeEntity referCodeEntity) {
    // The insert-or-update logic lives in the interface default, not in this class.
    ReferCodeDao.DefaultImpls.insertOrUpdate(this, referCodeEntity);
  }

  @Override
  public void deleteId(final String id) {
    __db.assertNotSuspendingTransaction();
    // The prepared statement is acquired before binding and released in the finally block. If it
    // is not released, later calls cannot reuse it.
    final f_2 _stmt = __preparedStmtOfDeleteId.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row, so nothing is deleted.
    if (id == null) {
      _stmt.O(_argIndex);
    } else {
      _stmt.C(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.H();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteId.release(_stmt);
    }
  }

  @Override
  public void deleteAuto(final String currentTime) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfDeleteAuto.acquire();
    int _argIndex = 1;
    // A null time binds NULL, and no comparison with NULL is true, so no row is deleted.
    if (currentTime == null) {
      _stmt.O(_argIndex);
    } else {
      _stmt.C(_argIndex, currentTime);
    }
    __db.beginTransaction();
    try {
      _stmt.H();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAuto.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.H();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ReferCodeEntity findReferCode(final String id) {
    final String _sql = "SELECT * FROM ReferCodeEntity WHERE id = ?";
    // The second argument is the placeholder count, and it must match the number of question marks
    // in the SQL.
    final t_2 _statement = t_2.a(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.O(_argIndex);
    } else {
      _statement.C(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in SELECT * does not matter.
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfUtmSource = b_2.a(_cursor, "utm_source");
      final int _cursorIndexOfUtmCampaign = b_2.a(_cursor, "utm_campaign");
      final int _cursorIndexOfLastModifiedTime = b_2.a(_cursor, "last_modified_time");
      final ReferCodeEntity _result;
      // Only the first row is read. When there is no match the method returns null instead of an
      // entity.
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
        // A NULL time becomes a null Long. getLong would instead return 0 for it.
        if (_cursor.isNull(_cursorIndexOfLastModifiedTime)) {
          _tmpLast_modified_time = null;
        } else {
          _tmpLast_modified_time = _cursor.getLong(_cursorIndexOfLastModifiedTime);
        }
        _result = new ReferCodeEntity(_tmpId,_tmpUtm_source,_tmpUtm_campaign,_tmpLast_modified_time);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed, even when reading throws.
      _statement.d();
    }
  }

  @Override
  public List<ReferCodeEntity> getAllReferCode() {
    final String _sql = "SELECT * FROM ReferCodeEntity";
    final t_2 _statement = t_2.a(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfUtmSource = b_2.a(_cursor, "utm_source");
      final int _cursorIndexOfUtmCampaign = b_2.a(_cursor, "utm_campaign");
      final int _cursorIndexOfLastModifiedTime = b_2.a(_cursor, "last_modified_time");
      // The list is sized from the cursor count to avoid growing while rows are added. An empty
      // table gives an empty list, never null.
      final List<ReferCodeEntity> _result = new ArrayList<ReferCodeEntity>(_cursor.getCount());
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
      _statement.d();
    }
  }

  /**
   * No type converters are needed, because every column maps straight to String or Long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
