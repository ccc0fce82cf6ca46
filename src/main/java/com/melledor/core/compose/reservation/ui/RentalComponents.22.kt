package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.compose.components.TitleCardSection
import com.melledor.core.extensions.localized
import com.melledor.core.models.Damage
import com.melledor.core.ui.MediumDivider
import java.util.ArrayList

// Lays out the internal and external damages of a rental under a damages title.
@Composable
fun DamagesInRental(
    countDamages: Int,
    internalDamages: ArrayList<Damage>,
    externalDamages: ArrayList<Damage>,
    onVisibleDamage: (String) -> Unit
) {
    // Only countDamages decides whether anything is drawn. If it is above zero but both lists are
    // empty, the title and an empty card still show.
    if (countDamages > 0) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            TitleCardSection(localized("common.damages").uppercase())
            CardSectionStyle {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    if (internalDamages.isNotEmpty())
                    {
                        // Only the list size reaches DamageSection, not the damages themselves.
                        DamageSection("INS", internalDamages.size, { onVisibleDamage(it) })
                        // The divider belongs to the internal section, so it is drawn only when
                        // internal damages exist.
                        MediumDivider()
                    }

                    if(externalDamages.isNotEmpty())
                    {
                        DamageSection("EXT", externalDamages.size, { onVisibleDamage(it) })
                    }
                }
            }
        }

    }
}
