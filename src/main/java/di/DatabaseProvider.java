package di;

import android.content.Context;

import com.draromex.worker.app.data.source.local.ForAcDatabase;

public abstract class DatabaseProvider implements U2.g_2 {
    /**
     * Static entry that delegates to DatabaseModule.INSTANCE; the result is cast back to
     * ForAcDatabase.
     */
    public static ForAcDatabase provideDatabase(Context context) {
        return (ForAcDatabase) U2.f_2.c(DatabaseModule.INSTANCE.provideDatabase(context));
    }
}
