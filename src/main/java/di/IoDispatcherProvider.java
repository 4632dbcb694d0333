package di;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class IoDispatcherProvider implements dagger.internal.Factory {
    /**
     * Static entry that delegates to CoroutineModule.INSTANCE; the cast restores CoroutineDispatcher.
     */
    public static CoroutineDispatcher provideIoDispatcher() {
        return (CoroutineDispatcher) dagger.internal.Preconditions.checkNotNullFromProvides(CoroutineModule.INSTANCE.getIoDispatcher());
    }
}
