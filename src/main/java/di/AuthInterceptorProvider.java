package di;

import app.auth.AuthHeaderInterceptor;
import app.auth.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AuthInterceptorProvider implements Factory {
    /**
     * Static entry that delegates to NetworkModule.INSTANCE; returns the module's
     * AuthHeaderInterceptor, checked non-null.
     */
    public static AuthHeaderInterceptor provideAuthInterceptor(AuthPreferences prefs) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthInterceptor(prefs));
    }
}
