/*
 * Singleton module that wires the HTTP and JSON layer. provideOkHttpClient takes the header
 * interceptor, the Interceptor from provideForbiddenLogoutInterceptor and the authenticator from
 * provideTokenAuthenticator, and those rely on AuthPreferences from providePrefs and an
 * AuthRepository. provideJson supplies the decoding settings, and provideSyncManager bundles four
 * repositories and a Context into a TimberSync. No method caches its result, so each call
 * constructs a new object.
 */
package di;

import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

import androidx.tracing.Trace;

import timber.log.Timber;

import app.auth.AuthHeaderInterceptor;
import app.auth.AuthPreferences;
import app.auth.ReauthInterceptor;
import app.auth.TokenAuthenticator;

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

    /**
     * Writes each OkHttp log line to Timber under the tag "OkHttp" at debug level, so it only
     * shows up where a Timber tree is planted.
     */
    private static void logMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Timber.Forest.tag("OkHttp").d(message);
    }

    /**
     * Applied to a copy of Json.Default. Unknown keys are skipped instead of failing decoding,
     * nulls or unknown enum values for non-null fields fall back to the property default, lenient
     * mode accepts loosely formatted input, and properties equal to their defaults are still
     * encoded. Returns Unit to satisfy the Kotlin builder lambda.
     */
    private static Unit configureJson(JsonBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        builder.setEncodeDefaults(true);
        builder.setLenient(true);
        builder.setIgnoreUnknownKeys(true);
        builder.setCoerceInputValues(true);
        builder.setPrettyPrint(false);
        return Unit.INSTANCE;
    }

    /**
     * The pool keeps up to 5 idle connections and evicts each after 5 idle minutes. Connect, read
     * and write each time out after 30 seconds, so a stalled phase fails with an exception instead
     * of hanging.
     */
    public final Call.Factory provideOkHttpClient(AuthHeaderInterceptor authInterceptor, Interceptor forbiddenLogoutInterceptor, TokenAuthenticator tokenAuthenticator) {
        Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
        Intrinsics.checkNotNullParameter(forbiddenLogoutInterceptor, "forbiddenLogoutInterceptor");
        Intrinsics.checkNotNullParameter(tokenAuthenticator, "tokenAuthenticator");
        // Paired with Trace.endSection() in the finally block, so the closing call runs even if building
        // the client throws.
        Trace.beginSection("OkHttpClient");

        Call.Factory client;
        try {
            // Configured with BODY level but not attached; the client gets a default logging interceptor.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> logMessage(message));
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Chain order is forbiddenLogoutInterceptor, then authInterceptor, then
            // tokenAuthenticator via authenticator(), then a default logging instance. Protocols list HTTP/2
            // before HTTP/1.1.
            client = (new OkHttpClient.Builder()).addInterceptor(forbiddenLogoutInterceptor).addInterceptor(authInterceptor).authenticator(tokenAuthenticator).addInterceptor(new HttpLoggingInterceptor()).protocols(CollectionsKt.listOf(new Protocol[]{Protocol.HTTP_2, Protocol.HTTP_1_1})).connectionPool(new ConnectionPool(5, 5L, TimeUnit.MINUTES)).connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).build();
        } finally {
            Trace.endSection();
        }

        return client;
    }

    public final AuthHeaderInterceptor provideAuthInterceptor(AuthPreferences prefs) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        return new AuthHeaderInterceptor(prefs);
    }

    public final AuthPreferences providePrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new AuthPreferences(context);
    }

    /**
     * Declared as Interceptor, so callers see only that type while a ReauthInterceptor is built.
     */
    public final Interceptor provideForbiddenLogoutInterceptor(AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        return new ReauthInterceptor(authRepository);
    }

    public final TimberSync provideSyncManager(TimberRepository timberRepository, LumberRepository lumberRepository, AuthRepository authRepository, CatalogRepository lookupRepository, Context context) {
        Intrinsics.checkNotNullParameter(timberRepository, "timberRepository");
        Intrinsics.checkNotNullParameter(lumberRepository, "lumberRepository");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(lookupRepository, "lookupRepository");
        Intrinsics.checkNotNullParameter(context, "context");
        return new TimberSync(timberRepository, lumberRepository, authRepository, lookupRepository, context);
    }

    /**
     * OkHttp consults the authenticator when a response comes back 401, retries with the request
     * it returns, or gives up when it returns null.
     */
    public final TokenAuthenticator provideTokenAuthenticator(AuthPreferences prefs, AuthRepository repository) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(repository, "repository");
        return new TokenAuthenticator(prefs, repository);
    }

    /**
     * Builds a new Json from Json.Default on each call with configureJson applied, leaving the
     * default instance itself unchanged.
     */
    public final Json provideJson() {
        return JsonKt.Json(Json.Default, input -> configureJson(input));
    }

    static {
        INSTANCE = new NetworkModule();
    }
}
