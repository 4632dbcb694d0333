package di;

import app.db.dao.SyncRecordDao;

import com.draromex.worker.app.data.source.local.ForAcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SyncRecordDaoProvider implements Factory {
    /**
     * Static entry that delegates to DatabaseModule.INSTANCE; the result is cast back to
     * SyncRecordDao.
     */
    public static SyncRecordDao provideSyncRecordDao(ForAcDatabase database) {
        return (SyncRecordDao) Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSyncRecordDao(database));
    }
}
