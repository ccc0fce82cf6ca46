/*
 * Holds one survey row per device in vehicle_rupetala, recording start and finish status, start
 * and finish fuel levels and cleanliness status. A row is created with insertRuptelaSurvey, and
 * after that the getters and updaters work on it by device_id.
 */
package com.melledor.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melledor.core.db.models.RuptelaSurvey

@Dao
interface RuptelaSurveyDao {

    /**
     * Null when no row exists for the device.
     */
    @Query("SELECT * FROM vehicle_rupetala WHERE device_id = :deviceId")
    suspend fun getRuptelaSurveyData(deviceId: String): RuptelaSurvey?

    @Query("SELECT device_id FROM vehicle_rupetala WHERE device_id = :deviceId")
    suspend fun checkDeviceId(deviceId: String) : String?

    @Query("SELECT start_status FROM vehicle_rupetala WHERE device_id = :deviceId")
    suspend fun getStartStatus(deviceId: String): String

    /**
     * Each update touches only an existing row, so with no row for the device it changes nothing
     * and inserts nothing.
     */
    @Query("UPDATE vehicle_rupetala SET start_status = :startStatus WHERE device_id = :deviceId")
    suspend fun updateStartStatus(deviceId: String, startStatus: String)

    @Query("SELECT finish_status FROM vehicle_rupetala WHERE device_id = :deviceId")
    suspend fun getFinishStatus(deviceId: String): String

    @Query("UPDATE vehicle_rupetala SET finish_status = :finishStatus WHERE device_id = :deviceId")
    suspend fun updateFinishStatus(deviceId: String, finishStatus: String)

    @Query("SELECT fuel_start FROM vehicle_rupetala WHERE device_id = :deviceId")
    suspend fun getFuelStart(deviceId: String): Int

    @Query("SELECT fuel_finish FROM vehicle_rupetala WHERE device_id = :deviceId")
    suspend fun getFuelFinish(deviceId: String): Int

    @Query("UPDATE vehicle_rupetala SET fuel_start = :fuelStart WHERE device_id = :deviceId")
    suspend fun updateFuelStart(deviceId: String, fuelStart: Int)

    @Query("UPDATE vehicle_rupetala SET fuel_finish = :fuelFinish WHERE device_id = :deviceId")
    suspend fun updateFuelFinish(deviceId: String, fuelFinish: Int)

    @Query("UPDATE vehicle_rupetala SET cleanliness_status = :cleanlinessStatus WHERE device_id = :deviceId")
    suspend fun updateCleanlinessStatus(deviceId: String, cleanlinessStatus: String)

    /**
     * REPLACE deletes a conflicting row before inserting, so values set earlier by the update
     * methods are overwritten by the new object.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRuptelaSurvey(ruptelaSurvey: RuptelaSurvey)

    @Query("DELETE FROM vehicle_rupetala")
    suspend fun dropTable()
}
