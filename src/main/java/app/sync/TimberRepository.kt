/*
 * Contract for timber entries: a flow of all entries, lookup by id with optional forced sync, and
 * creation returning a String. It also covers per-entry count increments and decrements, deletion,
 * and immediate or background sync.
 */
package app.sync

import app.wood.Timber
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/**
 * The timber (log) repository as its callers see it; SyncRepository implements it.
 */
interface TimberRepository {
    fun observeEntries(): Flow<List<Timber>>

    suspend fun findEntryById(id: String, forceSync: Boolean = false): Timber?

    suspend fun createEntry(
        varietyId: String,
        userId: String,
        diameter: Int,
        length: Float,
        number: Int,
        date: LocalDate,
        version: Int
    ): String

    suspend fun decrementEntry(id: String)

    suspend fun incrementEntry(id: String)

    suspend fun deleteReceipt(id: String)

    suspend fun syncNow()

    fun startSync()
}
