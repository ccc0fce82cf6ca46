/*
 * Stores vehicle survey rows looked up by their type column, and the lockId of type-0 rows can be
 * set or cleared with null.
 */
package com.melledor.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melledor.core.db.models.VehicleSurvey

@Dao
interface VehicleSurveyDao {

    /**
     * The id argument is matched against type, not against a key column.
     */
    @Query("SELECT * FROM vehicle_survey WHERE type = :id")
    suspend fun getVehicle(id: Int): VehicleSurvey?

    @Query("UPDATE vehicle_survey SET lockId = :lockId WHERE type = 0")
    suspend fun updateLockIdRuptela(lockId: String?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVehicle(vehicle: VehicleSurvey)

    @Query("DELETE FROM vehicle_survey")
    suspend fun dropTable()
}
