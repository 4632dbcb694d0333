package di;

import app.auth.AuthHeaderInterceptor;
import app.auth.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AuthInterceptorProvider implements Factory {
    /**
     * Static entry that delegates to NetworkModule.INSTANCE; the result is cast back to
     * AuthHeaderInterceptor.
     */
    public static AuthHeaderInterceptor provideAuthInterceptor(AuthPreferences prefs) {
        return (AuthHeaderInterceptor) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthInterceptor(prefs));
    }
}
