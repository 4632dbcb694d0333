/*
 * Keeps timber log entries in a local Room table and reconciles them with a remote log service.
 * Local edits write rows with a pending sync status. syncAllEntries pushes each pending group
 * through post, put and delete calls, and fetchRemoteLogs pulls recent server logs into SYNCED
 * rows and prunes rows the server no longer lists. startSync and startSyncNow run this work in the
 * injected scope: an AtomicBoolean drops a request while another is running, and a mutex
 * serialises the work.
 */
package app.sync

import androidx.room.withTransaction
import app.auth.AuthPreferences
import com.draromex.worker.app.data.source.local.ForAcDatabase
import com.draromex.worker.app.data.source.network.retrofit.LogItemIn
import com.draromex.worker.app.data.source.network.retrofit.LogIn
import com.draromex.worker.app.data.source.network.retrofit.LogPostRequest
import com.draromex.worker.app.data.source.network.retrofit.LogResponse
import com.draromex.worker.app.data.source.network.retrofit.RetrofitNetwork
import app.db.dao.BreedDao
import app.db.dao.SyncRecordDao
import app.db.dao.VarietyDao
import app.db.entity.SyncStatus
import app.db.entity.TimberEntity
import app.db.entity.TreeTypeEntity
import app.db.mapper.toEntity
import app.db.mapper.toTimber
import app.db.mapper.toTimberList
import app.ui.topappbar.Feedback
import app.wood.Timber
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class SyncRepository(
    private val networkDataSource: RetrofitNetwork,
    private val localDataSource: SyncRecordDao,
    private val db: ForAcDatabase,
    private val prefs: AuthPreferences,
    private val breedDao: BreedDao,
    private val varietyDao: VarietyDao,
    private val dispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope
) : TimberRepository {

    // 🔥 ЗАЩИТА
    private val mutex = Mutex()
    /**
     * Set by compareAndSet in startSync and startSyncNow and cleared in their finally blocks, so a
     * call made while a sync is in flight returns at once instead of queuing.
     */
    private val running = AtomicBoolean(false)

    /**
     * Each PENDING_CREATE entry is posted as a new log. A failed call marks the batch false but
     * the loop goes on with the rest. A ValueFeedback with a null value still counts as success
     * yet leaves the row pending.
     */
    private suspend fun postLogs(entries: List<Timber>): Boolean {
        var success = true
        for (entry in entries) {
            val result = networkDataSource.postLog(
                LogPostRequest(
                    LogItemIn(entry.date.toString(), entry.number, entry.version),
                    LogIn(entry.length, entry.diameter, entry.varietyId)
                )
            )

            when (result) {
                is Feedback.ValueFeedback -> {
                    result.value?.let { saveResponseEntry(entry, it) }
                }
                else -> success = false
            }
        }
        return success
    }

    /**
     * Same flow as postLogs but addressed by the existing entry.id, so saveLogEntry keeps the id
     * and only takes the server's version.
     */
    private suspend fun putLogs(entries: List<Timber>): Boolean {
        var success = true
        for (entry in entries) {
            val result = networkDataSource.putLog(
                entry.id,
                LogPostRequest(
                    LogItemIn(entry.date.toString(), entry.number, entry.version),
                    LogIn(entry.length, entry.diameter, entry.varietyId)
                )
            )

            when (result) {
                is Feedback.ValueFeedback -> {
                    result.value?.let { saveLogEntry(entry, it) }
                }
                else -> success = false
            }
        }
        return success
    }

    /**
     * A 404 means the server has no such log, so the local row is dropped as if the delete had
     * succeeded. Any other failure keeps the row PENDING_DELETE for the next sync.
     */
    private suspend fun deleteLogs(entries: List<Timber>): Boolean {
        var success = true
        for (entry in entries) {
            when (val response = networkDataSource.deleteLog(entry.id)){
                is Feedback.CodedFeedback -> {
                    if (response.code == 404) db.withTransaction {
                        localDataSource.deleteById(entry.id)
                    } else{
                        success = false
                    }
                }
                is Feedback.ValueFeedback ->
                    db.withTransaction {
                        localDataSource.deleteById(entry.id)
                    }
                else -> success = false
            }
        }
        return success
    }

    /**
     * All three groups are read before any network call. listOf evaluates its arguments in order,
     * so posts, puts and deletes run one after another and every batch runs even if an earlier one
     * fails. For example, a failed post and a successful put still send the put and return false.
     */
    suspend fun syncAllEntries(): Boolean =
        withContext(dispatcher) {
            val createEntries = localDataSource
                .getBySyncStatus(SyncStatus.PENDING_CREATE)
                .map { it.toTimber() }

            val updateEntries = localDataSource
                .getBySyncStatus(SyncStatus.PENDING_UPDATE)
                .map { it.toTimber() }

            val deleteEntries = localDataSource
                .getBySyncStatus(SyncStatus.PENDING_DELETE)
                .map { it.toTimber() }

            listOf(
                postLogs(createEntries),
                putLogs(updateEntries),
                deleteLogs(deleteEntries)
            ).all { it }
        }

    /**
     * Pages of 100 logs dated yesterday through today. With a count of 250, the offsets reached
     * are 100, 200 and 300, and the loop stops after the third request. Any non-value response
     * returns at once, which also skips pruning.
     */
    suspend fun fetchRemoteLogs() {
        var offset = 0
        val limit = 100
        var hasMore = true
        val remoteIds = mutableSetOf<String>()

        while (hasMore) {
            when (val response = networkDataSource.queryLogs(
                offset = offset,
                limit = limit,
                start = LocalDate.now().minusDays(1).toString(),
                end = LocalDate.now().toString())) {
                    is Feedback.ValueFeedback -> {
                        response.value?.data?.let { data ->
                            data.forEach {
                                updateLocalEntry(it)
                                remoteIds += it.logId
                            }

                            hasMore = data.isNotEmpty()
                            offset += limit
                        }
                        // This overrides the hasMore set from the page size above: the loop
                        // continues only while the server's count exceeds the offset reached. A null count
                        // throws here, and startSync swallows that.
                        hasMore = response.value?.count!! > offset
                    }
                    else -> return
                }
        }
        // Local rows are compared against the ids of all pages, once the last page is in.
        pruneStaleEntries(remoteIds)
    }

    /**
     * The server assigns the real id, so the row stored under the client UUID is deleted and
     * re-inserted under result.logId. Both steps share one transaction so the swap commits as a
     * whole.
     */
    private suspend fun saveResponseEntry(entry: Timber, result: LogResponse) {
        val saved = entry.copy(
            id = result.logId,
            syncStatus = SyncStatus.SYNCED,
            version = result.version
        )

        db.withTransaction {
            localDataSource.deleteById(entry.id)
            localDataSource.upsert(saved.toEntity())
        }
    }

    /**
     * The id is unchanged, so delete plus upsert only rewrites the row with SYNCED status and the
     * server's version.
     */
    private suspend fun saveLogEntry(entry: Timber, result: LogResponse) {
        val saved = entry.copy(
            syncStatus = SyncStatus.SYNCED,
            version = result.version
        )

        db.withTransaction {
            localDataSource.deleteById(entry.id)
            localDataSource.upsert(saved.toEntity())
        }
    }

    /**
     * Unknown ids are inserted. Rows with pending local changes are left alone so unpushed edits
     * are not overwritten. A SYNCED row is replaced only on a strictly newer version: local 3
     * against remote 3 keeps the row, remote 4 overwrites it.
     */
    private suspend fun updateLocalEntry(remote: LogResponse) {
        val local = localDataSource.getById(remote.logId) ?: run {
            insertRemoteEntry(remote)
            return
        }

        if (local.syncStatus != SyncStatus.SYNCED) return

        if (remote.version > local.version) {
            insertRemoteEntry(
                remote
            )
        }
    }

    /**
     * The tree type is stored first so the variety referenced by the new row exists locally. A
     * missing username or a cuttingDate that LocalDate.parse rejects throws out of
     * fetchRemoteLogs, and startSync swallows it.
     */
    private suspend fun insertRemoteEntry(result: LogResponse) {
        saveTreeType(result)

        val entity = TimberEntity(
            id = result.logId,
            userId = prefs.username ?:
            throw Exception("have not userName in prefs in insertRemoteTimber"),
            varietyId = result.logDetails.treeType.id,
            diameter = result.logDetails.diameter,
            length = result.logDetails.length,
            number = result.quantity,
            date = LocalDate.parse(result.cuttingDate),
            syncStatus = SyncStatus.SYNCED,
            version = result.version
        )

        db.withTransaction {
            localDataSource.upsert(entity)
        }
    }

    /**
     * Wraps the single tree type in a list to reuse the batch upsert.
     */
    private suspend fun saveTreeType(result: LogResponse) {
        val treeType = result.logDetails.treeType
        varietyDao.upsertAll(
            listOf(
                TreeTypeEntity(
                    id = treeType.id,
                    name = treeType.treeName
                )
            )
        )
    }

    /**
     * Only SYNCED and PENDING_UPDATE rows are candidates, so unsent creates and queued deletes are
     * never pruned here. For example, local ids a, b, c against remote ids a, c delete only b.
     */
    private suspend fun pruneStaleEntries(remoteIds: Set<String>) {
        val localIds = localDataSource.getIdsBySyncStatus(
            statuses = listOf(SyncStatus.SYNCED, SyncStatus.PENDING_UPDATE)
        )
        val staleIds = localIds.filter { it !in remoteIds }
        if (staleIds.isEmpty()) return

        db.withTransaction {
            localDataSource.deleteByIds(staleIds)
        }
    }

    /**
     * toTimberList runs on the injected dispatcher for each emission of the table.
     */
    override fun observeEntries(): Flow<List<Timber>> =
        localDataSource.observeAll().map { entries ->
            withContext(dispatcher) {
                entries.toTimberList()
            }
        }

    /**
     * syncNow only launches a sync and returns, so with forceSync the read below does not wait for
     * it and may see pre-sync data.
     */
    override suspend fun findEntryById(id: String, forceSync: Boolean): Timber? {
        if (forceSync) syncNow()
        return localDataSource.getById(id)?.toTimber()
    }

    override suspend fun createEntry(
        varietyId: String,
        userId: String,
        diameter: Int,
        length: Float,
        number: Int,
        date: LocalDate,
        version: Int
    ): String {
        // The UUID is a client-side id; saveResponseEntry replaces it with the server's id after a
        // successful post.
        val id = withContext(dispatcher) {
            UUID.randomUUID().toString()
        }

        val entry = Timber(
            id = id,
            varietyId = varietyId,
            userId = userId,
            length = length,
            diameter = diameter,
            number = number,
            date = date,
            syncStatus = SyncStatus.PENDING_CREATE,
            version = version
        )

        // No sync is started here; the row waits as PENDING_CREATE until the next sync.
        localDataSource.upsert(entry.toEntity())
        return id
    }

    /**
     * A count above 1 is lowered. A SYNCED row becomes PENDING_UPDATE, while a pending status is
     * kept so an unsent create posts the new count. For example, a count of 2 becomes 1, and a
     * count of 1 deletes the entry.
     */
    override suspend fun decrementEntry(id: String) {
        val entry = findEntryById(id) ?: throw Exception("Timber (id $id) not found")

        if (entry.number > 1) {

            val updated = entry.copy(
                number = entry.number - 1,
                syncStatus =
                    if (entry.syncStatus == SyncStatus.SYNCED)
                        SyncStatus.PENDING_UPDATE
                    else entry.syncStatus
            )

            localDataSource.upsert(updated.toEntity())
        } else{
            deleteReceipt(id)
        }
    }

    /**
     * No upper bound is checked; the status rule matches decrementEntry.
     */
    override suspend fun incrementEntry(id: String) {
        val entry = findEntryById(id)
            ?: throw Exception("Timber (id $id) not found")

        val updated = entry.copy(
            number = entry.number + 1,
            syncStatus =
                if (entry.syncStatus == SyncStatus.SYNCED)
                    SyncStatus.PENDING_UPDATE
                else entry.syncStatus
        )

        localDataSource.upsert(updated.toEntity())
    }

    /**
     * A never-synced row has nothing on the server, so it is removed outright without a sync. Any
     * other row is marked PENDING_DELETE, which also replaces a pending update, and a push-only
     * sync is started.
     */
    override suspend fun deleteReceipt(id: String) {
        val receipt = findEntryById(id)
            ?: throw Exception("Receipt (id $id) not found, cannot delete")

        if (receipt.syncStatus == SyncStatus.PENDING_CREATE) {

            localDataSource.deleteById(id)

            return
        }

        val updated = receipt.copy(
            id = id,
            syncStatus = SyncStatus.PENDING_DELETE
        )

        localDataSource.upsert(updated.toEntity())

        // If a sync is already running this returns without queuing, and the row stays
        // PENDING_DELETE until the next sync.
        startSyncNow()
    }

    override suspend fun syncNow() = startSync()

    /**
     * Pushes first, then pulls, so local changes reach the server before the fetch and prune. Any
     * exception ends the run, and finally clears the flag on every exit path so later calls can
     * start.
     */
    override fun startSync(){
        if (!running.compareAndSet(false, true)) return

        scope.launch {
            try {
                mutex.withLock {
                    // 1. push локальных изменений
                    syncAllEntries()

                    // 2. pull изменений с сервера
                    fetchRemoteLogs()
                }
            } catch (e: Exception) {
                // a failed sync is dropped silently
            } finally {
                running.set(false)
            }
        }
    }

    /**
     * Push-only variant that shares the same flag and mutex, so it cannot overlap with startSync.
     */
    fun startSyncNow(){
        if (!running.compareAndSet(false, true)) return

        scope.launch {
            try {
                mutex.withLock {
                    // 1. push локальных изменений
                    syncAllEntries()
                }
            } catch (e: Exception) {
                // a failed sync is dropped silently
            } finally {
                running.set(false)
            }
        }
    }
}
