package app.db.dao;

import app.db.entity.SyncRecordEntity;
import app.db.entity.SyncStatus;

import java.util.List;

/**
 * Same operations as LumberDao, applied to sync record entities keyed by a String id.
 */
public interface SyncRecordDao {
    x3.d_2 observeAll();

    Object upsert(SyncRecordEntity syncRecordEntity, b3.e_2 continuation);

    Object getById(String str, b3.e_2 continuation);

    Object getBySyncStatus(SyncStatus syncStatus, b3.e_2 continuation);

    Object deleteById(String str, b3.e_2 continuation);

    Object getIdsBySyncStatus(List list, b3.e_2 continuation);

    Object deleteByIds(List list, b3.e_2 continuation);
}
