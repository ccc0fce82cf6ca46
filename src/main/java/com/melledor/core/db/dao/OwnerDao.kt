/*
 * Caches owner logos by id with a Long checksum, readable either with checksum matching or by id
 * alone.
 */
package com.melledor.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melledor.core.db.models.Owner

@Dao
interface OwnerDao {

    /**
     * Returns null if the id is absent or the checksum differs.
     */
    @Query("SELECT * FROM owner WHERE id = :id AND photo_checksum = :photoChecksum")
    suspend fun getOwner(id: Int, photoChecksum: Long): Owner?

    @Query("SELECT * FROM owner WHERE id = :id")
    suspend fun getOwnerById(id: Int): Owner?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOwner(owner: Owner)

    @Query("DELETE FROM owner")
    suspend fun dropTable()
}
