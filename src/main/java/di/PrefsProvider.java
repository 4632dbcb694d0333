package di;

import android.content.Context;

import app.auth.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PrefsProvider implements Factory {
    /**
     * Static entry that delegates to NetworkModule.INSTANCE; returns the module's
     * AuthPreferences, checked non-null.
     */
    public static AuthPreferences providePrefs(Context context) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePrefs(context));
    }
}
