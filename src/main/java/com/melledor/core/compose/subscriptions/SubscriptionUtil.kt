/*
 * Turns subscription data and booked extras into display strings and lists of AdditionalService
 * entries, each tagged with a Code. The two remaining-time functions read a Subscription and join
 * a count with a localized unit text, giving an empty string when there is nothing to show. The
 * contracted-service functions each read one section of a ResponseExtrasAdditionalServices and
 * return a new list, which is empty when that section is absent. All are stateless companion
 * functions, so they can be called in any order.
 */
package com.melledor.core.compose.subscriptions

import com.melledor.core.extensions.localized
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.Code
import com.melledor.core.models.Subscription
import com.melledor.core.webservice.category.ResponseExtrasAdditionalServices

class SubscriptionUtil {

    companion object {

        fun setRemainingMonths(subscription: Subscription?): String {
            var remainingMonths = ""
            // A null subscription, a null count, or a count of zero or less leaves the result
            // empty.
            subscription?.remainingMonths?.let { months ->

                if (months > 0) {
                    // The plural texts are used without their first 9 characters
                    if (subscription.timeType.code == "MON") {
                        // The timeType code "MON" selects month units. The substring call binds
                        // only to the else branch, so the singular text is used whole; for
                        // example, months = 3 gives "3 " followed by the plural text from its
                        // tenth character on.
                        val unit =
                            if (months == 1) "common.month".localized() else "numberMonths".localized()
                                .substring(9)

                        remainingMonths = "$months $unit"
                    } else {
                        // Any timeType code other than "MON" is treated as weeks, with the same
                        // singular and plural handling as months.
                        val unit =
                            if (months == 1) "common.week".localized() else "numberWeeks".localized()
                                .substring(9)

                        remainingMonths = "$months $unit"
                    }
                }
            }

            return remainingMonths
        }

        fun setRemainingDays(subscription: Subscription?): String {
            // A null or zero remainingDays gives an empty string, while negative values still get
            // a unit. For example, 1 gives "1 " plus the "common.day" text.
            if (subscription?.remainingDays == null || subscription?.remainingDays == 0) return ""
            return "${subscription?.remainingDays} ${
                (if (subscription?.remainingDays == 1) "common.day"
                else
                    "common.days").localized()
            }"
        }

        fun setDriversContracted(additionalService: ResponseExtrasAdditionalServices?): ArrayList<AdditionalService> {
            val arrayList = ArrayList<AdditionalService>()
            // A null or empty extras list gives an empty result. Each extra becomes an "ADD" entry
            // carrying its name, surnames, dni and validity date, with the other positional
            // arguments null.
            if (!additionalService?.drivers?.extras.isNullOrEmpty()) {
                val extras = additionalService?.drivers?.extras ?: ArrayList()
                extras.forEach {
                    val driver = AdditionalService(
                        null,
                        null,
                        it.onlyName,
                        it.surnames,
                        it.dni,
                        null,
                        it.nifValidityDateLong,
                        null,
                        Code(code = "ADD")
                    )
                    arrayList.add(driver)
                }
            }
            return arrayList
        }

        fun setLuggageContracted(additionalService: ResponseExtrasAdditionalServices?): ArrayList<AdditionalService> {
            val arrayList = ArrayList<AdditionalService>()
            val luggageContracted = additionalService?.luggages?.number
            // Only a null number is skipped; a number of zero still adds an "LUS" entry.
            luggageContracted?.let {
                arrayList.add(
                    AdditionalService(
                        type = Code("LUS"),
                        numberPackages = it
                    )
                )
            }
            return arrayList
        }

        fun setDeliveryAndPickUpContracted(additionalService: ResponseExtrasAdditionalServices?): ArrayList<AdditionalService> {
            val arrayList = ArrayList<AdditionalService>()
            // Null or blank addresses are skipped. Delivery is checked before pick-up, so the list
            // holds zero to two entries, with "HOD" ahead of "HOP".
            if (!additionalService?.homeDelivery?.deliveryAddress.isNullOrBlank()) {
                val addressDelivery =
                    additionalService?.homeDelivery?.deliveryAddress ?: ""
                arrayList.add(
                    AdditionalService(
                        type = Code("HOD"),
                        deliveryAddress = addressDelivery
                    )
                )
            }
            if (!additionalService?.homePickUp?.pickUpAddress.isNullOrBlank()) {
                val addressPickUp = additionalService?.homePickUp?.pickUpAddress ?: ""
                arrayList.add(
                    AdditionalService(
                        type = Code("HOP"),
                        pickUpAddress = addressPickUp
                    )
                )
            }
            return arrayList
        }
    }
}
