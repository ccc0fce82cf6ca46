/*
 * Caches brand logos keyed by code, with a Long checksum used to spot a stale logo.
 */
package com.melledor.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melledor.core.db.models.Brand

@Dao
interface BrandDao {

    /**
     * Null means either no brand with that code or one stored with another checksum.
     */
    @Query("SELECT * FROM brand WHERE code = :code AND photo_checksum = :photoChecksum")
    suspend fun getBrand(code: String, photoChecksum: Long): Brand?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBrand(brand: Brand)

    @Query("DELETE FROM brand")
    suspend fun dropTable()
}
