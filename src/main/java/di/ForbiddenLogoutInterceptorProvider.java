package di;

import app.sync.AuthRepository;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ForbiddenLogoutInterceptorProvider implements Factory {
    /**
     * Static entry that delegates to NetworkModule.INSTANCE; returns the module's Interceptor, checked non-null.
     */
    public static Interceptor provideForbiddenLogoutInterceptor(
            AuthRepository authRepository) {
        return Preconditions.checkNotNullFromProvides(
                NetworkModule.INSTANCE.provideForbiddenLogoutInterceptor(authRepository));
    }
}
