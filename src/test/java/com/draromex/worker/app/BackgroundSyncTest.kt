package com.draromex.worker.app

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import app.db.entity.BoardSortEntity
import app.db.entity.LumberEntity
import app.db.entity.SyncStatus
import app.db.entity.TimberEntity
import app.db.entity.TreeTypeEntity
import app.db.entity.UserEntity
import com.draromex.worker.app.sync.SyncWorker
import di.DatabaseModule
import di.PrefsProvider
import java.time.LocalDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIns
import sync.SyncSchedulerImpl

/** The application's start and the periodic background sync, through the app's own graph. */
@RunWith(RobolectricTestRunner::class)
class BackgroundSyncTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() {
            StandIns.install()
        }

        const val PINE = "291170bf-8942-4fa1-9707-b77dd56161d2"
        const val FIRST = "968c736a-0b22-471e-95f6-c8d07d3e93bd"
    }

    @After
    fun tearDown() = StandIns.forgetWorkManager()

    private val app = ApplicationProvider.getApplicationContext<TodoApplication>()
    /**
     * Opened on the application context; the assertions read what the worker wrote through this
     * handle.
     */
    private val db = DatabaseModule.INSTANCE.provideDatabase(app)
    private val today = LocalDate.now()

    @Test
    fun startBuildsTheGraphAndSchedulesThePeriodicSyncOnce() {
        // The scheduler object also serves as the WorkManager worker factory.
        assertTrue(app.customWorkerFactory is SyncSchedulerImpl)
        // Work is looked up by its unique name. A size of 1 shows that starting the app enqueued
        // it exactly once.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("PeriodicDataSync").get()
        assertEquals(1, work.size)
        // 15 × 60,000 ms = 900,000 ms, that is, a 15-minute repeat interval.
        assertTrue(work.single().periodicityInfo!!.repeatIntervalMillis == 15 * 60_000L)
    }

    @Test
    fun theWorkerPushesPendingRowsAndPullsRowsAndListsBack() = runBlocking {
        StandIns.goOnline(app)
        // Stored credentials are what let the worker sync at all; the third test leaves them out.
        PrefsProvider.providePrefs(app).saveCredentials("ivanov", "ivanov123")
        seedPending()
        val serverBoard = postOnServer()

        assertEquals(ListenableWorker.Result.success(), runWorker())
        // Two synced boards: the local one after upload, plus the one pulled from the server.
        until { db.lumberDao().getBySyncStatus(SyncStatus.SYNCED).size == 2 }
        until { db.timberDao().getBySyncStatus(SyncStatus.SYNCED).size == 1 }
        assertTrue(db.lumberDao().getById(serverBoard) != null)
        assertTrue(db.lumberDao().getById("local-board") == null) // replaced by the server's id
        // The worker also refreshes the reference lists, which end with three varieties and three
        // sorts.
        until { db.varietyDao().observeAll().first().size == 3 }
        until { db.breedDao().observeAll().first().size == 3 }
    }

    @Test
    fun withoutStoredCredentialsTheWorkerSyncsNothing() = runBlocking {
        StandIns.goOnline(app)
        seedPending()
        assertEquals(ListenableWorker.Result.success(), runWorker())
        // There is no state change to wait for, so a fixed pause is used. After it, both rows must
        // still be PENDING_CREATE.
        delay(300)
        assertEquals(1, db.lumberDao().getBySyncStatus(SyncStatus.PENDING_CREATE).size)
        assertEquals(1, db.timberDao().getBySyncStatus(SyncStatus.PENDING_CREATE).size)
    }

    /**
     * Built with the app's factory so that SyncWorker receives the app's dependencies. get()
     * blocks until startWork's future yields the result.
     */
    private fun runWorker() = TestListenableWorkerBuilder<SyncWorker>(app)
        .setWorkerFactory(app.customWorkerFactory).build().startWork().get()

    private suspend fun seedPending() {
        db.userDao().upsertAll(listOf(UserEntity("ivanov", "ivanov")))
        db.varietyDao().upsertAll(listOf(TreeTypeEntity(PINE, "Сосна")))
        db.breedDao().insertAll(listOf(BoardSortEntity(FIRST, "Первый сорт")))
        // A local board with id "local-board": 25 × 150 mm, 6 m long, 4 pieces, not yet uploaded.
        db.lumberDao().upsert(LumberEntity("local-board", "ivanov", PINE, FIRST, 25f, 150f, 6f, 4, today, SyncStatus.PENDING_CREATE, 0))
        // A local log with id "local-log": diameter 24, length 4 m, 2 pieces, not yet uploaded.
        db.timberDao().upsert(TimberEntity("local-log", "ivanov", PINE, 24, 4f, 2, today, SyncStatus.PENDING_CREATE, 0))
    }

    /** A board another device sent: it reaches this device by the pull. */
    private fun postOnServer(): String = StandIns.otherDevice("api/v1/boards/",
        """{"item_in":{"cutting_date":"$today","quantity":7,"version":0},
            "board_in":{"length":4.0,"width":100.0,"height":20.0,"tree_type_id":"$PINE","sort_id":"$FIRST"}}""").getString("id")

    private fun until(condition: suspend () -> Boolean) = runBlocking {
        // Polls every 20 ms. If the condition is still false after 5 s, withTimeout throws and the
        // test fails.
        withTimeout(5000) { while (!condition()) delay(20) }
    }
}
