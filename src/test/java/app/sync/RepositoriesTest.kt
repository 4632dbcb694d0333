/*
 * Runs the repositories end to end against a local StubServer. setUp wires the graph by hand, and
 * the order matters: the OkHttp client needs AuthRepository, AuthRepository needs the network, and
 * the network gets its client lazily through a captured lateinit. Work the repositories launch in
 * the shared scope is awaited by settle. until polls, with a timeout, for results that arrive in
 * the background. Each test logs in first, then covers one path: credential checks, token renewal,
 * logout on 403, or boards and logs pushed and pulled across syncs.
 */
package app.sync

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthPreferences
import app.db.entity.SyncStatus.PENDING_CREATE
import app.db.entity.SyncStatus.PENDING_UPDATE
import app.db.entity.SyncStatus.SYNCED
import app.ui.topappbar.Feedback
import com.draromex.worker.app.data.source.network.retrofit.BoardIn
import com.draromex.worker.app.data.source.network.retrofit.BoardItemIn
import com.draromex.worker.app.data.source.network.retrofit.BoardPostRequest
import com.draromex.worker.app.data.source.network.retrofit.LogIn
import com.draromex.worker.app.data.source.network.retrofit.LogItemIn
import com.draromex.worker.app.data.source.network.retrofit.LogPostRequest
import com.draromex.worker.app.data.source.network.retrofit.RetrofitNetwork
import di.AuthInterceptorProvider
import di.CoroutineScopeProvider
import di.DatabaseModule
import di.ForbiddenLogoutInterceptorProvider
import di.IoDispatcherProvider
import di.JsonProvider
import di.OkHttpClientProvider
import di.PrefsProvider
import di.SyncManagerProvider
import di.TokenAuthenticatorProvider
import java.time.LocalDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Call
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.AndroidKeyStoreStub
import stubs.StandIns
import stubs.StubServer
import usecase.ClearDatabaseUseCase

/**
 * The repositories wired as AppComponent wires them (the OkHttp client of NetworkModule, so the
 * 403 interceptor and the token authenticator are in play), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {
    /**
     * Started in setUp, and its url becomes the base url property. It is shut down in tearDown.
     */
    private val server = StubServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = DatabaseModule.INSTANCE.provideDatabase(context)
    private val io = IoDispatcherProvider.provideIoDispatcher()
    /**
     * The scope the repositories launch background work in; settle waits on its children.
     */
    private val scope = CoroutineScopeProvider.provideCoroutineScope(io)
    /**
     * The remote queries filter on today at both ends, so every row here is dated today.
     */
    private val today = LocalDate.now()
    private lateinit var prefs: AuthPreferences
    private lateinit var network: RetrofitNetwork
    private lateinit var catalog: CatalogRepository
    private lateinit var auth: AuthRepository
    private lateinit var lumbers: LumberRepository
    private lateinit var timbers: SyncRepository

    @Before
    fun setUp() {
        server.start()
        // Set before any network object exists, and cleared in tearDown so the value does not
        // reach other test classes in the same JVM.
        System.setProperty(RetrofitNetwork.BaseUrlProperty, server.url)
        AndroidKeyStoreStub.install()
        prefs = PrefsProvider.providePrefs(context)
        // The lambda reads this only when a request is made. By then the assignment below has run,
        // which breaks the cycle between the network and auth.
        lateinit var client: Call.Factory
        network = RetrofitNetwork(JsonProvider.provideJson()) { client }
        catalog = CatalogRepository(network, db.varietyDao(), db.breedDao(), prefs, io)
        auth = AuthRepository(network, prefs, db.userDao(), catalog, ClearDatabaseUseCase(db), context, scope, io)
        // auth is passed in so that a 403 reply can log the user out and a 401 can log in again,
        // as the tests below check.
        client = OkHttpClientProvider.provideOkHttpClient(AuthInterceptorProvider.provideAuthInterceptor(prefs),
            ForbiddenLogoutInterceptorProvider.provideForbiddenLogoutInterceptor(auth),
            TokenAuthenticatorProvider.provideTokenAuthenticator(prefs, auth))
        lumbers = LumberRepository(network, db.lumberDao(), db, prefs, db.breedDao(), db.varietyDao(), io, scope)
        timbers = SyncRepository(network, db.timberDao(), db, prefs, db.breedDao(), db.varietyDao(), io, scope)
    }

    @After
    fun tearDown() {
        // Background work may still be writing, so it is awaited before the database closes.
        settle()
        db.close()
        server.shutdown()
        System.clearProperty(RetrofitNetwork.BaseUrlProperty)
    }

    /** Waits for the work the repositories launched in the app scope. */
    private fun settle() = runBlocking {
        // Joined children may start new ones, so the loop repeats until none remain.
        while (scope.coroutineContext.job.children.any()) scope.coroutineContext.job.children.toList().joinAll()
    }

    private fun until(condition: suspend () -> Boolean) = runBlocking {
        // Checks every 20 ms. withTimeout throws after 5 seconds, so a condition that never holds
        // fails the test instead of hanging it.
        withTimeout(5000) { while (!condition()) delay(20) }
    }

    private fun login() = runBlocking {
        // rememberMe stores the credentials, which the token-renewal test needs in order to log in
        // again.
        assertTrue(auth.login("ivanov", "ivanov123", rememberMe = true) is Feedback.ValueFeedback)
        // both lists are loaded in the background after the first login
        until { catalog.observeTreeTypes().first().size == 3 && catalog.observeBoardSorts().first().size == 3 }
    }

    /** The background sync (TimberSync): session restored, logs and boards pushed and pulled, lists. */
    private fun sync() = runBlocking {
        // Builds a new sync manager over the same repositories each time. settle then waits for
        // whatever runSync left running in the scope.
        SyncManagerProvider.provideSyncManager(timbers, lumbers, auth, catalog, context).runSync()
        settle()
    }

    @Test
    fun loginChecksPasswordAndWorkerThenStoresBothLists() = runBlocking {
        // A wrong password gives a CodedFeedback and marks that the user must sign in again.
        assertTrue(auth.login("ivanov", "wrong", rememberMe = true) is Feedback.CodedFeedback)
        assertTrue(prefs.requiresReauth)
        // These credentials are turned down with the server's own message, and no username is
        // saved.
        val manager = auth.login("petrova", "petrova123", rememberMe = true)
        assertEquals("Доступ разрешен только менеджерам", manager.message)
        assertNull(prefs.username)

        login()
        assertEquals("ivanov", prefs.username)
        // A successful login keeps the username and allows offline access.
        assertTrue(prefs.offlineAccessAllowed)
        // board sorts come as (id, name), like tree types
        assertTrue(Pair(FIRST, "Первый сорт") in catalog.observeBoardSorts().first())
        // Both catalog ids used by the later tests must be in the lists that login loaded.
        assertTrue(Pair(PINE, "Сосна") in catalog.observeTreeTypes().first())
    }

    @Test
    fun anExpiredTokenIsRenewedByLoggingInAgainOnce() = runBlocking {
        login()
        // Kept so the check below can show that renewal replaced the token.
        val token = prefs.token
        server.expireTokens()
        // The call meets a 401. The authenticator logs in again with the stored credentials, and
        // the retried call then succeeds with a new token.
        assertEquals(true, network.isWorker().value)
        assertNotEquals(token, prefs.token)

        // with credentials the server no longer takes, the 401 stands
        prefs.saveCredentials("ivanov", "changed")
        // Forces a second renewal. It now fails, so the 401 reaches the caller as the code.
        server.expireTokens()
        assertEquals(401, network.isWorker().code)
    }

    @Test
    fun a403LogsOutAndClearsTheDatabase() = runBlocking {
        login()
        // A local board, so the wipe that follows has a row to remove.
        lumbers.createLumber(PINE, FIRST, "ivanov", 25f, 150f, 6f, 1, today, 0)
        // From here on the server answers this user with 403.
        server.block("ivanov")
        assertEquals(403, network.isWorker().code)
        // The logout and the wipe run in the app scope, so they are awaited before the checks.
        settle()
        assertNull(prefs.token)
        assertNull(prefs.username)
        assertTrue(prefs.requiresReauth)
        assertEquals(emptyList<Any>(), lumbers.observeLumbers().first())
        // The catalog lists are wiped along with the boards.
        assertEquals(emptyList<Any>(), catalog.observeTreeTypes().first())
    }

    @Test
    fun boardsChangedOfflineArePushedAndPulledBack() = runBlocking {
        login()
        // The boards differ only in number. That number keys the local map here and appears as
        // quantity on the server.
        suspend fun create(number: Int) = lumbers.createLumber(PINE, FIRST, "ivanov", 25f, 150f, 6f, number, today, 0)
        suspend fun change(id: String, number: Int) =
            lumbers.updateLumber(id, PINE, FIRST, "ivanov", 25f, 150f, 6f, number, today, lumbers.getLumber(id)!!.version)
        // The server body for a board with the given quantity and the same sizes and catalog ids
        // as the local ones.
        fun onServer(number: Int) = BoardPostRequest(BoardItemIn(today.toString(), number, 0), BoardIn(6f, 150f, 25f, PINE, FIRST))
        suspend fun local() = lumbers.observeLumbers().first().associate { it.number to it.syncStatus }
        // Fetches one page of up to 100 boards dated today; this test makes far fewer.
        suspend fun remote() = network.queryBoards(0, 100, today.toString(), today.toString()).value!!.data
        create(1)
        // The board created as 2 is changed to 3 before any sync. It stays PENDING_CREATE, so the
        // map holds key 3 and never 2.
        change(create(2), 3) // still a create
        create(4)
        lumbers.deleteLumber(create(5)) // never sent: gone at once
        // The device starts out offline here, so all pending rows stay as they are.
        sync() // offline: nothing is sent
        assertEquals(mapOf(1 to PENDING_CREATE, 3 to PENDING_CREATE, 4 to PENDING_CREATE), local())

        StandIns.goOnline(context)
        // Online now, so the three pending creates are sent and marked SYNCED.
        sync()
        assertEquals(mapOf(1 to SYNCED, 3 to SYNCED, 4 to SYNCED), local())
        assertEquals(setOf(1, 3, 4), remote().map { it.quantity }.toSet())
        // After the push every local id matches a server id.
        assertEquals(lumbers.observeLumbers().first().map { it.id }.toSet(), remote().map { it.id }.toSet())

        // the server has newer versions of a synced row and of one changed here, and a new row
        val ids = lumbers.observeLumbers().first().associate { it.number to it.id }
        // Changed locally from 3 to 6, unsent, before the server also changes that board to 8.
        change(ids.getValue(3), 6)
        network.putBoard(ids.getValue(1), onServer(7))
        network.putBoard(ids.getValue(3), onServer(8))
        network.postBoard(onServer(9))
        // The pull gives three results. Synced row 1 takes the server's 7. Row 3 keeps its unsent
        // 6 over the server's 8. The new server row 9 is added as SYNCED, and 4 stays as it was.
        lumbers.fetchRemote()
        assertEquals(mapOf(7 to SYNCED, 6 to PENDING_UPDATE, 4 to SYNCED, 9 to SYNCED), local())
        // The overwritten row also takes the server's version, which is 2 after one put.
        assertEquals(2, lumbers.getLumber(ids.getValue(1))!!.version)

        lumbers.deleteLumber(ids.getValue(4)) // sent at once
        // The delete request runs in the app scope, and settle waits for it to finish.
        settle()
        // This sync sends the pending change, so the server's 8 becomes 6.
        sync()
        assertEquals(mapOf(7 to SYNCED, 6 to SYNCED, 9 to SYNCED), local())
        // The server now holds 7, 6 and 9: board 4 was deleted there, and 8 was replaced by 6.
        assertEquals(setOf(7, 6, 9), remote().map { it.quantity }.toSet())
    }

    @Test
    fun aPullOfMoreThanAPageEndsKeepsUnsentChangesAndTheNextSyncPushes() = runBlocking {
        login()
        StandIns.goOnline(context)
        // 101 boards, one more than a page of 100, with quantities 1 to 101.
        repeat(101) { network.postBoard(BoardPostRequest(BoardItemIn(today.toString(), it + 1, 0), BoardIn(6f, 150f, 25f, PINE, FIRST))) }
        // fetchRemote has to page past the first 100 and stop. The timeout turns an endless paging
        // loop into a failure.
        withTimeout(10_000) { lumbers.fetchRemote() }
        // All 101 boards arrive, and every one is SYNCED.
        assertEquals(101, lumbers.observeLumbers().first().count { it.syncStatus == SYNCED })

        // an unsent change to a board and to a log of the second page outlives the pull's first page
        val board = network.queryBoards(100, 100, today.toString(), today.toString()).value!!.data.single().id
        // The board at offset 100 is the only one on the second page. It is changed locally to 600
        // and left unsent.
        lumbers.updateLumber(board, PINE, FIRST, "ivanov", 25f, 150f, 6f, 600, today, lumbers.getLumber(board)!!.version)
        // Pulls both pages again while the server still has that board's old quantity.
        lumbers.fetchRemote()
        // The unsent 600 survives the pull, still PENDING_UPDATE.
        assertEquals(600 to PENDING_UPDATE, lumbers.getLumber(board)!!.let { it.number to it.syncStatus })
        // 101 logs of one each, with diameters 10 to 110, so again one log lands on the second
        // page.
        repeat(101) { network.postLog(LogPostRequest(LogItemIn(today.toString(), 1, 0), LogIn(4f, it + 10, PINE))) }
        timbers.fetchRemoteLogs()
        // The log alone on the second page. The increment below raises its count from 1 to 2.
        val log = network.queryLogs(100, 100, today.toString(), today.toString()).value!!.data.single().logId
        timbers.incrementEntry(log)
        timbers.fetchRemoteLogs()
        // The second pull keeps the local count of 2 and the PENDING_UPDATE status.
        assertEquals(2 to PENDING_UPDATE, timbers.findEntryById(log)!!.let { it.number to it.syncStatus })

        // A board created after the pulls, numbered 500; the next sync has to send it.
        lumbers.createLumber(PINE, FIRST, "ivanov", 25f, 150f, 6f, 500, today, 0)
        sync()
        assertEquals(SYNCED, lumbers.observeLumbers().first().single { it.number == 500 }.syncStatus)
    }

    @Test
    fun logsChangedOfflineArePushedAndPulledBack() = runBlocking {
        login()
        StandIns.goOnline(context)
        // The logs differ by diameter, which keys the local map, mapped to count and status.
        suspend fun create(diameter: Int, number: Int) = timbers.createEntry(PINE, "ivanov", diameter, 4f, number, today, 0)
        fun onServer(diameter: Int, number: Int) = LogPostRequest(LogItemIn(today.toString(), number, 0), LogIn(4f, diameter, PINE))
        suspend fun local() = timbers.observeEntries().first().associate { it.diameter to (it.number to it.syncStatus) }
        suspend fun remote() = network.queryLogs(0, 100, today.toString(), today.toString()).value!!.data
        create(20, 1)
        // Created with 3 and decremented to 2 before any sync; it is still a create.
        timbers.decrementEntry(create(24, 3)) // still a create
        // A count of 1 decremented reaches 0, so the log is deleted at once and never sent.
        timbers.decrementEntry(create(28, 1)) // the last one: gone at once

        sync()
        // Only diameter 20 with 1 and diameter 24 with 2 reach the server, both SYNCED.
        assertEquals(mapOf(20 to (1 to SYNCED), 24 to (2 to SYNCED)), local())
        assertEquals(setOf(1, 2), remote().map { it.quantity }.toSet())

        // the server has newer versions of a synced row and of one changed here
        val ids = timbers.observeEntries().first().associate { it.diameter to it.id }
        // Local diameter 20 goes from 1 to 2, unsent, before the server sets it to 9.
        timbers.incrementEntry(ids.getValue(20))
        network.putLog(ids.getValue(24), onServer(24, 5))
        network.putLog(ids.getValue(20), onServer(20, 9))
        // The pull gives diameter 24 the server's 5. Diameter 20 keeps its unsent 2 over the
        // server's 9.
        timbers.fetchRemoteLogs()
        assertEquals(mapOf(20 to (2 to PENDING_UPDATE), 24 to (5 to SYNCED)), local())

        timbers.deleteReceipt(ids.getValue(24)) // sent at once
        // The delete request runs in the app scope, and settle waits for it to finish.
        settle()
        // This sync sends diameter 20's count of 2, which replaces the server's 9.
        sync()
        assertEquals(mapOf(20 to (2 to SYNCED)), local())
        // One log remains on the server, with quantity 2.
        assertEquals(listOf(2), remote().map { it.quantity })
    }

    private companion object {
        /**
         * Catalog ids the server lists, as the first test checks. Every board and log here refers
         * to them.
         */
        const val PINE = "291170bf-8942-4fa1-9707-b77dd56161d2"
        const val FIRST = "968c736a-0b22-471e-95f6-c8d07d3e93bd"
    }
}
