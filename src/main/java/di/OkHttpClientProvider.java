/*
 * Static bridge that forwards the header interceptor, the Interceptor and the TokenAuthenticator
 * to NetworkModule.INSTANCE.provideOkHttpClient. It then passes the result through Dagger's
 * non-null check, which throws NullPointerException if the module returned null.
 */
package di;

import app.auth.AuthHeaderInterceptor;
import app.auth.TokenAuthenticator;

import okhttp3.Call;
import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class OkHttpClientProvider implements Factory {
    /**
     * Static entry that delegates to NetworkModule.INSTANCE; returns the module's
     * Call.Factory, checked non-null.
     */
    public static Call.Factory provideOkHttpClient(AuthHeaderInterceptor authInterceptor, Interceptor forbiddenLogoutInterceptor, TokenAuthenticator tokenAuthenticator) {
        return Preconditions.checkNotNullFromProvides(
                NetworkModule.INSTANCE.provideOkHttpClient(authInterceptor, forbiddenLogoutInterceptor, tokenAuthenticator));
    }
}
