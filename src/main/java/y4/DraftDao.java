/*
 * Room DAO over the DraftTableLogo table: read every row, insert one draft, or delete one draft
 * matched by its id.
 */
package y4;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import db.Draft;

import java.util.List;

/**
 * Drafts. LogoDatabase hands this DAO out from draftDao(). Every call must run off the main
 * thread.
 */
@Dao
public interface DraftDao {
    @Query("SELECT * FROM DraftTableLogo")
    List<Draft> getAll();

    @Insert
    void insert(Draft draft);

    @Delete
    void delete(Draft draft);
}
