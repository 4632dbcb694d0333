package di;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class MainDispatcherProvider implements dagger.internal.Factory {
    /**
     * Static entry that delegates to CoroutineModule.INSTANCE; returns the module's CoroutineDispatcher, checked non-null.
     */
    public static CoroutineDispatcher provideMainDispatcher() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoroutineModule.INSTANCE.getMainDispatcher());
    }
}
