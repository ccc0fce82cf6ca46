/*
 * Keeps a history of place searches and exposes the three most recent.
 */
package com.melledor.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melledor.core.db.models.PlaceSearch
import kotlinx.coroutines.flow.Flow

@Dao
interface PlaceSearchDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(placeSearch: PlaceSearch)

    /**
     * Emits again on every change to place_searches, newest ID first, with at most three rows.
     */
    @Query("SELECT * FROM place_searches ORDER BY ID DESC LIMIT 3")
    fun getPlacesHistory(): Flow<List<PlaceSearch>>

    @Query("DELETE FROM place_searches")
    suspend fun dropTable()
}
