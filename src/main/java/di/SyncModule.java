package di;

import sync.SyncSchedulerImpl;
import sync.TimberSync;

public final class SyncModule {
    public static final SyncModule INSTANCE;

    private SyncModule() {
    }

    /**
     * Each call returns a new SyncSchedulerImpl, exposed only as R1.x_2.
     */
    public final R1.x_2 provideSyncScheduler(TimberSync syncManager) {
        l3.t_2.g(syncManager, "syncManager");
        return new SyncSchedulerImpl(syncManager);
    }

    static {
        SyncModule module = new SyncModule();
        INSTANCE = module;
    }
}
