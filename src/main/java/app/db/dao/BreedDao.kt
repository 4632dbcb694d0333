/*
 * Room DAO for the breeds table: a batch insert, plus two reads sorted by breed_name. One read
 * yields a single id, or null on an empty table; the other is a Flow of all rows.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.db.entity.BoardSortEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BreedDao {
    /**
     * REPLACE deletes a row with the same id and inserts the new one, unlike the upsert in
     * VarietyDao.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<BoardSortEntity>)

    /**
     * Yields the id of the breed whose name sorts first, or null.
     */
    @Query("SELECT id FROM breeds ORDER BY breed_name LIMIT 1")
    suspend fun getFirstId(): String?

    @Query("SELECT * FROM breeds ORDER BY breed_name")
    fun observeAll(): Flow<List<BoardSortEntity>>
}
