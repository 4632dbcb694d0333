/*
 * Room data access for the breeds table, storing rows as BoardSortEntity. insertAll writes a whole
 * list through an INSERT OR REPLACE adapter inside one transaction. getFirstId reads the single id
 * that sorts first by breed_name. observeAll returns a Flow that re-runs its query whenever Room
 * reports a change to breeds. The suspend-style methods hand their Continuation to
 * CoroutinesRoom.execute and return its result.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import app.db.entity.BoardSortEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class BreedDaoImpl implements BreedDao {
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused by every insertAll call; because the SQL says OR
     * REPLACE, a row that conflicts with an existing one on a uniqueness constraint replaces it
     * instead of failing the batch.
     */
    private final EntityInsertionAdapter insertionAdapter;

    public BreedDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {

            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `breeds` (`id`,`breed_name`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                // Room calls this untyped overload for each list element; an element that is not a
                // BoardSortEntity fails here with ClassCastException.
                bind(statement, (BoardSortEntity) value);
            }

            protected void bind(SupportSQLiteStatement statement, BoardSortEntity entity) {
                // Parameter positions follow the column order in createQuery: 1 is id and 2 is
                // breed_name.
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getBreedName());
            }
        };
    }

    /**
     * This DAO declares no type converters, so the list is always empty.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertAll(final List breeds, Continuation continuation) {
        // The true flag marks this as a write that runs as a transaction; the callable still opens
        // its own transaction so the whole list commits or none of it does.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // endTransaction() sits in finally, so it runs even when the insert throws.
                // setTransactionSuccessful() is reached only after insert(breeds) returns normally.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(breeds);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getFirstId(Continuation continuation) {
        // ORDER BY breed_name with LIMIT 1 picks one row: with rows (b1, "Oak") and (b2, "Ash"),
        // the result is "b2".
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM breeds ORDER BY breed_name LIMIT 1", 0);
        // The cancellation signal lets the running query be abandoned if the calling coroutine is
        // cancelled.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable() {
            @Override
            public String call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Yields null both for an empty table and for a first row whose id column is
                    // NULL.
                    return (cursor.moveToFirst() && !cursor.isNull(0)) ? cursor.getString(0) : null;
                } finally {
                    cursor.close();
                    // A one-shot query is released right after its only use, unlike the query in
                    // observeAll.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow observeAll() {
        // Acquired once and bound to the Flow; every re-run reuses this same query object, so it
        // cannot be released after a single call.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM breeds ORDER BY breed_name", 0);
        // The table list tells Room which invalidations trigger a new emission; only changes to
        // breeds cause the callable to run again.
        return CoroutinesRoom.createFlow(database, false, new String[] {"breeds"}, new Callable() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int breedNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "breed_name");
                    // The list is presized to the cursor's row count, so an empty table gives an
                    // empty list, never null.
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new BoardSortEntity(cursor.getString(idIdx), cursor.getString(breedNameIdx)));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Release is deferred to finalization because the Flow may run the query any
                // number of times while it is collected.
                query.release();
            }
        });
    }
}
