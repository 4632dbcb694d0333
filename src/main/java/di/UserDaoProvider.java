package di;

import app.db.dao.UserDao;

import com.draromex.worker.app.data.source.local.ForAcDatabase;

public abstract class UserDaoProvider implements U2.g_2 {
    /**
     * Static entry that delegates to DatabaseModule.INSTANCE; the result is cast back to UserDao.
     */
    public static UserDao provideUserDao(ForAcDatabase database) {
        return (UserDao) U2.f_2.c(DatabaseModule.INSTANCE.provideUserDao(database));
    }
}
