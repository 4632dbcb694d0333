package di;

import android.content.Context;

import app.auth.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PrefsProvider implements Factory {
    /**
     * Static entry that delegates to NetworkModule.INSTANCE; the result is cast back to
     * AuthPreferences.
     */
    public static AuthPreferences providePrefs(Context context) {
        return (AuthPreferences) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePrefs(context));
    }
}
