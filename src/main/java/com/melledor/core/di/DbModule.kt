/*
 * Builds the app's one Room database through Koin, hands out each DAO as a singleton taken from
 * it, and defines the chain of schema migrations that moves an existing on-disk database from
 * version 1 to version 16. Every DAO definition resolves the shared AppDatabase with get(), so all
 * DAOs work against one database instance. Each migration moves exactly one version forward, and
 * Room runs them in order when the database opens: an install at version 9 runs 9→10, 10→11 and so
 * on through 15→16. Most migrations change a table by creating a new_ copy, dropping the old table
 * and renaming the copy.
 */
package com.melledor.core.di

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.melledor.core.db.AppDatabase
import com.melledor.core.db.dao.BrandDao
import com.melledor.core.db.dao.CategoryDao
import com.melledor.core.db.dao.CompanyDao
import com.melledor.core.db.dao.CorporateNetworkDao
import com.melledor.core.db.dao.OwnerDao
import com.melledor.core.db.dao.PhotosSurveyDao
import com.melledor.core.db.dao.PlaceSearchDao
import com.melledor.core.db.dao.RuptelaSurveyDao
import com.melledor.core.db.dao.SubscriptionDao
import com.melledor.core.db.dao.VehicleDao
import com.melledor.core.db.dao.VehicleSurveyDao
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/** Here data source is Db */
val dbModule = module {
    // Koin single: one AppDatabase per Koin container, built the first time something asks for it.
    // The name "melledor_database" picks the file on disk, so changing it would open a fresh,
    // empty database instead of migrating the existing one.
    single<AppDatabase> {
        // Every one-step migration from 1 to 16 has to be listed here. Without fallback options on
        // the builder, Room refuses to open a database that has no migration path to AppDatabase's
        // declared version. A new schema version therefore needs a new Migration object added to
        // this list.
        Room.databaseBuilder(
            androidApplication(),
            AppDatabase::class.java,
            "melledor_database",
        ).addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16)
            .build()
    }
    // Each DAO binding resolves the singleton AppDatabase and asks it for its DAO once. Koin
    // caches the result, so every class that injects BrandDao shares one instance.
    single<BrandDao> {
        get<AppDatabase>()
            .brandDao()
    }
    single<CorporateNetworkDao> {
        get<AppDatabase>()
            .corporateNetworkDao()
    }
    single<OwnerDao> {
        get<AppDatabase>()
            .ownerDao()
    }
    single<PlaceSearchDao> {
        get<AppDatabase>()
            .placeSearchDao()
    }
    single<VehicleDao> {
        get<AppDatabase>()
            .vehicleDao()
    }
    single<CompanyDao> {
        get<AppDatabase>()
            .companyDao()
    }
    single<RuptelaSurveyDao> {
        get<AppDatabase>()
            .ruptelaSurveyDao()
    }
    single<PhotosSurveyDao> {
        get<AppDatabase>()
            .photosSurveyDao()
    }
    single<VehicleSurveyDao> {
        get<AppDatabase>()
            .vehicleSurveyDao()
    }
    single<SubscriptionDao> {
        get<AppDatabase>()
            .subscriptionDao()
    }
    single<CategoryDao> {
        get<AppDatabase>().categoryDao()
    }
}



/**
 * Rebuilds corporate_network_table with an INTEGER id primary key plus logo and photo_checksum
 * text columns. No INSERT … SELECT copies rows across, so the table starts empty after this step.
 */
private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE `new_corporate_network_table` (`id` INTEGER NOT NULL, `logo` TEXT NOT NULL, `photo_checksum` TEXT NOT NULL, PRIMARY KEY(`id`))" )
            // The old table is dropped only after its replacement exists. The rename has to come
            // after the drop because SQLite will not rename onto a table name that is still in
            // use.
            database.execSQL("DROP TABLE corporate_network_table")
            database.execSQL("ALTER TABLE new_corporate_network_table RENAME TO corporate_network_table")
        }
    }

    /**
     * Adds vehicle_table with the same three-column id/logo/photo_checksum layout. Plain CREATE
     * TABLE without IF NOT EXISTS fails if the table is already there.
     */
    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE `vehicle_table` (`id` INTEGER NOT NULL, `logo` TEXT NOT NULL, `photo_checksum` TEXT NOT NULL, PRIMARY KEY(`id`))" )
        }
    }

    /**
     * Same three-column layout again, this time for company_table.
     */
    private val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE `company_table` (`id` INTEGER NOT NULL, `logo` TEXT NOT NULL, `photo_checksum` TEXT NOT NULL, PRIMARY KEY(`id`))" )
        }
    }


    /**
     * Creates ruptela_survey_table keyed by deviceId, declared INTEGER at this version. fuel_start
     * and fuel_finish are integers, and the three status fields are text.
     */
    private val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE `ruptela_survey_table` (`deviceId` INTEGER NOT NULL, `start_status` TEXT NOT NULL, `finish_status` TEXT NOT NULL, `fuel_start` INTEGER NOT NULL, `fuel_finish` INTEGER NOT NULL, `cleanliness_status` TEXT NOT NULL, PRIMARY KEY(`deviceId`))" )
        }
    }

    private val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Rebuild the table so deviceId becomes a TEXT primary key
            database.execSQL("CREATE TABLE `new_ruptela_survey_table` (`deviceId` TEXT NOT NULL, `start_status` TEXT NOT NULL, `finish_status` TEXT NOT NULL, `fuel_start` INTEGER NOT NULL, `fuel_finish` INTEGER NOT NULL, `cleanliness_status` TEXT NOT NULL, PRIMARY KEY(`deviceId`))" )
            // Rows from version 5 are not copied, so any survey stored under an integer deviceId
            // is lost along with the old table.
            database.execSQL("DROP TABLE ruptela_survey_table")
            database.execSQL("ALTER TABLE new_ruptela_survey_table RENAME TO ruptela_survey_table")
        }
    }

    private val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Keying by deviceId allows at most one photo survey row per device. is_damage is
            // stored as an INTEGER.
            database.execSQL("CREATE TABLE `photo_survey_table` (`deviceId` TEXT NOT NULL, `num_photos_start` INTEGER NOT NULL, `num_photos_finish` INTEGER NOT NULL, `is_damage` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))" )
        }
    }

    private val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The rebuild leaves out is_damage and adds count_exterior, count_damage,
            // position_exterior and position_damage, all NOT NULL integers.
            database.execSQL("CREATE TABLE `new_photo_survey_table` (`deviceId` TEXT NOT NULL, `num_photos_start` INTEGER NOT NULL, `num_photos_finish` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `type` INTEGER NOT NULL, `count_exterior` INTEGER NOT NULL, `count_damage` INTEGER NOT NULL, `position_exterior` INTEGER NOT NULL, `position_damage` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))" )

            database.execSQL("DROP TABLE photo_survey_table")
            database.execSQL("ALTER TABLE new_photo_survey_table RENAME TO photo_survey_table")
        }
    }

    private val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Moves the key from deviceId to a new id declared INTEGER PRIMARY KEY, which SQLite
            // treats as the rowid. Inserts without an id get one assigned, and several rows can
            // now share a deviceId.
            database.execSQL("CREATE TABLE `new_photo_survey_table` ( `id` INTEGER PRIMARY KEY, `deviceId` TEXT NOT NULL, `num_photos_start` INTEGER NOT NULL, `num_photos_finish` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `type` INTEGER NOT NULL, `count_exterior` INTEGER NOT NULL, `count_damage` INTEGER NOT NULL, `position_exterior` INTEGER NOT NULL, `position_damage` INTEGER NOT NULL)" )

            database.execSQL("DROP TABLE photo_survey_table")
            database.execSQL("ALTER TABLE new_photo_survey_table RENAME TO photo_survey_table")
        }
    }

    private val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Creates vehicle_survey_table keyed by an INTEGER id. Every column is NOT NULL, so
            // the matching entity fields must be non-null for Room's schema check to pass.
            database.execSQL("CREATE TABLE `vehicle_survey_table` ( `id` INTEGER NOT NULL, `type` TEXT NOT NULL, `reg_number` TEXT NOT NULL, `support_phone` TEXT NOT NULL, `num_photos` INTEGER NOT NULL, `fuel_type` TEXT NOT NULL, `reserve_type` TEXT NOT NULL, `lock_id` TEXT NOT NULL, PRIMARY KEY(`id`))" )
        }
    }

    private val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Rebuild that adds a NOT NULL name text column between type and reg_number.
            database.execSQL("CREATE TABLE `new_vehicle_survey_table` ( `id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `reg_number` TEXT NOT NULL, `support_phone` TEXT NOT NULL, `num_photos` INTEGER NOT NULL, `fuel_type` TEXT NOT NULL, `reserve_type` TEXT NOT NULL, `lock_id` TEXT NOT NULL, PRIMARY KEY(`id`))" )

            database.execSQL("DROP TABLE vehicle_survey_table")
            database.execSQL("ALTER TABLE new_vehicle_survey_table RENAME TO vehicle_survey_table")
        }
    }

    private val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Same rebuild again, this time adding max_autonomy INTEGER NOT NULL.
            database.execSQL("CREATE TABLE `new_vehicle_survey_table` ( `id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `reg_number` TEXT NOT NULL, `support_phone` TEXT NOT NULL, `num_photos` INTEGER NOT NULL, `fuel_type` TEXT NOT NULL, `reserve_type` TEXT NOT NULL, `lock_id` TEXT NOT NULL, `max_autonomy` INTEGER NOT NULL, PRIMARY KEY(`id`))" )

            database.execSQL("DROP TABLE vehicle_survey_table")
            database.execSQL("ALTER TABLE new_vehicle_survey_table RENAME TO vehicle_survey_table")
        }
    }

    private val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Replaces max_autonomy with fuel_max_capacity REAL NOT NULL. The new table has no
            // max_autonomy column, so that value is gone after this step.
            database.execSQL("CREATE TABLE `new_vehicle_survey_table` ( `id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `reg_number` TEXT NOT NULL, `support_phone` TEXT NOT NULL, `num_photos` INTEGER NOT NULL, `fuel_type` TEXT NOT NULL, `reserve_type` TEXT NOT NULL, `lock_id` TEXT NOT NULL, `fuel_max_capacity` REAL NOT NULL, PRIMARY KEY(`id`))" )

            database.execSQL("DROP TABLE vehicle_survey_table")
            database.execSQL("ALTER TABLE new_vehicle_survey_table RENAME TO vehicle_survey_table")
        }
    }

    private val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // A single step creates two tables, subscription_table here and category_table on the
            // next line, both with the id/logo/photo_checksum layout.
            database.execSQL("CREATE TABLE `subscription_table` (`id` INTEGER NOT NULL, `logo` TEXT NOT NULL, `photo_checksum` TEXT NOT NULL, PRIMARY KEY(`id`))" )
            database.execSQL("CREATE TABLE `category_table` (`id` INTEGER NOT NULL, `logo` TEXT NOT NULL, `photo_checksum` TEXT NOT NULL, PRIMARY KEY(`id`))" )
        }
    }

    private val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Keeps the version 14 columns and adds device_connection_type, device_uuid,
            // enable_immobilizer and device_model_type, all four NOT NULL.
            database.execSQL("CREATE TABLE `new_vehicle_survey_table` ( `id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `reg_number` TEXT NOT NULL, `support_phone` TEXT NOT NULL, `num_photos` INTEGER NOT NULL, `fuel_type` TEXT NOT NULL, `reserve_type` TEXT NOT NULL, `lock_id` TEXT NOT NULL, `fuel_max_capacity` REAL NOT NULL, `device_connection_type` STRING NOT NULL, `device_uuid` STRING NOT NULL, `enable_immobilizer` BOOLEAN NOT NULL, `device_model_type` STRING NOT NULL, PRIMARY KEY(`id`))" )

            database.execSQL("DROP TABLE vehicle_survey_table")
            database.execSQL("ALTER TABLE new_vehicle_survey_table RENAME TO vehicle_survey_table")
        }
    }

    private val MIGRATION_15_16 = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Keeps every version 15 column but declares the four device columns as nullable TEXT
            // and INTEGER, so rows may leave them null.
            database.execSQL("CREATE TABLE `new_vehicle_survey_table` ( `id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `reg_number` TEXT NOT NULL, `support_phone` TEXT NOT NULL, `num_photos` INTEGER NOT NULL, `fuel_type` TEXT NOT NULL, `reserve_type` TEXT NOT NULL, `lock_id` TEXT NOT NULL, `fuel_max_capacity` REAL NOT NULL, `device_connection_type` TEXT, `device_uuid` TEXT, `enable_immobilizer` INTEGER, `device_model_type` TEXT, PRIMARY KEY(`id`))" )

            // As in every rebuild in this file, the previous vehicle_survey_table rows are dropped
            // rather than copied, so the table is empty after the upgrade.
            database.execSQL("DROP TABLE vehicle_survey_table")
            database.execSQL("ALTER TABLE new_vehicle_survey_table RENAME TO vehicle_survey_table")
        }
    }
