package di;

import android.content.Context;

import java.util.Map;

public abstract class CacheMapProvider implements dagger.internal.Factory {
    /**
     * Static entry that delegates to CacheModule.INSTANCE; the result is cast back to Map.
     */
    public static Map provideCacheMap(Context context) {
        return (Map) dagger.internal.Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideCacheMap(context));
    }
}
