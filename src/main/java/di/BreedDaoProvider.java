package di;

import app.db.dao.BreedDao;

import com.draromex.worker.app.data.source.local.ForAcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BreedDaoProvider implements Factory {
    /**
     * Static entry that delegates to DatabaseModule.INSTANCE; the result is cast back to BreedDao.
     */
    public static BreedDao provideBreedDao(ForAcDatabase database) {
        return (BreedDao) Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBreedDao(database));
    }
}
