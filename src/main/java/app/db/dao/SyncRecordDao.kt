/*
 * Room DAO over the timbers table, implemented by hand in TimberDaoImpl. Flow reads emit again on
 * each table change, and getById yields null for an unknown id. The IN-clause methods accept lists
 * of any length; an empty list matches nothing.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import app.db.entity.SyncStatus
import app.db.entity.TimberEntity
import kotlinx.coroutines.flow.Flow

/**
 * Same operations as LumberDao, applied to timber entities keyed by a String id.
 */
@Dao
interface SyncRecordDao {
    @Query("SELECT * FROM timbers")
    fun observeAll(): Flow<List<TimberEntity>>

    @Upsert
    suspend fun upsert(timber: TimberEntity)

    @Query("SELECT * FROM timbers\nWHERE id = :id")
    suspend fun getById(id: String): TimberEntity?

    @Query("SELECT * FROM timbers WHERE sync_status = :syncStatus")
    suspend fun getBySyncStatus(syncStatus: SyncStatus): List<TimberEntity>

    /**
     * Returns 1 if a row with that id was removed, 0 if none existed.
     */
    @Query("DELETE FROM timbers WHERE id = :id")
    suspend fun deleteById(id: String): Int

    @Query("SELECT id FROM timbers WHERE sync_status IN (:statuses)")
    suspend fun getIdsBySyncStatus(statuses: List<SyncStatus>): List<String>

    @Query("DELETE FROM timbers WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<String>)
}
