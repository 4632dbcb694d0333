// What the app needs around it under Robolectric, set up before the app is created (call
// StandIns.install() from a @BeforeClass): the AndroidKeyStore stand-in, and the stand-in server,
// which the setting worker.api.baseUrl then points the app at.
package stubs

import com.draromex.worker.app.data.source.network.retrofit.RetrofitNetwork

object StandIns {
    /** One server for the JVM, on a free loopback port. */
    val server: StubServer by lazy { StubServer().also { it.start() } }

    fun install(): StubServer {
        AndroidKeyStoreStub.install()
        System.setProperty(RetrofitNetwork.BaseUrlProperty, server.url)
        return server
    }
}
