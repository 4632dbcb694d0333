/*
 * Tests TimberViewModel's log counting and volume sums. It runs over real repositories and a
 * database seeded by hand, and nothing answers requests. The view model's coroutines move forward
 * only when Robolectric's main looper is idled. So each action's Job is driven by run, and
 * logsWhen re-reads the repository until the expected rows show up. The tests cover three things:
 * adding (raise the count or create a log), decrementing (lower the count, then delete), and
 * volume from a lookup table with a formula fallback.
 */
package app.timber

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthPreferences
import app.db.entity.SyncStatus
import app.db.entity.TreeTypeEntity
import app.db.entity.UserEntity
import app.sync.AuthRepository
import app.sync.CatalogRepository
import app.sync.SyncRepository
import app.wood.Timber
import com.draromex.worker.app.data.source.network.retrofit.RetrofitNetwork
import di.DatabaseModule
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.AndroidKeyStoreStub
import usecase.ClearDatabaseUseCase

/** TimberViewModel over the real repositories and database, wired as AppComponent does; no server answers, so syncs fail quietly. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimberViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val module = DatabaseModule.INSTANCE
    private val db = module.provideDatabase(context)
    /**
     * SupervisorJob keeps one failed background sync from cancelling the others in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var repo: SyncRepository
    private lateinit var vm: TimberViewModel

    @Before
    fun setUp() {
        // Set before the network object is built, and cleared in tearDown.
        System.setProperty(RetrofitNetwork.BaseUrlProperty, "http://127.0.0.1:9/")
        AndroidKeyStoreStub.install()
        // New logs are recorded under this saved username, as the expected Timber's ivanov shows.
        val prefs = AuthPreferences(context).apply { saveCredentials("ivanov", "ivanov123") }
        runBlocking {
            // The user and variety rows exist before any log refers to them, and v1 becomes the
            // default variety.
            module.provideUserDao(db).upsertAll(listOf(UserEntity("ivanov", "ivanov")))
            module.provideVarietyDao(db).upsertAll(listOf(TreeTypeEntity("v1", "Ель")))
        }
        // A plain OkHttpClient, without the app's auth interceptors.
        val network = RetrofitNetwork(Json { ignoreUnknownKeys = true }) { OkHttpClient() }
        val catalog = CatalogRepository(network, module.provideVarietyDao(db), module.provideBreedDao(db), prefs, Dispatchers.IO)
        repo = SyncRepository(network, module.provideSyncRecordDao(db), db, prefs, module.provideBreedDao(db),
            module.provideVarietyDao(db), Dispatchers.IO, scope)
        val auth = AuthRepository(network, prefs, module.provideUserDao(db), catalog, ClearDatabaseUseCase(db), context, scope, Dispatchers.IO)
        vm = TimberViewModel(repo, SavedStateHandle(), emptyMap(), catalog, prefs, auth)
        // the default variety comes from the catalog; a log is added only once it is there
        until { vm.uiStateFlow.value.variety == "v1" }
        // New logs take this length, which is why the expected Timber has 6.1f.
        vm.setLengthFilter("6.1")
    }

    @After
    fun tearDown() {
        db.close()
        System.clearProperty(RetrofitNetwork.BaseUrlProperty)
    }

    /** Runs the main looper (the view model's coroutines) until done holds. */
    private fun until(done: () -> Boolean) {
        // A five-second deadline; past it, check throws IllegalStateException with the text timed
        // out.
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs the queued main-thread tasks. The sleep gives the IO threads time between
            // rounds.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Waits for a Job returned by the view model by idling the main looper until it completes.
     */
    private fun run(job: Job) = until { job.isCompleted }

    private fun logsWhen(done: (List<Timber>) -> Boolean): List<Timber> {
        var logs = emptyList<Timber>()
        // Takes the flow's current list each round and returns the first one that done accepts.
        until { logs = runBlocking { repo.observeEntries().first() }; done(logs) }
        return logs
    }

    @Test
    fun addCountsUpTheMatchingLogElseCreatesOne() {
        // The first add of diameter 24 creates a log with a count of 1.
        run(vm.launchAddTimber(24))
        logsWhen { it.size == 1 }
        // A second add of 24 raises the same log to 2 instead of creating another.
        run(vm.launchAddTimber(24))
        logsWhen { it.singleOrNull()?.number == 2 }
        // Diameter 30 has no log yet, so a new one starts at 1.
        run(vm.launchAddTimber(30))

        val logs = logsWhen { it.size == 2 }.sortedBy { it.diameter }
        assertEquals(listOf(24 to 2, 30 to 1), logs.map { it.diameter to it.number })
        // The new log takes variety v1, user ivanov, length 6.1, today's date, PENDING_CREATE and
        // version 0.
        assertEquals(Timber(logs[1].id, "v1", "ivanov", 6.1f, 30, 1, LocalDate.now(), SyncStatus.PENDING_CREATE, 0), logs[1])
    }

    @Test
    fun minusCountsDownThenDeletesTheLog() {
        run(vm.launchAddTimber(24))
        logsWhen { it.size == 1 }
        run(vm.launchAddTimber(24))
        val log = logsWhen { it.singleOrNull()?.number == 2 }.single()

        // The count drops from 2 to 1. The next decrement, from 1, deletes the row.
        run(vm.decrementTimber(log))
        logsWhen { it.singleOrNull()?.number == 1 }
        run(vm.decrementTimber(log))
        assertEquals(emptyList<Timber>(), logsWhen { it.isEmpty() })
    }

    @Test
    fun volumeComesFromTheTableElseFromTheFormula() {
        fun log(diameter: Int, length: Float, number: Int) =
            Timber("t$diameter", "v1", "ivanov", length, diameter, number, LocalDate.now(), SyncStatus.SYNCED, 0)
        // Keys pair a diameter with a length as a Double; the value is the volume of one log.
        val table = mapOf((24 to 6.1) to 0.33)

        // 2 × 0.33 from the table (a length of 6.1f finds the key 6.1); 3 × π·0.2²/4·4 by the formula
        val volume = vm.calculateVolume(listOf(log(24, 6.1f, 2), log(20, 4f, 3)), table)
        // Works out to 0.66 + 0.37699 ≈ 1.03699. The 1e-9 tolerance allows for floating-point
        // rounding in the sum.
        assertEquals(0.66 + 3 * Math.PI * 0.04 / 4 * 4, volume, 1e-9)
    }
}
