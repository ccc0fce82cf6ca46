/*
 * Carries one vehicle rental record, with its vehicle, owner, station, payments, prices and
 * states, so that it can be passed between Android components as a Parcelable or through Java
 * serialization. Parcelling is symmetric: writeToParcel emits every property in declaration order,
 * and the secondary constructor reads them back in that same order. The CREATOR companion is how
 * the platform rebuilds instances. Any property added, removed or reordered must change both sides
 * identically, or later fields will be read from the wrong slots.
 */
package com.melledor.core.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Rental(
    val id: Int,
    val vehicleModel: Model?,
    val vehicleRegNumber: String?,
    val vehicleTakeDate: Long,
    val vehicleReturnDate: Long,
    val tax: Double,
    val vehicleMainImage: String?,
    val vehicleId: Int,
    val vehicleReserveType: String?,
    val owner: Owner,
    val reservationDateStart: Long,
    val reservationDateFinish: Long,
    val fuelTakeLevel: Int,
    val fuelReturnLevel: Int,
    val traveledDistance: Distance?,
    val payments: ArrayList<Payment>,
    val station: Station,
    val vehiclePosition: VehiclePosition?,
    var rentalRating: Double?,
    val rentalComment: String?,
    val interiorCleanliness: String?,
    val shareRentalBody: String?,
    val price: Price,
    val rentalState: String?,
    val petrol: String?,
    var vehicleImage64: String?,
    var timeZone: String?,
    var discount: Price?,
    var vehicleWhatsAppBusiness: Boolean?,
    var vehicleWhatsAppBusinessPhone: String?,
    val subscription: Subscription?,
    val packRate: PackRateBasic?
) : Serializable, Parcelable {
    /**
     * Reads fields strictly in the order writeToParcel wrote them. Non-null targets such as owner,
     * station and price are cast without a null check, so a parcel holding null in those slots
     * makes construction throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
        parcel.readValue(Model::class.java.classLoader) as Model?,
            parcel.readString(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
        parcel.readValue(Owner::class.java.classLoader) as Owner,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Distance::class.java.classLoader) as Distance?,
        parcel.readArrayList(Payment::class.java.classLoader) as ArrayList<Payment>,
        parcel.readValue(Station::class.java.classLoader) as Station,
        parcel.readValue(VehiclePosition::class.java.classLoader) as VehiclePosition?,
        parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        parcel.readValue(Price::class.java.classLoader) as Price,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        parcel.readValue(Price::class.java.classLoader) as Price?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readString(),
        parcel.readValue(Subscription::class.java.classLoader) as Subscription?,
        parcel.readValue(PackRate::class.java.classLoader) as PackRateBasic?

    ) {
    }

    /**
     * Primitives use typed writers. Nullable or object properties use writeValue, which records a
     * type tag before the value, so the matching readValue can rebuild it or return null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeValue(vehicleModel)
        parcel.writeString(vehicleRegNumber)
        parcel.writeLong(vehicleTakeDate)
        parcel.writeLong(vehicleReturnDate)
        parcel.writeDouble(tax)
        parcel.writeString(vehicleMainImage)
        parcel.writeInt(vehicleId)
        parcel.writeString(vehicleReserveType)
        parcel.writeValue(owner)
        parcel.writeLong(reservationDateStart)
        parcel.writeLong(reservationDateFinish)
        parcel.writeInt(fuelTakeLevel)
        parcel.writeInt(fuelReturnLevel)
        parcel.writeValue(traveledDistance)
        // Pairs with readArrayList in the constructor, which writes each Payment element with
        // writeValue.
        parcel.writeList(payments)
        parcel.writeValue(station)
        parcel.writeValue(vehiclePosition)
        // A nullable Double goes through writeValue rather than writeDouble, so a null rating
        // survives the round trip instead of becoming a number.
        parcel.writeValue(rentalRating)
        parcel.writeString(rentalComment)
        parcel.writeString(interiorCleanliness)
        parcel.writeString(shareRentalBody)
        parcel.writeValue(price)
        parcel.writeString(rentalState)
        parcel.writeString(petrol)
        parcel.writeString(vehicleImage64)
        parcel.writeString(timeZone)
        parcel.writeValue(discount)
        // Boxed like rentalRating, so null stays distinct from false.
        parcel.writeValue(vehicleWhatsAppBusiness)
        parcel.writeString(vehicleWhatsAppBusinessPhone)
        parcel.writeValue(subscription)
        parcel.writeValue(packRate)
    }

    /**
     * Zero flags that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so the platform finds it when unparcelling.
     * createFromParcel simply delegates to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Rental> {
        override fun createFromParcel(parcel: Parcel): Rental {
            return Rental(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the caller to populate.
         */
        override fun newArray(size: Int): Array<Rental?> {
            return arrayOfNulls(size)
        }
    }

}
