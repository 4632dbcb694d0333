/*
 * Room DAO for the lumbers table. Flow methods emit again whenever the table changes, and
 * observeById emits null once its row is gone; suspend methods run once per call. The list
 * variants take any number of statuses or ids in a single IN clause.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import app.db.entity.LumberEntity
import app.db.entity.SyncStatus
import kotlinx.coroutines.flow.Flow

@Dao
interface LumberDao {
    @Query("SELECT * FROM lumbers")
    fun observeAll(): Flow<List<LumberEntity>>

    /**
     * Inserts a new row, or updates the row with the same id in place.
     */
    @Upsert
    suspend fun upsert(lumberEntity: LumberEntity)

    @Query("SELECT * FROM lumbers\nWHERE id = :id")
    suspend fun getById(id: String): LumberEntity?

    @Query("SELECT * FROM lumbers\nWHERE id = :id")
    fun observeById(id: String): Flow<LumberEntity?>

    @Query("SELECT * FROM lumbers WHERE sync_status = :syncStatus")
    suspend fun getBySyncStatus(syncStatus: SyncStatus): List<LumberEntity>

    /**
     * Yields how many rows were deleted: 1 when the id existed, 0 otherwise, since id is the
     * primary key.
     */
    @Query("DELETE FROM lumbers WHERE id = :id")
    suspend fun deleteById(id: String): Int

    /**
     * Takes a list of statuses, matches any of them, and yields only ids.
     */
    @Query("SELECT id FROM lumbers WHERE sync_status IN (:syncStatuses)")
    suspend fun getIdsBySyncStatus(syncStatuses: List<SyncStatus>): List<String>

    /**
     * Deletes every row whose id is in the list; no count is returned.
     */
    @Query("DELETE FROM lumbers WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<String>)
}
