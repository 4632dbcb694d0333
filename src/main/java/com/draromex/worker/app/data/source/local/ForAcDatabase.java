package com.draromex.worker.app.data.source.local;

import androidx.room.RoomDatabase;

import app.db.dao.BreedDao;
import app.db.dao.LumberDao;
import app.db.dao.SyncRecordDao;
import app.db.dao.UserDao;
import app.db.dao.VarietyDao;

/**
 * Local database definition with DAOs for timber, lumber, varieties, breeds and users.
 */
public abstract class ForAcDatabase extends RoomDatabase {
   /**
    * Returns SyncRecordDao, which backs the timbers table. The generated implementation supplies
    * TimberDaoImpl here.
    */
   public abstract SyncRecordDao timberDao();

   public abstract LumberDao lumberDao();

   public abstract VarietyDao varietyDao();

   public abstract BreedDao breedDao();

   public abstract UserDao userDao();
}
