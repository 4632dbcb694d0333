package di;

import sync.TimberSync;

public abstract class SyncSchedulerProvider implements U2.g_2 {
    /**
     * Static entry that delegates to SyncModule.INSTANCE; the result is cast back to R1.x_2.
     */
    public static R1.x_2 provideSyncScheduler(TimberSync syncManager) {
        return (R1.x_2) U2.f_2.c(SyncModule.INSTANCE.provideSyncScheduler(syncManager));
    }
}
