package com.melledor.core.compose.travel.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.compose.reservation.ui.ReserveVehicleData
import com.melledor.core.compose.reservation.ui.ReserveVehicle
import com.melledor.core.compose.reservation.ui.CategoryVehicleEquipment
import com.melledor.core.compose.reservation.ui.VehicleOwnerCard
import com.melledor.core.compose.reservation.ui.VehicleDescription
import com.melledor.core.compose.reservation.ui.ReserveWhatsAppBusinessWithRating
import com.melledor.core.compose.reservation.ui.VehicleSection
import com.melledor.core.extensions.isNullOrZero
import com.melledor.core.models.Category
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleEquipment
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme

// Shows the category sections when a category is set, otherwise the vehicle sections.
@Composable
fun VehicleInRentalPage(
        vehicle: Vehicle?,
        category: Category?,
        brandImage: String?,
        ownerImage: String?,
        vehicleEquipment: ArrayList<VehicleEquipment>?,
        onWhatsApp: (String) -> Unit
) {

    Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        // The two AnimatedVisibility blocks use opposite conditions, so only one set of sections
        // stays on screen. Switching category animates one set out while the other comes in.
        AnimatedVisibility(visible = category != null) {
            Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {
                // AnimatedVisibility keeps this content composed during its exit animation, when
                // category may already be null. The `?.` and `?:` fallbacks keep that frame from
                // throwing.
                CardSectionStyle { CategoryCardContent(category) }

                SectionSpacer()
                CategoryVehicleEquipment(category?.attributeList ?: arrayListOf())

                SectionSpacer()
                VehicleOwnerCard(
                        ownerName = category?.owner?.name ?: "",
                        ownerImage = ownerImage ?: "",
                        rating = category?.owner?.rating ?: 0.0
                )

                SectionSpacer()
            }
        }

        AnimatedVisibility(visible = category == null) {
            Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {
                // Any missing vehicle field becomes 0 or an empty string, so ReserveVehicleData is
                // always built even when vehicle is null.
                ReserveVehicle(
                        vehicle = ReserveVehicleData(
                                year = vehicle?.model?.year ?: 0,
                                fuelResource = vehicle?.petrol?.fuelTypeStringResource ?: "",
                                travelKm = vehicle?.travelKm?.value?.toInt() ?: 0,
                                doors = if (vehicle?.doors.isNullOrZero()) 0 else vehicle?.doors ?:
                                0,
                                transmission = vehicle?.transmission?.text ?: "",
                                luggageLength = vehicle?.length?.toInt() ?: 0,
                                luggageWidth = vehicle?.width?.toInt() ?: 0,
                                luggageHeight = vehicle?.height?.toInt() ?: 0,
                                luggageCubicCentimeters = vehicle?.volume?.toInt() ?: 0,
                                brandLogo = brandImage ?: "",
                                modelName = vehicle?.model?.name ?: "",
                                plate = vehicle?.regNumber ?: "",
                                rating = vehicle?.rating ?: 0.0
                        )
                )

                SectionSpacer()

                val description = vehicle?.description
                // A blank description is skipped along with its spacer, so no double gap appears.
                if (description != null && description.isNotBlank()) {
                    VehicleDescription(description = description)

                    SectionSpacer()
                }

                VehicleSection(
                        vehicle = vehicle, vehicleList = vehicleEquipment ?: arrayListOf(), true
                )
                SectionSpacer()

                val instructions = vehicle?.instructions
                if (instructions != null && instructions.isNotBlank()) {
                    VehicleDescription(description = instructions)

                    SectionSpacer()
                }

                // `== true` is false for a null vehicle, so vehicle is smart-cast to non-null
                // inside this branch.
                if (vehicle?.whatsAppBusiness == true) {
                    ReserveWhatsAppBusinessWithRating(
                            ownerName = vehicle.owner.name,
                            ownerImage = ownerImage ?: "",
                            rating = vehicle.owner.rating ?: 0.0,
                            onWhatsApp = remember(onWhatsApp) { { onWhatsApp(it) } },
                    )
                } else {
                    VehicleOwnerCard(
                            ownerName = vehicle?.owner?.name ?: "",
                            ownerImage = ownerImage ?: "",
                            rating = vehicle?.owner?.rating ?: 0.0
                    )
                }

                SectionSpacer()
                // Modifier.size sets both width and height. The trailing space is size256 when the
                // WhatsApp card is shown and size96 otherwise.
                Spacer(
                        Modifier.size(
                                if (vehicle?.whatsAppBusiness == true)
                                    AppF2GTheme.dimens.size256
                                else
                                    AppF2GTheme.dimens.size96
                        )
                )
            }
        }
    }
}
