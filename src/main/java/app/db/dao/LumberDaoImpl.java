package app.db.dao;

import H1.h_2;
import H1.i_2;
import H1.j_2;
import H1.r_2;
import H1.t_2;

import J1.a_2;
import J1.b_2;
import J1.d_2;

import L1.k_2;

import W2.K_2;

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

/**
 * Row mapping is repeated in every read method. Keep each copy in step with the column lists of
 * the INSERT and UPDATE statements.
 */
public final class LumberDaoImpl implements LumberDao {
    private final SyncConverters converters;
    private final RoomDatabase database;
    private final t_2 deleteAllStatement;
    private final t_2 deleteByIdStatement;
    private final j_2 upsertionAdapter;

    public LumberDaoImpl(RoomDatabase database) {
        this.database = database;
        // One converter serves both binding and reading. Dates are stored as epoch-day numbers and
        // statuses as enum names.
        this.converters = new SyncConverters();
        this.deleteByIdStatement = new t_2(database) {

            @Override
            public String e() {
                return "DELETE FROM lumbers WHERE id = ?";
            }
        };
        this.deleteAllStatement = new t_2(database) {

            @Override
            public String e() {
                return "DELETE FROM lumbers";
            }
        };
        // Upsert is assembled from the insert adapter and the update adapter below. Both bind the
        // same eleven columns in the same order.
        this.upsertionAdapter = new j_2(new i_2(database) {

            @Override
            protected String e() {
                // Plain INSERT with no conflict clause, unlike the breeds table. The eleven
                // placeholders map one-to-one to the listed columns.
                return "INSERT INTO `lumbers` (`id`,`user_id`,`variety_id`,`breed_id`,`lumber_height`,`lumber_width`,`lumber_length`,`lumber_number`,`lumber_date`,`sync_status`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(k_2 novel, Object value) {
                bind(novel, (LumberEntity) value);
            }

            // Positions 1 to 11 must match the INSERT column order. If the two drift apart, values
            // land in the wrong columns without any error.
            protected void bind(k_2 novel, LumberEntity lumber) {
                novel.q(1, lumber.getId());
                novel.q(2, lumber.getUserId());
                novel.q(3, lumber.getVarietyId());
                novel.q(4, lumber.getBreedId());
                novel.C(5, lumber.getLumberHeight());
                novel.C(6, lumber.getLumberWidth());
                novel.C(7, lumber.getLumberLength());
                novel.b0(8, lumber.getLumberNumber());
                // A null date is bound as SQL NULL. Every read method below throws on a NULL
                // lumber_date.
                Long _tmp = LumberDaoImpl.this.converters.dateToEpochDay(lumber.getLumberDate());
                if (_tmp == null) {
                    novel.A(9);
                } else {
                    novel.b0(9, _tmp.longValue());
                }
                // The status is stored as its enum name, which nameToStatus turns back into the
                // constant on read.
                novel.q(10, LumberDaoImpl.this.converters.statusToName(lumber.getSyncStatus()));
                novel.b0(11, lumber.getVersion());
            }
        }, new h_2(database) {

            @Override
            protected String e() {
                // id appears in both SET and WHERE. Both take getId(), so an update never changes
                // a row's id.
                return "UPDATE `lumbers` SET `id` = ?,`user_id` = ?,`variety_id` = ?,`breed_id` = ?,`lumber_height` = ?,`lumber_width` = ?,`lumber_length` = ?,`lumber_number` = ?,`lumber_date` = ?,`sync_status` = ?,`version` = ? WHERE `id` = ?";
            }

            @Override
            protected void i(k_2 novel, Object value) {
                bind(novel, (LumberEntity) value);
            }

            // Positions 1 to 11 repeat the insert binding; position 12 feeds the WHERE clause.
            protected void bind(k_2 novel, LumberEntity lumber) {
                novel.q(1, lumber.getId());
                novel.q(2, lumber.getUserId());
                novel.q(3, lumber.getVarietyId());
                novel.q(4, lumber.getBreedId());
                novel.C(5, lumber.getLumberHeight());
                novel.C(6, lumber.getLumberWidth());
                novel.C(7, lumber.getLumberLength());
                novel.b0(8, lumber.getLumberNumber());
                Long _tmp = LumberDaoImpl.this.converters.dateToEpochDay(lumber.getLumberDate());
                if (_tmp == null) {
                    novel.A(9);
                } else {
                    novel.b0(9, _tmp.longValue());
                }
                novel.q(10, LumberDaoImpl.this.converters.statusToName(lumber.getSyncStatus()));
                novel.b0(11, lumber.getVersion());
                // WHERE `id` = ?
                novel.q(12, lumber.getId());
            }
        });
    }

    public static List getEmptyList() {
        return Collections.emptyList();
    }

    @Override
    public x3.d_2 observeAll() {
        // No filter and no ORDER BY, so list order is whatever SQLite returns.
        final r_2 query = r_2.e("SELECT * FROM lumbers", 0);
        // Reruns whenever the lumbers table changes. The query is reused across runs and released
        // only in finalize.
        return CoroutinesRoom.createFlow(database, false, new String[] {"lumbers"}, new Callable() {
            @Override
            public List call() {
                Cursor cursor = b_2.c(database, query, false, null);
                try {
                    int idIdx = a_2.d(cursor, "id");
                    int userIdIdx = a_2.d(cursor, "user_id");
                    int varietyIdIdx = a_2.d(cursor, "variety_id");
                    int breedIdIdx = a_2.d(cursor, "breed_id");
                    int heightIdx = a_2.d(cursor, "lumber_height");
                    int widthIdx = a_2.d(cursor, "lumber_width");
                    int lengthIdx = a_2.d(cursor, "lumber_length");
                    int numberIdx = a_2.d(cursor, "lumber_number");
                    int dateIdx = a_2.d(cursor, "lumber_date");
                    int statusIdx = a_2.d(cursor, "sync_status");
                    int versionIdx = a_2.d(cursor, "version");
                    // Sized from the row count so the list does not regrow while filling.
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
                        // NULL is read as null so the converter can see it. The check below then
                        // throws IllegalStateException, which fails the whole read rather than
                        // skipping the row.
                        Long _tmp = cursor.isNull(dateIdx) ? null : Long.valueOf(cursor.getLong(dateIdx));
                        Long _tmp_1 = _tmp;
                        LocalDate _tmpDate = converters.epochDayToDate(_tmp_1);
                        if (_tmpDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                        }
                        String _tmp_2 = cursor.getString(statusIdx);
                        // nameToStatus throws for a stored name that matches no enum constant.
                        SyncStatus _tmpSync_status = converters.nameToStatus(_tmp_2);
                        int _tmpVersion = cursor.getInt(versionIdx);
                        result.add(new LumberEntity(_tmpId, _tmpUser_id, _tmpVariety_id, _tmpBreed_id, _tmpHeight, _tmpWidth, _tmpLength, _tmpNumber, _tmpDate, _tmpSync_status, _tmpVersion));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.o();
            }
        });
    }

    @Override
    public Object upsert(final LumberEntity lumber, b3.e_2 continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public K_2 call() {
                database.e();
                try {
                    // j() runs in finally even if the write throws. F() is reached only after the
                    // upsert returns normally.
                    upsertionAdapter.b(lumber);
                    database.F();
                    return K_2.a;
                } finally {
                    database.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object getById(String id, b3.e_2 continuation) {
        // Only the first matching row is mapped. Yields null when no row has this id.
        final r_2 query = r_2.e("SELECT * FROM lumbers\nWHERE id = ?", 1);
        // Bound before the callable is handed off, so the id is fixed for this call.
        query.q(1, id);
        return CoroutinesRoom.execute(database, false, b_2.a(), new Callable() {
            @Override
            public LumberEntity call() {
                Cursor cursor = b_2.c(database, query, false, null);
                try {
                    int idIdx = a_2.d(cursor, "id");
                    int userIdIdx = a_2.d(cursor, "user_id");
                    int varietyIdIdx = a_2.d(cursor, "variety_id");
                    int breedIdIdx = a_2.d(cursor, "breed_id");
                    int heightIdx = a_2.d(cursor, "lumber_height");
                    int widthIdx = a_2.d(cursor, "lumber_width");
                    int lengthIdx = a_2.d(cursor, "lumber_length");
                    int numberIdx = a_2.d(cursor, "lumber_number");
                    int dateIdx = a_2.d(cursor, "lumber_date");
                    int statusIdx = a_2.d(cursor, "sync_status");
                    int versionIdx = a_2.d(cursor, "version");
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
                        Long _tmp_1 = _tmp;
                        LocalDate _tmpDate = converters.epochDayToDate(_tmp_1);
                        if (_tmpDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                        }
                        String _tmp_2 = cursor.getString(statusIdx);
                        SyncStatus _tmpSync_status = converters.nameToStatus(_tmp_2);
                        int _tmpVersion = cursor.getInt(versionIdx);
                        return new LumberEntity(_tmpId, _tmpUser_id, _tmpVariety_id, _tmpBreed_id, _tmpHeight, _tmpWidth, _tmpLength, _tmpNumber, _tmpDate, _tmpSync_status, _tmpVersion);
                    }
                    return null;
                } finally {
                    cursor.close();
                    // One-shot query, released as soon as this read ends.
                    query.o();
                }
            }
        }, continuation);
    }

    @Override
    public x3.d_2 observeById(String id) {
        final r_2 query = r_2.e("SELECT * FROM lumbers\nWHERE id = ?", 1);
        // Bound once; every rerun of the flow queries the same id.
        query.q(1, id);
        return CoroutinesRoom.createFlow(database, false, new String[] {"lumbers"}, new Callable() {
            @Override
            public LumberEntity call() {
                Cursor cursor = b_2.c(database, query, false, null);
                try {
                    int idIdx = a_2.d(cursor, "id");
                    int userIdIdx = a_2.d(cursor, "user_id");
                    int varietyIdIdx = a_2.d(cursor, "variety_id");
                    int breedIdIdx = a_2.d(cursor, "breed_id");
                    int heightIdx = a_2.d(cursor, "lumber_height");
                    int widthIdx = a_2.d(cursor, "lumber_width");
                    int lengthIdx = a_2.d(cursor, "lumber_length");
                    int numberIdx = a_2.d(cursor, "lumber_number");
                    int dateIdx = a_2.d(cursor, "lumber_date");
                    int statusIdx = a_2.d(cursor, "sync_status");
                    int versionIdx = a_2.d(cursor, "version");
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
                        Long _tmp_1 = _tmp;
                        LocalDate _tmpDate = converters.epochDayToDate(_tmp_1);
                        if (_tmpDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                        }
                        String _tmp_2 = cursor.getString(statusIdx);
                        SyncStatus _tmpSync_status = converters.nameToStatus(_tmp_2);
                        int _tmpVersion = cursor.getInt(versionIdx);
                        return new LumberEntity(_tmpId, _tmpUser_id, _tmpVariety_id, _tmpBreed_id, _tmpHeight, _tmpWidth, _tmpLength, _tmpNumber, _tmpDate, _tmpSync_status, _tmpVersion);
                    }
                    return null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.o();
            }
        });
    }

    @Override
    public Object getBySyncStatus(SyncStatus syncStatus, b3.e_2 continuation) {
        final r_2 query = r_2.e("SELECT * FROM lumbers WHERE sync_status = ?", 1);
        int _argIndex = 1;
        // Matched against the enum name, the same form that statusToName writes on insert and
        // update.
        query.q(_argIndex, this.converters.statusToName(syncStatus));
        return CoroutinesRoom.execute(database, false, b_2.a(), new Callable() {
            @Override
            public List call() {
                Cursor cursor = b_2.c(database, query, false, null);
                try {
                    int idIdx = a_2.d(cursor, "id");
                    int userIdIdx = a_2.d(cursor, "user_id");
                    int varietyIdIdx = a_2.d(cursor, "variety_id");
                    int breedIdIdx = a_2.d(cursor, "breed_id");
                    int heightIdx = a_2.d(cursor, "lumber_height");
                    int widthIdx = a_2.d(cursor, "lumber_width");
                    int lengthIdx = a_2.d(cursor, "lumber_length");
                    int numberIdx = a_2.d(cursor, "lumber_number");
                    int dateIdx = a_2.d(cursor, "lumber_date");
                    int statusIdx = a_2.d(cursor, "sync_status");
                    int versionIdx = a_2.d(cursor, "version");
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
                        Long _tmp_1 = _tmp;
                        LocalDate _tmpDate = converters.epochDayToDate(_tmp_1);
                        if (_tmpDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                        }
                        String _tmp_2 = cursor.getString(statusIdx);
                        SyncStatus _tmpSync_status = converters.nameToStatus(_tmp_2);
                        int _tmpVersion = cursor.getInt(versionIdx);
                        result.add(new LumberEntity(_tmpId, _tmpUser_id, _tmpVariety_id, _tmpBreed_id, _tmpHeight, _tmpWidth, _tmpLength, _tmpNumber, _tmpDate, _tmpSync_status, _tmpVersion));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.o();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final String id, b3.e_2 continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Integer call() {
                // The statement comes from the shared deleteByIdStatement. The outer finally hands
                // it back through h() even when the delete or the surrounding calls throw.
                k_2 _stmt = deleteByIdStatement.b();
                int _argIndex = 1;
                _stmt.q(_argIndex, id);
                try {
                    database.e();
                    try {
                        // The Integer from u() is returned only after F() has run.
                        Integer _result = Integer.valueOf(_stmt.u());
                        database.F();
                        return _result;
                    } finally {
                        database.j();
                    }
                } finally {
                    deleteByIdStatement.h(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getIdsBySyncStatus(List syncStatuses, b3.e_2 continuation) {
        // The SQL and its bindings are fixed when this method is called, not when the callable
        // later runs.
        final StringBuilder _stringBuilder = d_2.b();
        _stringBuilder.append("SELECT id FROM lumbers WHERE sync_status IN (");
        int _inputSize = syncStatuses.size();
        // One placeholder per requested status
        d_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Argument count equals the list size: two statuses bind arguments 1 and 2. The + 0 means
        // there are no other placeholders.
        final r_2 _statement = r_2.e(_sql, _inputSize + 0);
        int _argIndex = 1;
        // Binding follows list order. A duplicate status is bound twice and only repeats an
        // existing match.
        for (SyncStatus status : (List<SyncStatus>) syncStatuses) {
            _statement.q(_argIndex, this.converters.statusToName(status));
            _argIndex++;
        }
        return CoroutinesRoom.execute(database, false, b_2.a(), new Callable() {
            @Override
            public List call() {
                Cursor _cursor = b_2.c(database, _statement, false, null);
                try {
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Column 0 is the only selected column, id.
                        _result.add(_cursor.getString(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.o();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByIds(final List ids, b3.e_2 continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public K_2 call() {
                // Rebuilt inside the callable because the placeholder count depends on ids.size():
                // three ids bind arguments 1 to 3.
                StringBuilder _stringBuilder = d_2.b();
                _stringBuilder.append("DELETE FROM lumbers WHERE id IN (");
                int _inputSize = ids.size();
                d_2.a(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                String _sql = _stringBuilder.toString();
                // A fresh statement is compiled on each call, since its text changes with the list
                // length.
                k_2 _stmt = database.g(_sql);
                int _argIndex = 1;
                for (String id : (List<String>) ids) {
                    _stmt.q(_argIndex, id);
                    _argIndex++;
                }
                // Binding happens before e(); only the execution sits between e() and j().
                database.e();
                try {
                    _stmt.u();
                    database.F();
                    return K_2.a;
                } finally {
                    database.j();
                }
            }
        }, continuation);
    }
}
