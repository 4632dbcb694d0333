package di;

import app.db.dao.VarietyDao;

import com.draromex.worker.app.data.source.local.ForAcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class VarietyDaoProvider implements Factory {
    /**
     * Static entry that delegates to DatabaseModule.INSTANCE; the result is cast back to
     * VarietyDao.
     */
    public static VarietyDao provideVarietyDao(ForAcDatabase database) {
        return (VarietyDao) Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideVarietyDao(database));
    }
}
