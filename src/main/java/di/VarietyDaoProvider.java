package di;

import app.db.dao.VarietyDao;

import com.draromex.worker.app.data.source.local.ForAcDatabase;

public abstract class VarietyDaoProvider implements U2.g_2 {
    /**
     * Static entry that delegates to DatabaseModule.INSTANCE; the result is cast back to
     * VarietyDao.
     */
    public static VarietyDao provideVarietyDao(ForAcDatabase database) {
        return (VarietyDao) U2.f_2.c(DatabaseModule.INSTANCE.provideVarietyDao(database));
    }
}
