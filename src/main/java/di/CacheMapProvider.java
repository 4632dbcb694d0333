package di;

import android.content.Context;

import java.util.Map;

public abstract class CacheMapProvider implements dagger.internal.Factory {
    /**
     * Static entry that delegates to CacheModule.INSTANCE; returns the module's Map, checked non-null.
     */
    public static Map provideCacheMap(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideCacheMap(context));
    }
}
