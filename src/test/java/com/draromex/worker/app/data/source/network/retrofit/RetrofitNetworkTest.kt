package com.draromex.worker.app.data.source.network.retrofit

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthHeaderInterceptor
import app.auth.AuthPreferences
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetrofitNetworkTest {
    private val server = StubServer()
    private lateinit var prefs: AuthPreferences
    private lateinit var network: RetrofitNetwork

    @Before
    fun setUp() {
        server.start()
        System.setProperty(RetrofitNetwork.BaseUrlProperty, server.url)
        AndroidKeyStoreStub.install()
        prefs = AuthPreferences(ApplicationProvider.getApplicationContext())
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(prefs)).build()
        network = RetrofitNetwork(Json { ignoreUnknownKeys = true }) { client }
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(RetrofitNetwork.BaseUrlProperty)
    }

    private fun login() = runBlocking {
        prefs.saveToken(network.loadByNames("ivanov", "ivanov123").value!!.accessToken, 180000L)
    }

    @Test
    fun loginChecksPasswordAndRequestsNeedAKnownToken() = runBlocking {
        assertEquals(400, network.loadByNames("ivanov", "wrong").code)
        login()
        assertEquals(true, network.refresh().value)

        server.expireTokens()
        assertEquals(401, network.refresh().code)
    }

    @Test
    fun listsPageAndFilterByDate() = runBlocking {
        login()
        val sorts = network.queryBoardSorts(1, 1).value!!
        assertEquals(1, sorts.data.size)
        assertEquals(3, sorts.count)

        val today = LocalDate.now()
        fun log(date: LocalDate) = LogPostRequest(LogItemIn(date.toString(), 1, 0),
            LogIn(4.0f, 20, "291170bf-8942-4fa1-9707-b77dd56161d2"))
        val kept = network.postLog(log(today)).value!!
        network.postLog(log(today.minusDays(3)))
        assertEquals(2, network.putLog(kept.logId, log(today)).value!!.version)

        val page = network.queryDetail(offset = 0, limit = 100, start = today.minusDays(1).toString(), end = today.toString()).value!!
        assertEquals(listOf(kept.logId), page.data.map { it.logId })
        assertEquals(1, page.count)
        assertEquals(404, network.fetchDetail("unknown").code)
    }
}
