/*
 * Checks two things about AuthPreferences. Token and credentials must survive into a second
 * instance, and the raw auth_prefs SharedPreferences must not show the username in readable form.
 */
package app.auth

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.AndroidKeyStoreStub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthPreferencesTest {

    @Test
    fun tokenAndCredentialsAreStoredEncryptedAndReadBack() {
        // The keystore stub must be in place before the first AuthPreferences is built, because
        // both instances need the same master key.
        AndroidKeyStoreStub.install()
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthPreferences(context).apply {
            saveToken("token-1", 180000L)
            saveCredentials("ivanov", "ivanov123")
        }

        // A new instance finds the master key in the keystore and decrypts the file.
        val again = AuthPreferences(context)
        assertEquals("token-1", again.token)
        assertEquals("ivanov", again.username)
        assertEquals("ivanov123", again.password)
        val raw = context.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE).all.toString()
        // The whole raw map is dumped, keys and values together. The password ivanov123 also
        // contains ivanov, so this one check covers both stored credentials.
        assertFalse(raw.contains("ivanov"))
    }
}
