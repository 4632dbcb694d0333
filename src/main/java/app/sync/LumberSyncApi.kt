/*
 * Contract for lumber records. Non-suspending calls start sync or upload, and flows observe either
 * all records or one by id. Suspending calls read, create, update, delete or refresh a single
 * record. Create and update take the same fields, and update also takes the record id.
 */
package app.sync

import app.wood.Lumber
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/**
 * The lumber (board) repository as its callers see it; LumberRepository implements it.
 */
interface LumberSyncApi {
    fun startSync()

    fun startUpload()

    fun observeLumbers(): Flow<List<Lumber>>

    fun observeLumber(lumberId: String): Flow<Lumber?>

    suspend fun deleteLumber(lumberId: String)

    suspend fun getLumber(lumberId: String, forceUpdate: Boolean = false): Lumber?

    suspend fun updateLumber(
        lumberId: String,
        varietyId: String,
        breedId: String,
        userId: String,
        height: Float,
        width: Float,
        length: Float,
        number: Int,
        date: LocalDate,
        version: Int
    )

    suspend fun createLumber(
        varietyId: String,
        breedId: String,
        userId: String,
        height: Float,
        width: Float,
        length: Float,
        number: Int,
        date: LocalDate,
        version: Int
    ): String

    suspend fun refresh(lumberId: String)
}
