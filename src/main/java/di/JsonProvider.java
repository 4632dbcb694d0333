package di;

public abstract class JsonProvider implements U2.g_2 {
    /**
     * Static entry that delegates to NetworkModule.INSTANCE; the result is cast back to J3.b_2.
     */
    public static J3.b_2 provideJson() {
        return (J3.b_2) U2.f_2.c(NetworkModule.INSTANCE.provideJson());
    }
}
