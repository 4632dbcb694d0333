/*
 * Singleton module that wraps a TimberSync in a SyncSchedulerImpl so it can be supplied where
 * androidx.work expects a WorkerFactory.
 */
package di;

import androidx.work.WorkerFactory;

import kotlin.jvm.internal.Intrinsics;

import sync.SyncSchedulerImpl;
import sync.TimberSync;

public final class SyncModule {
    public static final SyncModule INSTANCE;

    private SyncModule() {
    }

    /**
     * Each call returns a new SyncSchedulerImpl, exposed only as WorkerFactory.
     */
    public final WorkerFactory provideSyncScheduler(TimberSync syncManager) {
        // A null syncManager throws here, before any scheduler is built.
        Intrinsics.checkNotNullParameter(syncManager, "syncManager");
        return new SyncSchedulerImpl(syncManager);
    }

    static {
        INSTANCE = new SyncModule();
    }
}
