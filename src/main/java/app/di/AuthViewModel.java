package app.di;

import l3.t_2;

import x3.J_2;

import y1.K_2;

import app.auth.AuthPreferences;
import app.sync.AuthRepository;

public final class AuthViewModel extends K_2 {
    private final AuthPreferences authPrefs;
    private final AuthRepository authRepository;
    private final J_2 tokenFlow;
    private final J_2 userFlow;

    /**
     * getUserFlow exposes the requires-reauth flow and getTokenFlow the offline-access flow. Both
     * are read once here, so every call returns the same object.
     */
    public AuthViewModel(AuthPreferences authPrefs, AuthRepository authRepository) {
        t_2.g(authPrefs, "authPrefs");
        t_2.g(authRepository, "authRepository");
        this.authPrefs = authPrefs;
        this.authRepository = authRepository;
        this.userFlow = authPrefs.getRequiresReauthFlow();
        this.tokenFlow = authPrefs.getOfflineAccessFlow();
    }

    public final J_2 getTokenFlow() {
        return this.tokenFlow;
    }

    public final J_2 getUserFlow() {
        return this.userFlow;
    }

    public final void logout() {
        this.authRepository.logout();
    }
}
