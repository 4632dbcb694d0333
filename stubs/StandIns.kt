// What the app needs around it under Robolectric, set up before the app is created (call
// StandIns.install() from a @BeforeClass): the AndroidKeyStore stand-in, and the stand-in server,
// which the setting worker.api.baseUrl then points the app at.
package stubs

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.impl.WorkManagerImpl
import com.draromex.worker.app.data.source.network.retrofit.RetrofitNetwork
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

object StandIns {
    /** One server for the JVM, on a free loopback port. */
    val server: StubServer by lazy { StubServer().also { it.start() } }

    fun install(): StubServer {
        AndroidKeyStoreStub.install()
        System.setProperty(RetrofitNetwork.BaseUrlProperty, server.url)
        return server
    }

    /**
     * Robolectric creates the application anew for every test, while WorkManager's instance
     * outlives it: call this after each test that ran TodoApplication, so that the next test's
     * TodoApplication may initialise WorkManager again, as in a new process.
     */
    fun forgetWorkManager() {
        WorkManagerImpl.getInstance()?.closeDatabase()
        WorkManagerImpl.setDelegate(null)
    }

    /** Robolectric's network has no internet capability, so NetworkChecker says offline until this. */
    fun goOnline(context: Context) {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * A call to the server from another device of ivanov's (a POST of [json], else a GET), e.g. to
     * put rows there that this device then pulls.
     */
    fun otherDevice(path: String, json: String? = null): JSONObject {
        val http = OkHttpClient()
        val login = http.newCall(Request.Builder().url(server.url + "api/v1/login/access-token")
            .post(FormBody.Builder().add("username", "ivanov").add("password", "ivanov123").build()).build()).execute()
        val request = Request.Builder().url(server.url + path)
            .header("Authorization", "Bearer " + JSONObject(login.body.string()).getString("access_token"))
        json?.let { request.post(it.toRequestBody("application/json".toMediaType())) }
        return JSONObject(http.newCall(request.build()).execute().body.string())
    }
}
