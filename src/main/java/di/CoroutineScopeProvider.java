package di;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public abstract class CoroutineScopeProvider implements dagger.internal.Factory {
    /**
     * Static entry that delegates to CoroutineModule.INSTANCE; returns the module's CoroutineScope, checked non-null.
     */
    public static CoroutineScope provideCoroutineScope(CoroutineDispatcher dispatcher) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoroutineModule.INSTANCE.provideCoroutineScope(dispatcher));
    }
}
