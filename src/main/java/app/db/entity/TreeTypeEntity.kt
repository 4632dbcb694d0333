package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A variety (the server's tree type).
 */
@Entity(tableName = "varieties")
data class TreeTypeEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "variety_name") val name: String
)
