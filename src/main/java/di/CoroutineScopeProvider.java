package di;

import u3.I_2;
import u3.M_2;

public abstract class CoroutineScopeProvider implements U2.g_2 {
    /**
     * Static entry that delegates to CoroutineModule.INSTANCE; the cast restores M_2.
     */
    public static M_2 provideCoroutineScope(I_2 dispatcher) {
        return (M_2) U2.f_2.c(CoroutineModule.INSTANCE.provideCoroutineScope(dispatcher));
    }
}
