/*
 * Room DAO over FavouriteTableLogo: list all rows, find one by unique_id, insert one, or delete
 * one by id. Because of LIMIT 1, duplicate unique ids give back just one row.
 */
package y4;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import app.database.FavouriteLogo;

import java.util.List;

/**
 * Favourite templates, handed out by LogoDatabase.favouriteDao(). Every call must run off
 * the main thread.
 */
@Dao
public interface FavouriteDao {
    @Query("SELECT * FROM FavouriteTableLogo")
    List<FavouriteLogo> getAll();

    // Returns null when no favourite has this unique id.
    @Query("SELECT * FROM FavouriteTableLogo WHERE unique_id = :uniqueId LIMIT 1")
    FavouriteLogo findByUniqueId(String uniqueId);

    @Insert
    void insert(FavouriteLogo favouriteLogo);

    @Delete
    void delete(FavouriteLogo favouriteLogo);
}
