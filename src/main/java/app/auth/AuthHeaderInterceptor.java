package app.auth;

import M3.D_2;
import M3.w_2;

public final class AuthHeaderInterceptor implements w_2 {

    private final AuthPreferences prefs;

    public AuthHeaderInterceptor(final AuthPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Adds a bearer token header to the request when a token is stored.
     */
    @Override
    public final D_2 a(final w_2.a_2 chain) {
        // The token is read on every request, so a newly saved token applies from the next call.
        String token = prefs.getToken();
        var request = chain.b();
        // With no stored token, the request goes on unchanged and has no Authorization header.
        if (token != null) {
            request = request.h()
                    .a("Authorization", "Bearer " + token)
                    .b();
        }
        return chain.a(request);
    }
}
