package di;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public abstract class CoroutineScopeProvider implements dagger.internal.Factory {
    /**
     * Static entry that delegates to CoroutineModule.INSTANCE; the cast restores CoroutineScope.
     */
    public static CoroutineScope provideCoroutineScope(CoroutineDispatcher dispatcher) {
        return (CoroutineScope) dagger.internal.Preconditions.checkNotNullFromProvides(CoroutineModule.INSTANCE.provideCoroutineScope(dispatcher));
    }
}
