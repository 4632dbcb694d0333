package di;

import app.db.dao.UserDao;

import com.draromex.worker.app.data.source.local.ForAcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UserDaoProvider implements Factory {
    /**
     * Static entry that delegates to DatabaseModule.INSTANCE; the result is cast back to UserDao.
     */
    public static UserDao provideUserDao(ForAcDatabase database) {
        return (UserDao) Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserDao(database));
    }
}
