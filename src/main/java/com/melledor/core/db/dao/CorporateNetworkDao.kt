/*
 * Caches corporate network logos by id, and a cached row is returned only when its stored checksum
 * equals the one given.
 */
package com.melledor.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melledor.core.db.models.CorporateNetwork

@Dao
interface CorporateNetworkDao {

    @Query("SELECT * FROM corporate_network WHERE id = :id AND photo_checksum = :photoChecksum")
    suspend fun getCorporateNetwork(id: Int, photoChecksum: String): CorporateNetwork?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCorporateNetwork(corporateNetwork: CorporateNetwork)

    /**
     * Removes all rows, leaving the schema in place for later inserts.
     */
    @Query("DELETE FROM corporate_network")
    suspend fun dropTable()
}
