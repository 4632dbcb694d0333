package di;

import app.auth.AuthHeaderInterceptor;
import auth.TokenAuthenticator;

public abstract class OkHttpClientProvider implements U2.g_2 {
    /**
     * Static entry that delegates to NetworkModule.INSTANCE; the returned client is cast back to
     * M3.e_2.a_2.
     */
    public static M3.e_2.a_2 provideOkHttpClient(AuthHeaderInterceptor authInterceptor, M3.w_2 forbiddenLogoutInterceptor, TokenAuthenticator tokenAuthenticator) {
        return (M3.e_2.a_2) U2.f_2.c(
                NetworkModule.INSTANCE.provideOkHttpClient(authInterceptor, forbiddenLogoutInterceptor, tokenAuthenticator));
    }
}
