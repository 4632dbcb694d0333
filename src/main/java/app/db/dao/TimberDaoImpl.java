/*
 * Implements SyncRecordDao over the timbers table with Room's runtime classes directly. Writes go
 * through CoroutinesRoom.execute with its transaction flag set, and each opens an explicit
 * transaction inside. Reads build a RoomSQLiteQuery, run it with a cancellation signal and release
 * it afterwards. Columns are bound only in bindColumns and read only in readRow, so the INSERT,
 * the UPDATE and every SELECT share one column mapping. SyncConverters turns dates and statuses
 * into stored values and back. observeAll alone keeps its query for the life of its Flow.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.SyncStatus;
import app.db.entity.TimberEntity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The timbers table behind SyncRecordDao, written like LumberDaoImpl: upsert from an insert and an
 * update adapter, dates as epoch days and statuses as enum names through SyncConverters.
 */
public final class TimberDaoImpl implements SyncRecordDao {
    /**
     * Converts LocalDate and SyncStatus to the stored long and string and back; binding and
     * reading both use this one instance.
     */
    private final SyncConverters converters;
    private final RoomDatabase database;
    /**
     * The compiled DELETE is reused across calls instead of being compiled on every deleteById.
     */
    private final SharedSQLiteStatement deleteByIdStatement;
    /**
     * Pairs an INSERT with an UPDATE. upsert first tries the insert and, when it fails on an
     * existing primary key, runs the update for that row instead.
     */
    private final EntityUpsertionAdapter upsertionAdapter;

    public TimberDaoImpl(RoomDatabase database) {
        this.database = database;
        this.converters = new SyncConverters();
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM timbers WHERE id = ?";
            }
        };
        this.upsertionAdapter = new EntityUpsertionAdapter(new EntityInsertionAdapter(database) {

            @Override
            protected String createQuery() {
                return "INSERT INTO `timbers` (`id`,`user_id`,`variety_id`,`timber_diameter`,`timber_length`,`timber_number`,`timber_date`,`sync_status`,`version`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                bindColumns(statement, (TimberEntity) value);
            }
        }, new EntityDeletionOrUpdateAdapter(database) {

            @Override
            protected String createQuery() {
                // The SET list rewrites every column, id included, with the entity's values. The
                // WHERE clause takes a tenth parameter, so the row is found by that same id.
                return "UPDATE `timbers` SET `id` = ?,`user_id` = ?,`variety_id` = ?,`timber_diameter` = ?,`timber_length` = ?,`timber_number` = ?,`timber_date` = ?,`sync_status` = ?,`version` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                TimberEntity timber = (TimberEntity) value;
                bindColumns(statement, timber);
                // WHERE `id` = ?
                statement.bindString(10, timber.getId());
            }
        });
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    // Positions 1 to 9 follow the column order of the INSERT and of the UPDATE's SET list.
    private void bindColumns(SupportSQLiteStatement statement, TimberEntity timber) {
        statement.bindString(1, timber.getId());
        statement.bindString(2, timber.getUserId());
        statement.bindString(3, timber.getVarietyId());
        // diameter and number are Int and widen to long; length is a Float and widens to double.
        statement.bindLong(4, timber.getDiameter());
        statement.bindDouble(5, timber.getLength());
        statement.bindLong(6, timber.getNumber());
        // A null from the converter is bound as SQL NULL instead of a number.
        Long _tmp = converters.dateToEpochDay(timber.getDate());
        if (_tmp == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, _tmp.longValue());
        }
        statement.bindString(8, converters.statusToName(timber.getSyncStatus()));
        statement.bindLong(9, timber.getVersion());
    }

    // Reads every column of the current row; a NULL timber_date fails the read, as in LumberDaoImpl.
    private TimberEntity readRow(Cursor cursor) {
        // Looked up by name, so the read works for SELECT * whatever the column order.
        int dateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "timber_date");
        // isNull is checked first, so a SQL NULL reaches the converter as null instead of being
        // read as a number.
        LocalDate date = converters.epochDayToDate(cursor.isNull(dateIdx) ? null : Long.valueOf(cursor.getLong(dateIdx)));
        if (date == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
        }
        // Each index is looked up again for every row. A missing column makes
        // getColumnIndexOrThrow throw IllegalArgumentException.
        return new TimberEntity(
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "user_id")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "variety_id")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "timber_diameter")),
                cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "timber_length")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "timber_number")),
                date,
                converters.nameToStatus(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sync_status"))),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "version")));
    }

    private List readAll(RoomSQLiteQuery query) {
        // Runs on the caller's thread and leaves the query unreleased. getBySyncStatus releases it
        // after one use; observeAll releases it only when its Callable is finalized.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Presized to the row count. The finally closes the cursor even when readRow throws on
            // a NULL date.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(readRow(cursor));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public Flow observeAll() {
        // Acquired once, outside the Callable, because createFlow calls it again each time timbers
        // is invalidated. Releasing after the first run would break later runs, so release waits
        // for finalize.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM timbers", 0);
        // The table array names what the Flow watches. Any write to timbers through this database,
        // by any DAO, triggers a fresh readAll and a newly emitted list.
        return CoroutinesRoom.createFlow(database, false, new String[] {"timbers"}, new Callable() {
            @Override
            public List call() {
                return readAll(query);
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object upsert(final TimberEntity timber, Continuation continuation) {
        // true runs the Callable on Room's transaction executor. The explicit transaction inside
        // wraps the upsert, so a failed insert-then-update rolls back.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    upsertionAdapter.upsert(timber);
                    // endTransaction commits only a transaction marked successful; if upsert
                    // throws, this line is skipped and the changes roll back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getById(String id, Continuation continuation) {
        // Bound on the calling thread before Room takes the work; the Callable's finally releases
        // the query after its single run.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM timbers\nWHERE id = ?", 1);
        query.bindString(1, id);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable() {
            @Override
            public TimberEntity call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // moveToFirst is false for an unknown id, giving null. id is the primary key,
                    // so at most one row can match.
                    return cursor.moveToFirst() ? readRow(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getBySyncStatus(SyncStatus syncStatus, Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM timbers WHERE sync_status = ?", 1);
        // Uses the same converter as bindColumns, so the comparison matches what upsert stored.
        query.bindString(1, this.converters.statusToName(syncStatus));
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable() {
            @Override
            public List call() {
                try {
                    return readAll(query);
                } finally {
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final String id, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Integer call() {
                // The shared statement is bound afresh on each call. The outer finally returns it
                // even if the transaction throws.
                SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
                _stmt.bindString(1, id);
                try {
                    database.beginTransaction();
                    try {
                        // The count of deleted rows, 0 or 1 here since id is the key.
                        Integer _result = Integer.valueOf(_stmt.executeUpdateDelete());
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteByIdStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getIdsBySyncStatus(List statuses, Continuation continuation) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT id FROM timbers WHERE sync_status IN (");
        // One placeholder per status. Two statuses give "IN (?,?)" with bind positions 1 and 2. An
        // empty list gives "IN ()", which SQLite accepts and which matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, statuses.size());
        _stringBuilder.append(")");
        // The argument count given to acquire must equal the placeholder count, statuses.size().
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), statuses.size());
        int _argIndex = 1;
        for (SyncStatus status : (List<SyncStatus>) statuses) {
            _statement.bindString(_argIndex, this.converters.statusToName(status));
            _argIndex++;
        }
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable() {
            @Override
            public List call() {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Column 0 is id, the only column selected.
                        _result.add(_cursor.getString(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByIds(final List ids, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // The SQL is built and compiled on every call, because the placeholder count
                // follows ids.size(); three ids give "IN (?,?,?)".
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM timbers WHERE id IN (");
                StringUtil.appendPlaceholders(_stringBuilder, ids.size());
                _stringBuilder.append(")");
                SupportSQLiteStatement _stmt = database.compileStatement(_stringBuilder.toString());
                int _argIndex = 1;
                // A duplicate id binds an extra placeholder but still deletes its row once.
                for (String id : (List<String>) ids) {
                    _stmt.bindString(_argIndex, id);
                    _argIndex++;
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
