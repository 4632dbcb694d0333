/*
 * Singleton module that builds the Room database and hands out its DAOs; each DAO method only
 * null-checks the database and returns the matching accessor, so callers pass in the database that
 * provideDatabase built.
 */
package di;

import android.content.Context;

import androidx.room.Room;

import app.db.dao.BreedDao;
import app.db.dao.LumberDao;
import app.db.dao.SyncRecordDao;
import app.db.dao.UserDao;
import app.db.dao.VarietyDao;

import com.draromex.worker.app.data.source.local.ForAcDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseModule {
    public static final DatabaseModule INSTANCE;

    private DatabaseModule() {
    }

    public final BreedDao provideBreedDao(ForAcDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        return database.breedDao();
    }

    public final LumberDao provideLumberDao(ForAcDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        return database.lumberDao();
    }

    public final ForAcDatabase provideDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The application context is used so the database does not keep a reference to a
        // shorter-lived component such as an Activity.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // With destructive fallback, a schema version change that has no migration makes Room drop
        // and recreate the tables, deleting stored rows instead of throwing. Each call builds a
        // new database object.
        return Room.databaseBuilder(applicationContext, ForAcDatabase.class, "DataBaseWorkerV1.db").fallbackToDestructiveMigration()
                .build();
    }

    public final SyncRecordDao provideSyncRecordDao(ForAcDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        return database.timberDao();
    }

    public final UserDao provideUserDao(ForAcDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        return database.userDao();
    }


    public final VarietyDao provideVarietyDao(ForAcDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        return database.varietyDao();
    }

    static {
        INSTANCE = new DatabaseModule();
    }
}
