/*
 * Stores and loads the per-tooth transformation values of a case in the DBTransformationParams
 * table. insertAll writes a whole list in one transaction through the insertion adapter built in
 * the constructor. getByCaseId reads every row for one caseId back into DBTransformationParams
 * objects. Column order in bind, createQuery and the reader must stay aligned.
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

/**
 * Holds only the database and one insertion adapter, so one instance can serve repeated calls.
 */
public final class TransformationDaoImpl implements TransformationDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DBTransformationParams> __insertionAdapterOfDBTransformationParams;

  @Override
  public void insertAll(final List<DBTransformationParams> transformationParams) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Binds and runs the insert once per entity on one statement; bind sets all twelve
      // parameters on every pass, so no value carries over from the previous entity.
      __insertionAdapterOfDBTransformationParams.insert(transformationParams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public TransformationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // bind sets positions 1 to 12 in the column order of createQuery. toothId is the only nullable
    // value and is bound as NULL when absent; floats are widened to doubles, and isHidden is
    // stored as 1 or 0.
    this.__insertionAdapterOfDBTransformationParams = new EntityInsertionAdapter<DBTransformationParams>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, DBTransformationParams value) {
        statement.bindLong(1, value.transformationParamsId);
        statement.bindLong(2, value.caseId);
        if (value.toothId == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.toothId);
        }
        statement.bindDouble(4, value.height);
        statement.bindDouble(5, value.width);
        statement.bindDouble(6, value.smileArc);
        statement.bindDouble(7, value.proportions);
        statement.bindDouble(8, value.cervicalArc);
        statement.bindDouble(9, value.translationX);
        statement.bindDouble(10, value.translationY);
        statement.bindDouble(11, value.toothTint);
        final int _tmp;
        _tmp = value.isHidden ? 1 : 0;
        statement.bindLong(12, _tmp);
      }

      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, and OR REPLACE overwrites a row that already
        // has the given nonzero id.
        return "INSERT OR REPLACE INTO `DBTransformationParams` (`id`,`caseId`,`toothId`,`height`,`width`,`smileArc`,`proportions`,`cervicalArc`,`translationX`,`translationY`,`toothTint`,`isHidden`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public List<DBTransformationParams> getByCaseId(final long caseId) {
    final String _sql = "SELECT * FROM DBTransformationParams where caseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, caseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
      final int _cursorIndexOfToothId = CursorUtil.getColumnIndexOrThrow(_cursor, "toothId");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfSmileArc = CursorUtil.getColumnIndexOrThrow(_cursor, "smileArc");
      final int _cursorIndexOfProportions = CursorUtil.getColumnIndexOrThrow(_cursor, "proportions");
      final int _cursorIndexOfCervicalArc = CursorUtil.getColumnIndexOrThrow(_cursor, "cervicalArc");
      final int _cursorIndexOfTranslationX = CursorUtil.getColumnIndexOrThrow(_cursor, "translationX");
      final int _cursorIndexOfTranslationY = CursorUtil.getColumnIndexOrThrow(_cursor, "translationY");
      final int _cursorIndexOfToothTint = CursorUtil.getColumnIndexOrThrow(_cursor, "toothTint");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      // getCount sizes the list to the row count up front.
      final List<DBTransformationParams> _result = new ArrayList<DBTransformationParams>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DBTransformationParams _item;
        final long _tmpTransformationParamsId;
        _tmpTransformationParamsId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCaseId;
        _tmpCaseId = _cursor.getLong(_cursorIndexOfCaseId);
        final Integer _tmpToothId;
        // A NULL toothId becomes a null Integer; every other numeric column is read as a
        // primitive.
        if (_cursor.isNull(_cursorIndexOfToothId)) {
          _tmpToothId = null;
        } else {
          _tmpToothId = _cursor.getInt(_cursorIndexOfToothId);
        }
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        final float _tmpSmileArc;
        _tmpSmileArc = _cursor.getFloat(_cursorIndexOfSmileArc);
        final float _tmpProportions;
        _tmpProportions = _cursor.getFloat(_cursorIndexOfProportions);
        final float _tmpCervicalArc;
        _tmpCervicalArc = _cursor.getFloat(_cursorIndexOfCervicalArc);
        final float _tmpTranslationX;
        _tmpTranslationX = _cursor.getFloat(_cursorIndexOfTranslationX);
        final float _tmpTranslationY;
        _tmpTranslationY = _cursor.getFloat(_cursorIndexOfTranslationY);
        final float _tmpToothTint;
        _tmpToothTint = _cursor.getFloat(_cursorIndexOfToothTint);
        final boolean _tmpIsHidden;
        final int _tmp;
        // isHidden reads true for any nonzero stored value, which matches the 1 or 0 written by
        // bind.
        _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
        _tmpIsHidden = _tmp != 0;
        _item = new DBTransformationParams(_tmpTransformationParamsId,_tmpCaseId,_tmpToothId,_tmpHeight,_tmpWidth,_tmpSmileArc,_tmpProportions,_tmpCervicalArc,_tmpTranslationX,_tmpTranslationY,_tmpToothTint,_tmpIsHidden);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
