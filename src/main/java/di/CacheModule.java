/*
 * Singleton module that checks its Context is non-null, then returns whatever
 * CacheFactory.INSTANCE.buildCacheMap builds from it; a null context throws before the factory
 * runs.
 */
package di;

import android.content.Context;

import java.util.Map;

import cache.CacheFactory;

import kotlin.jvm.internal.Intrinsics;

public final class CacheModule {
    public static final CacheModule INSTANCE;

    private CacheModule() {
    }

    public final Map provideCacheMap(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return CacheFactory.INSTANCE.buildCacheMap(context);
    }

    static {
        INSTANCE = new CacheModule();
    }
}
