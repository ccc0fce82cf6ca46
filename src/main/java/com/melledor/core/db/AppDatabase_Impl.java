/*
 * Room database implementation that declares an SQLite schema of eleven tables, checks an existing
 * file against that schema when it is opened, and hands out one lazily created DAO per table.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates the tables
 * and starts invalidation tracking once the database is open. createInvalidationTracker lists the
 * same eleven names so observers hear about writes, and clearAllTables empties them in one
 * transaction. The table set is spelled out in five places: create, drop, validate, the tracker
 * and clear. These must change together with the entity classes, or validation makes the open
 * fail. The DAO accessors share the instance monitor and volatile fields so that each DAO is
 * created only once.
 */
package com.melledor.core.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melledor.core.db.dao.BrandDao;
import com.melledor.core.db.dao.BrandDao_Impl;
import com.melledor.core.db.dao.CategoryDao;
import com.melledor.core.db.dao.CategoryDao_Impl;
import com.melledor.core.db.dao.CompanyDao;
import com.melledor.core.db.dao.CompanyDao_Impl;
import com.melledor.core.db.dao.CorporateNetworkDao;
import com.melledor.core.db.dao.CorporateNetworkDao_Impl;
import com.melledor.core.db.dao.OwnerDao;
import com.melledor.core.db.dao.OwnerDao_Impl;
import com.melledor.core.db.dao.PhotosSurveyDao;
import com.melledor.core.db.dao.PhotosSurveyDao_Impl;
import com.melledor.core.db.dao.PlaceSearchDao;
import com.melledor.core.db.dao.PlaceSearchDao_Impl;
import com.melledor.core.db.dao.RuptelaSurveyDao;
import com.melledor.core.db.dao.RuptelaSurveyDao_Impl;
import com.melledor.core.db.dao.SubscriptionDao;
import com.melledor.core.db.dao.SubscriptionDao_Impl;
import com.melledor.core.db.dao.VehicleDao;
import com.melledor.core.db.dao.VehicleDao_Impl;
import com.melledor.core.db.dao.VehicleSurveyDao;
import com.melledor.core.db.dao.VehicleSurveyDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete AppDatabase that implements each DAO accessor of the base class. It also supplies the
 * protected hooks (open helper, invalidation tracker, converter map) that the base class calls
 * while it initializes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, null until brandDao() first runs. It is volatile so the unlocked fast-path read
  // sees a fully constructed object even when another thread created it.
  private volatile BrandDao _brandDao;

  // Filled once by ownerDao() under the instance lock and read without the lock afterwards.
  private volatile OwnerDao _ownerDao;

  private volatile CorporateNetworkDao _corporateNetworkDao;

  private volatile PlaceSearchDao _placeSearchDao;

  private volatile VehicleDao _vehicleDao;

  private volatile CompanyDao _companyDao;

  private volatile RuptelaSurveyDao _ruptelaSurveyDao;

  private volatile PhotosSurveyDao _photosSurveyDao;

  private volatile VehicleSurveyDao _vehicleSurveyDao;

  private volatile SubscriptionDao _subscriptionDao;

  // Last of the eleven cached DAOs, one per table in the schema below, each written only inside
  // its accessor's synchronized block.
  private volatile CategoryDao _categoryDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The version 16 passed to the delegate is compared with the version stored in the file to
    // choose between creating, migrating or just opening. The delegate's methods are the only
    // schema-specific code RoomOpenHelper runs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // brand_table is keyed by the TEXT code and stores photo_checksum as INTEGER. owner_table
        // does the same, while the other logo tables use TEXT, and the types here must match the
        // TableInfo built in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `brand_table` (`code` TEXT NOT NULL, `logo` TEXT NOT NULL, `photo_checksum` INTEGER NOT NULL, PRIMARY KEY(`code`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `corporate_network_table` (`id` INTEGER NOT NULL, `logo` TEXT NOT NULL, `photo_checksum` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `owner_table` (`id` INTEGER NOT NULL, `logo` TEXT NOT NULL, `photo_checksum` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // alias and address have no NOT NULL, so they may hold null. onValidateSchema expects
        // notNull=false for both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `place_search_table` (`id` TEXT NOT NULL, `alias` TEXT, `address` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_table` (`id` INTEGER NOT NULL, `logo` TEXT NOT NULL, `photo_checksum` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `company_table` (`id` INTEGER NOT NULL, `logo` TEXT NOT NULL, `photo_checksum` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the deviceId string, so the table holds at most one row per device id, and a
        // second insert with the same id conflicts on the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ruptela_survey_table` (`deviceId` TEXT NOT NULL, `start_status` TEXT NOT NULL, `finish_status` TEXT NOT NULL, `fuel_start` INTEGER NOT NULL, `fuel_finish` INTEGER NOT NULL, `cleanliness_status` TEXT NOT NULL, PRIMARY KEY(`deviceId`))");
        // id is an INTEGER PRIMARY KEY without NOT NULL, which in SQLite aliases the rowid. An
        // insert with a null id gets the next rowid assigned, and validation expects notNull=false
        // for it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `photo_survey_table` (`id` INTEGER, `deviceId` TEXT NOT NULL, `num_photos_start` INTEGER NOT NULL, `num_photos_finish` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `type` INTEGER NOT NULL, `count_exterior` INTEGER NOT NULL, `count_damage` INTEGER NOT NULL, `position_exterior` INTEGER NOT NULL, `position_damage` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The four device_* and enable_immobilizer columns are the only nullable ones here, and
        // fuel_max_capacity is stored as REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_survey_table` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `reg_number` TEXT NOT NULL, `support_phone` TEXT NOT NULL, `num_photos` INTEGER NOT NULL, `fuel_type` TEXT NOT NULL, `reserve_type` TEXT NOT NULL, `lock_id` TEXT NOT NULL, `fuel_max_capacity` REAL NOT NULL, `device_connection_type` TEXT, `device_uuid` TEXT, `enable_immobilizer` INTEGER, `device_model_type` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscription_table` (`id` INTEGER NOT NULL, `logo` TEXT NOT NULL, `photo_checksum` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`id` INTEGER NOT NULL, `logo` TEXT NOT NULL, `photo_checksum` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is created alongside the entity tables but is never dropped or cleared
        // below. It holds the identity row that later opens compare against.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single identity row. The string must equal
        // the first hash literal passed to RoomOpenHelper after the delegate, or the next open
        // reports an identity mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '595e31e54d69b32cc4de8dde3dc2cfb7')");
      }

      // Drops every entity table but keeps room_master_table. No table declares foreign keys, so
      // drop order does not matter.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `brand_table`");
        db.execSQL("DROP TABLE IF EXISTS `corporate_network_table`");
        db.execSQL("DROP TABLE IF EXISTS `owner_table`");
        db.execSQL("DROP TABLE IF EXISTS `place_search_table`");
        db.execSQL("DROP TABLE IF EXISTS `vehicle_table`");
        db.execSQL("DROP TABLE IF EXISTS `company_table`");
        db.execSQL("DROP TABLE IF EXISTS `ruptela_survey_table`");
        db.execSQL("DROP TABLE IF EXISTS `photo_survey_table`");
        db.execSQL("DROP TABLE IF EXISTS `vehicle_survey_table`");
        db.execSQL("DROP TABLE IF EXISTS `subscription_table`");
        db.execSQL("DROP TABLE IF EXISTS `category_table`");
        // mCallbacks is null when no callbacks were registered. Otherwise each callback learns
        // that the data was destroyed, after all drops have run.
        if (mCallbacks != null) {
          // An index loop with the size captured once walks the callback list in registration
          // order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after the tables exist, so registered callbacks can seed data into the new schema.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before tracker setup and before callbacks, so code they trigger through
        // this database sees the opened connection.
        mDatabase = db;
        // Sets up change tracking for the tables named in createInvalidationTracker on this
        // connection. It must run before any DAO write is observed.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers so migration statements cannot fire them. This schema
        // declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to restore after migration, because no FTS triggers exist for this schema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the eleven tables in the same order as createAllTables. For each, it builds the
      // expected TableInfo, reads the live one and stops at the first mismatch with a message
      // naming the table, its entity class and both descriptions. For example, if brand_table on
      // disk had photo_checksum as TEXT, the very first check fails and shows the INTEGER column
      // as expected next to the TEXT column found.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The map capacity equals the table's column count and is only a sizing hint. Equality
        // depends on the entries, not on the capacity.
        final HashMap<String, TableInfo.Column> _columnsBrandTable = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, SQL type, notNull, primary key position and default value.
        // Position 1 marks the single key column, and 0 marks every column outside the key.
        _columnsBrandTable.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandTable.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandTable.put("photo_checksum", new TableInfo.Column("photo_checksum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that no foreign keys or indices are expected for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrandTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrandTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrandTable = new TableInfo("brand_table", _columnsBrandTable, _foreignKeysBrandTable, _indicesBrandTable);
        final TableInfo _existingBrandTable = TableInfo.read(db, "brand_table");
        if (!_infoBrandTable.equals(_existingBrandTable)) {
          // The text in parentheses is the entity class this table must mirror. The message is
          // what the failed open reports.
          return new RoomOpenHelper.ValidationResult(false, "brand_table(com.melledor.core.db.models.Brand).\n"
                  + " Expected:\n" + _infoBrandTable + "\n"
                  + " Found:\n" + _existingBrandTable);
        }
        // corporate_network_table is keyed by INTEGER id and, unlike brand_table, expects
        // photo_checksum as TEXT.
        final HashMap<String, TableInfo.Column> _columnsCorporateNetworkTable = new HashMap<String, TableInfo.Column>(3);
        _columnsCorporateNetworkTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateNetworkTable.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateNetworkTable.put("photo_checksum", new TableInfo.Column("photo_checksum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCorporateNetworkTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCorporateNetworkTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCorporateNetworkTable = new TableInfo("corporate_network_table", _columnsCorporateNetworkTable, _foreignKeysCorporateNetworkTable, _indicesCorporateNetworkTable);
        final TableInfo _existingCorporateNetworkTable = TableInfo.read(db, "corporate_network_table");
        if (!_infoCorporateNetworkTable.equals(_existingCorporateNetworkTable)) {
          return new RoomOpenHelper.ValidationResult(false, "corporate_network_table(com.melledor.core.db.models.CorporateNetwork).\n"
                  + " Expected:\n" + _infoCorporateNetworkTable + "\n"
                  + " Found:\n" + _existingCorporateNetworkTable);
        }
        // owner_table has the same three columns as brand_table except for an INTEGER id key, and
        // it also expects an INTEGER photo_checksum.
        final HashMap<String, TableInfo.Column> _columnsOwnerTable = new HashMap<String, TableInfo.Column>(3);
        _columnsOwnerTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOwnerTable.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOwnerTable.put("photo_checksum", new TableInfo.Column("photo_checksum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOwnerTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOwnerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOwnerTable = new TableInfo("owner_table", _columnsOwnerTable, _foreignKeysOwnerTable, _indicesOwnerTable);
        final TableInfo _existingOwnerTable = TableInfo.read(db, "owner_table");
        if (!_infoOwnerTable.equals(_existingOwnerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "owner_table(com.melledor.core.db.models.Owner).\n"
                  + " Expected:\n" + _infoOwnerTable + "\n"
                  + " Found:\n" + _existingOwnerTable);
        }
        // The only table here whose non-key columns are nullable, matching the DDL without NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsPlaceSearchTable = new HashMap<String, TableInfo.Column>(3);
        _columnsPlaceSearchTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceSearchTable.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceSearchTable.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaceSearchTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaceSearchTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaceSearchTable = new TableInfo("place_search_table", _columnsPlaceSearchTable, _foreignKeysPlaceSearchTable, _indicesPlaceSearchTable);
        final TableInfo _existingPlaceSearchTable = TableInfo.read(db, "place_search_table");
        if (!_infoPlaceSearchTable.equals(_existingPlaceSearchTable)) {
          return new RoomOpenHelper.ValidationResult(false, "place_search_table(com.melledor.core.db.models.PlaceSearch).\n"
                  + " Expected:\n" + _infoPlaceSearchTable + "\n"
                  + " Found:\n" + _existingPlaceSearchTable);
        }
        // vehicle_table, company_table, subscription_table and category_table all expect the same
        // id/logo/photo_checksum shape with a TEXT checksum.
        final HashMap<String, TableInfo.Column> _columnsVehicleTable = new HashMap<String, TableInfo.Column>(3);
        _columnsVehicleTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTable.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleTable.put("photo_checksum", new TableInfo.Column("photo_checksum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleTable = new TableInfo("vehicle_table", _columnsVehicleTable, _foreignKeysVehicleTable, _indicesVehicleTable);
        final TableInfo _existingVehicleTable = TableInfo.read(db, "vehicle_table");
        if (!_infoVehicleTable.equals(_existingVehicleTable)) {
          return new RoomOpenHelper.ValidationResult(false, "vehicle_table(com.melledor.core.db.models.Vehicle).\n"
                  + " Expected:\n" + _infoVehicleTable + "\n"
                  + " Found:\n" + _existingVehicleTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCompanyTable = new HashMap<String, TableInfo.Column>(3);
        _columnsCompanyTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyTable.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyTable.put("photo_checksum", new TableInfo.Column("photo_checksum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompanyTable = new TableInfo("company_table", _columnsCompanyTable, _foreignKeysCompanyTable, _indicesCompanyTable);
        final TableInfo _existingCompanyTable = TableInfo.read(db, "company_table");
        if (!_infoCompanyTable.equals(_existingCompanyTable)) {
          return new RoomOpenHelper.ValidationResult(false, "company_table(com.melledor.core.db.models.Company).\n"
                  + " Expected:\n" + _infoCompanyTable + "\n"
                  + " Found:\n" + _existingCompanyTable);
        }
        // Six columns with deviceId as key position 1. The two fuel columns are INTEGER and the
        // three status columns TEXT, all non-null.
        final HashMap<String, TableInfo.Column> _columnsRuptelaSurveyTable = new HashMap<String, TableInfo.Column>(6);
        _columnsRuptelaSurveyTable.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuptelaSurveyTable.put("start_status", new TableInfo.Column("start_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuptelaSurveyTable.put("finish_status", new TableInfo.Column("finish_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuptelaSurveyTable.put("fuel_start", new TableInfo.Column("fuel_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuptelaSurveyTable.put("fuel_finish", new TableInfo.Column("fuel_finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuptelaSurveyTable.put("cleanliness_status", new TableInfo.Column("cleanliness_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRuptelaSurveyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRuptelaSurveyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRuptelaSurveyTable = new TableInfo("ruptela_survey_table", _columnsRuptelaSurveyTable, _foreignKeysRuptelaSurveyTable, _indicesRuptelaSurveyTable);
        final TableInfo _existingRuptelaSurveyTable = TableInfo.read(db, "ruptela_survey_table");
        if (!_infoRuptelaSurveyTable.equals(_existingRuptelaSurveyTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ruptela_survey_table(com.melledor.core.db.models.RuptelaSurvey).\n"
                  + " Expected:\n" + _infoRuptelaSurveyTable + "\n"
                  + " Found:\n" + _existingRuptelaSurveyTable);
        }
        // Capacity 11 matches the eleven columns. id is the key with notNull=false, which must
        // stay in step with the nullable rowid key in the DDL.
        final HashMap<String, TableInfo.Column> _columnsPhotoSurveyTable = new HashMap<String, TableInfo.Column>(11);
        // Changing this to true without changing the DDL makes every open fail validation, because
        // SQLite reports the column as nullable.
        _columnsPhotoSurveyTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoSurveyTable.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoSurveyTable.put("num_photos_start", new TableInfo.Column("num_photos_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoSurveyTable.put("num_photos_finish", new TableInfo.Column("num_photos_finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoSurveyTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoSurveyTable.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoSurveyTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoSurveyTable.put("count_exterior", new TableInfo.Column("count_exterior", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoSurveyTable.put("count_damage", new TableInfo.Column("count_damage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoSurveyTable.put("position_exterior", new TableInfo.Column("position_exterior", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoSurveyTable.put("position_damage", new TableInfo.Column("position_damage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotoSurveyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhotoSurveyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhotoSurveyTable = new TableInfo("photo_survey_table", _columnsPhotoSurveyTable, _foreignKeysPhotoSurveyTable, _indicesPhotoSurveyTable);
        final TableInfo _existingPhotoSurveyTable = TableInfo.read(db, "photo_survey_table");
        if (!_infoPhotoSurveyTable.equals(_existingPhotoSurveyTable)) {
          return new RoomOpenHelper.ValidationResult(false, "photo_survey_table(com.melledor.core.db.models.PhotoSurvey).\n"
                  + " Expected:\n" + _infoPhotoSurveyTable + "\n"
                  + " Found:\n" + _existingPhotoSurveyTable);
        }
        // Fourteen columns. The last four checks use notNull=false, and any change there must also
        // change the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsVehicleSurveyTable = new HashMap<String, TableInfo.Column>(14);
        _columnsVehicleSurveyTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSurveyTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSurveyTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSurveyTable.put("reg_number", new TableInfo.Column("reg_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSurveyTable.put("support_phone", new TableInfo.Column("support_phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSurveyTable.put("num_photos", new TableInfo.Column("num_photos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSurveyTable.put("fuel_type", new TableInfo.Column("fuel_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSurveyTable.put("reserve_type", new TableInfo.Column("reserve_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSurveyTable.put("lock_id", new TableInfo.Column("lock_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL is the affinity reported for fuel_max_capacity. A stored INTEGER column would not
        // match.
        _columnsVehicleSurveyTable.put("fuel_max_capacity", new TableInfo.Column("fuel_max_capacity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSurveyTable.put("device_connection_type", new TableInfo.Column("device_connection_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSurveyTable.put("device_uuid", new TableInfo.Column("device_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSurveyTable.put("enable_immobilizer", new TableInfo.Column("enable_immobilizer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleSurveyTable.put("device_model_type", new TableInfo.Column("device_model_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleSurveyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleSurveyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleSurveyTable = new TableInfo("vehicle_survey_table", _columnsVehicleSurveyTable, _foreignKeysVehicleSurveyTable, _indicesVehicleSurveyTable);
        final TableInfo _existingVehicleSurveyTable = TableInfo.read(db, "vehicle_survey_table");
        if (!_infoVehicleSurveyTable.equals(_existingVehicleSurveyTable)) {
          return new RoomOpenHelper.ValidationResult(false, "vehicle_survey_table(com.melledor.core.db.models.VehicleSurvey).\n"
                  + " Expected:\n" + _infoVehicleSurveyTable + "\n"
                  + " Found:\n" + _existingVehicleSurveyTable);
        }
        // subscription_table expects the same shape as vehicle_table: INTEGER id key and non-null
        // TEXT logo and photo_checksum.
        final HashMap<String, TableInfo.Column> _columnsSubscriptionTable = new HashMap<String, TableInfo.Column>(3);
        _columnsSubscriptionTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionTable.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionTable.put("photo_checksum", new TableInfo.Column("photo_checksum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscriptionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscriptionTable = new TableInfo("subscription_table", _columnsSubscriptionTable, _foreignKeysSubscriptionTable, _indicesSubscriptionTable);
        final TableInfo _existingSubscriptionTable = TableInfo.read(db, "subscription_table");
        if (!_infoSubscriptionTable.equals(_existingSubscriptionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "subscription_table(com.melledor.core.db.models.Subscription).\n"
                  + " Expected:\n" + _infoSubscriptionTable + "\n"
                  + " Found:\n" + _existingSubscriptionTable);
        }
        // category_table is checked last. A mismatch here is only seen once the ten earlier tables
        // have passed.
        final HashMap<String, TableInfo.Column> _columnsCategoryTable = new HashMap<String, TableInfo.Column>(3);
        _columnsCategoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("photo_checksum", new TableInfo.Column("photo_checksum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryTable = new TableInfo("category_table", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable);
        final TableInfo _existingCategoryTable = TableInfo.read(db, "category_table");
        if (!_infoCategoryTable.equals(_existingCategoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "category_table(com.melledor.core.db.models.Category).\n"
                  + " Expected:\n" + _infoCategoryTable + "\n"
                  + " Found:\n" + _existingCategoryTable);
        }
        // Reached only when all eleven tables matched, and the message is null because there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "595e31e54d69b32cc4de8dde3dc2cfb7", "5e8d4a92abc467821ddd3dcd20801c56");
    // The callback built above is attached here. The configured name selects the database file,
    // and all create, upgrade and open handling flows through that callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper comes from the factory held by the configuration. Nothing opens the file until a
    // readable or writable database is first requested from it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that tells observers which tables changed after writes.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no database views to
    // expand into base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The observed table names are the eleven created above. An observer can only name these
    // tables, so a new table must be added here as well as in the DDL.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "brand_table","corporate_network_table","owner_table","place_search_table","vehicle_table","company_table","ruptela_survey_table","photo_survey_table","vehicle_survey_table","subscription_table","category_table");
  }

  // Deletes every row in all eleven tables but keeps the tables themselves and the
  // room_master_table identity row.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread (unless main-thread queries were allowed in the
    // configuration), because the deletes and VACUUM block.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which runs the create or migrate
    // path first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The database's own transaction methods make all eleven deletes commit or roll back
      // together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `brand_table`");
      _db.execSQL("DELETE FROM `corporate_network_table`");
      _db.execSQL("DELETE FROM `owner_table`");
      _db.execSQL("DELETE FROM `place_search_table`");
      _db.execSQL("DELETE FROM `vehicle_table`");
      _db.execSQL("DELETE FROM `company_table`");
      _db.execSQL("DELETE FROM `ruptela_survey_table`");
      _db.execSQL("DELETE FROM `photo_survey_table`");
      _db.execSQL("DELETE FROM `vehicle_survey_table`");
      _db.execSQL("DELETE FROM `subscription_table`");
      _db.execSQL("DELETE FROM `category_table`");
      // Marked successful only after the last delete. An exception skips this line, so
      // endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed before the cleanup
      // below.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main file. The returned cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller wrapped this call in an outer
      // transaction, that transaction is still open here and VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports. The base class
  // checks these against the converters supplied in the configuration.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BrandDao.class, BrandDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OwnerDao.class, OwnerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CorporateNetworkDao.class, CorporateNetworkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlaceSearchDao.class, PlaceSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleDao.class, VehicleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CompanyDao.class, CompanyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RuptelaSurveyDao.class, RuptelaSurveyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhotosSurveyDao.class, PhotosSurveyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleSurveyDao.class, VehicleSurveyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionDao.class, SubscriptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration spec classes are required, so the returned set is always empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are defined, so upgrades rely on migrations in the configuration or on its
  // destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read returns a cached DAO cheaply, while the locked
  // recheck makes two racing first callers share a single BrandDao_Impl.
  @Override
  public BrandDao brandDao() {
    if (_brandDao != null) {
      return _brandDao;
    } else {
      // Locking on this means every accessor shares one monitor, so a first creation briefly
      // blocks the first creation of other DAOs.
      synchronized(this) {
        if(_brandDao == null) {
          // The DAO receives this database and runs its queries through it, so it must not be
          // created before the database is initialized.
          _brandDao = new BrandDao_Impl(this);
        }
        return _brandDao;
      }
    }
  }

  // Same pattern as brandDao(), caching in _ownerDao.
  @Override
  public OwnerDao ownerDao() {
    if (_ownerDao != null) {
      return _ownerDao;
    } else {
      synchronized(this) {
        if(_ownerDao == null) {
          _ownerDao = new OwnerDao_Impl(this);
        }
        return _ownerDao;
      }
    }
  }

  // Same double-checked pattern, so at most one CorporateNetworkDao_Impl exists per database
  // instance.
  @Override
  public CorporateNetworkDao corporateNetworkDao() {
    if (_corporateNetworkDao != null) {
      return _corporateNetworkDao;
    } else {
      synchronized(this) {
        if(_corporateNetworkDao == null) {
          _corporateNetworkDao = new CorporateNetworkDao_Impl(this);
        }
        return _corporateNetworkDao;
      }
    }
  }

  // Same double-checked creation. Callers on any thread get the single cached instance.
  @Override
  public PlaceSearchDao placeSearchDao() {
    if (_placeSearchDao != null) {
      return _placeSearchDao;
    } else {
      synchronized(this) {
        if(_placeSearchDao == null) {
          _placeSearchDao = new PlaceSearchDao_Impl(this);
        }
        return _placeSearchDao;
      }
    }
  }

  // Same lazy pattern. The volatile read at the top skips the lock once _vehicleDao is set.
  @Override
  public VehicleDao vehicleDao() {
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      synchronized(this) {
        if(_vehicleDao == null) {
          _vehicleDao = new VehicleDao_Impl(this);
        }
        return _vehicleDao;
      }
    }
  }

  // Same pattern, so the recheck inside the lock keeps a second CompanyDao_Impl from being built.
  @Override
  public CompanyDao companyDao() {
    if (_companyDao != null) {
      return _companyDao;
    } else {
      synchronized(this) {
        if(_companyDao == null) {
          _companyDao = new CompanyDao_Impl(this);
        }
        return _companyDao;
      }
    }
  }

  // Same double-checked creation for the DAO over the deviceId-keyed survey table.
  @Override
  public RuptelaSurveyDao ruptelaSurveyDao() {
    if (_ruptelaSurveyDao != null) {
      return _ruptelaSurveyDao;
    } else {
      synchronized(this) {
        if(_ruptelaSurveyDao == null) {
          _ruptelaSurveyDao = new RuptelaSurveyDao_Impl(this);
        }
        return _ruptelaSurveyDao;
      }
    }
  }

  // Same pattern for the DAO over photo_survey_table, whose rows may be inserted with a null id.
  @Override
  public PhotosSurveyDao photosSurveyDao() {
    if (_photosSurveyDao != null) {
      return _photosSurveyDao;
    } else {
      synchronized(this) {
        if(_photosSurveyDao == null) {
          _photosSurveyDao = new PhotosSurveyDao_Impl(this);
        }
        return _photosSurveyDao;
      }
    }
  }

  // Same pattern for the DAO over the fourteen-column vehicle_survey_table.
  @Override
  public VehicleSurveyDao vehicleSurveyDao() {
    if (_vehicleSurveyDao != null) {
      return _vehicleSurveyDao;
    } else {
      synchronized(this) {
        if(_vehicleSurveyDao == null) {
          _vehicleSurveyDao = new VehicleSurveyDao_Impl(this);
        }
        return _vehicleSurveyDao;
      }
    }
  }

  // Same double-checked creation, caching in _subscriptionDao.
  @Override
  public SubscriptionDao subscriptionDao() {
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    } else {
      synchronized(this) {
        if(_subscriptionDao == null) {
          _subscriptionDao = new SubscriptionDao_Impl(this);
        }
        return _subscriptionDao;
      }
    }
  }

  // Last accessor, same pattern. Each of the eleven DAOs is created at most once per database
  // instance.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }
}
