package di;

import app.db.dao.SyncRecordDao;

import com.draromex.worker.app.data.source.local.ForAcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SyncRecordDaoProvider implements Factory {
    /**
     * Static entry that delegates to DatabaseModule.INSTANCE; returns the module's
     * SyncRecordDao, checked non-null.
     */
    public static SyncRecordDao provideSyncRecordDao(ForAcDatabase database) {
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSyncRecordDao(database));
    }
}
