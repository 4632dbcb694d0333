/*
 * Runs LumberViewModel over the real repositories, a Robolectric database and a local StubServer.
 * setUp installs the key store provider and sets the base URL before AuthPreferences and
 * RetrofitNetwork are created, logs in, syncs the tree types and board sorts, and only then builds
 * the view model. The test seeds one board on the server and two locally, refreshes, and reads
 * lumberList through list, which waits for a state meeting a condition. It then switches to
 * yesterday and deletes that day's board.
 */
package lumber

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthHeaderInterceptor
import app.auth.AuthPreferences
import app.db.entity.SyncStatus.SYNCED
import app.sync.AuthRepository
import app.sync.CatalogRepository
import app.sync.LumberRepository
import com.draromex.worker.app.data.source.network.retrofit.BoardIn
import com.draromex.worker.app.data.source.network.retrofit.BoardItemIn
import com.draromex.worker.app.data.source.network.retrofit.BoardPostRequest
import com.draromex.worker.app.data.source.network.retrofit.RetrofitNetwork
import di.CoroutineScopeProvider
import di.DatabaseModule
import di.IoDispatcherProvider
import di.JsonProvider
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.AndroidKeyStoreStub
import stubs.StubServer
import usecase.ClearDatabaseUseCase

/** The lumber list's view model over the real repositories, the database and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LumberViewModelTest {
    private val server = StubServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = DatabaseModule.INSTANCE.provideDatabase(context)
    private val io = IoDispatcherProvider.provideIoDispatcher()
    private val scope = CoroutineScopeProvider.provideCoroutineScope(io)
    /**
     * Fixed ids used for every board in the test; the name assertions expect them to be in the
     * lists that setUp syncs.
     */
    private val pine = "291170bf-8942-4fa1-9707-b77dd56161d2"
    private val firstSort = "968c736a-0b22-471e-95f6-c8d07d3e93bd"
    private lateinit var prefs: AuthPreferences
    private lateinit var network: RetrofitNetwork
    private lateinit var lumbers: LumberRepository
    private lateinit var viewModel: LumberViewModel

    @Before
    fun setUp() = runBlocking {
        // Main is replaced so that viewModelScope coroutines start at once on the calling thread;
        // resetMain in tearDown restores it for later tests.
        Dispatchers.setMain(Dispatchers.Unconfined)
        server.start()
        // Set before RetrofitNetwork is created below, so that its requests go to this server's
        // port.
        System.setProperty(RetrofitNetwork.BaseUrlProperty, server.url)
        AndroidKeyStoreStub.install()
        prefs = AuthPreferences(context)
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(prefs)).build()
        network = RetrofitNetwork(JsonProvider.provideJson()) { client }
        val catalog = CatalogRepository(network, db.varietyDao(), db.breedDao(), prefs, io)
        val auth = AuthRepository(network, prefs, db.userDao(), catalog, ClearDatabaseUseCase(db), context, scope, io)
        lumbers = LumberRepository(network, db.lumberDao(), db, prefs, db.breedDao(), db.varietyDao(), io, scope)
        // Login and both syncs finish before the view model is built; the name lookups in the test
        // rely on the synced reference lists.
        auth.login("ivanov", "ivanov123", rememberMe = true)
        catalog.syncTreeTypes()
        catalog.syncBoardSorts()
        viewModel = LumberViewModel(lumbers, SavedStateHandle(), catalog, auth, prefs)
    }

    @After
    fun tearDown() {
        // JUnit makes a new instance for each test, so every test gets its own server and
        // database, and both are closed here.
        db.close()
        server.shutdown()
        // Cleared so that a later test does not reach this server after it has been shut down.
        System.clearProperty(RetrofitNetwork.BaseUrlProperty)
        Dispatchers.resetMain()
    }

    /**
     * Collects lumberList until a state meets condition and returns that state; withTimeout makes
     * a wrong expectation fail after 5 s instead of hanging.
     */
    private fun list(condition: (LumberUiState) -> Boolean) = runBlocking {
        withTimeout(5000) { viewModel.lumberList.first(condition) }
    }

    private suspend fun create(height: Float, width: Float, length: Float, number: Int, date: LocalDate) =
        lumbers.createLumber(pine, firstSort, "ivanov", height, width, length, number, date, 0)

    @Test
    fun refreshSyncsAndTheListShowsTheChosenDayWithItsTotals() = runBlocking {
        val today = LocalDate.now()
        // a board another device sent today, and two boards saved here offline
        network.postBoard(BoardPostRequest(BoardItemIn(today.toString(), 10, 0), BoardIn(6f, 150f, 25f, pine, firstSort)))
        create(50f, 200f, 4f, 3, today)
        create(40f, 100f, 3f, 5, today.minusDays(1))

        // list waits until both of today's rows are SYNCED, so the totals are read only after the
        // refresh has finished.
        viewModel.refresh()
        // 25×150 mm × 6 m × 10 + 50×200 mm × 4 m × 3 = 0.225 + 0.12 m³
        val todays = list { state -> state.items.size == 2 && state.items.all { it.syncStatus == SYNCED } }
        // 13 = 10 from the posted board + 3 saved today; yesterday's 5 fall outside the day.
        assertEquals(13, todays.allNumberOfDay)
        assertEquals(0.345, todays.allVolumeOfDay, 1e-6)
        assertEquals("Сосна", viewModel.getVarietyNameById(todays.items[0].varietyId))
        assertEquals("Первый сорт", viewModel.getBreedNameById(todays.items[0].breedId))

        // the top bar's choice, as LumberScreen passes it on
        val yesterday = LumberViewModel.getFilterTypeForTitle("Вчера")!!
        viewModel.setFilterType(yesterday)
        viewModel.loadLumberByFilter(yesterday)
        val yesterdays = list { it.items.size == 1 }
        assertEquals(5, yesterdays.allNumberOfDay)
        // 40×100 mm is 0.004 m², × 3 m × 5 boards = 0.06 m³.
        assertEquals(0.06, yesterdays.allVolumeOfDay, 1e-6)
        // The title maps to a filter type and back to the same title.
        assertEquals("Вчера", LumberViewModel.getTitleForFilterType(viewModel.selectedDataUiState.value.lumberFilterType))
        // The yesterday filter also moves currentDate one day back from today.
        assertEquals(today.minusDays(1), viewModel.selectedDataUiState.value.currentDate)

        // a deleted board leaves the day's list and totals at once
        viewModel.deleteLumber(yesterdays.items.single())
        // A delta of 0.0 means the total must be exactly zero, not merely close.
        assertEquals(0.0, list { it.items.isEmpty() }.allVolumeOfDay, 0.0)
    }
}
