package di;

import kotlinx.serialization.json.Json;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class JsonProvider implements Factory {
    /**
     * Static entry that delegates to NetworkModule.INSTANCE; the result is cast back to Json.
     */
    public static Json provideJson() {
        return (Json) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideJson());
    }
}
