package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.New.RoomDatabase;

import androidx.room.InvalidationTracker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n1.n_2;
import n1.x_2;
import n1.z_2;

import p1.g_2;

import r1.j_2;
import r1.k_2;

import y4.DraftDao;
import y4.DraftDao_Impl;
import y4.FavouriteDao;
import y4.FavouriteDao_Impl;

public final class LogoDatabase_Impl extends LogoDatabase {
    /**
     * Each DAO is created lazily, once per database. The fields are volatile so the unlocked first
     * check sees a fully built object.
     */
    public volatile FavouriteDao draftDao;
    public volatile DraftDao favouriteDao;

    @Override
    public FavouriteDao draftDao() {
        FavouriteDao favouriteDao;
        // This check skips the lock once the DAO exists. The check is repeated inside the lock so
        // two racing threads still build only one.
        if (this.draftDao != null) {
            return this.draftDao;
        }
        synchronized (this) {
            if (this.draftDao == null) {
                this.draftDao = new FavouriteDao_Impl(this);
            }
            favouriteDao = this.draftDao;
        }
        return favouriteDao;
    }

    @Override
    public DraftDao favouriteDao() {
        DraftDao draftDao;
        if (this.favouriteDao != null) {
            return this.favouriteDao;
        }
        synchronized (this) {
            if (this.favouriteDao == null) {
                this.favouriteDao = new DraftDao_Impl(this);
            }
            draftDao = this.favouriteDao;
        }
        return draftDao;
    }

    @Override
    public InvalidationTracker g() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // These are the only tables tracked for change notifications. A new entity table has to be
        // listed here too.
        return new InvalidationTracker(this, hashMap, hashMap2, "DraftTableLogo", "FavouriteTableLogo");
    }

    @Override
    public k_2 h(n_2 configuration) {
        k_2.b_2 helperConfiguration;
        z_2 openHelper = new z_2(configuration, new z_2.a_2(1) {
            @Override
            public void a(j_2 database) {
                database.q("CREATE TABLE IF NOT EXISTS `DraftTableLogo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unique_id` TEXT, `json` TEXT, `thumb` TEXT, `isFromTemplateNew` INTEGER NOT NULL)");
                database.q("CREATE TABLE IF NOT EXISTS `FavouriteTableLogo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unique_id` TEXT, `thumb` TEXT, `lockPath` INTEGER, `newLog` INTEGER)");
                database.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must stay identical to the first hash argument passed with this
                // callback. Change both together whenever the schema changes.
                database.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2fc7540d37f4a1dac11c4b7bbc9593f')");
            }

            @Override
            public void b(j_2 database) {
                // Drops both tables, then notifies each registered callback. The list h can be
                // null when no callbacks were added.
                database.q("DROP TABLE IF EXISTS `DraftTableLogo`");
                database.q("DROP TABLE IF EXISTS `FavouriteTableLogo`");
                if (LogoDatabase_Impl.this.h != null) {
                    int size = LogoDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((x_2.b_2) LogoDatabase_Impl.this.h.get(i)).b(database);
                    }
                }
            }

            @Override
            public void c(j_2 database) {
                if (LogoDatabase_Impl.this.h != null) {
                    int size = LogoDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((x_2.b_2) LogoDatabase_Impl.this.h.get(i)).a(database);
                    }
                }
            }

            @Override
            public void d(j_2 database) {
                // Field a is assigned before t runs and before any callback receives the database.
                LogoDatabase_Impl.this.a = database;
                LogoDatabase_Impl.this.t(database);
                if (LogoDatabase_Impl.this.h != null) {
                    int size = LogoDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((x_2.b_2) LogoDatabase_Impl.this.h.get(i)).c(database);
                    }
                }
            }

            @Override
            public void e(j_2 database) {
            }

            @Override
            public void f(j_2 database) {
                p1.c_2.a(database);
            }

            @Override
            public z_2.b_2 g(j_2 database) {
                // Each entry mirrors the CREATE statement for DraftTableLogo. It gives name, type,
                // the NOT NULL flag and the primary-key position. For example, isFromTemplateNew
                // is INTEGER NOT NULL, so its flag is true. Id has position 1 and every other
                // column has 0.
                HashMap hashMap = new HashMap(5);
                hashMap.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap.put("unique_id", new g_2.a_2("unique_id", "TEXT", false, 0, null, 1));
                hashMap.put("json", new g_2.a_2("json", "TEXT", false, 0, null, 1));
                hashMap.put("thumb", new g_2.a_2("thumb", "TEXT", false, 0, null, 1));
                hashMap.put("isFromTemplateNew", new g_2.a_2("isFromTemplateNew", "INTEGER", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                g_2 expectedDraft = new g_2("DraftTableLogo", hashMap, hashSet, hashSet2);
                g_2 foundDraft = g_2.a(database, "DraftTableLogo");
                // A draft-table mismatch returns at once, so the favourite table is checked only
                // after drafts match.
                if (!expectedDraft.equals(foundDraft)) {
                    return new z_2.b_2(false, "DraftTableLogo(com.solmerel.logo.maker.generator.graphic.designer.UserInterface.New.RoomDatabase.LogoEntity).\n Expected:\n" + expectedDraft + "\n Found:\n" + foundDraft);
                }
                HashMap hashMap2 = new HashMap(5);
                hashMap2.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("unique_id", new g_2.a_2("unique_id", "TEXT", false, 0, null, 1));
                hashMap2.put("thumb", new g_2.a_2("thumb", "TEXT", false, 0, null, 1));
                hashMap2.put("lockPath", new g_2.a_2("lockPath", "INTEGER", false, 0, null, 1));
                hashMap2.put("newLog", new g_2.a_2("newLog", "INTEGER", false, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                g_2 expectedFavourite = new g_2("FavouriteTableLogo", hashMap2, hashSet3, hashSet4);
                g_2 foundFavourite = g_2.a(database, "FavouriteTableLogo");
                // The check succeeds only when both tables match their expected layout.
                if (expectedFavourite.equals(foundFavourite)) {
                    return new z_2.b_2(true, null);
                }
                return new z_2.b_2(false, "FavouriteTableLogo(com.solmerel.logo.maker.generator.graphic.designer.UserInterface.New.RoomDatabase.FavEntity).\n Expected:\n" + expectedFavourite + "\n Found:\n" + foundFavourite);
            }
        }, "b2fc7540d37f4a1dac11c4b7bbc9593f", "aa751af47171e5a2a876a9553b673781");
        helperConfiguration = k_2.b_2.a(configuration.b).c(configuration.c).b(openHelper).a();
        return configuration.a.a(helperConfiguration);
    }

    @Override
    public List<o1.b_2> j(Map<Class<? extends o1.a_2>, o1.a_2> map) {
        // Returns an empty list, so this class supplies no automatic migrations.
        return Arrays.asList(new o1.b_2[0]);
    }

    @Override
    public Set<Class<? extends o1.a_2>> n() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> o() {
        HashMap hashMap = new HashMap();
        // Keys are the DAO interfaces. Each maps to the converters its implementation reports.
        hashMap.put(DraftDao.class, DraftDao_Impl.getRequiredConverters());
        hashMap.put(FavouriteDao.class, FavouriteDao_Impl.getRequiredConverters());
        return hashMap;
    }
}
