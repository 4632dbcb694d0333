package di;

import kotlinx.serialization.json.Json;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class JsonProvider implements Factory {
    /**
     * Static entry that delegates to NetworkModule.INSTANCE; returns the module's Json, checked non-null.
     */
    public static Json provideJson() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideJson());
    }
}
