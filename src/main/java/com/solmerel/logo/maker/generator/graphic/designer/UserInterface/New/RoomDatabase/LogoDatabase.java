package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.New.RoomDatabase;

import android.content.Context;

import n1.u_2;
import n1.x_2;

import r1.j_2;

import y4.DraftDao;
import y4.FavouriteDao;

public abstract class LogoDatabase extends x_2 {
    /**
     * Holds the one database built by getInstance. It stays null until the first call.
     */
    public static LogoDatabase instance;
    // Schema migration from version 1 to 2; the statements rewrite the existing columns in place.
    public static final o1.b_2 migration12 = new o1.b_2(1, 2) {
        @Override
        public void a(j_2 database) {
            database.q("UPDATE FavouriteTableLogo SET unique_id = unique_id, thumb = thumb, thumb = thumb, lockPath = lockPath, newLog = newLog");
            database.q("UPDATE DraftTableLogo SET unique_id = unique_id, json = json, thumb = thumb");
        }
    };

    public abstract FavouriteDao draftDao();

    public abstract DraftDao favouriteDao();

    /**
     * Builds the database once, from the application context so it never holds a shorter-lived
     * context. Every later call returns the same object.
     */
    public static synchronized LogoDatabase getInstance(Context context) {
        LogoDatabase logoDatabase;
        synchronized (LogoDatabase.class) {
            if (instance == null) {
                instance = (LogoDatabase) u_2.a(context.getApplicationContext(), LogoDatabase.class, "MD_Logo_maker").d();
            }
            logoDatabase = instance;
        }
        return logoDatabase;
    }
}
