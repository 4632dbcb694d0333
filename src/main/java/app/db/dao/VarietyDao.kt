/*
 * Room DAO for the varieties table: a batch upsert and two reads sorted by variety_name.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import app.db.entity.TreeTypeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface VarietyDao {
    @Upsert
    suspend fun upsertAll(list: List<TreeTypeEntity>)

    /**
     * Null when the table is empty; otherwise the id of the name that sorts first.
     */
    @Query("SELECT id FROM varieties ORDER BY variety_name LIMIT 1")
    suspend fun findFirstId(): String?

    @Query("SELECT * FROM varieties ORDER BY variety_name")
    fun observeAll(): Flow<List<TreeTypeEntity>>
}
