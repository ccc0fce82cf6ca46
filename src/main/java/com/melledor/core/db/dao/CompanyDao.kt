/*
 * Stores company logos by id with a String checksum, and lookups can require a matching checksum
 * or go by id alone.
 */
package com.melledor.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melledor.core.db.models.Company

@Dao
interface CompanyDao {

	@Query("SELECT * FROM company WHERE id = :id AND photo_checksum = :photoChecksum")
	suspend fun getCompany(id: Int, photoChecksum: String): Company?

	@Query("SELECT * FROM company WHERE id = :id")
	suspend fun getCompanyById(id: Int): Company?

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertCompany(company: Company)

	/**
	 * Deletes every row, while the table itself stays.
	 */
	@Query("DELETE FROM company")
	suspend fun dropTable()
}
