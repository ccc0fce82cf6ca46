/*
 * Caches vehicle images keyed by id with a String checksum, replacing rows on insert.
 */
package com.melledor.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melledor.core.db.models.Vehicle

@Dao
interface VehicleDao {

    /**
     * Null for a missing id or for a checksum other than the stored one.
     */
    @Query("SELECT * FROM vehicle WHERE id = :id AND photo_checksum = :photoChecksum")
    suspend fun getVehicle(id: Int, photoChecksum: String): Vehicle?

    @Query("SELECT * FROM vehicle WHERE id = :id")
    suspend fun getVehicleImage(id: Int): Vehicle?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVehicle(vehicle: Vehicle)

    @Query("DELETE FROM vehicle")
    suspend fun dropTable()
}
