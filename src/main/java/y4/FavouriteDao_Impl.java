/*
 * Room implementation of FavouriteDao. Each write goes through a prebuilt insert or delete adapter
 * inside its own transaction. Both reads select every column and pass each row to one private
 * converter, so getAll and findByUniqueId build FavouriteLogo the same way. Fields map as imageUrl
 * to thumb, free to lockPath, and templateNew to newLog; the two flags are nullable Booleans
 * stored as NULL, 0 or 1.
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

import app.database.FavouriteLogo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FavouriteDao_Impl implements FavouriteDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<FavouriteLogo> __insertionAdapterOfFavouriteLogo;
    public final EntityDeletionOrUpdateAdapter<FavouriteLogo> __deletionAdapterOfFavouriteLogo;

    public FavouriteDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavouriteLogo = new EntityInsertionAdapter<FavouriteLogo>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL, so SQLite assigns the next row id.
                return "INSERT OR ABORT INTO `FavouriteTableLogo` (`id`,`unique_id`,`thumb`,`lockPath`,`newLog`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavouriteLogo value) {
                // With nullif in the query, an id of 0 lets SQLite assign the row id.
                stmt.bindLong(1, value.getId());
                // A null string becomes SQL NULL, because bindString needs a value.
                if (value.getUniqueId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUniqueId());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImageUrl());
                }
                // The two flags are nullable: null stays NULL, otherwise 1 or 0.
                final Integer _tmp = value.isFree() == null ? null : (value.isFree() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                final Integer _tmp_1 = value.isTemplateNew() == null ? null : (value.isTemplateNew() ? 1 : 0);
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
            }
        };
        // Deletion matches on id alone; an id with no row deletes nothing.
        this.__deletionAdapterOfFavouriteLogo = new EntityDeletionOrUpdateAdapter<FavouriteLogo>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `FavouriteTableLogo` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavouriteLogo value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void insert(final FavouriteLogo favouriteLogo) {
        __db.assertNotSuspendingTransaction();
        // If the insert throws, the transaction is never marked successful and endTransaction
        // rolls it back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavouriteLogo.insert(favouriteLogo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final FavouriteLogo favouriteLogo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfFavouriteLogo.handle(favouriteLogo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<FavouriteLogo> getAll() {
        final String _sql = "SELECT * FROM FavouriteTableLogo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // An empty table gives an empty list, never null.
            final List<FavouriteLogo> _result = new ArrayList<FavouriteLogo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_FavouriteLogo(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public FavouriteLogo findByUniqueId(final String uniqueId) {
        final String _sql = "SELECT * FROM FavouriteTableLogo WHERE unique_id = ? LIMIT 1";
        // One bind slot is needed for the unique id; the statement is released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // In SQL, unique_id = NULL matches no row, so a null argument always gets null back.
        if (uniqueId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uniqueId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final FavouriteLogo _result;
            // An empty cursor makes moveToFirst false, so the result is null; otherwise only the
            // first row is read.
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_FavouriteLogo(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Builds one FavouriteLogo from the cursor's current row. Both queries select every column,
     * so each index is looked up by name.
     */
    private FavouriteLogo __entityCursorConverter_FavouriteLogo(Cursor cursor) {
        final FavouriteLogo _entity;
        // Indices are looked up on every call, so getAll repeats the lookups once per row.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(cursor, "unique_id");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
        final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(cursor, "lockPath");
        final int _cursorIndexOfTemplateNew = CursorUtil.getColumnIndexOrThrow(cursor, "newLog");
        _entity = new FavouriteLogo();
        // The id is read as an int.
        _entity.setId(cursor.getInt(_cursorIndexOfId));
        if (cursor.isNull(_cursorIndexOfUniqueId)) {
            _entity.setUniqueId(null);
        } else {
            _entity.setUniqueId(cursor.getString(_cursorIndexOfUniqueId));
        }
        if (cursor.isNull(_cursorIndexOfImageUrl)) {
            _entity.setImageUrl(null);
        } else {
            _entity.setImageUrl(cursor.getString(_cursorIndexOfImageUrl));
        }
        final Integer _tmp;
        if (cursor.isNull(_cursorIndexOfFree)) {
            _tmp = null;
        } else {
            _tmp = cursor.getInt(_cursorIndexOfFree);
        }
        // NULL stays null, 0 gives false, and any other value gives true; a stored 1 reads back as
        // true.
        _entity.setFree(_tmp == null ? null : _tmp != 0);
        final Integer _tmp_1;
        if (cursor.isNull(_cursorIndexOfTemplateNew)) {
            _tmp_1 = null;
        } else {
            _tmp_1 = cursor.getInt(_cursorIndexOfTemplateNew);
        }
        _entity.setTemplateNew(_tmp_1 == null ? null : _tmp_1 != 0);
        return _entity;
    }

    // No DAO method takes or returns a type that needs a converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
