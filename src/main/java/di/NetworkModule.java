package di;

import M3.A_2;
import M3.z_2;

import W2.K_2;

import app.auth.AuthHeaderInterceptor;
import app.auth.AuthPreferences;
import app.auth.ReauthInterceptor;
import auth.TokenAuthenticator;

import app.sync.AuthRepository;
import app.sync.CatalogRepository;
import app.sync.LumberRepository;
import app.sync.TimberRepository;

import sync.TimberSync;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public final class NetworkModule {
    public static final NetworkModule INSTANCE;

    private NetworkModule() {
    }

    private static void logMessage(String message) {
        l3.t_2.g(message, "message");
        g4.a_2.a.e("OkHttp").a(message);
    }

    /**
     * Lambda body for provideJson: it sets five flags on the builder, and only the last one is
     * false.
     */
    private static K_2 configureJson(Object input) {
        J3.d_2 builder = (J3.d_2) input;
        l3.t_2.g(builder, "$this$Json");
        builder.d(true);
        builder.f(true);
        builder.e(true);
        builder.c(true);
        builder.g(false);
        return K_2.a;
    }

    public final M3.e_2.a_2 provideOkHttpClient(AuthHeaderInterceptor authInterceptor, M3.w_2 forbiddenLogoutInterceptor, TokenAuthenticator tokenAuthenticator) {
        l3.t_2.g(authInterceptor, "authInterceptor");
        l3.t_2.g(forbiddenLogoutInterceptor, "forbiddenLogoutInterceptor");
        l3.t_2.g(tokenAuthenticator, "tokenAuthenticator");
        // Paired with O1.a_2.b() in the finally block, so the closing call runs even if building
        // the client throws.
        O1.a_2.a("OkHttpClient");

        M3.e_2.a_2 client;
        try {
            // Configured with BODY level but not attached; the client gets a default logging interceptor.
            Z3.a_2 loggingInterceptor = new Z3.a_2(message -> logMessage(message));
            loggingInterceptor.c(Z3.a_2.a_3.BODY);
            // Chain order is forbiddenLogoutInterceptor, then authInterceptor, then
            // tokenAuthenticator via b(), then a default logging instance. Protocols list HTTP/2
            // before HTTP/1.1.
            client = (new z_2.a_2()).a(forbiddenLogoutInterceptor).a(authInterceptor).b(tokenAuthenticator).a(new Z3.a_2(null, 1, null)).J(X2.t_2.p(new A_2[]{A_2.HTTP_2, A_2.HTTP_1_1})).e(new M3.k_2(5, 5L, TimeUnit.MINUTES)).d(30L, TimeUnit.SECONDS).K(30L, TimeUnit.SECONDS).S(30L, TimeUnit.SECONDS).c();
        } finally {
            O1.a_2.b();
        }

        return client;
    }

    /**
     * Each call builds a new interceptor wrapping the given prefs.
     */
    public final AuthHeaderInterceptor provideAuthInterceptor(AuthPreferences prefs) {
        l3.t_2.g(prefs, "prefs");
        return new AuthHeaderInterceptor(prefs);
    }

    /**
     * Each call builds a new AuthPreferences over the given context.
     */
    public final AuthPreferences providePrefs(Context context) {
        l3.t_2.g(context, "context");
        return new AuthPreferences(context);
    }

    /**
     * Declared as M3.w_2, so callers see only that type while a ReauthInterceptor is built.
     */
    public final M3.w_2 provideForbiddenLogoutInterceptor(AuthRepository authRepository) {
        l3.t_2.g(authRepository, "authRepository");
        return new ReauthInterceptor(authRepository);
    }

    /**
     * Each call constructs a new TimberSync; the catalog repository is passed in as
     * lookupRepository.
     */
    public final TimberSync provideSyncManager(TimberRepository timberRepository, LumberRepository lumberRepository, AuthRepository authRepository, CatalogRepository lookupRepository, Context context) {
        l3.t_2.g(timberRepository, "timberRepository");
        l3.t_2.g(lumberRepository, "lumberRepository");
        l3.t_2.g(authRepository, "authRepository");
        l3.t_2.g(lookupRepository, "lookupRepository");
        l3.t_2.g(context, "context");
        return new TimberSync(timberRepository, lumberRepository, authRepository, lookupRepository, context);
    }

    public final TokenAuthenticator provideTokenAuthenticator(AuthPreferences prefs, AuthRepository repository) {
        l3.t_2.g(prefs, "prefs");
        l3.t_2.g(repository, "repository");
        return new TokenAuthenticator(prefs, repository);
    }

    public final J3.b_2 provideJson() {
        return J3.t_2.b(null, input -> configureJson(input), 1, null);
    }

    static {
        NetworkModule module = new NetworkModule();
        INSTANCE = module;
    }
}
