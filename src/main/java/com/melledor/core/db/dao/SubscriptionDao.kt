/*
 * Caches subscription images by id and String checksum, while getSubscriptionImage fetches by id
 * regardless of checksum.
 */
package com.melledor.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melledor.core.db.models.Subscription

@Dao
interface SubscriptionDao {

    /**
     * Gives null when the stored checksum differs, so a changed checksum reads the same as a
     * missing row.
     */
    @Query("SELECT * FROM subscription WHERE id = :id AND photo_checksum = :photoChecksum")
    suspend fun getSubscription(id: Int, photoChecksum: String): Subscription?

    @Query("SELECT * FROM subscription WHERE id = :id")
    suspend fun getSubscriptionImage(id: Int): Subscription?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubscription(subscription: Subscription)

    @Query("DELETE FROM subscription")
    suspend fun dropTable()
}
