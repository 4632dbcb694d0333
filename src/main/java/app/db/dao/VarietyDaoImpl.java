/*
 * Implements VarietyDao over the varieties table with Room's runtime classes. upsertAll stores a
 * list through an insert-then-update adapter pair inside one transaction. findFirstId runs a
 * single query and releases it at once. observeAll keeps its query for the Flow's life and
 * re-reads the whole table, sorted by name, each time varieties changes.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.TreeTypeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The varieties table, written like BreedDaoImpl, but stored by upsert: an existing row is updated
 * in place rather than replaced.
 */
public final class VarietyDaoImpl implements VarietyDao {
    private final RoomDatabase database;
    private final EntityUpsertionAdapter upsertionAdapter;

    public VarietyDaoImpl(RoomDatabase database) {
        this.database = database;
        // The insert runs first; only when it fails on an existing id does the update below run
        // for that entity.
        this.upsertionAdapter = new EntityUpsertionAdapter(new EntityInsertionAdapter(database) {

            @Override
            protected String createQuery() {
                return "INSERT INTO `varieties` (`id`,`variety_name`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                TreeTypeEntity entity = (TreeTypeEntity) value;
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getName());
            }
        }, new EntityDeletionOrUpdateAdapter(database) {

            @Override
            protected String createQuery() {
                // The id binds twice: as its own new value in SET, and at position 3 for WHERE.
                return "UPDATE `varieties` SET `id` = ?,`variety_name` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                TreeTypeEntity entity = (TreeTypeEntity) value;
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getName());
                statement.bindString(3, entity.getId());
            }
        });
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object upsertAll(final List list, Continuation continuation) {
        // One transaction covers the whole list. A failure on any entity skips
        // setTransactionSuccessful and rolls back the rest.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    upsertionAdapter.upsert(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findFirstId(Continuation continuation) {
        // The query takes no parameters, so the argument count given to acquire is 0.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM varieties ORDER BY variety_name LIMIT 1", 0);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable() {
            @Override
            public String call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Null in two cases: no row at all, or a NULL id in the first row. Otherwise
                    // it reads column 0, the only column selected.
                    return (cursor.moveToFirst() && !cursor.isNull(0)) ? cursor.getString(0) : null;
                } finally {
                    // Released here because this Callable runs only once, unlike the one in
                    // observeAll.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow observeAll() {
        // Acquired outside the Callable, so each re-run after a varieties change reuses it;
        // finalize releases it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM varieties ORDER BY variety_name", 0);
        return CoroutinesRoom.createFlow(database, false, new String[] {"varieties"}, new Callable() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Resolved once per run, before the loop, since SELECT * fixes the column set.
                    int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "variety_name");
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Rows arrive ordered by variety_name, so the list keeps that order.
                        result.add(new TreeTypeEntity(cursor.getString(idIdx), cursor.getString(nameIdx)));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Runs only when the garbage collector reclaims the Callable, after the Flow stops
                // holding it.
                query.release();
            }
        });
    }
}
