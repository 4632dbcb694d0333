package di;

import androidx.work.WorkerFactory;

import sync.TimberSync;

public abstract class SyncSchedulerProvider implements dagger.internal.Factory {
    /**
     * Static entry that delegates to SyncModule.INSTANCE; the result is cast back to WorkerFactory.
     */
    public static WorkerFactory provideSyncScheduler(TimberSync syncManager) {
        return (WorkerFactory) dagger.internal.Preconditions.checkNotNullFromProvides(SyncModule.INSTANCE.provideSyncScheduler(syncManager));
    }
}
