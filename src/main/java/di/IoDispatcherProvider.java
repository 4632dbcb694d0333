package di;

import u3.I_2;

public abstract class IoDispatcherProvider implements U2.g_2 {
    /**
     * Static entry that delegates to CoroutineModule.INSTANCE; the cast restores I_2.
     */
    public static I_2 provideIoDispatcher() {
        return (I_2) U2.f_2.c(CoroutineModule.INSTANCE.getIoDispatcher());
    }
}
