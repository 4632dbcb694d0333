/*
 * Room implementation of the local database: it defines the SQLite schema for lumbers, timbers,
 * users, varieties and breeds, checks an existing file against that schema on open, and hands out
 * one lazily built instance of each DAO. createOpenHelper gives Room a RoomOpenHelper delegate
 * that it calls to create, drop, open and validate the tables. The invalidation tracker watches
 * the same five tables, so changes can be reported to observers. clearAllTables empties every
 * table in one transaction and then reclaims space. The DAO getters share a double-checked lazy
 * pattern on this object's monitor.
 */
package com.draromex.worker.app.data.source.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.BreedDao;
import app.db.dao.BreedDaoImpl;
import app.db.dao.LumberDao;
import app.db.dao.LumberDaoImpl;
import app.db.dao.SyncRecordDao;
import app.db.dao.TimberDaoImpl;
import app.db.dao.UserDao;
import app.db.dao.UserDaoImpl;
import app.db.dao.VarietyDao;
import app.db.dao.VarietyDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ForAcDatabase_Impl extends ForAcDatabase {
   /**
    * Each DAO field is assigned at most once, inside synchronized(this) in its getter; volatile
    * lets the unlocked fast-path read see a fully built instance.
    */
   private volatile LumberDao lumberDaoInstance;
   private volatile SyncRecordDao timberDaoInstance;
   private volatile UserDao userDaoInstance;
   private volatile VarietyDao varietyDaoInstance;
   private volatile BreedDao breedDaoInstance;

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // RoomOpenHelper calls the delegate as the file is created, upgraded or opened. The Delegate
      // argument 4 is the schema version, and the two strings after the delegate are identity
      // hashes that are compared with the one stored in room_master_table.
      SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(
         config,
         new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
               // SQLite checks foreign keys only when rows are written, so lumbers can be created
               // before the varieties, breeds and users tables it references. With NO ACTION on
               // update and delete, a parent row still referenced by a lumber cannot be removed or
               // rekeyed while foreign keys are enforced.
               db.execSQL("CREATE TABLE IF NOT EXISTS `lumbers` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `variety_id` TEXT NOT NULL, `breed_id` TEXT NOT NULL, `lumber_height` REAL NOT NULL, `lumber_width` REAL NOT NULL, `lumber_length` REAL NOT NULL, `lumber_number` INTEGER NOT NULL, `lumber_date` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`variety_id`) REFERENCES `varieties`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`breed_id`) REFERENCES `breeds`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
               // The composite index lets SQLite filter or sort lumbers by date and then id
               // without a table scan; the second index does the same for lookups by sync_status.
               db.execSQL("CREATE INDEX IF NOT EXISTS `idx_lumber_date_id` ON `lumbers` (`lumber_date`, `id`)");
               db.execSQL("CREATE INDEX IF NOT EXISTS `idx_lumber_sync_status` ON `lumbers` (`sync_status`)");
               // Same layout as lumbers but without breed_id, and with an integer diameter in
               // place of height and width.
               db.execSQL("CREATE TABLE IF NOT EXISTS `timbers` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `variety_id` TEXT NOT NULL, `timber_diameter` INTEGER NOT NULL, `timber_length` REAL NOT NULL, `timber_number` INTEGER NOT NULL, `timber_date` INTEGER NOT NULL, `sync_status` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`variety_id`) REFERENCES `varieties`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
               db.execSQL("CREATE INDEX IF NOT EXISTS `idx_timber_date_id` ON `timbers` (`timber_date`, `id`)");
               db.execSQL("CREATE INDEX IF NOT EXISTS `idx_timber_sync_status` ON `timbers` (`sync_status`)");
               db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `user_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
               db.execSQL("CREATE TABLE IF NOT EXISTS `varieties` (`id` TEXT NOT NULL, `variety_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
               db.execSQL("CREATE TABLE IF NOT EXISTS `breeds` (`id` TEXT NOT NULL, `breed_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
               // The identity value written here must equal the first string passed to
               // RoomOpenHelper; on open, Room compares the stored value with it to detect a
               // schema mismatch.
               db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
               db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae5c0ee8a8937aac520d10e1e3eb62ce')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
               // Child tables go first, so that while foreign keys are enforced no parent is
               // dropped while rows still point at it. Afterwards each registered callback is told
               // about the destructive migration.
               db.execSQL("DROP TABLE IF EXISTS `lumbers`");
               db.execSQL("DROP TABLE IF EXISTS `timbers`");
               db.execSQL("DROP TABLE IF EXISTS `users`");
               db.execSQL("DROP TABLE IF EXISTS `varieties`");
               db.execSQL("DROP TABLE IF EXISTS `breeds`");
               List<? extends RoomDatabase.Callback> callbacks = ForAcDatabase_Impl.this.mCallbacks;
               if (callbacks != null) {
                  for (RoomDatabase.Callback callback : callbacks) {
                     callback.onDestructiveMigration(db);
                  }
               }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
               // Runs only when the file is first created, after createAllTables; mCallbacks is
               // null when no callbacks were registered.
               List<? extends RoomDatabase.Callback> callbacks = ForAcDatabase_Impl.this.mCallbacks;
               if (callbacks != null) {
                  for (RoomDatabase.Callback callback : callbacks) {
                     callback.onCreate(db);
                  }
               }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
               // The handle is stored before anything else, so the invalidation tracker and the
               // callbacks see an open database.
               ForAcDatabase_Impl.this.mDatabase = db;
               db.execSQL("PRAGMA foreign_keys = ON");
               ForAcDatabase_Impl.this.internalInitInvalidationTracker(db);
               List<? extends RoomDatabase.Callback> callbacks = ForAcDatabase_Impl.this.mCallbacks;
               if (callbacks != null) {
                  for (RoomDatabase.Callback callback : callbacks) {
                     callback.onOpen(db);
                  }
               }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
               DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
               // Expected layout for lumbers, one entry per column with its type, not-null flag,
               // primary-key position (1 for id, 0 for every other column) and no default value;
               // the map capacity matches the 11 columns.
               HashMap<String, TableInfo.Column> lumberColumns = new HashMap<>(11);
               lumberColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
               lumberColumns.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
               lumberColumns.put("variety_id", new TableInfo.Column("variety_id", "TEXT", true, 0, null, 1));
               lumberColumns.put("breed_id", new TableInfo.Column("breed_id", "TEXT", true, 0, null, 1));
               lumberColumns.put("lumber_height", new TableInfo.Column("lumber_height", "REAL", true, 0, null, 1));
               lumberColumns.put("lumber_width", new TableInfo.Column("lumber_width", "REAL", true, 0, null, 1));
               lumberColumns.put("lumber_length", new TableInfo.Column("lumber_length", "REAL", true, 0, null, 1));
               lumberColumns.put("lumber_number", new TableInfo.Column("lumber_number", "INTEGER", true, 0, null, 1));
               lumberColumns.put("lumber_date", new TableInfo.Column("lumber_date", "INTEGER", true, 0, null, 1));
               lumberColumns.put("sync_status", new TableInfo.Column("sync_status", "TEXT", true, 0, null, 1));
               lumberColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
               // ForeignKey takes the parent table, the on-delete and on-update actions, the child
               // columns and the referenced columns, mirroring the CREATE TABLE clauses.
               HashSet<TableInfo.ForeignKey> lumberForeignKeys = new HashSet<>(3);
               lumberForeignKeys.add(
                  new TableInfo.ForeignKey("varieties", "NO ACTION", "NO ACTION", Arrays.asList("variety_id"), Arrays.asList("id"))
               );
               lumberForeignKeys.add(
                  new TableInfo.ForeignKey("breeds", "NO ACTION", "NO ACTION", Arrays.asList("breed_id"), Arrays.asList("id"))
               );
               lumberForeignKeys.add(
                  new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id"))
               );
               // Both indices are non-unique and ascending, matching the CREATE INDEX statements.
               HashSet<TableInfo.Index> lumberIndices = new HashSet<>(2);
               lumberIndices.add(
                  new TableInfo.Index(
                     "idx_lumber_date_id",
                     false,
                     Arrays.asList("lumber_date", "id"),
                     Arrays.asList("ASC", "ASC")
                  )
               );
               lumberIndices.add(
                  new TableInfo.Index(
                     "idx_lumber_sync_status",
                     false,
                     Arrays.asList("sync_status"),
                     Arrays.asList("ASC")
                  )
               );
               TableInfo lumberInfo = new TableInfo("lumbers", lumberColumns, lumberForeignKeys, lumberIndices);
               // TableInfo.read inspects the live file, and equality covers columns, foreign keys
               // and indices, so any drift, such as a dropped index, fails validation.
               TableInfo lumberExisting = TableInfo.read(db, "lumbers");
               if (!lumberInfo.equals(lumberExisting)) {
                  // Validation stops at the first table that does not match and returns a message
                  // with the expected and found layouts, naming the entity class the table maps
                  // to.
                  return new RoomOpenHelper.ValidationResult(
                     false, "lumbers(com.draromex.worker.app.data.source.local.entities.LocalLumber).\n Expected:\n" + lumberInfo
                        + "\n Found:\n" + lumberExisting
                  );
               }
               // Timbers is checked the same way, with two foreign keys instead of three.
               HashMap<String, TableInfo.Column> timberColumns = new HashMap<>(9);
               timberColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
               timberColumns.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
               timberColumns.put("variety_id", new TableInfo.Column("variety_id", "TEXT", true, 0, null, 1));
               timberColumns.put("timber_diameter", new TableInfo.Column("timber_diameter", "INTEGER", true, 0, null, 1));
               timberColumns.put("timber_length", new TableInfo.Column("timber_length", "REAL", true, 0, null, 1));
               timberColumns.put("timber_number", new TableInfo.Column("timber_number", "INTEGER", true, 0, null, 1));
               timberColumns.put("timber_date", new TableInfo.Column("timber_date", "INTEGER", true, 0, null, 1));
               timberColumns.put("sync_status", new TableInfo.Column("sync_status", "TEXT", true, 0, null, 1));
               timberColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> timberForeignKeys = new HashSet<>(2);
               timberForeignKeys.add(
                  new TableInfo.ForeignKey("varieties", "NO ACTION", "NO ACTION", Arrays.asList("variety_id"), Arrays.asList("id"))
               );
               timberForeignKeys.add(
                  new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id"))
               );
               HashSet<TableInfo.Index> timberIndices = new HashSet<>(2);
               timberIndices.add(
                  new TableInfo.Index(
                     "idx_timber_date_id",
                     false,
                     Arrays.asList("timber_date", "id"),
                     Arrays.asList("ASC", "ASC")
                  )
               );
               timberIndices.add(
                  new TableInfo.Index(
                     "idx_timber_sync_status",
                     false,
                     Arrays.asList("sync_status"),
                     Arrays.asList("ASC")
                  )
               );
               TableInfo timberInfo = new TableInfo("timbers", timberColumns, timberForeignKeys, timberIndices);
               TableInfo timberExisting = TableInfo.read(db, "timbers");
               if (!timberInfo.equals(timberExisting)) {
                  return new RoomOpenHelper.ValidationResult(
                     false, "timbers(com.draromex.worker.app.data.source.local.entities.LocalTimber).\n Expected:\n" + timberInfo
                        + "\n Found:\n" + timberExisting
                  );
               }
               // Users, varieties and breeds each hold only an id key and a name, with no foreign
               // keys or indices.
               HashMap<String, TableInfo.Column> userColumns = new HashMap<>(2);
               userColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
               userColumns.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> userForeignKeys = new HashSet<>(0);
               HashSet<TableInfo.Index> userIndices = new HashSet<>(0);
               TableInfo userInfo = new TableInfo("users", userColumns, userForeignKeys, userIndices);
               TableInfo userExisting = TableInfo.read(db, "users");
               if (!userInfo.equals(userExisting)) {
                  return new RoomOpenHelper.ValidationResult(
                     false, "users(com.draromex.worker.app.data.source.local.entities.UsersDbEntity).\n Expected:\n" + userInfo
                        + "\n Found:\n" + userExisting
                  );
               }
               HashMap<String, TableInfo.Column> varietyColumns = new HashMap<>(2);
               varietyColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
               varietyColumns.put("variety_name", new TableInfo.Column("variety_name", "TEXT", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> varietyForeignKeys = new HashSet<>(0);
               HashSet<TableInfo.Index> varietyIndices = new HashSet<>(0);
               TableInfo varietyInfo = new TableInfo("varieties", varietyColumns, varietyForeignKeys, varietyIndices);
               TableInfo varietyExisting = TableInfo.read(db, "varieties");
               if (!varietyInfo.equals(varietyExisting)) {
                  return new RoomOpenHelper.ValidationResult(
                     false,
                     "varieties(com.draromex.worker.app.data.source.local.entities.VarietiesDbEntity).\n Expected:\n" + varietyInfo
                        + "\n Found:\n" + varietyExisting
                  );
               }
               HashMap<String, TableInfo.Column> breedColumns = new HashMap<>(2);
               breedColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
               breedColumns.put("breed_name", new TableInfo.Column("breed_name", "TEXT", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> breedForeignKeys = new HashSet<>(0);
               HashSet<TableInfo.Index> breedIndices = new HashSet<>(0);
               TableInfo breedInfo = new TableInfo("breeds", breedColumns, breedForeignKeys, breedIndices);
               TableInfo breedExisting = TableInfo.read(db, "breeds");
               if (!breedInfo.equals(breedExisting)) {
                  return new RoomOpenHelper.ValidationResult(
                     false, "breeds(com.draromex.worker.app.data.source.local.entities.BreedsDbEntity).\n Expected:\n" + breedInfo
                        + "\n Found:\n" + breedExisting
                  );
               }
               // Reached only when all five tables match.
               return new RoomOpenHelper.ValidationResult(true, null);
            }
         },
         "ae5c0ee8a8937aac520d10e1e3eb62ce",
         "69d8de29d23e6810d85cafadf485db8d"
      );
      SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
         .name(config.name)
         .callback(openCallback)
         .build();
      // The configured factory builds the actual helper from the database name and the callback
      // above.
      return config.sqliteOpenHelperFactory.create(helperConfig);
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      // With no shadow tables and no views, both maps stay empty, and changes are reported only
      // for the five named tables.
      HashMap<String, String> shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      return new InvalidationTracker(this, shadowTablesMap, viewTables, "lumbers", "timbers", "users", "varieties", "breeds");
   }

   @Override
   public void clearAllTables() {
      // Fails fast on the main thread, because the deletes, the checkpoint and VACUUM below do
      // blocking disk work.
      super.assertNotMainThread();
      SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();

      try {
         super.beginTransaction();
         // Defers foreign key checks until commit, so the order of the deletes cannot cause a
         // failure partway through; by commit every table is empty and no reference can dangle.
         db.execSQL("PRAGMA defer_foreign_keys = TRUE");
         db.execSQL("DELETE FROM `lumbers`");
         db.execSQL("DELETE FROM `timbers`");
         db.execSQL("DELETE FROM `users`");
         db.execSQL("DELETE FROM `varieties`");
         db.execSQL("DELETE FROM `breeds`");
         super.setTransactionSuccessful();
      } finally {
         // endTransaction always runs, committing or rolling back. The full WAL checkpoint then
         // copies the log back into the main file.
         super.endTransaction();
         db.query("PRAGMA wal_checkpoint(FULL)").close();
         // SQLite cannot VACUUM inside a transaction, so it is skipped when an outer transaction
         // is still open, for example one the caller began before calling this.
         if (!db.inTransaction()) {
            db.execSQL("VACUUM");
         }
      }
   }

   @Override
   protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      // Maps each DAO interface to the converter classes its implementation needs; the
      // SyncRecordDao key is backed by TimberDaoImpl.
      HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
      converters.put(LumberDao.class, LumberDaoImpl.getRequiredConverters());
      converters.put(SyncRecordDao.class, TimberDaoImpl.getRequiredConverters());
      converters.put(UserDao.class, UserDaoImpl.getRequiredConverters());
      converters.put(VarietyDao.class, VarietyDaoImpl.getRequiredConverters());
      converters.put(BreedDao.class, BreedDaoImpl.getRequiredConverters());
      return converters;
   }

   @Override
   public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      // No auto-migrations are declared, so this list and the spec set below are both empty.
      return new ArrayList<>();
   }

   @Override
   public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
   }

   @Override
   public BreedDao breedDao() {
      // The fast path skips locking once the DAO exists. Otherwise the null check is repeated
      // under the lock, so concurrent first calls build one BreedDaoImpl and all return it.
      if (this.breedDaoInstance != null) {
         return this.breedDaoInstance;
      }
      BreedDao instance;
      synchronized (this) {
         if (this.breedDaoInstance == null) {
            this.breedDaoInstance = new BreedDaoImpl(this);
         }
         instance = this.breedDaoInstance;
      }
      return instance;
   }

   @Override
   public LumberDao lumberDao() {
      if (this.lumberDaoInstance != null) {
         return this.lumberDaoInstance;
      }
      LumberDao instance;
      synchronized (this) {
         if (this.lumberDaoInstance == null) {
            this.lumberDaoInstance = new LumberDaoImpl(this);
         }
         instance = this.lumberDaoInstance;
      }
      return instance;
   }

   @Override
   public SyncRecordDao timberDao() {
      // Exposes the SyncRecordDao interface but builds a TimberDaoImpl, using the same lazy
      // pattern as the other getters.
      if (this.timberDaoInstance != null) {
         return this.timberDaoInstance;
      }
      SyncRecordDao instance;
      synchronized (this) {
         if (this.timberDaoInstance == null) {
            this.timberDaoInstance = new TimberDaoImpl(this);
         }
         instance = this.timberDaoInstance;
      }
      return instance;
   }

   @Override
   public UserDao userDao() {
      if (this.userDaoInstance != null) {
         return this.userDaoInstance;
      }
      UserDao instance;
      synchronized (this) {
         if (this.userDaoInstance == null) {
            this.userDaoInstance = new UserDaoImpl(this);
         }
         instance = this.userDaoInstance;
      }
      return instance;
   }

   @Override
   public VarietyDao varietyDao() {
      if (this.varietyDaoInstance != null) {
         return this.varietyDaoInstance;
      }
      VarietyDao instance;
      synchronized (this) {
         if (this.varietyDaoInstance == null) {
            this.varietyDaoInstance = new VarietyDaoImpl(this);
         }
         instance = this.varietyDaoInstance;
      }
      return instance;
   }
}
