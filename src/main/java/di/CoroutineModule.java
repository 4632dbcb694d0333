/*
 * Singleton module that supplies the main and IO coroutine dispatchers and builds a coroutine
 * scope on a dispatcher the caller passes in.
 */
package di;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class CoroutineModule {
    public static final CoroutineModule INSTANCE = new CoroutineModule();

    private CoroutineModule() {
    }

    public final CoroutineScope provideCoroutineScope(CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        // The SupervisorJob lets one child coroutine fail without cancelling its siblings or the
        // scope itself, and each call creates a fresh job, so separately provided scopes never
        // share cancellation.
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(dispatcher));
    }

    public final CoroutineDispatcher getMainDispatcher() {
        return Dispatchers.getMain();
    }

    public final CoroutineDispatcher getIoDispatcher() {
        return Dispatchers.getIO();
    }
}
