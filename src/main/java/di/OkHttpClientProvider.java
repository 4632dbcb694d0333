package di;

import app.auth.AuthHeaderInterceptor;
import app.auth.TokenAuthenticator;

import okhttp3.Call;
import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class OkHttpClientProvider implements Factory {
    /**
     * Static entry that delegates to NetworkModule.INSTANCE; the returned client is cast back to
     * Call.Factory.
     */
    public static Call.Factory provideOkHttpClient(AuthHeaderInterceptor authInterceptor, Interceptor forbiddenLogoutInterceptor, TokenAuthenticator tokenAuthenticator) {
        return (Call.Factory) Preconditions.checkNotNullFromProvides(
                NetworkModule.INSTANCE.provideOkHttpClient(authInterceptor, forbiddenLogoutInterceptor, tokenAuthenticator));
    }
}
