/*
 * Room entity holding a company logo by integer id and a String checksum that CompanyDao matches
 * on.
 */
package com.melledor.core.db.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "company")
data class Company(
	@PrimaryKey @ColumnInfo(name = "id") val id: Int,
	@ColumnInfo(name = "logo") val logo: String,
	@ColumnInfo(name = "photo_checksum") val photoChecksum: String
)
