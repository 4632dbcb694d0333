/*
 * Declares one suspending write that upserts a batch of users.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Upsert
import app.db.entity.UserEntity

@Dao
interface UserDao {
    @Upsert
    suspend fun upsertAll(users: List<UserEntity>)
}
