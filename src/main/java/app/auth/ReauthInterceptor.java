/*
 * Passes each request on, then calls AuthRepository's logout when the response is HTTP 403. The
 * same response is still returned to the caller, so the logout never changes what the request
 * sees.
 */
package app.auth;

import app.sync.AuthRepository;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ReauthInterceptor implements Interceptor {

    private final AuthRepository authRepository;

    public ReauthInterceptor(final AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    /**
     * On a 403 response calls the repository's logout; any error from it is ignored.
     */
    @Override
    public final Response intercept(final Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Only 403 triggers logout; every other status, 401 included, passes through untouched.
        if(response.code() == 403) {
            try {
                this.authRepository.logout();
            } catch (Throwable ignored) {}
        }
        return response;
    }
}
