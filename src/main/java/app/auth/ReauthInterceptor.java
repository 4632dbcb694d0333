package app.auth;

import app.sync.AuthRepository;

import M3.D_2;
import M3.w_2;

public final class ReauthInterceptor implements w_2 {

    private final AuthRepository authRepository;

    public ReauthInterceptor(final AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    /**
     * On a 403 response calls the repository's logout; any error from it is ignored.
     */
    @Override
    public final D_2 a(final w_2.a_2 chain) {
        D_2 response = chain.a(chain.b());
        // Only 403 triggers logout; 401 and other codes pass through. The response is returned in
        // every case.
        if(response.m() == 403) {
            try {
                // A logout failure must not replace the response, so it is dropped.
                this.authRepository.logout();
            } catch (Throwable ignored) {}
        }
        return response;
    }
}
