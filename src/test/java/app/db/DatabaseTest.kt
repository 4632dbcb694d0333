/*
 * Tests the Room database and its DAOs under Robolectric. Each test seeds the parent rows first,
 * because lumbers and timbers refer to user u1, variety v1 and breed b1. The lumber and timber
 * helpers build equal entities for equal arguments, so the assertions can compare whole rows. rows
 * reads a single column through raw SQL, which shows what is actually stored without the DAO
 * mapping.
 */
package app.db

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import androidx.test.core.app.ApplicationProvider
import app.db.entity.BoardSortEntity
import app.db.entity.LumberEntity
import app.db.entity.SyncStatus
import app.db.entity.SyncStatus.PENDING_CREATE
import app.db.entity.SyncStatus.PENDING_DELETE
import app.db.entity.SyncStatus.PENDING_UPDATE
import app.db.entity.SyncStatus.SYNCED
import app.db.entity.TimberEntity
import app.db.entity.TreeTypeEntity
import app.db.entity.UserEntity
import di.DatabaseModule
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import usecase.ClearDatabaseUseCase

/** The database as DatabaseModule builds it, through its DAOs (a plain Application: no app graph needed). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    /**
     * All DAOs come from the same db instance, which close() shuts after each test.
     */
    private val module = DatabaseModule.INSTANCE
    private val db = module.provideDatabase(ApplicationProvider.getApplicationContext())
    private val lumbers = module.provideLumberDao(db)
    private val timbers = module.provideSyncRecordDao(db)
    private val breeds = module.provideBreedDao(db)
    private val varieties = module.provideVarietyDao(db)
    private val users = module.provideUserDao(db)
    /**
     * One fixed date keeps two rows built with the same arguments equal.
     */
    private val day = LocalDate.of(2024, 5, 17)

    @After
    fun close() = db.close()

    /**
     * Defaults to breed b1 from seed. Passing another breedId lets a test point at a breed that
     * does not exist.
     */
    private fun lumber(id: String, status: SyncStatus, breedId: String = "b1") =
        LumberEntity(id, "u1", "v1", breedId, 25f, 150f, 6f, 10, day, status, 1)

    private fun timber(id: String, status: SyncStatus) = TimberEntity(id, "u1", "v1", 24, 6.1f, 3, day, status, 2)

    /**
     * A cursor starts before the first row, so moveToNext runs before each read of column 0.
     */
    private fun rows(sql: String) = db.openHelper.readableDatabase.query(sql).use { c ->
        List(c.count) { c.moveToNext(); c.getString(0) }
    }

    private suspend fun seed() {
        // v2 goes in before v1, so the order checks below do not just mirror insertion order.
        users.upsertAll(listOf(UserEntity("u1", "u1")))
        varieties.upsertAll(listOf(TreeTypeEntity("v2", "Сосна"), TreeTypeEntity("v1", "Ель")))
        breeds.insertAll(listOf(BoardSortEntity("b1", "Обрезная")))
    }

    @Test
    fun everyTableWritesAndReadsBack() = runBlocking {
        seed()
        // upsert rewrites an existing row in place, also one that others refer to
        val board = lumber("l1", SYNCED).also { lumbers.upsert(it) }.copy(lumberNumber = 11)
        lumbers.upsert(board)
        // Renames u1 while l1 still refers to it. The getById check below shows l1 is kept intact.
        users.upsertAll(listOf(UserEntity("u1", "Иванов")))
        timbers.upsert(timber("t1", SYNCED))

        assertEquals(board, lumbers.getById("l1"))
        assertEquals(board, lumbers.observeById("l1").first())
        assertEquals(listOf(board), lumbers.observeAll().first())
        assertEquals(timber("t1", SYNCED), timbers.getById("t1"))
        assertEquals(listOf(timber("t1", SYNCED)), timbers.observeAll().first())
        // v1 comes back first although v2 was inserted first, and findFirstId follows the same
        // order.
        assertEquals(listOf(TreeTypeEntity("v1", "Ель"), TreeTypeEntity("v2", "Сосна")), varieties.observeAll().first())
        assertEquals("v1", varieties.findFirstId())
        assertEquals(listOf(BoardSortEntity("b1", "Обрезная")), breeds.observeAll().first())
        assertEquals("b1", breeds.getFirstId())
        // The raw column holds the second name, which proves the upsert replaced the first one.
        assertEquals(listOf("Иванов"), rows("SELECT user_name FROM users"))
    }

    @Test
    fun looksUpBySyncStatusAndDeletesByIds() = runBlocking {
        seed()
        // Makes one lumber and one timber per status, named by the status's index. The expected
        // ids below follow from that order: index 1 is PENDING_CREATE, index 3 is PENDING_DELETE,
        // and indexes 0 and 2 hold the other two statuses.
        SyncStatus.entries.forEachIndexed { i, status ->
            lumbers.upsert(lumber("l$i", status))
            timbers.upsert(timber("t$i", status))
        }
        assertEquals(listOf(lumber("l1", PENDING_CREATE)), lumbers.getBySyncStatus(PENDING_CREATE))
        assertEquals(listOf(timber("t3", PENDING_DELETE)), timbers.getBySyncStatus(PENDING_DELETE))

        // Two statuses are queried at once. The results are compared as sets because their order
        // is not fixed.
        val lumberIds = lumbers.getIdsBySyncStatus(listOf(SYNCED, PENDING_UPDATE))
        val timberIds = timbers.getIdsBySyncStatus(statuses = listOf(SYNCED, PENDING_UPDATE))
        assertEquals(setOf("l0", "l2"), lumberIds.toSet())
        assertEquals(setOf("t0", "t2"), timberIds.toSet())
        lumbers.deleteByIds(lumberIds)
        timbers.deleteByIds(timberIds)
        // deleteById returns the number of rows removed: 1 for l1, and 0 when timbers has no row
        // with that id.
        assertEquals(1, lumbers.deleteById("l1"))
        assertEquals(0, timbers.deleteById("l1"))

        // Only l3, with status PENDING_DELETE, remains. t1 stays because only the timbers table
        // was asked to delete l1.
        assertEquals(listOf("l3"), lumbers.observeAll().first().map { it.id })
        assertEquals(setOf("t1", "t3"), timbers.observeAll().first().map { it.id }.toSet())
    }

    @Test
    fun refusesAnUnknownForeignKeyAndClearsEveryTable() = runBlocking {
        seed()
        // No breed has the id none, so the foreign key refuses the row. assertThrows takes a plain
        // lambda, so the suspend call needs its own runBlocking.
        assertThrows(SQLiteConstraintException::class.java) {
            runBlocking { lumbers.upsert(lumber("l1", SYNCED, breedId = "none")) }
        }
        lumbers.upsert(lumber("l2", SYNCED))
        timbers.upsert(timber("t1", SYNCED))

        // Builds the use case on the same db and invokes it, suspending inside the outer
        // runBlocking.
        ClearDatabaseUseCase(db)()

        // The parent tables must be empty too. The table name is the failure message, so a failing
        // table names itself.
        for (table in listOf("lumbers", "timbers", "users", "varieties", "breeds")) {
            assertEquals(table, emptyList<String>(), rows("SELECT id FROM $table"))
        }
    }
}
