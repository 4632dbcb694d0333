/*
 * Writes batches of users into the users table for UserDao. The adapter pair turns upsert into an
 * insert that falls back to an update on an existing id. upsertAll wraps the whole list in one
 * transaction on Room's transaction executor.
 */
package app.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.UserEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The users table. Upsert updates an existing user in place, so rows that refer to it keep a
 * valid foreign key.
 */
public final class UserDaoImpl implements UserDao {
    private final RoomDatabase database;
    private final EntityUpsertionAdapter upsertionAdapter;

    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.upsertionAdapter = new EntityUpsertionAdapter(new EntityInsertionAdapter(database) {

            @Override
            protected String createQuery() {
                return "INSERT INTO `users` (`id`,`user_name`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                UserEntity entity = (UserEntity) value;
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getUserName());
            }
        }, new EntityDeletionOrUpdateAdapter(database) {

            @Override
            protected String createQuery() {
                // id appears twice: once in SET, rewriting the key with its own value, and again
                // at position 3 for WHERE, so the matched row keeps its id.
                return "UPDATE `users` SET `id` = ?,`user_name` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                UserEntity entity = (UserEntity) value;
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getUserName());
                statement.bindString(3, entity.getId());
            }
        });
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object upsertAll(final List users, Continuation continuation) {
        // The adapter walks the list in order. If any user fails, setTransactionSuccessful is
        // never reached and endTransaction rolls back every user written so far, so the batch
        // lands whole or not at all.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // An empty list writes nothing and commits an empty transaction.
                    upsertionAdapter.upsert(users);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
