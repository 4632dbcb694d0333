package di;

import app.db.dao.LumberDao;

import com.draromex.worker.app.data.source.local.ForAcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LumberDaoProvider implements Factory {
    /**
     * Static entry that delegates to DatabaseModule.INSTANCE; the result is cast back to
     * LumberDao.
     */
    public static LumberDao provideLumberDao(ForAcDatabase database) {
        return (LumberDao) Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLumberDao(database));
    }
}
