/*
 * Keeps a local Room table of lumber rows in step with a remote board service. Local edits only
 * change a row's sync status; uploadPending later sends every PENDING_CREATE, PENDING_UPDATE and
 * PENDING_DELETE row and rewrites successful ones as SYNCED with the server's id and version.
 * fetchRemote then pages through the server's boards for yesterday and today, reconciles each one
 * with the local table, and removes synced rows the server no longer lists. startSync and
 * startUpload run this work in the injected scope, with an atomic flag and a mutex ensuring one
 * run at a time, while the observe methods expose Room flows mapped to domain objects.
 */
package app.sync

import androidx.room.withTransaction
import app.auth.AuthPreferences
import app.db.dao.BreedDao
import app.db.dao.LumberDao
import app.db.dao.VarietyDao
import app.db.entity.BoardSortEntity
import app.db.entity.LumberEntity
import app.db.entity.SyncStatus
import app.db.entity.TreeTypeEntity
import app.db.mapper.LumberMapper
import app.ui.topappbar.Feedback
import app.wood.Lumber
import com.draromex.worker.app.data.source.local.ForAcDatabase
import com.draromex.worker.app.data.source.network.retrofit.BoardIn
import com.draromex.worker.app.data.source.network.retrofit.BoardItemIn
import com.draromex.worker.app.data.source.network.retrofit.BoardPostRequest
import com.draromex.worker.app.data.source.network.retrofit.BoardResponse
import com.draromex.worker.app.data.source.network.retrofit.RetrofitNetwork
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class LumberRepository(
    private val networkDataSource: RetrofitNetwork,
    private val localDataSource: LumberDao,
    private val db: ForAcDatabase,
    private val prefs: AuthPreferences,
    private val breedDao: BreedDao,
    private val varietyDao: VarietyDao,
    private val dispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope
) : LumberSyncApi {
    /**
     * Serializes the bodies of sync and upload runs, so uploadPending and fetchRemote never
     * overlap.
     */
    private val mutex = Mutex()
    /**
     * Shared by startSync and startUpload: compareAndSet makes any start call made while a run is
     * active return at once, and the run's finally block clears it.
     */
    private val syncing = AtomicBoolean(false)

    /**
     * Stores the response's tree type and board sort in the variety and breed tables, so the ids
     * the lumber row refers to exist locally; called before the row is written.
     */
    private suspend fun saveTypes(response: BoardResponse) {
        val treeType = response.board.treeType
        varietyDao.upsertAll(listOf(TreeTypeEntity(treeType.id, treeType.treeName)))
        val sort = response.board.boardSort
        breedDao.insertAll(listOf(BoardSortEntity(sort.id, sort.sortName)))
    }

    /**
     * Posts each pending create in turn; a failure marks the batch unsuccessful but the loop goes
     * on, and the failed row stays PENDING_CREATE for the next run.
     */
    private suspend fun postBoards(pending: List<Lumber>): Boolean {
        var allSuccess = true
        for (lumber in pending) {
            val request = BoardPostRequest(
                BoardItemIn(lumber.date.toString(), lumber.number, lumber.version),
                BoardIn(
                    lumber.length,
                    lumber.width,
                    lumber.height,
                    lumber.varietyId,
                    lumber.breedId
                )
            )
            // On success insertSynced moves the row to the id the server returned.
            when (val result = networkDataSource.postBoard(request)) {
                is Feedback.ValueFeedback -> result.value?.let { insertSynced(lumber, it) }
                else -> allSuccess = false
            }
        }
        return allSuccess
    }

    /**
     * Returns false if any delete was neither confirmed nor answered with 404.
     */
    private suspend fun deleteBoards(pending: List<Lumber>): Boolean {
        var allSuccess = true
        for (lumber in pending) {
            // deleteBoard sends the DELETE. The row is removed locally once the server confirms it
            // or answers 404. Any other failure keeps the row pending for the next upload.
            when (val result = networkDataSource.deleteBoard(lumber.id)) {
                is Feedback.ValueFeedback ->
                    db.withTransaction { localDataSource.deleteById(lumber.id) }

                is Feedback.CodedFeedback ->
                    if (result.code == 404) {
                        db.withTransaction { localDataSource.deleteById(lumber.id) }
                    } else {
                        allSuccess = false
                    }

                else -> allSuccess = false
            }
        }
        return allSuccess
    }

    /**
     * Runs on the injected dispatcher and returns true only when every pending row in all three
     * groups was sent successfully.
     */
    suspend fun uploadPending(): Boolean {
        return withContext(dispatcher) {
            val creates = localDataSource.getBySyncStatus(SyncStatus.PENDING_CREATE)
                .map { LumberMapper.toDomain(it) }
            val updates = localDataSource.getBySyncStatus(SyncStatus.PENDING_UPDATE)
                .map { LumberMapper.toDomain(it) }
            val deletes = localDataSource.getBySyncStatus(SyncStatus.PENDING_DELETE)
                .map { LumberMapper.toDomain(it) }

            // listOf evaluates all three calls in order before all is checked, so failed creates
            // do not stop updates and deletes from being sent.
            val results = listOf(
                postBoards(creates),
                putBoards(updates),
                deleteBoards(deletes)
            )
            return@withContext results.all { it }
        }
    }

    /**
     * Queries in pages of 100; the date window is yesterday to today as ISO strings, recomputed
     * for each page.
     */
    suspend fun fetchRemote() {
        var skip = 0
        var totalCount = 0
        val seenIds = mutableSetOf<String>()
        do {
            val startDate = LocalDate.now().minusDays(1).toString()
            val endDate = LocalDate.now().toString()
            val limit = 100
            // Any result other than ValueFeedback returns from fetchRemote at once, so removeStale
            // runs only after every page arrived.
            val response = when (
                val result = networkDataSource.queryBoards(
                    skip,
                    limit,
                    startDate,
                    endDate
                )
            ) {
                is Feedback.ValueFeedback -> result.value
                else -> return
            }
            response?.data?.let { remotes ->
                remotes.forEach { remote ->
                    reconcileRemote(remote)
                    seenIds.add(remote.id)
                }
                // skip advances only for a page that carried data.
                skip += limit
            }
            // With count 250, pages start at skip 0, 100 and 200; after the third, skip is 300,
            // which is not below 250, so the loop ends.
            totalCount = response!!.count
        } while (totalCount > skip)
        // Local rows are compared against the ids of all pages, once the last page is in.
        removeStale(seenIds)
    }

    /**
     * Same shape as postBoards but sends a PUT to the row's existing id; a success keeps that id
     * and stores the server's version through updateSynced.
     */
    private suspend fun putBoards(pending: List<Lumber>): Boolean {
        var allSuccess = true
        for (lumber in pending) {
            val request = BoardPostRequest(
                BoardItemIn(lumber.date.toString(), lumber.number, lumber.version),
                BoardIn(
                    lumber.length,
                    lumber.width,
                    lumber.height,
                    lumber.varietyId,
                    lumber.breedId
                )
            )
            when (val result = networkDataSource.putBoard(lumber.id, request)) {
                is Feedback.ValueFeedback -> result.value?.let { updateSynced(lumber, it) }
                else -> allSuccess = false
            }
        }
        return allSuccess
    }

    private suspend fun removeStale(seenIds: Set<String>) {
        // Only SYNCED and PENDING_UPDATE rows can be removed here. PENDING_CREATE rows have no
        // server copy yet, and PENDING_DELETE rows are left to deleteBoards.
        val localIds = localDataSource.getIdsBySyncStatus(
            listOf(SyncStatus.SYNCED, SyncStatus.PENDING_UPDATE)
        )
        // Any local SYNCED or PENDING_UPDATE id that appeared on no page is deleted.
        val toDelete = localIds.filter { it !in seenIds }
        // Skips opening a transaction when nothing is stale.
        if (toDelete.isEmpty()) return
        db.withTransaction {
            localDataSource.deleteByIds(toDelete)
        }
    }

    /**
     * Writes the server's copy as a SYNCED row under the server id, replacing any local row with
     * that id. The user field comes from the stored username, not the response; a missing username
     * throws, which ends the current sync run in startSync's catch.
     */
    private suspend fun insertRemoteLumber(remote: BoardResponse) {
        saveTypes(remote)
        val userName = prefs.username
            ?: throw Exception("have not userName in prefs in insertRemoteLumber")
        val entity = LumberEntity(
            remote.id,
            userName,
            remote.board.treeType.id,
            remote.board.boardSort.id,
            remote.board.height,
            remote.board.width,
            remote.board.length,
            remote.quantity,
            LocalDate.parse(remote.cuttingDate),
            SyncStatus.SYNCED,
            remote.version
        )
        db.withTransaction {
            localDataSource.upsert(entity)
        }
    }

    /**
     * The row's id changes to the server's, so the old row is deleted and the new one upserted in
     * one transaction; an upsert alone would leave the local-id row behind as a duplicate.
     */
    private suspend fun insertSynced(lumber: Lumber, response: BoardResponse) {
        db.withTransaction {
            val updated = lumber.copy(
                id = response.id,
                syncStatus = SyncStatus.SYNCED,
                version = response.version
            )
            localDataSource.deleteById(lumber.id)
            localDataSource.upsert(LumberMapper.toEntity(updated))
        }
    }

    /**
     * Remote boards never replace rows with pending local work. A local SYNCED row at version 3 is
     * overwritten by a remote version 4, while a PENDING_UPDATE row at version 3 is kept even
     * against version 5, so the unsent edit survives.
     */
    private suspend fun reconcileRemote(remote: BoardResponse) {
        val local = localDataSource.getById(remote.id)
        if (local == null) {
            insertRemoteLumber(remote)
            return
        }
        if (local.syncStatus == SyncStatus.SYNCED && remote.version > local.version) {
            insertRemoteLumber(remote)
        }
    }

    /**
     * Keeps the id and only marks the row SYNCED with the server's version.
     */
    private suspend fun updateSynced(lumber: Lumber, response: BoardResponse) {
        db.withTransaction {
            val updated = lumber.copy(
                syncStatus = SyncStatus.SYNCED,
                version = response.version
            )
            localDataSource.deleteById(lumber.id)
            localDataSource.upsert(LumberMapper.toEntity(updated))
        }
    }

    /**
     * Upload runs before fetch, so local changes reach the server before remote data is reconciled
     * with them; exceptions from either step end the run quietly.
     */
    override fun startSync() {
        // A call made while a run is active is dropped, not queued.
        if (!syncing.compareAndSet(false, true)) return
        scope.launch {
            try {
                mutex.withLock {
                    uploadPending()
                    fetchRemote()
                }
            } catch (e: Exception) {
                // sync errors are swallowed
            } finally {
                syncing.set(false)
            }
        }
    }

    /**
     * Returns as soon as the job is launched, not when the sync has finished.
     */
    suspend fun syncNow() = startSync()

    /**
     * Uses the same flag as startSync, so an upload is skipped while a full sync runs and the
     * reverse.
     */
    override fun startUpload() {
        if (!syncing.compareAndSet(false, true)) return
        scope.launch {
            try {
                mutex.withLock {
                    uploadPending()
                }
            } catch (e: Exception) {
                // upload errors are swallowed
            } finally {
                syncing.set(false)
            }
        }
    }


    /**
     * Mapping runs on the injected dispatcher for each emitted list.
     */
    override fun observeLumbers(): Flow<List<Lumber>> {
        return localDataSource.observeAll().map { entities ->
            withContext(dispatcher) {
                LumberMapper.toDomainList(entities)
            }
        }
    }

    override fun observeLumber(lumberId: String): Flow<Lumber?> {
        return localDataSource.observeById(lumberId).map { entity ->
            LumberMapper.toDomain(entity)
        }
    }

    /**
     * A PENDING_CREATE row was never on the server, so it is removed outright; any other row is
     * marked PENDING_DELETE and an upload is started to send the DELETE.
     */
    override suspend fun deleteLumber(lumberId: String) {
        val lumber = getLumber(lumberId)
            ?: throw Exception("Lumber (id $lumberId) not found, cannot delete")
        if (lumber.syncStatus == SyncStatus.PENDING_CREATE) {
            localDataSource.deleteById(lumberId)
        } else {
            val updated = lumber.copy(
                id = lumberId,
                syncStatus = SyncStatus.PENDING_DELETE
            )
            localDataSource.upsert(LumberMapper.toEntity(updated))
            startUpload()
        }
    }

    /**
     * With forceUpdate the sync is only launched, so the returned row is read from the local table
     * as it is now.
     */
    override suspend fun getLumber(lumberId: String, forceUpdate: Boolean): Lumber? {
        if (forceUpdate) syncNow()
        return localDataSource.getById(lumberId)?.let { LumberMapper.toDomain(it) }
    }

    /**
     * Throws when the row does not exist. A SYNCED row becomes PENDING_UPDATE; a PENDING_CREATE or
     * PENDING_DELETE row keeps its status, so a not-yet-created row is still sent as a create. No
     * upload is started here, and the version is taken from the caller.
     */
    override suspend fun updateLumber(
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
    ) {
        val lumber = getLumber(lumberId)
            ?: throw Exception("Lumber (id $lumberId) not found")
        val updated = lumber.copy(
                breedId = breedId,
                varietyId = varietyId,
                userId = userId,
                height = height,
                width = width,
                length = length,
                number = number,
                date = date,
                version = version,
                syncStatus = if (lumber.syncStatus == SyncStatus.SYNCED)
                    SyncStatus.PENDING_UPDATE else lumber.syncStatus
            )
        localDataSource.upsert(LumberMapper.toEntity(updated))
    }

    /**
     * The random UUID is a local id only: a successful post replaces it with the server's id, so
     * the returned id stops matching the row after upload.
     */
    override suspend fun createLumber(
        varietyId: String,
        breedId: String,
        userId: String,
        height: Float,
        width: Float,
        length: Float,
        number: Int,
        date: LocalDate,
        version: Int
    ): String {
        val id = withContext(dispatcher) { UUID.randomUUID().toString() }
        val lumber = Lumber(
            id = id,
            varietyId = varietyId,
            breedId = breedId,
            userId = userId,
            height = height,
            width = width,
            length = length,
            number = number,
            date = date,
            version = version,
            syncStatus = SyncStatus.PENDING_CREATE
        )
        localDataSource.upsert(LumberMapper.toEntity(lumber))
        return id
    }

    /**
     * Ignores lumberId and launches a full sync.
     */
    override suspend fun refresh(lumberId: String) = syncNow()
}
