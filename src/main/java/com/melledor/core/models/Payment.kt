/*
 * Models one payment tied to a rental and lets it pass between Android components, either by Java
 * serialization or as a Parcelable. The parcel constructor and writeToParcel handle the same
 * fields in the same order, and CREATOR passes each incoming parcel to that constructor.
 */
package com.melledor.core.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Payment(
    val id: Int,
    val code: String?,
    val concept: String?,
    val amount: Price,
    val date: Long,
    var state: String?,
    val type: String?,
    val rentalId: Long,
    val cardInfo: String?,
    val timeZoneCreated: String?,
    val timeZoneResolved: String?,
    val ownerId: Int?,
    var loading: Boolean? = false
) : Serializable, Parcelable {
    override fun toString(): String {
        // A refund (type "REF") gets a minus before the amount, so concept "Fee" prints as "Fee -"
        // followed by the taxed amount.
        return "$concept ${if (type == "REF") "-" else ""}${amount.toStringWithTax()}"
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; loading is not in the parcel,
     * so it takes its default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Price::class.java.classLoader) as Price,
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(concept)
        parcel.writeValue(amount)
        parcel.writeLong(date)
        parcel.writeString(state)
        parcel.writeString(type)
        parcel.writeLong(rentalId)
        parcel.writeString(cardInfo)
        parcel.writeString(timeZoneCreated)
        parcel.writeString(timeZoneResolved)
        // A null ownerId is written as -1, so it comes back as -1 rather than null.
        parcel.writeInt(ownerId ?: -1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment {
            return Payment(parcel)
        }

        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
    }
}
