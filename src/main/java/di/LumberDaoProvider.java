package di;

import app.db.dao.LumberDao;

import com.draromex.worker.app.data.source.local.ForAcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LumberDaoProvider implements Factory {
    /**
     * Static entry that delegates to DatabaseModule.INSTANCE; returns the module's
     * LumberDao, checked non-null.
     */
    public static LumberDao provideLumberDao(ForAcDatabase database) {
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLumberDao(database));
    }
}
