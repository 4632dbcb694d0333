package di;

import app.db.dao.UserDao;

import com.draromex.worker.app.data.source.local.ForAcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UserDaoProvider implements Factory {
    /**
     * Static entry that delegates to DatabaseModule.INSTANCE; returns the module's UserDao, checked non-null.
     */
    public static UserDao provideUserDao(ForAcDatabase database) {
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserDao(database));
    }
}
