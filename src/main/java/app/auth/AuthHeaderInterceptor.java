/*
 * Adds an "Authorization: Bearer <token>" header to each outgoing request when AuthPreferences
 * holds a token. The token is read again on every request, so a token saved or cleared there takes
 * effect on the next call.
 */
package app.auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {

    private final AuthPreferences prefs;

    public AuthHeaderInterceptor(final AuthPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Adds a bearer token header to the request when a token is stored.
     */
    @Override
    public final Response intercept(final Interceptor.Chain chain) throws IOException {
        String token = prefs.getToken();
        var request = chain.request();
        // With no stored token, the original request goes on unchanged.
        if (token != null) {
            request = request.newBuilder()
                    .addHeader("Authorization", "Bearer " + token)
                    .build();
        }
        return chain.proceed(request);
    }
}
