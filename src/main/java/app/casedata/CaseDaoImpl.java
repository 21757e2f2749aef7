/*
 * Runs the case queries against a Room database with hand-written SQL and column binding. insert
 * hands a DBCase to an insertion adapter that writes all thirteen columns with INSERT OR REPLACE
 * inside a transaction and returns the row id. getDrafts and getCase each acquire a pooled query,
 * look up column positions by name, turn stored 1/0 integers back into booleans and NULL columns
 * into null boxed values, and build DBCase objects in constructor order. Both read paths close the
 * cursor and release the query in finally, so cleanup happens even when mapping throws.
 */
package app.casedata;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CaseDaoImpl implements CaseDao {
  /**
   * Shared by the insertion adapter and both queries; every call goes through this one database.
   */
  public final RoomDatabase __db;

  /**
   * Created once in the constructor and reused for every insert.
   */
  public final EntityInsertionAdapter<DBCase> __insertionAdapterOfDBCase;

  public CaseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBCase = new EntityInsertionAdapter<DBCase>(__db) {
      @Override
      public String createQuery() {
        // Column list order fixes the bind indices 1 to 13 used in bind. nullif(?, 0) turns a
        // caseId of 0 into NULL for the id column, while any other id names an exact row, which OR
        // REPLACE overwrites if it already exists.
        return "INSERT OR REPLACE INTO `DBCase` (`id`,`patientId`,`timeMillis`,`isDraft`,`smileImagePath`,`retractorImagePath`,`generatedImagePath`,`note`,`keyImageInfoJson`,`showMeasureGrid`,`measureToothIndex`,`measureHeight`,`teethTemplateIndex`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBCase value) {
        stmt.bindLong(1, value.caseId);
        stmt.bindLong(2, value.patientId);
        stmt.bindLong(3, value.timeMillis);
        final int _tmp;
        // Booleans are stored as 1 or 0, matching the isDraft = 1 filter in getDrafts.
        _tmp = value.isDraft ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Nullable strings need an explicit bindNull; each of the five string columns follows this
        // pattern.
        if (value.smileImagePath == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.smileImagePath);
        }
        if (value.retractorImagePath == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.retractorImagePath);
        }
        if (value.generatedImagePath == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.generatedImagePath);
        }
        if (value.note == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.note);
        }
        if (value.keyImageInfoJson == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.keyImageInfoJson);
        }
        final int _tmp_1;
        // Same 1/0 encoding as isDraft; the readers treat any nonzero value as true.
        _tmp_1 = value.showMeasureGrid ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.measureToothIndex == null) {
          stmt.bindNull(11);
        } else {
          // Unboxed only after the null check, so a null index never throws here.
          stmt.bindLong(11, value.measureToothIndex.intValue());
        }
        if (value.measureHeight == null) {
          stmt.bindNull(12);
        } else {
          // The Float is widened to double for binding; readers narrow it back with getFloat.
          stmt.bindDouble(12, value.measureHeight.floatValue());
        }
        // Always bound as a number, since the field is a primitive int.
        stmt.bindLong(13, value.teethTemplateIndex);
      }
    };
  }

  @Override
  public long insert(final DBCase dbCase) {
    // Because of the try/finally, endTransaction() always runs, even when the insert throws.
    // setTransactionSuccessful() is reached only after the insert succeeds and before the id is
    // returned.
    __db.assertNotSuspendingTransaction();
    // Room throws here when called on the main thread unless the database allows main-thread
    // queries, so insert must run on a background thread.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row, which the caller receives as the insert
      // result.
      long _result = __insertionAdapterOfDBCase.insertAndReturnId(dbCase);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DBCase> getDrafts() {
    // Matches only rows stored with isDraft 1, which is what bind writes for true.
    final String _sql = "SELECT * FROM DBCase where isDraft = 1";
    // Pooled statement with zero arguments; it must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no cursor copy and null gives no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are found by name once, before the row loop; a missing column throws rather than
      // reading the wrong slot.
      final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
      // Sized to the row count; with no drafts the loop never runs and an empty list, not null, is
      // returned.
      final List<DBCase> _result = new ArrayList<DBCase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DBCase _item;
        final long _tmpCaseId;
        _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
        final long _tmpPatientId;
        _tmpPatientId = _cursor.getLong(_cursorIndexOfPatientId);
        final long _tmpTimeMillis;
        _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTimeMillis);
        final boolean _tmpIsDraft;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDraft);
        // Any nonzero stored value reads as true.
        _tmpIsDraft = _tmp != 0;
        final String _tmpSmileImagePath;
        // The null check keeps a NULL column as null instead of relying on what getString returns
        // for it.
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
        // The isNull test is needed because getInt cannot express NULL, so without it a missing
        // tooth index would come back as a number.
        if (_cursor.isNull(_cursorIndexOfMeasureToothIndex)) {
          _tmpMeasureToothIndex = null;
        } else {
          _tmpMeasureToothIndex = _cursor.getInt(_cursorIndexOfMeasureToothIndex);
        }
        final Float _tmpMeasureHeight;
        // Same NULL handling for the height, read as float.
        if (_cursor.isNull(_cursorIndexOfMeasureHeight)) {
          _tmpMeasureHeight = null;
        } else {
          _tmpMeasureHeight = _cursor.getFloat(_cursorIndexOfMeasureHeight);
        }
        final int _tmpTeethTemplateIndex;
        // Read without a null check, matching the primitive int field.
        _tmpTeethTemplateIndex = _cursor.getInt(_cursorIndexOfTeethTemplateIndex);
        // Positional arguments: swapping two of the same type, such as the three paths, would
        // compile but mix up the fields.
        _item = new DBCase(_tmpCaseId,_tmpPatientId,_tmpTimeMillis,_tmpIsDraft,_tmpSmileImagePath,_tmpRetractorImagePath,_tmpGeneratedImagePath,_tmpNote,_tmpKeyImageInfoJson,_tmpShowMeasureGrid,_tmpMeasureToothIndex,_tmpMeasureHeight,_tmpTeethTemplateIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a column lookup or mapping throws, so the cursor is always closed and the
      // statement returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DBCase getCase(final long caseId) {
    final String _sql = "SELECT * FROM DBCase where id = ?";
    // One argument slot, for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Index 1 binds the single ? in the WHERE clause.
    _statement.bindLong(_argIndex, caseId);
    __db.assertNotSuspendingTransaction();
    // From here the mapping repeats getDrafts, but for at most one row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
      final DBCase _result;
      // moveToFirst is false on an empty result; otherwise only the first row is mapped, even if
      // more match.
      if(_cursor.moveToFirst()) {
        final long _tmpCaseId;
        _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
        final long _tmpPatientId;
        _tmpPatientId = _cursor.getLong(_cursorIndexOfPatientId);
        final long _tmpTimeMillis;
        _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTimeMillis);
        final boolean _tmpIsDraft;
        final int _tmp;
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
        _result = new DBCase(_tmpCaseId,_tmpPatientId,_tmpTimeMillis,_tmpIsDraft,_tmpSmileImagePath,_tmpRetractorImagePath,_tmpGeneratedImagePath,_tmpNote,_tmpKeyImageInfoJson,_tmpShowMeasureGrid,_tmpMeasureToothIndex,_tmpMeasureHeight,_tmpTeethTemplateIndex);
      } else {
        // No row with this id yields null, so callers must handle a null DBCase.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
