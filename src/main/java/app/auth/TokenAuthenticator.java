/*
 * Recovers from HTTP 401 replies by logging in again once and replaying the failed request. OkHttp
 * calls authenticate on the failed call's thread. The method blocks there on
 * repository.checkAccess, then copies the original request with an Authorization header read from
 * prefs. The reauthenticating flag is shared by every call through this instance, so only one
 * re-login runs at a time.
 */
package app.auth;

import app.sync.AuthRepository;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class TokenAuthenticator implements Authenticator {

    private final AuthPreferences prefs;
    private final AuthRepository repository;
    // Set while a re-login runs: its own first request (checkAccess pings the server with the old
    // token) gets a 401 too, and must not start another re-login.
    private final AtomicBoolean reauthenticating = new AtomicBoolean(false);

    public TokenAuthenticator(final AuthPreferences prefs, final AuthRepository repository) {
        this.prefs = prefs;
        this.repository = repository;
    }

    /**
     * On a 401 logs in again with the stored credentials, once, and retries the request with the
     * new token. The login request itself and a request already retried get no second try (null).
     */
    @Override
    public Request authenticate(final Route route, final Response response) throws IOException {
        // Gives up in three cases. The first is a 401 from the login path itself. The second is a
        // set priorResponse, which means this reply answers a retry; a second 401 after re-login
        // ends here instead of looping. The third is a failed compareAndSet while another re-login
        // runs, so concurrent 401s on other calls get null instead of waiting.
        if (response.request().url().encodedPath().endsWith("/login/access-token")
                || response.priorResponse() != null
                || !reauthenticating.compareAndSet(false, true)) {
            return null;
        }
        try {
            // checkAccess calls only RetrofitNetwork methods that take no mutex: the request that
            // got this 401 may hold it.
            Boolean loggedIn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repository.checkAccess(continuation));
            if (!loggedIn) {
                return null;
            }
        } catch (InterruptedException e) {
            // runBlocking throws InterruptedException, which authenticate cannot declare, so it
            // becomes an IOException subtype.
            throw new InterruptedIOException();
        } finally {
            // Cleared on every exit, including a false result or an exception, so a later 401 can
            // try again.
            reauthenticating.set(false);
        }
        // The application interceptors do not run again for the retry, so the header is set here.
        return response.request().newBuilder()
                .header("Authorization", "Bearer " + prefs.getToken())
                .build();
    }
}
