package di;

import app.db.dao.BreedDao;

import com.draromex.worker.app.data.source.local.ForAcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BreedDaoProvider implements Factory {
    /**
     * Static entry that delegates to DatabaseModule.INSTANCE; returns the module's BreedDao, checked non-null.
     */
    public static BreedDao provideBreedDao(ForAcDatabase database) {
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBreedDao(database));
    }
}
