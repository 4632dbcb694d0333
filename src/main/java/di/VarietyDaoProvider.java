package di;

import app.db.dao.VarietyDao;

import com.draromex.worker.app.data.source.local.ForAcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class VarietyDaoProvider implements Factory {
    /**
     * Static entry that delegates to DatabaseModule.INSTANCE; returns the module's
     * VarietyDao, checked non-null.
     */
    public static VarietyDao provideVarietyDao(ForAcDatabase database) {
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideVarietyDao(database));
    }
}
