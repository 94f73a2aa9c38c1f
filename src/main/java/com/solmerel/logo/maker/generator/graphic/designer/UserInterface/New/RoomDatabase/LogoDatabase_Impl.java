/*
 * Implements the Room database above by creating, dropping, validating and opening the
 * DraftTableLogo and FavouriteTableLogo tables and handing out their DAOs. Room calls
 * createOpenHelper when the database is built. The returned helper runs createAllTables on a new
 * file, onValidateSchema to compare the tables on disk with the expected columns, and onOpen to
 * record the database and start the invalidation tracker. The DAO getters build their
 * implementations lazily, once per database object. clearAllTables empties both tables in a single
 * transaction.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.New.RoomDatabase;

import androidx.room.InvalidationTracker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import y4.DraftDao;
import y4.DraftDao_Impl;
import y4.FavouriteDao;
import y4.FavouriteDao_Impl;

public final class LogoDatabase_Impl extends LogoDatabase {
    /**
     * Cached DAOs. They are volatile so that the unlocked first check in each getter sees an
     * instance fully built by another thread.
     */
    public volatile FavouriteDao favouriteDao;
    public volatile DraftDao draftDao;

    @Override
    public FavouriteDao favouriteDao() {
        FavouriteDao favouriteDao;
        // Double-checked creation. The getter returns at once when the DAO already exists, and
        // rechecks under the lock so that two racing threads still share one FavouriteDao_Impl.
        if (this.favouriteDao != null) {
            return this.favouriteDao;
        }
        synchronized (this) {
            if (this.favouriteDao == null) {
                this.favouriteDao = new FavouriteDao_Impl(this);
            }
            favouriteDao = this.favouriteDao;
        }
        return favouriteDao;
    }

    @Override
    public DraftDao draftDao() {
        DraftDao draftDao;
        // Same double-checked pattern as favouriteDao, locking on the same object.
        if (this.draftDao != null) {
            return this.draftDao;
        }
        synchronized (this) {
            if (this.draftDao == null) {
                this.draftDao = new DraftDao_Impl(this);
            }
            draftDao = this.draftDao;
        }
        return draftDao;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are registered, so only the two named tables are tracked
        // for change notifications.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "DraftTableLogo", "FavouriteTableLogo");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Configuration helperConfiguration;
        // The delegate reports schema version 1. The two hash strings passed after it are checked
        // against what room_master_table holds, to detect a file whose schema no longer matches.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // Of the non-id columns, only isFromTemplateNew is NOT NULL, and onValidateSchema
                // expects exactly these nullability flags.
                database.execSQL("CREATE TABLE IF NOT EXISTS `DraftTableLogo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unique_id` TEXT, `json` TEXT, `thumb` TEXT, `isFromTemplateNew` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `FavouriteTableLogo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unique_id` TEXT, `thumb` TEXT, `lockPath` INTEGER, `newLog` INTEGER)");
                // Stores the identity hash that later opens compare with the hash given to
                // RoomOpenHelper.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2fc7540d37f4a1dac11c4b7bbc9593f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // Drops both tables, then notifies each registered callback. The list mCallbacks
                // can be null when no callbacks were added.
                database.execSQL("DROP TABLE IF EXISTS `DraftTableLogo`");
                database.execSQL("DROP TABLE IF EXISTS `FavouriteTableLogo`");
                if (LogoDatabase_Impl.this.mCallbacks != null) {
                    int size = LogoDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LogoDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                // Runs after createAllTables on a newly created file and only forwards the event
                // to the registered callbacks.
                if (LogoDatabase_Impl.this.mCallbacks != null) {
                    int size = LogoDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LogoDatabase_Impl.this.mCallbacks.get(i)).onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // mDatabase is assigned before the invalidation tracker is set up and before any
                // callback receives the database.
                LogoDatabase_Impl.this.mDatabase = database;
                LogoDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (LogoDatabase_Impl.this.mCallbacks != null) {
                    int size = LogoDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LogoDatabase_Impl.this.mCallbacks.get(i)).onOpen(database);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // Removes any FTS sync triggers before a migration changes the schema.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Expected DraftTableLogo columns: name, SQL type, not-null flag and primary-key
                // position (1 for id, 0 for the rest), with no default value. Any difference, such
                // as unique_id becoming NOT NULL, fails validation with both the expected and the
                // found layout in the message.
                HashMap hashMap = new HashMap(5);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("unique_id", new TableInfo.Column("unique_id", "TEXT", false, 0, null, 1));
                hashMap.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, 1));
                hashMap.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, 1));
                hashMap.put("isFromTemplateNew", new TableInfo.Column("isFromTemplateNew", "INTEGER", true, 0, null, 1));
                // No foreign keys or indices are expected on the draft table.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expectedDraft = new TableInfo("DraftTableLogo", hashMap, hashSet, hashSet2);
                // Reads the table as it actually exists in the file.
                TableInfo foundDraft = TableInfo.read(database, "DraftTableLogo");
                // The draft table is checked first. A mismatch returns at once, and the favourite
                // table is never inspected.
                if (!expectedDraft.equals(foundDraft)) {
                    return new RoomOpenHelper.ValidationResult(false, "DraftTableLogo(com.solmerel.logo.maker.generator.graphic.designer.UserInterface.New.RoomDatabase.LogoEntity).\n Expected:\n" + expectedDraft + "\n Found:\n" + foundDraft);
                }
                HashMap hashMap2 = new HashMap(5);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("unique_id", new TableInfo.Column("unique_id", "TEXT", false, 0, null, 1));
                hashMap2.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, 1));
                hashMap2.put("lockPath", new TableInfo.Column("lockPath", "INTEGER", false, 0, null, 1));
                // Here lockPath and newLog are nullable integers, unlike isFromTemplateNew in the
                // draft table.
                hashMap2.put("newLog", new TableInfo.Column("newLog", "INTEGER", false, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo expectedFavourite = new TableInfo("FavouriteTableLogo", hashMap2, hashSet3, hashSet4);
                TableInfo foundFavourite = TableInfo.read(database, "FavouriteTableLogo");
                // Success is reported only when both tables matched their expected layouts.
                if (expectedFavourite.equals(foundFavourite)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "FavouriteTableLogo(com.solmerel.logo.maker.generator.graphic.designer.UserInterface.New.RoomDatabase.FavEntity).\n Expected:\n" + expectedFavourite + "\n Found:\n" + foundFavourite);
            }
        }, "b2fc7540d37f4a1dac11c4b7bbc9593f", "aa751af47171e5a2a876a9553b673781");
        // The helper takes the name from Room's configuration and uses openHelper as its callback,
        // so the delegate methods above run whenever the file is created, upgraded or opened.
        helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public void clearAllTables() {
        // Deleting rows touches the disk, so a call on the main thread is rejected unless
        // main-thread queries were allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction, so either both tables are emptied or, if one
            // statement throws, neither is.
            super.beginTransaction();
            database.execSQL("DELETE FROM `DraftTableLogo`");
            database.execSQL("DELETE FROM `FavouriteTableLogo`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits, or rolls back when a DELETE threw before
            // setTransactionSuccessful. The checkpoint and VACUUM below run in either case because
            // they sit in finally.
            super.endTransaction();
            // Outside a transaction the freed pages are also given back to the file system.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // Room receives an empty list, since no auto-migrations exist for this database.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because there are no auto-migration specs to supply.
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the type converters its implementation requires, letting Room
        // check that the builder provided them.
        HashMap hashMap = new HashMap();
        hashMap.put(DraftDao.class, DraftDao_Impl.getRequiredConverters());
        hashMap.put(FavouriteDao.class, FavouriteDao_Impl.getRequiredConverters());
        return hashMap;
    }
}
