package di;

import android.content.Context;

import java.util.Map;

public abstract class CacheMapProvider implements U2.g_2 {
    /**
     * Static entry that delegates to CacheModule.INSTANCE; the result is cast back to Map.
     */
    public static Map provideCacheMap(Context context) {
        return (Map) U2.f_2.c(CacheModule.INSTANCE.provideCacheMap(context));
    }
}
