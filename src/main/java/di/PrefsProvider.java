package di;

import android.content.Context;

import app.auth.AuthPreferences;

public abstract class PrefsProvider implements U2.g_2 {
    /**
     * Static entry that delegates to NetworkModule.INSTANCE; the result is cast back to
     * AuthPreferences.
     */
    public static AuthPreferences providePrefs(Context context) {
        return (AuthPreferences) U2.f_2.c(NetworkModule.INSTANCE.providePrefs(context));
    }
}
