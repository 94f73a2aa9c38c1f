/*
 * Defines the Room database that holds the draft and favourite logo tables and hands out one
 * shared instance of it. getInstance builds the database on the first call, using the application
 * context and the file name MD_Logo_maker, and returns that same object on every later call. The
 * two DAOs are reached through that instance.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.New.RoomDatabase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import y4.DraftDao;
import y4.FavouriteDao;

public abstract class LogoDatabase extends RoomDatabase {
    /**
     * Set by the first getInstance call and returned unchanged by every later call.
     */
    public static LogoDatabase instance;
    // Schema migration from version 1 to 2; the statements rewrite the existing columns in place.
    public static final Migration migration12 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("UPDATE FavouriteTableLogo SET unique_id = unique_id, thumb = thumb, thumb = thumb, lockPath = lockPath, newLog = newLog");
            database.execSQL("UPDATE DraftTableLogo SET unique_id = unique_id, json = json, thumb = thumb");
        }
    };

    public abstract FavouriteDao favouriteDao();

    public abstract DraftDao draftDao();

    /**
     * The synchronized method and the inner block both lock LogoDatabase.class, so two threads can
     * never each build a database. Using the application context keeps the instance from holding
     * on to a shorter-lived context.
     */
    public static synchronized LogoDatabase getInstance(Context context) {
        LogoDatabase logoDatabase;
        synchronized (LogoDatabase.class) {
            if (instance == null) {
                instance = Room.databaseBuilder(context.getApplicationContext(), LogoDatabase.class, "MD_Logo_maker").build();
            }
            logoDatabase = instance;
        }
        return logoDatabase;
    }
}
