/*
 * Reads and writes per-device survey photos in photos_survey, addressed by device_id, type and
 * position, and keeps photo counts.
 */
package com.melledor.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melledor.core.db.models.PhotoSurvey

@Dao
interface PhotosSurveyDao {

    /**
     * Matches the type argument against the position column, not the type column, so only device
     * and position narrow the row.
     */
    @Query("SELECT * FROM photos_survey WHERE device_id = :deviceId AND position = :type")
    suspend fun getPhotoSurveyData(deviceId: String, type: Int): PhotoSurvey?

    @Query("SELECT * FROM photos_survey WHERE device_id = :deviceId AND type = :type AND position = :position")
    suspend fun getPhotoSurveyDataByIndexExterior(deviceId: String, type: Int, position: Int): PhotoSurvey?

    @Query("SELECT * FROM photos_survey WHERE device_id = :deviceId AND type = :type AND position = :position")
    suspend fun getPhotoSurveyDataByIndexCleanliness(deviceId: String, type: Int, position: Int): PhotoSurvey?

    @Query("UPDATE vehicle_rupetala SET count_damage = :countDamage WHERE device_id = :deviceId")
    suspend fun updateCountDamage(deviceId: String, countDamage: Int)

    /**
     * Sets count_exterior on every photos_survey row of the device, whereas updateCountDamage
     * above writes count_damage into vehicle_rupetala instead.
     */
    @Query("UPDATE photos_survey SET count_exterior = :countExterior WHERE device_id = :deviceId")
    suspend fun updateCountExterior(deviceId: String, countExterior: Int)

    /**
     * Counts rows of type 1 for the device, so three exterior photos give 3, and a device with
     * none gives 0.
     */
    @Query("SELECT COUNT(*) FROM photos_survey WHERE type = 1 AND device_id = :deviceId")
    suspend fun getCountExterior(deviceId: String, type: Int): Int

    @Query("SELECT COUNT(*) FROM photos_survey WHERE type = 2 AND device_id = :deviceId")
    suspend fun getCountDamage(deviceId: String, type: Int): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPhotoSurvey(photoSurvey: PhotoSurvey)

    @Query("DELETE FROM photos_survey")
    suspend fun dropTable()
}
