/*
 * Reads and writes patient rows in a Room database and loads each patient together with its case
 * rows. Inserts go through one insertion adapter built in the constructor. Both read methods
 * follow one pattern inside a transaction. They query DBPatient and make a first pass that
 * collects patient ids into a sparse map of empty lists. __fetchRelationshipCasesAppCasedataDBCase
 * then fills those lists from DBCase, with one IN query per chunk of keys, and a second pass pairs
 * each patient with its list. Each of the three interface methods must run off the main thread and
 * outside a suspending transaction, as their asserts require.
 */
package app.casedata;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements PatientDao over the RoomDatabase given to the constructor; an instance keeps no state
 * beyond the database and the insertion adapter.
 */
public final class PatientDaoImpl implements PatientDao {
  /**
   * Database that every query, transaction and thread assertion here goes through.
   */
  public final RoomDatabase __db;

  /**
   * Prepares and binds the INSERT OR REPLACE statement used by insertPatient; it is built once per
   * DAO.
   */
  public final EntityInsertionAdapter<DBPatient> __insertionAdapterOfDBPatient;

  public PatientDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Parameter positions 1 to 4 in bind must match the column order in createQuery; a null name
    // is bound as SQL NULL rather than as a string.
    this.__insertionAdapterOfDBPatient = new EntityInsertionAdapter<DBPatient>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, DBPatient value) {
        statement.bindLong(1, value.patientId);
        if (value.firstName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.firstName);
        }
        if (value.lastName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.lastName);
        }
        statement.bindLong(4, value.birthDate);
      }

      @Override
      public String createQuery() {
        // nullif(?, 0) turns a patientId of 0 into NULL, which SQLite replaces with a new rowid
        // when id is an INTEGER PRIMARY KEY. A nonzero id replaces any existing row with that id
        // because of OR REPLACE.
        return "INSERT OR REPLACE INTO `DBPatient` (`id`,`firstName`,`lastName`,`birthDate`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
  }

  @Override
  public long insertPatient(final DBPatient patient) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDBPatient.insertAndReturnId(patient);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PatientCases> getAllPatientCases() {
    final String _sql = "SELECT * FROM DBPatient";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    // The patient query and the case query both run in this transaction, so the cases read match
    // the patients read.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
        // Keys are patient ids, and each value starts empty until the case fetch fills it. The get
        // check keeps a repeated id from replacing a list that was already made.
        final LongSparseArray<ArrayList<DBCase>> _collectionCasesDBCase = new LongSparseArray<ArrayList<DBCase>>(10);
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfPatientId);
          if (_collectionCasesDBCase.get(_tmpKey) == null) {
            _collectionCasesDBCase.put(_tmpKey, new ArrayList<DBCase>());
          }
        }
        // Rewinds to before the first row so the second pass sees every patient again; without
        // this, moveToNext would return false at once.
        _cursor.moveToPosition(-1);
        __fetchRelationshipCasesAppCasedataDBCase(_collectionCasesDBCase);
        final List<PatientCases> _result = new ArrayList<PatientCases>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PatientCases _item;
          final DBPatient _tmpPatient;
          // The patient is null only when all four columns are NULL; any non-null column yields a
          // DBPatient.
          if (!(_cursor.isNull(_cursorIndexOfPatientId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfBirthDate))) {
            final long _tmpPatientId;
            _tmpPatientId = _cursor.getLong(_cursorIndexOfPatientId);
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
            final long _tmpBirthDate;
            _tmpBirthDate = _cursor.getLong(_cursorIndexOfBirthDate);
            _tmpPatient = new DBPatient(_tmpPatientId,_tmpFirstName,_tmpLastName,_tmpBirthDate);
          }  else  {
            _tmpPatient = null;
          }
          // Looks up the list filled for this id; the empty-list fallback means a PatientCases is
          // never built with a null case list.
          ArrayList<DBCase> _tmpCasesCollection = _collectionCasesDBCase.get(_cursor.getLong(_cursorIndexOfPatientId));
          if (_tmpCasesCollection == null) {
            _tmpCasesCollection = new ArrayList<DBCase>();
          }
          _item = new PatientCases(_tmpPatient,_tmpCasesCollection);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The cursor is closed and the statement released before endTransaction runs in the outer
        // finally.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PatientCases getPatientCasesById(final long patientId) {
    final String _sql = "SELECT * FROM DBPatient WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, patientId);
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
        final LongSparseArray<ArrayList<DBCase>> _collectionCasesDBCase = new LongSparseArray<ArrayList<DBCase>>(10);
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfPatientId);
          if (_collectionCasesDBCase.get(_tmpKey) == null) {
            _collectionCasesDBCase.put(_tmpKey, new ArrayList<DBCase>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipCasesAppCasedataDBCase(_collectionCasesDBCase);
        final PatientCases _result;
        // moveToFirst returns false on an empty result, which selects the null return; otherwise
        // it positions on the matched row.
        if(_cursor.moveToFirst()) {
          final DBPatient _tmpPatient;
          if (!(_cursor.isNull(_cursorIndexOfPatientId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfBirthDate))) {
            final long _tmpPatientId;
            _tmpPatientId = _cursor.getLong(_cursorIndexOfPatientId);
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
            final long _tmpBirthDate;
            _tmpBirthDate = _cursor.getLong(_cursorIndexOfBirthDate);
            _tmpPatient = new DBPatient(_tmpPatientId,_tmpFirstName,_tmpLastName,_tmpBirthDate);
          }  else  {
            _tmpPatient = null;
          }
          ArrayList<DBCase> _tmpCasesCollection = _collectionCasesDBCase.get(_cursor.getLong(_cursorIndexOfPatientId));
          if (_tmpCasesCollection == null) {
            _tmpCasesCollection = new ArrayList<DBCase>();
          }
          _result = new PatientCases(_tmpPatient,_tmpCasesCollection);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills each list in _map with the DBCase rows whose patientId equals that list's key. Lists are
   * filled in place, so the caller's map sees the results without a return value. An empty map
   * returns without querying.
   */
  public final void __fetchRelationshipCasesAppCasedataDBCase(
      final LongSparseArray<ArrayList<DBCase>> _map) {
    if (_map.size() == 0) {
      return;
    }
    // When there are more keys than one statement can bind, keys are copied into sub-maps of at
    // most MAX_BIND_PARAMETER_CNT entries, and a recursive call handles each one. The sub-maps
    // hold the same ArrayList objects, so rows land in the caller's lists. If the limit were 999,
    // 2000 keys would go in calls of 999, 999 and 2.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Split the keys into chunks that fit into a single query's bind parameters.
      LongSparseArray<ArrayList<DBCase>> _tmpInnerMap = new LongSparseArray<ArrayList<DBCase>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipCasesAppCasedataDBCase(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DBCase>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk; this is skipped when the key count is an exact multiple of
      // the limit.
      if (_tmpIndex > 0) {
        __fetchRelationshipCasesAppCasedataDBCase(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`patientId`,`timeMillis`,`isDraft`,`smileImagePath`,`retractorImagePath`,`generatedImagePath`,`note`,`keyImageInfoJson`,`showMeasureGrid`,`measureToothIndex`,`measureHeight`,`teethTemplateIndex` FROM `DBCase` WHERE `patientId` IN (");
    final int _inputSize = _map.size();
    // Writes one placeholder per key, separated by commas; three keys give IN (?,?,?).
    for (int i = 0; i < _inputSize; i++) {
      _stringBuilder.append("?");
      if (i < _inputSize - 1) {
        _stringBuilder.append(",");
      }
    }
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's keyAt order starting at parameter 1, matching the placeholders one
    // for one.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "patientId");
      // Without a patientId column the rows can't be matched to keys, so the lists are left empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMillis");
      final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "isDraft");
      final int _cursorIndexOfSmileImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "smileImagePath");
      final int _cursorIndexOfRetractorImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "retractorImagePath");
      final int _cursorIndexOfGeneratedImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedImagePath");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfKeyImageInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "keyImageInfoJson");
      final int _cursorIndexOfShowMeasureGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "showMeasureGrid");
      final int _cursorIndexOfMeasureToothIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "measureToothIndex");
      final int _cursorIndexOfMeasureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "measureHeight");
      final int _cursorIndexOfTeethTemplateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "teethTemplateIndex");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose patientId isn't a key in _map is skipped.
        final ArrayList<DBCase> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DBCase _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpPatientId;
          _tmpPatientId = _cursor.getLong(_cursorIndexOfPatientId);
          final long _tmpTimeMillis;
          _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTimeMillis);
          final boolean _tmpIsDraft;
          final int _tmp;
          // Booleans are stored as integers, and any nonzero value reads as true.
          _tmp = _cursor.getInt(_cursorIndexOfIsDraft);
          _tmpIsDraft = _tmp != 0;
          final String _tmpSmileImagePath;
          if (_cursor.isNull(_cursorIndexOfSmileImagePath)) {
            _tmpSmileImagePath = null;
          } else {
            _tmpSmileImagePath = _cursor.getString(_cursorIndexOfSmileImagePath);
          }
          final String _tmpRetractorImagePath;
          if (_cursor.isNull(_cursorIndexOfRetractorImagePath)) {
            _tmpRetractorImagePath = null;
          } else {
            _tmpRetractorImagePath = _cursor.getString(_cursorIndexOfRetractorImagePath);
          }
          final String _tmpGeneratedImagePath;
          if (_cursor.isNull(_cursorIndexOfGeneratedImagePath)) {
            _tmpGeneratedImagePath = null;
          } else {
            _tmpGeneratedImagePath = _cursor.getString(_cursorIndexOfGeneratedImagePath);
          }
          final String _tmpNote;
          if (_cursor.isNull(_cursorIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
          }
          final String _tmpKeyImageInfoJson;
          if (_cursor.isNull(_cursorIndexOfKeyImageInfoJson)) {
            _tmpKeyImageInfoJson = null;
          } else {
            _tmpKeyImageInfoJson = _cursor.getString(_cursorIndexOfKeyImageInfoJson);
          }
          final boolean _tmpShowMeasureGrid;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfShowMeasureGrid);
          _tmpShowMeasureGrid = _tmp_1 != 0;
          final Integer _tmpMeasureToothIndex;
          // Nullable columns map to null boxed values, while teethTemplateIndex is read as a plain
          // int.
          if (_cursor.isNull(_cursorIndexOfMeasureToothIndex)) {
            _tmpMeasureToothIndex = null;
          } else {
            _tmpMeasureToothIndex = _cursor.getInt(_cursorIndexOfMeasureToothIndex);
          }
          final Float _tmpMeasureHeight;
          if (_cursor.isNull(_cursorIndexOfMeasureHeight)) {
            _tmpMeasureHeight = null;
          } else {
            _tmpMeasureHeight = _cursor.getFloat(_cursorIndexOfMeasureHeight);
          }
          final int _tmpTeethTemplateIndex;
          _tmpTeethTemplateIndex = _cursor.getInt(_cursorIndexOfTeethTemplateIndex);
          _item_1 = new DBCase(_tmpId,_tmpPatientId,_tmpTimeMillis,_tmpIsDraft,_tmpSmileImagePath,_tmpRetractorImagePath,_tmpGeneratedImagePath,_tmpNote,_tmpKeyImageInfoJson,_tmpShowMeasureGrid,_tmpMeasureToothIndex,_tmpMeasureHeight,_tmpTeethTemplateIndex);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
