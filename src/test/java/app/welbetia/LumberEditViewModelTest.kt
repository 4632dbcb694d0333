/*
 * Drives LumberEditViewModel against the real CatalogRepository and LumberRepository, both built
 * on the app's database. setUp stores credentials and seeds one user, one variety and one sort.
 * Each test fills the form through the setters and calls save. The saved helper then waits for
 * uiState to report isLumberSaved and reads back the only stored row. The edit test first creates
 * a row through the repository, then hands its id to the view model through SavedStateHandle under
 * "lumberId", so the form loads that record instead of starting empty.
 */
package app.welbetia

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthPreferences
import app.db.entity.BoardSortEntity
import app.db.entity.SyncStatus.PENDING_CREATE
import app.db.entity.TreeTypeEntity
import app.db.entity.UserEntity
import app.di.Strings
import app.sync.CatalogRepository
import app.sync.LumberRepository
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

/** The add/edit form's view model over the real repositories and the database (offline: no server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LumberEditViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Each test instance gets its own database handle, and tearDown closes it.
     */
    private val db = DatabaseModule.INSTANCE.provideDatabase(context)
    private val io = IoDispatcherProvider.provideIoDispatcher()
    /**
     * Seeded as the only variety and used again as the variety of the row that the edit test
     * creates.
     */
    private val pine = "291170bf-8942-4fa1-9707-b77dd56161d2"
    private val firstSort = "968c736a-0b22-471e-95f6-c8d07d3e93bd"
    private lateinit var prefs: AuthPreferences
    private lateinit var catalog: CatalogRepository
    private lateinit var lumbers: LumberRepository

    @Before
    fun setUp() = runBlocking {
        // With an unconfined main dispatcher, work the view model starts runs at once on the
        // calling thread. That is why the refusal message can be asserted right after save() with
        // no waiting.
        Dispatchers.setMain(Dispatchers.Unconfined)
        // Installed before AuthPreferences is created on the next line.
        AndroidKeyStoreStub.install()
        prefs = AuthPreferences(context)
        // The stored username is what the saved lumber carries as userId, as the first test
        // checks.
        prefs.saveCredentials("ivanov", "ivanov123")
        val network = RetrofitNetwork(JsonProvider.provideJson()) { OkHttpClient() }
        catalog = CatalogRepository(network, db.varietyDao(), db.breedDao(), prefs, io)
        lumbers = LumberRepository(network, db.lumberDao(), db, prefs, db.breedDao(), db.varietyDao(), io,
            CoroutineScopeProvider.provideCoroutineScope(io))
        // Without these rows the form would have no user, variety or sort to save against.
        db.userDao().upsertAll(listOf(UserEntity("ivanov", "ivanov")))
        db.varietyDao().upsertAll(listOf(TreeTypeEntity(pine, "Сосна")))
        db.breedDao().insertAll(listOf(BoardSortEntity(firstSort, "Первый сорт")))
    }

    @After
    fun tearDown() {
        db.close()
        Dispatchers.resetMain()
    }

    /**
     * Waits up to 5 s for the saved flag, then takes the first emission of the lumber list.
     * single() fails the test unless exactly one row was stored.
     */
    private fun saved(viewModel: LumberEditViewModel) = runBlocking {
        withTimeout(5000) { viewModel.uiState.first { it.isLumberSaved } }
        lumbers.observeLumbers().first().single()
    }

    @Test
    fun addRefusesABadCountAndStoresTheThinnerSideAsHeight() {
        val viewModel = LumberEditViewModel(lumbers, catalog, prefs, SavedStateHandle())
        viewModel.setHeight("50")
        viewModel.setWidth("20")
        // A count of 2.5 is not a whole number, so save is refused with invalidLumberData and
        // nothing is stored.
        viewModel.setNumber("2.5")
        viewModel.save()
        assertEquals(Strings.invalidLumberData, viewModel.uiState.value.userMessage)
        // Clears the message so that the next save starts without the earlier error.
        viewModel.clearErrors()

        viewModel.setNumber("3")
        viewModel.save()
        val lumber = saved(viewModel)
        // The height was entered as 50 and the width as 20, so the thinner side (20) is stored as
        // height and 50 as width. The length was never set, so the stored 6 is the form's starting
        // value.
        assertEquals(listOf(20f, 50f, 6f), listOf(lumber.height, lumber.width, lumber.length))
        assertEquals(3, lumber.number)
        assertEquals("ivanov", lumber.userId)
        // A row created offline waits for upload as PENDING_CREATE.
        assertEquals(PENDING_CREATE, lumber.syncStatus)
    }

    @Test
    fun editUpdatesTheSameRecordAndSwapsToo() = runBlocking {
        // Creates a 25 × 150 board, 6 m long, with 10 pieces dated today, and returns the new
        // row's id.
        val id = lumbers.createLumber(pine, firstSort, "ivanov", 25f, 150f, 6f, 10, LocalDate.now(), 0)
        val viewModel = LumberEditViewModel(lumbers, catalog, prefs, SavedStateHandle(mapOf("lumberId" to id)))
        // Waits until the form has loaded the record. The Float 150f is shown as the string
        // "150.0".
        withTimeout(5000) { viewModel.uiState.first { it.width == "150.0" } }
        // A height of 300 exceeds the stored width of 150, so the save swaps them: height 150 and
        // width 300, on the same id.
        viewModel.setHeight("300")
        viewModel.save()
        val lumber = saved(viewModel)
        assertEquals(id, lumber.id)
        assertEquals(listOf(150f, 300f), listOf(lumber.height, lumber.width))
    }
}
