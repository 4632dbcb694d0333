package di;

import app.db.dao.SyncRecordDao;

import com.draromex.worker.app.data.source.local.ForAcDatabase;

public abstract class SyncRecordDaoProvider implements U2.g_2 {
    /**
     * Static entry that delegates to DatabaseModule.INSTANCE; the result is cast back to
     * SyncRecordDao.
     */
    public static SyncRecordDao provideSyncRecordDao(ForAcDatabase database) {
        return (SyncRecordDao) U2.f_2.c(DatabaseModule.INSTANCE.provideSyncRecordDao(database));
    }
}
