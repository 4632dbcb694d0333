package app.di;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;

import androidx.lifecycle.ViewModel;

import app.auth.AuthPreferences;
import app.sync.AuthRepository;

public final class AuthViewModel extends ViewModel {
    private final AuthPreferences authPrefs;
    private final AuthRepository authRepository;
    private final StateFlow<Boolean> isLoggedIn;
    private final StateFlow<Boolean> logoutRequired;

    /**
     * getLogoutRequired exposes the requires-reauth flow and getIsLoggedIn the offline-access flow. Both
     * are read once here, so every call returns the same object.
     */
    public AuthViewModel(AuthPreferences authPrefs, AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(authPrefs, "authPrefs");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authPrefs = authPrefs;
        this.authRepository = authRepository;
        this.logoutRequired = authPrefs.getRequiresReauthFlow();
        this.isLoggedIn = authPrefs.getOfflineAccessFlow();
    }

    public final StateFlow<Boolean> getIsLoggedIn() {
        return this.isLoggedIn;
    }

    public final StateFlow<Boolean> getLogoutRequired() {
        return this.logoutRequired;
    }

    public final void logout() {
        this.authRepository.logout();
    }

    /** The login screen is showing: the request to go there is handled. */
    public final void onLogoutHandled() {
        this.authPrefs.setRequiresReauth(false);
    }
}
