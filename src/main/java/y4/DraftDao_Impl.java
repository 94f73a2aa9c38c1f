/*
 * Room implementation of DraftDao. It builds one insert adapter and one delete adapter per
 * database and wraps each write in its own transaction. getAll runs a plain query and maps every
 * row, column by column, into a Draft. The columns map as uniqueId to unique_id, value to json,
 * imagePath to thumb, and fromTemplateNew to isFromTemplateNew.
 */
package y4;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import db.Draft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DraftDao_Impl implements DraftDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Draft> __insertionAdapterOfDraft;
    public final EntityDeletionOrUpdateAdapter<Draft> __deletionAdapterOfDraft;

    public DraftDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDraft = new EntityInsertionAdapter<Draft>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL, so SQLite assigns the next row id.
                return "INSERT OR ABORT INTO `DraftTableLogo` (`id`,`unique_id`,`json`,`thumb`,`isFromTemplateNew`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Draft value) {
                // The id binds as a long, so a new draft with id 0 gets its id from SQLite through
                // nullif.
                stmt.bindLong(1, value.getId());
                // A null string binds SQL NULL, because bindString needs a value.
                if (value.getUniqueId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUniqueId());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getValue());
                }
                if (value.getImagePath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImagePath());
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                final int _tmp = value.getFromTemplateNew() ? 1 : 0;
                stmt.bindLong(5, _tmp);
            }
        };
        // Deletion matches on id alone, so the draft's other fields are ignored; an id with no row
        // deletes nothing.
        this.__deletionAdapterOfDraft = new EntityDeletionOrUpdateAdapter<Draft>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `DraftTableLogo` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Draft value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void insert(final Draft draft) {
        // Room throws here if this blocking call runs inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // Without setTransactionSuccessful, the endTransaction in finally rolls back, for example
        // when INSERT OR ABORT hits a constraint and throws.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDraft.insert(draft);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Draft draft) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfDraft.handle(draft);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Draft> getAll() {
        final String _sql = "SELECT * FROM DraftTableLogo";
        // The statement is acquired with zero arguments because the query binds nothing, and it is
        // released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are resolved by name once, before the loop; a missing column throws instead
            // of reading the wrong one.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
            final int _cursorIndexOfFromTemplateNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromTemplateNew");
            // The list is presized to the row count; an empty table gives an empty list, never
            // null.
            final List<Draft> _result = new ArrayList<Draft>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Draft _item;
                _item = new Draft();
                final int _tmpId;
                // The id is read back as an int even though it is bound as a long.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpUniqueId;
                if (_cursor.isNull(_cursorIndexOfUniqueId)) {
                    _tmpUniqueId = null;
                } else {
                    _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                }
                _item.setUniqueId(_tmpUniqueId);
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                }
                _item.setValue(_tmpValue);
                final String _tmpImagePath;
                if (_cursor.isNull(_cursorIndexOfImagePath)) {
                    _tmpImagePath = null;
                } else {
                    _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                }
                _item.setImagePath(_tmpImagePath);
                final boolean _tmpFromTemplateNew;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFromTemplateNew);
                // Any nonzero stored value reads back as true.
                _tmpFromTemplateNew = _tmp != 0;
                _item.setFromTemplateNew(_tmpFromTemplateNew);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    // No DAO method takes or returns a type that needs a converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
