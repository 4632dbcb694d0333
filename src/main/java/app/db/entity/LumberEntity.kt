/*
 * Room entity for one row of the lumbers table: three measurements, a count, a date, a sync status
 * and a version. Its variety, breed and user ids are foreign keys into varieties, breeds and
 * users, so those parent rows are expected to exist when a lumber row is written.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDate

/**
 * No onDelete is set, so deleting a parent does not cascade to lumbers. The sync_status index
 * serves the status lookups in LumberDao; the other index orders rows by lumber_date, then id.
 */
@Entity(
    tableName = "lumbers",
    foreignKeys = [
        ForeignKey(entity = TreeTypeEntity::class, parentColumns = ["id"], childColumns = ["variety_id"]),
        ForeignKey(entity = BoardSortEntity::class, parentColumns = ["id"], childColumns = ["breed_id"]),
        ForeignKey(entity = UserEntity::class, parentColumns = ["id"], childColumns = ["user_id"])
    ],
    indices = [
        Index(value = ["lumber_date", "id"], name = "idx_lumber_date_id"),
        Index(value = ["sync_status"], name = "idx_lumber_sync_status")
    ]
)
data class LumberEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "variety_id") val varietyId: String,
    @ColumnInfo(name = "breed_id") val breedId: String,
    @ColumnInfo(name = "lumber_height") val lumberHeight: Float,
    @ColumnInfo(name = "lumber_width") val lumberWidth: Float,
    @ColumnInfo(name = "lumber_length") val lumberLength: Float,
    @ColumnInfo(name = "lumber_number") val lumberNumber: Int,
    @ColumnInfo(name = "lumber_date") val lumberDate: LocalDate,
    @ColumnInfo(name = "sync_status") val syncStatus: SyncStatus,
    val version: Int
)
