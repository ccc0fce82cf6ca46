/*
 * Declares the Room database that ties eleven entity tables to their DAOs, and Room generates the
 * concrete subclass and every DAO implementation at build time. The image tables (brand, category,
 * company, corporate network, owner, subscription, vehicle) share one pattern: look up by key plus
 * photo checksum, replace on insert, and wipe all rows. The survey tables track per-device
 * inspection state keyed by device_id.
 */
package com.melledor.core.db

import androidx.room.Database
import androidx.room.RoomDatabase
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
import com.melledor.core.db.models.Brand
import com.melledor.core.db.models.Category
import com.melledor.core.db.models.Company
import com.melledor.core.db.models.CorporateNetwork
import com.melledor.core.db.models.Owner
import com.melledor.core.db.models.PhotoSurvey
import com.melledor.core.db.models.PlaceSearch
import com.melledor.core.db.models.RuptelaSurvey
import com.melledor.core.db.models.Subscription
import com.melledor.core.db.models.Vehicle
import com.melledor.core.db.models.VehicleSurvey

/**
 * Each listed class becomes a table. Changing any of them needs a higher version, since Room
 * compares it with the stored schema on open, and exportSchema makes the build write that schema
 * out as JSON.
 */
@Database(entities = [Brand::class, Category::class, Company::class, CorporateNetwork::class, Owner::class, Subscription::class,
    Vehicle::class, VehicleSurvey::class, RuptelaSurvey::class, PhotoSurvey::class, PlaceSearch::class], version = 11, exportSchema = true)
abstract class AppDatabase : RoomDatabase() {
    abstract fun brandDao(): BrandDao
    abstract fun categoryDao(): CategoryDao
    abstract fun companyDao(): CompanyDao
    abstract fun corporateNetworkDao(): CorporateNetworkDao
    abstract fun ownerDao(): OwnerDao
    abstract fun subscriptionDao(): SubscriptionDao
    abstract fun vehicleDao(): VehicleDao
    abstract fun vehicleSurveyDao(): VehicleSurveyDao
    abstract fun ruptelaSurveyDao(): RuptelaSurveyDao
    abstract fun photosSurveyDao(): PhotosSurveyDao
    abstract fun placeSearchDao(): PlaceSearchDao
}
