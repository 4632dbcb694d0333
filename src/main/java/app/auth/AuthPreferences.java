package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.AEADBadTagException;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Keeps auth data in the encrypted preference file "auth_prefs". The requires_reauth flag, the
 * offline_access_allowed flag and the username are mirrored into state holders for observers.
 */
public final class AuthPreferences {
    private final static String KEY_REQUIRES_REAUTH = "requires_reauth";
    private final static String KEY_OFFLINE_ACCESS = "offline_access_allowed";
    private final static String KEY_LISTS_LOADED = "lists_loaded";
    /**
     * One minute: 60 * 1000 = 60000 ms.
     */
    private final static int DEFAULT_AUTH_TIMEOUT_MS = 60 * 1000;

    private final SharedPreferences prefs;
    private final MutableStateFlow requiresReauthState;
    private final StateFlow requiresReauthFlow;
    private final MutableStateFlow offlineAccessState;
    private final MutableStateFlow usernameState;
    private final StateFlow usernameFlow;
    private final StateFlow offlineAccessFlow;
    private final MasterKey masterKey;
    private final int timeoutMillis;

    public AuthPreferences(final Context context) {
        this.timeoutMillis = DEFAULT_AUTH_TIMEOUT_MS;
        SharedPreferences preferences;
        // The callers (DI providers) cannot handle checked exceptions: a keystore or file failure
        // is rethrown unchecked.
        try {
        // Every open of the file must use this same key, including the retry below.
        this.masterKey = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
        try {
            preferences = EncryptedSharedPreferences.create(context, "auth_prefs", this.masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (AEADBadTagException e) {
            // The stored data can no longer be decrypted: drop it and create the file again.
            context.deleteSharedPreferences("auth_prefs");
            // There is only one retry, and a failure here propagates out of the constructor.
            // Token, credentials and all flags start empty after this path.
            preferences = EncryptedSharedPreferences.create(context, "auth_prefs", this.masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        }
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
        this.prefs = preferences;
        // Each state is seeded from disk before the listener is registered. A missing key reads as
        // false.
        this.requiresReauthState = StateFlowKt.MutableStateFlow(this.prefs.getBoolean(KEY_REQUIRES_REAUTH, false));
        this.requiresReauthFlow = FlowKt.asStateFlow(this.requiresReauthState);
        this.offlineAccessState = StateFlowKt.MutableStateFlow(this.prefs.getBoolean(KEY_OFFLINE_ACCESS, false));
        // This must follow the assignment of prefs, because getUsername reads this.prefs.
        this.usernameState = StateFlowKt.MutableStateFlow(getUsername());
        this.usernameFlow = FlowKt.asStateFlow(this.usernameState);
        this.offlineAccessFlow = FlowKt.asStateFlow(this.offlineAccessState);
        // The listener only syncs requires_reauth and offline_access_allowed. The username state
        // changes only through saveToken, saveCredentials and clearSession.
        this.prefs.registerOnSharedPreferenceChangeListener(
                (sharedPrefs, key) -> onPreferenceChanged(this, sharedPrefs, key));
    }

    private static void onPreferenceChanged(
            final AuthPreferences auth,
            final SharedPreferences shared,
            final String key
    ) {

        // A null key names no preference to match, so it is ignored. clearSession resets the
        // states directly.
        if(key == null) return;

        switch (key) {
            case KEY_REQUIRES_REAUTH:
                // Same false default as the constructor, so a removed key reads as false.
                auth.requiresReauthState.setValue(shared.getBoolean(key, false));
                break;
            case KEY_OFFLINE_ACCESS:
                auth.offlineAccessState.setValue(shared.getBoolean(key, false));
                break;
        }

    }

    /**
     * A hot Flow emitting whether a full re-authentication is currently required.
     *
     * This value is automatically updated whenever the underlying SharedPreferences change.
     */
    public final StateFlow getRequiresReauthFlow() {
        return this.requiresReauthFlow;
    }

    public final void setRequiresReauth(final boolean requires) {
        this.prefs.edit().putBoolean(KEY_REQUIRES_REAUTH, requires).apply();
        // The state is set right away instead of waiting for the listener, so observers see the
        // value at once. The listener may then set the same value again.
        this.requiresReauthState.setValue(requires);
    }

    public final boolean getRequiresReauth() {
        return this.prefs.getBoolean(KEY_REQUIRES_REAUTH, false);
    }

    public final boolean getListsLoaded() {
        return isListsLoaded();
    }

    public final boolean isListsLoaded() {
        return this.prefs.getBoolean(KEY_LISTS_LOADED, false);
    }

    public final void setListsLoaded(boolean loaded) {
        this.prefs.edit().putBoolean(KEY_LISTS_LOADED, loaded).apply();
    }

    public final void saveToken(final String token, final Long expiresAt) {
        this.prefs.edit()
                .putString("token", token)
                .putLong("token_expires_at", expiresAt != null ? expiresAt : 0L)
                .apply();
        // The token does not affect the username; this re-reads the stored username into its
        // state. apply updates the in-memory copy before the disk write, so the read sees current
        // data.
        this.usernameState.setValue(this.getUsername());
    }

    // ---- RECORD LOGIN ----
    public final void recordLogin() {
        // Wall-clock milliseconds since the epoch, so the value moves if the device clock is
        // changed.
        this.prefs.edit()
                .putLong("last_login", System.currentTimeMillis())
                .apply();
    }

    /**
     * Saves credentials in a secure encrypted manner.
     *
     * @param username the username to persist.
     * @param password the password to persist.
     */
    public final void saveCredentials(final String username, final String password) {
        // Both values are written in one edit, so they are applied together.
        this.prefs.edit()
                .putString("username", username)
                .putString("password", password)
                .apply();
        this.usernameState.setValue(this.getUsername());
    }

    // ---- TOKEN RETRIEVAL ----
    public final String getToken() {
        // Null when no token has been saved or after clearSession.
        return this.prefs.getString("token", null);
    }

    /**
     * A hot Flow emitting the current username or {@code null} when unset.
     */
    public final StateFlow getUsernameFlow() {
        return this.usernameFlow;
    }

    /**
     * A hot Flow emitting whether offline access is currently allowed.
     *
     * This value is automatically updated whenever the underlying SharedPreferences change.
     */
    public final StateFlow getOfflineAccessFlow() {
        return this.offlineAccessFlow;
    }

    /**
     * Returns the saved username if any.
     *
     * @return the username or {@code null} if none has been saved yet.
     */
    public final String getUsername() {
        return this.prefs.getString("username", null);
    }

    /**
     * Returns the saved password if any.
     *
     * @return the password or {@code null} if none has been saved yet.
     */
    public final String getPassword() {
        return this.prefs.getString("password", null);
    }

    // ---- CLEAR SESSION ----
    public final void clearSession() {
        // clear removes every key, including lists_loaded, last_login, the token and the
        // credentials.
        this.prefs.edit()
                .clear()
                .apply();
        // These values exist only in memory. The file no longer holds requires_reauth, so a new
        // instance starts with false.
        this.requiresReauthState.setValue(true);
        this.offlineAccessState.setValue(false);
        this.usernameState.setValue(null);
    }

    /**
     * Sets whether the user should be allowed offline access.
     *
     * This value is persisted and emitted through {@link #getOfflineAccessFlow()}.
     *
     * @param allowed {@code true} when offline access should be permitted.
     */
    public final boolean getOfflineAccessAllowed() {
        return this.prefs.getBoolean(KEY_OFFLINE_ACCESS, false);
    }

    public final void setOfflineAccessAllowed(boolean allowed) {
        this.prefs.edit().putBoolean(KEY_OFFLINE_ACCESS, allowed).apply();
        // Same order as setRequiresReauth: persist first, then update the state directly.
        this.offlineAccessState.setValue(allowed);
    }
}
