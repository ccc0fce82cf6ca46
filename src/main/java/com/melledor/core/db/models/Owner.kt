/*
 * Room entity for owner logos by integer id; unlike Category, Company and CorporateNetwork, its
 * checksum is a Long.
 */
package com.melledor.core.db.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "owner")
data class Owner(
	@PrimaryKey @ColumnInfo(name = "id") val id: Int,
	@ColumnInfo(name = "logo") val logo: String,
	@ColumnInfo(name = "photo_checksum") val photoChecksum: Long
)
