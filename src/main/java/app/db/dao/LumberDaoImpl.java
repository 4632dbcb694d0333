/*
 * Room data access for the lumbers table, mapping each row to and from LumberEntity through one
 * shared SyncConverters instance, which stores lumber_date as an epoch-day number and sync_status
 * as the enum constant name. Writes go through CoroutinesRoom.execute inside an explicit
 * transaction: upsert tries an INSERT and falls back to an UPDATE keyed on id, while deleteById
 * and deleteByIds run DELETE statements. One-shot reads release their RoomSQLiteQuery once the
 * cursor is closed. observeAll and observeById return Flows that re-run the same query on every
 * change to lumbers and release it only on finalization.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import app.db.entity.LumberEntity;
import app.db.entity.SyncStatus;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class LumberDaoImpl implements LumberDao {
    /**
     * Shared by the binding code and all read paths, so dates and statuses are encoded and decoded
     * the same way on every path.
     */
    private final SyncConverters converters;
    private final RoomDatabase database;
    private final SharedSQLiteStatement deleteAllStatement;
    /**
     * A shared statement compiled once and handed out through acquire/release, so repeated
     * deleteById calls reuse it instead of recompiling the SQL.
     */
    private final SharedSQLiteStatement deleteByIdStatement;
    /**
     * Pairs a plain INSERT adapter with an UPDATE adapter; Room's upsert tries the insert first
     * and runs the update when the insert hits a uniqueness conflict.
     */
    private final EntityUpsertionAdapter upsertionAdapter;

    public LumberDaoImpl(RoomDatabase database) {
        this.database = database;
        this.converters = new SyncConverters();
        // The single ? is bound per call with the id to delete.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM lumbers WHERE id = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM lumbers";
            }
        };
        this.upsertionAdapter = new EntityUpsertionAdapter(new EntityInsertionAdapter(database) {

            @Override
            protected String createQuery() {
                // A plain INSERT with no conflict clause, so a duplicate key raises a constraint
                // error, which is the signal the upsertion adapter needs to switch to the UPDATE.
                return "INSERT INTO `lumbers` (`id`,`user_id`,`variety_id`,`breed_id`,`lumber_height`,`lumber_width`,`lumber_length`,`lumber_number`,`lumber_date`,`sync_status`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                // Untyped entry point used by Room; anything other than a LumberEntity fails with
                // ClassCastException.
                bind(statement, (LumberEntity) value);
            }

            protected void bind(SupportSQLiteStatement statement, LumberEntity lumber) {
                statement.bindString(1, lumber.getId());
                statement.bindString(2, lumber.getUserId());
                statement.bindString(3, lumber.getVarietyId());
                statement.bindString(4, lumber.getBreedId());
                statement.bindDouble(5, lumber.getLumberHeight());
                statement.bindDouble(6, lumber.getLumberWidth());
                statement.bindDouble(7, lumber.getLumberLength());
                statement.bindLong(8, lumber.getLumberNumber());
                // The date goes through dateToEpochDay: 1970-01-11 binds as 10, and a null date
                // binds SQL NULL in column 9.
                Long _tmp = LumberDaoImpl.this.converters.dateToEpochDay(lumber.getLumberDate());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp.longValue());
                }
                // The status is stored as its enum constant name, which is the same text that
                // getBySyncStatus and getIdsBySyncStatus bind when filtering.
                statement.bindString(10, LumberDaoImpl.this.converters.statusToName(lumber.getSyncStatus()));
                statement.bindLong(11, lumber.getVersion());
            }
        }, new EntityDeletionOrUpdateAdapter(database) {

            @Override
            protected String createQuery() {
                // Every column is rewritten, including id, and the row is located by the same id,
                // so the key never changes through this path.
                return "UPDATE `lumbers` SET `id` = ?,`user_id` = ?,`variety_id` = ?,`breed_id` = ?,`lumber_height` = ?,`lumber_width` = ?,`lumber_length` = ?,`lumber_number` = ?,`lumber_date` = ?,`sync_status` = ?,`version` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                bind(statement, (LumberEntity) value);
            }

            protected void bind(SupportSQLiteStatement statement, LumberEntity lumber) {
                // Parameters 1 to 11 mirror the INSERT binding exactly; only parameter 12 is
                // extra.
                statement.bindString(1, lumber.getId());
                statement.bindString(2, lumber.getUserId());
                statement.bindString(3, lumber.getVarietyId());
                statement.bindString(4, lumber.getBreedId());
                statement.bindDouble(5, lumber.getLumberHeight());
                statement.bindDouble(6, lumber.getLumberWidth());
                statement.bindDouble(7, lumber.getLumberLength());
                statement.bindLong(8, lumber.getLumberNumber());
                // Same date encoding as the insert path, so a row written by either statement
                // reads back alike.
                Long _tmp = LumberDaoImpl.this.converters.dateToEpochDay(lumber.getLumberDate());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp.longValue());
                }
                statement.bindString(10, LumberDaoImpl.this.converters.statusToName(lumber.getSyncStatus()));
                statement.bindLong(11, lumber.getVersion());
                // WHERE `id` = ?
                statement.bindString(12, lumber.getId());
            }
        });
    }

    /**
     * No converters are reported here, although rows are mapped through the SyncConverters
     * instance the constructor creates.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Flow observeAll() {
        // No ORDER BY, so the list order is whatever SQLite returns.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM lumbers", 0);
        // Re-run whenever Room invalidates the lumbers table; each run builds a fresh list from
        // the full table.
        return CoroutinesRoom.createFlow(database, false, new String[] {"lumbers"}, new Callable() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Column positions are looked up by name once per run, before the loop; a
                    // missing column throws instead of reading a wrong index.
                    int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int varietyIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "variety_id");
                    int breedIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "breed_id");
                    int heightIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lumber_height");
                    int widthIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lumber_width");
                    int lengthIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lumber_length");
                    int numberIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lumber_number");
                    int dateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lumber_date");
                    int statusIdx = CursorUtil.getColumnIndexOrThrow(cursor, "sync_status");
                    int versionIdx = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    // Presized to the row count; an empty table emits an empty list.
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String _tmpId = cursor.getString(idIdx);
                        String _tmpUser_id = cursor.getString(userIdIdx);
                        String _tmpVariety_id = cursor.getString(varietyIdIdx);
                        String _tmpBreed_id = cursor.getString(breedIdIdx);
                        // The three dimensions are read back as float even though the binding
                        // writes them with bindDouble.
                        float _tmpHeight = cursor.getFloat(heightIdx);
                        float _tmpWidth = cursor.getFloat(widthIdx);
                        float _tmpLength = cursor.getFloat(lengthIdx);
                        int _tmpNumber = cursor.getInt(numberIdx);
                        // An SQL NULL is kept as null rather than read as 0, so the converter can
                        // tell a missing date from day 0 (1970-01-01).
                        Long _tmp = cursor.isNull(dateIdx) ? null : Long.valueOf(cursor.getLong(dateIdx));
                        LocalDate _tmpDate = converters.epochDayToDate(_tmp);
                        // A NULL lumber_date ends the whole run with this exception; no partial
                        // list is emitted for the other rows.
                        if (_tmpDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                        }
                        // SyncStatus.valueOf rejects any text that is not an exact constant name,
                        // so an unknown stored status also aborts the read.
                        SyncStatus _tmpSync_status = converters.nameToStatus(cursor.getString(statusIdx));
                        int _tmpVersion = cursor.getInt(versionIdx);
                        result.add(new LumberEntity(_tmpId, _tmpUser_id, _tmpVariety_id, _tmpBreed_id, _tmpHeight, _tmpWidth, _tmpLength, _tmpNumber, _tmpDate, _tmpSync_status, _tmpVersion));
                    }
                    return result;
                } finally {
                    // Only the cursor is closed per run; the query itself lives as long as the
                    // Flow.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released here because the Flow may re-run the query until it is no longer
                // referenced.
                query.release();
            }
        });
    }

    @Override
    public Object upsert(final LumberEntity lumber, Continuation continuation) {
        // The insert attempt and any UPDATE fallback both run inside the one transaction opened
        // below, so the row is written once or not at all.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // endTransaction() runs in finally even if the write throws.
                    // setTransactionSuccessful() is reached only after the upsert returns normally.
                    upsertionAdapter.upsert(lumber);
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
        // One argument slot for the id; the SQL contains a newline before WHERE, which SQLite
        // treats as whitespace.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM lumbers\nWHERE id = ?", 1);
        // Binding happens on the caller's thread, before execution is handed to CoroutinesRoom.
        query.bindString(1, id);
        // Non-transactional read with a cancellation signal, resolved through the Continuation.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable() {
            @Override
            public LumberEntity call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int varietyIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "variety_id");
                    int breedIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "breed_id");
                    int heightIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lumber_height");
                    int widthIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lumber_width");
                    int lengthIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lumber_length");
                    int numberIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lumber_number");
                    int dateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lumber_date");
                    int statusIdx = CursorUtil.getColumnIndexOrThrow(cursor, "sync_status");
                    int versionIdx = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    // Only the first matching row is mapped; any further rows with the same id
                    // would be ignored.
                    if (cursor.moveToFirst()) {
                        String _tmpId = cursor.getString(idIdx);
                        String _tmpUser_id = cursor.getString(userIdIdx);
                        String _tmpVariety_id = cursor.getString(varietyIdIdx);
                        String _tmpBreed_id = cursor.getString(breedIdIdx);
                        float _tmpHeight = cursor.getFloat(heightIdx);
                        float _tmpWidth = cursor.getFloat(widthIdx);
                        float _tmpLength = cursor.getFloat(lengthIdx);
                        int _tmpNumber = cursor.getInt(numberIdx);
                        Long _tmp = cursor.isNull(dateIdx) ? null : Long.valueOf(cursor.getLong(dateIdx));
                        LocalDate _tmpDate = converters.epochDayToDate(_tmp);
                        if (_tmpDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                        }
                        SyncStatus _tmpSync_status = converters.nameToStatus(cursor.getString(statusIdx));
                        int _tmpVersion = cursor.getInt(versionIdx);
                        return new LumberEntity(_tmpId, _tmpUser_id, _tmpVariety_id, _tmpBreed_id, _tmpHeight, _tmpWidth, _tmpLength, _tmpNumber, _tmpDate, _tmpSync_status, _tmpVersion);
                    }
                    // No matching row gives null rather than an exception.
                    return null;
                } finally {
                    cursor.close();
                    // Released in finally because this query runs exactly once, whether mapping
                    // succeeds or throws.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow observeById(String id) {
        // The id is bound once here, so every re-run of the Flow watches the same id.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM lumbers\nWHERE id = ?", 1);
        query.bindString(1, id);
        // Any change to lumbers triggers a re-run, even one to another row, so the same entity or
        // null may be emitted again.
        return CoroutinesRoom.createFlow(database, false, new String[] {"lumbers"}, new Callable() {
            @Override
            public LumberEntity call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int varietyIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "variety_id");
                    int breedIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "breed_id");
                    int heightIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lumber_height");
                    int widthIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lumber_width");
                    int lengthIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lumber_length");
                    int numberIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lumber_number");
                    int dateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lumber_date");
                    int statusIdx = CursorUtil.getColumnIndexOrThrow(cursor, "sync_status");
                    int versionIdx = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    // Emits the first matching row, or null below when the id is absent or has
                    // been deleted since the last emission.
                    if (cursor.moveToFirst()) {
                        String _tmpId = cursor.getString(idIdx);
                        String _tmpUser_id = cursor.getString(userIdIdx);
                        String _tmpVariety_id = cursor.getString(varietyIdIdx);
                        String _tmpBreed_id = cursor.getString(breedIdIdx);
                        float _tmpHeight = cursor.getFloat(heightIdx);
                        float _tmpWidth = cursor.getFloat(widthIdx);
                        float _tmpLength = cursor.getFloat(lengthIdx);
                        int _tmpNumber = cursor.getInt(numberIdx);
                        Long _tmp = cursor.isNull(dateIdx) ? null : Long.valueOf(cursor.getLong(dateIdx));
                        LocalDate _tmpDate = converters.epochDayToDate(_tmp);
                        if (_tmpDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                        }
                        SyncStatus _tmpSync_status = converters.nameToStatus(cursor.getString(statusIdx));
                        int _tmpVersion = cursor.getInt(versionIdx);
                        return new LumberEntity(_tmpId, _tmpUser_id, _tmpVariety_id, _tmpBreed_id, _tmpHeight, _tmpWidth, _tmpLength, _tmpNumber, _tmpDate, _tmpSync_status, _tmpVersion);
                    }
                    // A null emission lets collectors notice that the row has disappeared.
                    return null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Deferred release, as in observeAll, because the bound query is reused on every
                // re-run.
                query.release();
            }
        });
    }

    @Override
    public Object getBySyncStatus(SyncStatus syncStatus, Continuation continuation) {
        // Filters on the stored status text, so the argument must match exactly what statusToName
        // wrote.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM lumbers WHERE sync_status = ?", 1);
        // The enum is bound as its constant name, the same text the insert and update paths store
        // in sync_status.
        query.bindString(1, this.converters.statusToName(syncStatus));
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int varietyIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "variety_id");
                    int breedIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "breed_id");
                    int heightIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lumber_height");
                    int widthIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lumber_width");
                    int lengthIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lumber_length");
                    int numberIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lumber_number");
                    int dateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "lumber_date");
                    int statusIdx = CursorUtil.getColumnIndexOrThrow(cursor, "sync_status");
                    int versionIdx = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    // Each matching row is mapped the same way as in observeAll; no match gives an
                    // empty list.
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String _tmpId = cursor.getString(idIdx);
                        String _tmpUser_id = cursor.getString(userIdIdx);
                        String _tmpVariety_id = cursor.getString(varietyIdIdx);
                        String _tmpBreed_id = cursor.getString(breedIdIdx);
                        float _tmpHeight = cursor.getFloat(heightIdx);
                        float _tmpWidth = cursor.getFloat(widthIdx);
                        float _tmpLength = cursor.getFloat(lengthIdx);
                        int _tmpNumber = cursor.getInt(numberIdx);
                        Long _tmp = cursor.isNull(dateIdx) ? null : Long.valueOf(cursor.getLong(dateIdx));
                        LocalDate _tmpDate = converters.epochDayToDate(_tmp);
                        if (_tmpDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                        }
                        SyncStatus _tmpSync_status = converters.nameToStatus(cursor.getString(statusIdx));
                        int _tmpVersion = cursor.getInt(versionIdx);
                        result.add(new LumberEntity(_tmpId, _tmpUser_id, _tmpVariety_id, _tmpBreed_id, _tmpHeight, _tmpWidth, _tmpLength, _tmpNumber, _tmpDate, _tmpSync_status, _tmpVersion));
                    }
                    return result;
                } finally {
                    cursor.close();
                    // Released with the cursor because this one-shot query is never reused.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final String id, Continuation continuation) {
        // Returns the Integer row count through the Continuation: 1 when the id existed and 0 when
        // it did not.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Integer call() {
                // The statement comes from the shared deleteByIdStatement. The outer finally hands
                // it back through release() even when the delete or the surrounding calls throw.
                SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
                _stmt.bindString(1, id);
                try {
                    database.beginTransaction();
                    try {
                        // The Integer from executeUpdateDelete() is returned only after
                        // setTransactionSuccessful() has run.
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
    public Object getIdsBySyncStatus(List syncStatuses, Continuation continuation) {
        // The IN list is sized at call time, so this query is built per call and cannot be a
        // shared statement.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT id FROM lumbers WHERE sync_status IN (");
        // The list size sets both the number of placeholders and the argument count passed to
        // acquire, so the two always agree.
        int _inputSize = syncStatuses.size();
        // One placeholder per requested status
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Argument count equals the list size: two statuses bind arguments 1 and 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        // Statuses are bound in list order as their constant names; a null element is rejected by
        // statusToName.
        for (SyncStatus status : (List<SyncStatus>) syncStatuses) {
            _statement.bindString(_argIndex, this.converters.statusToName(status));
            _argIndex++;
        }
        // The statement is fully bound before execution is handed to CoroutinesRoom.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable() {
            @Override
            public List call() {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Index 0 is safe because the query selects only the id column.
                        _result.add(_cursor.getString(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after its single run, together with the cursor.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByIds(final List ids, Continuation continuation) {
        // Returns Unit rather than a count; the number of rows deleted is discarded.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // Unlike getIdsBySyncStatus, the SQL is assembled inside the callable, on the
                // thread that runs the write.
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM lumbers WHERE id IN (");
                int _inputSize = ids.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                String _sql = _stringBuilder.toString();
                // Compiled fresh for each call because the placeholder count depends on
                // ids.size(): three ids give "DELETE FROM lumbers WHERE id IN (?,?,?)".
                SupportSQLiteStatement _stmt = database.compileStatement(_sql);
                int _argIndex = 1;
                for (String id : (List<String>) ids) {
                    _stmt.bindString(_argIndex, id);
                    _argIndex++;
                }
                // Binding happens before beginTransaction(); only the execution sits between
                // beginTransaction() and endTransaction().
                database.beginTransaction();
                try {
                    // Ids that match no row are skipped without error; the statement just affects
                    // fewer rows.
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
