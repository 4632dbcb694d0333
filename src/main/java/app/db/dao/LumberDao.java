package app.db.dao;

import app.db.entity.LumberEntity;
import app.db.entity.SyncStatus;

import java.util.List;

public interface LumberDao {
    x3.d_2 observeAll();

    Object upsert(LumberEntity lumberEntity, b3.e_2 continuation);

    Object getById(String str, b3.e_2 continuation);

    x3.d_2 observeById(String str);

    Object getBySyncStatus(SyncStatus syncStatus, b3.e_2 continuation);

    Object deleteById(String str, b3.e_2 continuation);

    /**
     * Takes a list of statuses, matches any of them, and yields only ids.
     */
    Object getIdsBySyncStatus(List list, b3.e_2 continuation);

    /**
     * Deletes every row whose id is in the list; no count is returned.
     */
    Object deleteByIds(List list, b3.e_2 continuation);
}
