package di;

import app.auth.AuthHeaderInterceptor;
import app.auth.AuthPreferences;

public abstract class AuthInterceptorProvider implements U2.g_2 {
    /**
     * Static entry that delegates to NetworkModule.INSTANCE; the result is cast back to
     * AuthHeaderInterceptor.
     */
    public static AuthHeaderInterceptor provideAuthInterceptor(AuthPreferences prefs) {
        return (AuthHeaderInterceptor) U2.f_2.c(NetworkModule.INSTANCE.provideAuthInterceptor(prefs));
    }
}
