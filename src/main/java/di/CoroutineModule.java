package di;

import u3.I_2;
import u3.M_2;
import u3.N_2;
import u3.O0_2;
import u3.a0_2;

public final class CoroutineModule {
    public static final CoroutineModule INSTANCE = new CoroutineModule();

    private CoroutineModule() {
    }

    /**
     * Each call builds a new scope around the given dispatcher; callers keep whichever instance
     * they need.
     */
    public final M_2 provideCoroutineScope(I_2 dispatcher) {
        l3.t_2.g(dispatcher, "dispatcher");
        return N_2.a(O0_2.b(null, 1, null).Y(dispatcher));
    }

    public final I_2 getMainDispatcher() {
        return a0_2.a();
    }

    public final I_2 getIoDispatcher() {
        return a0_2.b();
    }
}
