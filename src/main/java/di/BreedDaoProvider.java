package di;

import app.db.dao.BreedDao;

import com.draromex.worker.app.data.source.local.ForAcDatabase;

public abstract class BreedDaoProvider implements U2.g_2 {
    /**
     * Static entry that delegates to DatabaseModule.INSTANCE; the result is cast back to BreedDao.
     */
    public static BreedDao provideBreedDao(ForAcDatabase database) {
        return (BreedDao) U2.f_2.c(DatabaseModule.INSTANCE.provideBreedDao(database));
    }
}
