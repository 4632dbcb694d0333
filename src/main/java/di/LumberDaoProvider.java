package di;

import app.db.dao.LumberDao;

import com.draromex.worker.app.data.source.local.ForAcDatabase;

public abstract class LumberDaoProvider implements U2.g_2 {
    /**
     * Static entry that delegates to DatabaseModule.INSTANCE; the result is cast back to
     * LumberDao.
     */
    public static LumberDao provideLumberDao(ForAcDatabase database) {
        return (LumberDao) U2.f_2.c(DatabaseModule.INSTANCE.provideLumberDao(database));
    }
}
