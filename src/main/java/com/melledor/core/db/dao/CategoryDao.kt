/*
 * Caches category logos by id, with one lookup that also checks the String photo checksum and one
 * that ignores it.
 */
package com.melledor.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melledor.core.db.models.Category

@Dao
interface CategoryDao {

    /**
     * A checksum mismatch yields null, just like a missing row.
     */
    @Query("SELECT * FROM category WHERE id = :id AND photo_checksum = :photoChecksum")
    suspend fun getCategory(id: Int, photoChecksum: String): Category?

    @Query("SELECT * FROM category WHERE id = :id")
    suspend fun getCategoryImage(id: Int): Category?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategory(category: Category)

    @Query("DELETE FROM category")
    suspend fun dropTable()
}
