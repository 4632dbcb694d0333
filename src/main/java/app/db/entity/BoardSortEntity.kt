package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A breed (the server's board sort).
 */
@Entity(tableName = "breeds")
data class BoardSortEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "breed_name") val breedName: String
)
