/*
 * Room entity for the brand table: a logo keyed by code, with a Long checksum for spotting changed
 * logos.
 */
package com.melledor.core.db.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "brand")
data class Brand(
	@PrimaryKey @ColumnInfo(name = "code") val code: String,
	@ColumnInfo(name = "logo") val logo: String,
	@ColumnInfo(name = "photo_checksum") val photoChecksum: Long
)
