/*
 * Static bridge that builds a TimberSync through NetworkModule.INSTANCE.provideSyncManager from
 * four repositories and a Context.
 */
package di;

import android.content.Context;

import app.sync.AuthRepository;
import app.sync.CatalogRepository;
import app.sync.LumberRepository;
import app.sync.TimberRepository;

import sync.TimberSync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SyncManagerProvider implements Factory {
    /**
     * Arguments are forwarded in the same order. The module throws on any null argument before
     * constructing, and checkNotNullFromProvides throws NullPointerException on a null result, so
     * each call yields a new TimberSync.
     */
    public static TimberSync provideSyncManager(TimberRepository timberRepository,
                                                LumberRepository lumberRepository,
                                                AuthRepository authRepository,
                                                CatalogRepository lookupRepository,
                                                Context context) {
        return Preconditions.checkNotNullFromProvides(
                NetworkModule.INSTANCE.provideSyncManager(timberRepository, lumberRepository, authRepository, lookupRepository, context));
    }
}
