package di;

import androidx.work.WorkerFactory;

import sync.TimberSync;

public abstract class SyncSchedulerProvider implements dagger.internal.Factory {
    /**
     * Static entry that delegates to SyncModule.INSTANCE; returns the module's WorkerFactory, checked non-null.
     */
    public static WorkerFactory provideSyncScheduler(TimberSync syncManager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SyncModule.INSTANCE.provideSyncScheduler(syncManager));
    }
}
