package app.db.dao;

import java.util.List;

public interface BreedDao {
    Object insertAll(List list, b3.e_2 continuation);

    /**
     * Yields the id of the breed whose name sorts first, or null.
     */
    Object getFirstId(b3.e_2 continuation);

    x3.d_2 observeAll();
}
