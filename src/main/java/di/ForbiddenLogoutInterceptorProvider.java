package di;

import app.sync.AuthRepository;

public abstract class ForbiddenLogoutInterceptorProvider implements U2.g_2 {
    /**
     * Static entry that delegates to NetworkModule.INSTANCE; the result is cast back to M3.w_2.
     */
    public static M3.w_2 provideForbiddenLogoutInterceptor(
            AuthRepository authRepository) {
        return (M3.w_2) U2.f_2.c(
                NetworkModule.INSTANCE.provideForbiddenLogoutInterceptor(authRepository));
    }
}
