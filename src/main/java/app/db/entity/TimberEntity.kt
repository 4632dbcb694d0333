/*
 * Room entity for one row of the timbers table: a diameter, a length, a count and a date, plus a
 * sync status and a version. Unlike lumbers it has no breed; variety_id and user_id are foreign
 * keys into varieties and users.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDate

/**
 * Indexes timber_date together with id, and indexes sync_status, the column that the status
 * queries in SyncRecordDao filter by.
 */
@Entity(
    tableName = "timbers",
    foreignKeys = [
        ForeignKey(entity = TreeTypeEntity::class, parentColumns = ["id"], childColumns = ["variety_id"]),
        ForeignKey(entity = UserEntity::class, parentColumns = ["id"], childColumns = ["user_id"])
    ],
    indices = [
        Index(value = ["timber_date", "id"], name = "idx_timber_date_id"),
        Index(value = ["sync_status"], name = "idx_timber_sync_status")
    ]
)
data class TimberEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "variety_id") val varietyId: String,
    @ColumnInfo(name = "timber_diameter") val diameter: Int,
    @ColumnInfo(name = "timber_length") val length: Float,
    @ColumnInfo(name = "timber_number") val number: Int,
    @ColumnInfo(name = "timber_date") val date: LocalDate,
    @ColumnInfo(name = "sync_status") val syncStatus: SyncStatus,
    val version: Int
)
