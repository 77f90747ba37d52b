/*
 * Sets up the Room database that stores ReferCodeEntity rows and hands out its one DAO.
 * createOpenHelper wraps a RoomOpenHelper delegate in a framework SQLite helper. On a fresh file
 * the delegate creates the table and the master row. On open it records the database and starts
 * invalidation tracking before user callbacks run. onValidateSchema compares the on-disk table
 * with the expected column, foreign key and index layout. The invalidation tracker watches that
 * single table, clearAllTables empties it and reclaims space, and referCodeDao builds the DAO on
 * first use and returns that same instance on every later call.
 */
package com.velvenex.android.manager.database.database;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.velvenex.android.manager.database.dao.ReferCodeDao;
import com.velvenex.android.manager.database.dao.ReferCodeDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so that a DAO published inside the synchronized block in referCodeDao is seen fully
   * built by threads that read the field without taking the lock.
   */
  private volatile ReferCodeDao _referCodeDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built for schema version 1; RoomOpenHelper calls its methods as the file is
    // created, opened or migrated.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is TEXT NOT NULL and the sole primary key, matching what onValidateSchema expects;
        // the other three columns accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReferCodeEntity` (`id` TEXT NOT NULL, `utm_source` TEXT, `utm_campaign` TEXT, `last_modified_time` INTEGER, PRIMARY KEY(`id`))");
        // IF NOT EXISTS lets these statements run when the tables already exist, and INSERT OR
        // REPLACE rewrites the master row in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9dc25590182ed2899e7b6c9983a96f58')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `ReferCodeEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // registered callbacks must not be null
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is initialised before user callbacks run,
        // so a callback that works through this database finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // drop leftover FTS content sync triggers
        final ArrayList<String> _triggers = new ArrayList<String>();
        // Names are collected and the cursor closed before any DROP runs, so sqlite_master is not
        // altered while it is still being read.
        final Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          // Only triggers with this prefix are dropped; any other trigger in the file survives the
          // migration.
          if (_trigger.startsWith("room_fts_content_sync_")) {
            _db.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The fourth Column argument is the primary-key position: id is key column 1, and 0 marks
        // the other columns as outside the key.
        final HashMap<String, TableInfo.Column> _columnsReferCodeEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsReferCodeEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsReferCodeEntity.put("utm_source", new TableInfo.Column("utm_source", "TEXT", false, 0, null, 1));
        _columnsReferCodeEntity.put("utm_campaign", new TableInfo.Column("utm_campaign", "TEXT", false, 0, null, 1));
        _columnsReferCodeEntity.put("last_modified_time", new TableInfo.Column("last_modified_time", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReferCodeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReferCodeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReferCodeEntity = new TableInfo("ReferCodeEntity", _columnsReferCodeEntity, _foreignKeysReferCodeEntity, _indicesReferCodeEntity);

        // read the table as it exists on disk
        final HashMap<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
        final Cursor _columnCursor = _db.query("PRAGMA table_info(`ReferCodeEntity`)");
        try {
          if (_columnCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnCursor.getColumnIndex("name");
            final int _typeIndex = _columnCursor.getColumnIndex("type");
            final int _notNullIndex = _columnCursor.getColumnIndex("notnull");
            final int _pkIndex = _columnCursor.getColumnIndex("pk");
            final int _defaultValueIndex = _columnCursor.getColumnIndex("dflt_value");
            while (_columnCursor.moveToNext()) {
              final String _name = _columnCursor.getString(_nameIndex);
              final String _type = _columnCursor.getString(_typeIndex);
              // notnull arrives as an integer flag and becomes a boolean; pk gives the column's
              // position in the primary key, 0 when it is not part of it.
              final boolean _notNull = _columnCursor.getInt(_notNullIndex) != 0;
              final int _primaryKeyPosition = _columnCursor.getInt(_pkIndex);
              final String _defaultValue = _columnCursor.getString(_defaultValueIndex);
              _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnCursor.close();
        }

        final HashSet<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<TableInfo.ForeignKey>();
        final Cursor _foreignKeyCursor = _db.query("PRAGMA foreign_key_list(`ReferCodeEntity`)");
        try {
          final int _idIndex = _foreignKeyCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
          // The mappings are read first and consume the cursor, which is why the loop below
          // repositions with moveToPosition instead of calling moveToNext.
          final List<TableInfo.ForeignKeyWithSequence> _mappings = readForeignKeyFieldMappings(_foreignKeyCursor);
          final int _count = _foreignKeyCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeyCursor.moveToPosition(_position);
            // foreign_key_list yields one row per column of each key, and only the row with seq 0
            // creates a ForeignKey. A two-column key with id 0 has rows seq 0 and seq 1; the seq 0
            // row gathers both from/to pairs out of the mappings.
            if (_foreignKeyCursor.getInt(_seqIndex) == 0) {
              final int _foreignKeyId = _foreignKeyCursor.getInt(_idIndex);
              final ArrayList<String> _columnNames = new ArrayList<String>();
              final ArrayList<String> _referenceColumnNames = new ArrayList<String>();
              for (TableInfo.ForeignKeyWithSequence _mapping : _mappings) {
                if (_mapping.getId() == _foreignKeyId) {
                  _columnNames.add(_mapping.getFrom());
                  _referenceColumnNames.add(_mapping.getTo());
                }
              }
              _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeyCursor.getString(_tableIndex), _foreignKeyCursor.getString(_onDeleteIndex),
                      _foreignKeyCursor.getString(_onUpdateIndex), _columnNames, _referenceColumnNames));
            }
          }
        } finally {
          _foreignKeyCursor.close();
        }

        // stays null when the index list cannot be read completely
        HashSet<TableInfo.Index> _existingIndices = null;
        final Cursor _indexCursor = _db.query("PRAGMA index_list(`ReferCodeEntity`)");
        try {
          final int _nameIndex = _indexCursor.getColumnIndex("name");
          final int _originIndex = _indexCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indexCursor.getColumnIndex("unique");
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            _existingIndices = new HashSet<TableInfo.Index>();
            while (_indexCursor.moveToNext()) {
              // Only origin "c" entries, which are indexes made by CREATE INDEX, are compared;
              // indexes that SQLite builds for PRIMARY KEY or UNIQUE constraints are skipped.
              if (!"c".equals(_indexCursor.getString(_originIndex))) {
                continue;
              }
              final TableInfo.Index _index = readIndex(_db, _indexCursor.getString(_nameIndex),
                      _indexCursor.getInt(_uniqueIndex) == 1);
              // One unreadable index discards the whole set, so a partial set is never compared.
              if (_index == null) {
                _existingIndices = null;
                break;
              }
              _existingIndices.add(_index);
            }
          }
        } finally {
          _indexCursor.close();
        }

        final TableInfo _existingReferCodeEntity = new TableInfo("ReferCodeEntity", _existingColumns, _existingForeignKeys, _existingIndices);
        // On a mismatch the message carries both TableInfo renderings, the expected one first and
        // the found one second.
        if (! _infoReferCodeEntity.equals(_existingReferCodeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ReferCodeEntity(com.velvenex.android.manager.database.entity.ReferCodeEntity).\n"
                  + " Expected:\n" + _infoReferCodeEntity + "\n"
                  + " Found:\n" + _existingReferCodeEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9dc25590182ed2899e7b6c9983a96f58", "4fdc5eb1190c01171b248bc3f0bcebe8");
    final Context _context = config.context;
    final String _name = config.name;
    // A null context is rejected with IllegalArgumentException before any framework helper is
    // created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new FrameworkSQLiteOpenHelper(_context, _name, _openCallback, false, false);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty and ReferCodeEntity is the only
    // table observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ReferCodeEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the delete, checkpoint and VACUUM all run
    // synchronously here.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ReferCodeEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs in finally even if the delete failed. VACUUM is attempted only when no
      // transaction is still open, since SQLite refuses VACUUM inside one. A caller that wraps
      // this call in its own outer transaction therefore gets no VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to its converter list, which is empty.
    _typeConvertersMap.put(ReferCodeDao.class, ReferCodeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ReferCodeDao referCodeDao() {
    // Fast path without the lock once the DAO exists; the second null check inside synchronized
    // stops two threads that both saw null from each creating an instance.
    if (_referCodeDao != null) {
      return _referCodeDao;
    } else {
      synchronized(this) {
        if(_referCodeDao == null) {
          _referCodeDao = new ReferCodeDao_Impl(this);
        }
        return _referCodeDao;
      }
    }
  }

  /**
   * Reads every remaining row of a foreign_key_list cursor into id/seq/from/to mappings and sorts
   * them in ForeignKeyWithSequence's natural order. The cursor is left past its last row.
   */
  private static List<TableInfo.ForeignKeyWithSequence> readForeignKeyFieldMappings(Cursor cursor) {
    final int _idIndex = cursor.getColumnIndex("id");
    final int _seqIndex = cursor.getColumnIndex("seq");
    final int _fromIndex = cursor.getColumnIndex("from");
    final int _toIndex = cursor.getColumnIndex("to");
    final List<TableInfo.ForeignKeyWithSequence> _result = new ArrayList<TableInfo.ForeignKeyWithSequence>();
    while (cursor.moveToNext()) {
      _result.add(new TableInfo.ForeignKeyWithSequence(cursor.getInt(_idIndex), cursor.getInt(_seqIndex),
              cursor.getString(_fromIndex), cursor.getString(_toIndex)));
    }
    Collections.sort(_result);
    return _result;
  }

  private static TableInfo.Index readIndex(SupportSQLiteDatabase db, String name, boolean unique) {
    final Cursor _cursor = db.query("PRAGMA index_xinfo(`" + name + "`)");
    try {
      final int _seqnoIndex = _cursor.getColumnIndex("seqno");
      final int _cidIndex = _cursor.getColumnIndex("cid");
      final int _nameIndex = _cursor.getColumnIndex("name");
      final int _descIndex = _cursor.getColumnIndex("desc");
      if (_seqnoIndex == -1 || _cidIndex == -1 || _nameIndex == -1 || _descIndex == -1) {
        return null;
      }
      // TreeMaps keyed by seqno keep each column aligned with its sort order, in index order
      // whatever order the rows arrive in: for an index on (b DESC, a), seqno 0 maps to b/DESC and
      // seqno 1 to a/ASC.
      final TreeMap<Integer, String> _columns = new TreeMap<Integer, String>();
      final TreeMap<Integer, String> _orders = new TreeMap<Integer, String>();
      while (_cursor.moveToNext()) {
        // index_xinfo also lists the rowid and expression entries with a negative cid; skipping
        // them keeps only named key columns.
        if (_cursor.getInt(_cidIndex) < 0) {
          continue;
        }
        final int _seqno = _cursor.getInt(_seqnoIndex);
        _columns.put(_seqno, _cursor.getString(_nameIndex));
        _orders.put(_seqno, _cursor.getInt(_descIndex) > 0 ? "DESC" : "ASC");
      }
      return new TableInfo.Index(name, unique, new ArrayList<String>(_columns.values()),
              new ArrayList<String>(_orders.values()));
    } finally {
      _cursor.close();
    }
  }
}
