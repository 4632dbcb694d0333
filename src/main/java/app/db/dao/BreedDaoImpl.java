package app.db.dao;

import H1.i_2;
import H1.r_2;

import J1.a_2;
import J1.b_2;

import L1.k_2;

import W2.K_2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import app.db.entity.BoardSortEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One-shot reads release their query in finally. Flow reads hold the query until the callable is
 * finalized.
 */
public final class BreedDaoImpl implements BreedDao {
    private final RoomDatabase database;
    private final i_2 insertionAdapter;

    public BreedDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new i_2(database) {

            @Override
            protected String e() {
                // OR REPLACE overwrites a row that clashes on a unique key instead of failing the
                // whole batch.
                return "INSERT OR REPLACE INTO `breeds` (`id`,`breed_name`) VALUES (?,?)";
            }

            @Override
            protected void i(k_2 novel, Object value) {
                bind(novel, (BoardSortEntity) value);
            }

            // Positions follow the column order in the INSERT: 1 is id, 2 is breed_name.
            protected void bind(k_2 novel, BoardSortEntity entity) {
                novel.q(1, entity.getId());
                novel.q(2, entity.getBreedName());
            }
        };
    }

    public static List getEmptyList() {
        return Collections.emptyList();
    }

    @Override
    public Object insertAll(final List types, b3.e_2 continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public K_2 call() {
                // j() sits in finally, so it runs even when the insert throws. F() is reached only
                // after j(types) returns normally.
                database.e();
                try {
                    insertionAdapter.j(types);
                    database.F();
                    return K_2.a;
                } finally {
                    database.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object getFirstId(b3.e_2 continuation) {
        final r_2 query = r_2.e("SELECT id FROM breeds ORDER BY breed_name LIMIT 1", 0);
        return CoroutinesRoom.execute(database, false, b_2.a(), new Callable() {
            @Override
            public String call() {
                Cursor cursor = b_2.c(database, query, false, null);
                try {
                    // Yields null both for an empty table and for a NULL id in the first row.
                    return (cursor.moveToFirst() && !cursor.isNull(0)) ? cursor.getString(0) : null;
                } finally {
                    cursor.close();
                    // One-shot query, so it is released as soon as this read ends.
                    query.o();
                }
            }
        }, continuation);
    }

    @Override
    public x3.d_2 observeAll() {
        final r_2 query = r_2.e("SELECT * FROM breeds ORDER BY breed_name", 0);
        // The callable reruns whenever the breeds table changes. It reuses the same query object,
        // so the query is released only in finalize.
        return CoroutinesRoom.createFlow(database, false, new String[] {"breeds"}, new Callable() {
            @Override
            public List call() {
                Cursor cursor = b_2.c(database, query, false, null);
                try {
                    int idIdx = a_2.d(cursor, "id");
                    int breedNameIdx = a_2.d(cursor, "breed_name");
                    // Sized from the row count so the list does not regrow while filling.
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String _tmpId = cursor.getString(idIdx);
                        String _tmpBreed_name = cursor.getString(breedNameIdx);
                        result.add(new BoardSortEntity(_tmpId, _tmpBreed_name));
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
}
