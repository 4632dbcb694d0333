// What the app needs around it under Robolectric, set up before the app is created (call
// StandIns.install() from a @BeforeClass): the AndroidKeyStore stand-in, and the stand-in server,
// which the setting worker.api.baseUrl then points the app at.
package stubs

import androidx.work.impl.WorkManagerImpl
import com.draromex.worker.app.data.source.network.retrofit.RetrofitNetwork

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
}
