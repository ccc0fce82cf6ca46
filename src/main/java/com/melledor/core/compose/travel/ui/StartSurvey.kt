/*
 * Renders a survey screen shown before a trip: a vehicle summary card, a list of survey step rows
 * and a continue button. StartSurvey reads LiveData from StartSurveyVM through observeAsState, so
 * each new value recomposes the screen. Taps go to StartSurveyCallbacks, except a tap on the
 * damage row, which only asks the view model to reveal that row's yes/no buttons. Every step row
 * is drawn by ItemSurvey, whose integer state picks both the trailing indicator and whether the
 * row can be tapped. The other composables wrap ItemSurvey with a divider and, for damages, the
 * answer buttons.
 */
package com.melledor.core.compose.travel.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.travel.viewmodel.StartSurveyVM
import com.melledor.core.extensions.localized
import com.melledor.core.models.Vehicle
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.ImageFromURL
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.SuccessIcon
import com.melledor.core.ui.ToolbarHeader
import com.melledor.core.ui.WarningIcon
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.Body1Strong
import com.melledor.core.ui.compose.Body2Strong
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.TextButtonPrimary
import com.melledor.core.ui.compose.VisibleFadeInFadeOut
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.buttons.OnSurfaceMediumOutlineButtonWithLeftIcon
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.StyleUtil

@Composable
fun StartSurvey(
    vm: StartSurveyVM = hiltViewModel(),
    callbacks: StartSurveyCallbacks,
) {
    // Each step state is 0 until its LiveData emits, and ItemSurvey draws 0 as a tappable row with
    // no indicator.
    val stateInspectExterior by vm.stateInspectExterior.observeAsState(0)
    val stateVerifyExterior by vm.stateVerifyExterior.observeAsState(0)
    val stateVerifyDamages by vm.stateVerifyDamages.observeAsState(0)
    val stateOpenVehicle by vm.stateOpenVehicle.observeAsState(0)
    val stateCleaning by vm.stateCleaning.observeAsState(0)

    // Visibility flags start as false, so both exterior rows and the damage answer buttons stay
    // hidden until the view model sets them.
    val visibleInspectExterior by vm.isVisibleInspectExterior.observeAsState(false)
    val visibleVerifyExterior by vm.isVisibleVerifyExterior.observeAsState(false)
    val visibleActionsDamage by vm.isVisibleDamageActions.observeAsState(false)

    // Both values are null before the first emission. The card and the continue button check below
    // handle null.
    val vehicle by vm.vehicle.observeAsState()
    val numPhotosExterior by vm.numPhotosExterior.observeAsState()

    // Fuel is kept as a nullable number and turned into text by StyleUtil before it reaches the
    // card, which appends a percent sign.
    val fuel by vm.fuel.observeAsState()


    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.colorBackground))
    ) {
        ToolbarHeader (localized("mobile.quiz.startSurvey"))
        // The card's support button calls callbacks.onSupport directly.
        VehicleCardSurvey(vehicle, StyleUtil.formatDoubleToString(fuel), callbacks.onSupport)
        Body1(
            Modifier.padding(horizontal = AppF2GTheme.dimens.size20),
            localized("mobile.quiz.descriptionStartQuiz"),
            textAlign = TextAlign.Start
        )
        SectionSpacer()
        MediumDivider()
        // The inspect row fades in and out with the view model flag rather than being removed
        // abruptly.
        VisibleFadeInFadeOut(
            isVisible = visibleInspectExterior
        ) {
            InspectExterior(
                localized("mobile.quiz.inspectExterior"),
                R.drawable.ic_camera_alt_24dp,
                stateInspectExterior,
                callbacks.onInspectExterior
            )
        }
        VisibleFadeInFadeOut(
            isVisible = visibleVerifyExterior
        ) {
            VerifyExterior(
                localized("mobile.quiz.seeExteriorPhotos"),
                R.drawable.ic_camera_alt_24dp,
                stateVerifyExterior,
                callbacks.onVerifyExterior
            )
        }
        // The damage row is always shown. Tapping it does not report an answer; it only calls
        // vm.setVisibleDamages(true). The answer reaches callbacks.onDamages later, through the
        // yes/no buttons, whose visibility comes from isVisibleDamageActions.
        VerifyDamages(
            localized("mobile.travel.reviewDamages"),
            R.drawable.wrench_2,
            stateVerifyDamages,
            visibleActionsDamage,
            onClick = {
                vm.setVisibleDamages(true)
            },
            onClickAction = callbacks.onDamages
        )
        OpenOrCloseVehicle(
            localized("issueActions.OPE"),
            R.drawable.lock_open,
            stateOpenVehicle,
            callbacks.onOpenVehicle
        )
        InsideCleaning(
            localized("mobile.quiz.cleannies"),
            R.drawable.ic_cleanliness,
            stateCleaning,
            callbacks.onCleaning
        )

        // A weighted spacer takes the leftover height of the column and pushes the continue button
        // to the bottom.
        Spacer(Modifier.weight(1f))
        // The button is enabled when an exterior photo count exists and inspection is in the
        // success state 2. Otherwise it is enabled only if the count is exactly 0. For example,
        // count 5 with state 2 gives true, count 5 with state 1 gives false, count 0 with state 0
        // gives true, and a null count always gives false.
        val enabled = if (numPhotosExterior != null && stateInspectExterior == 2) true else numPhotosExterior == 0
        ColoredButton(
            enabled = enabled,
            text = localized("common.continue"),
            onClick = {
                callbacks.onContinue()
            }
        )

    }
}

/**
 * Draws the exterior inspection step as a standard survey row followed by a divider. When no state
 * is given it defaults to 0, which is tappable with no indicator.
 */
@Composable
fun InspectExterior(
    title: String,
    icon: Int,
    state: Int = 0,
    onClick: () -> Unit
){
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.fillMaxWidth()
    ) {
        ItemSurvey(title, icon, state, onClick)
        MediumDivider()
    }

}
/**
 * Uses the same layout as InspectExterior, a survey row plus divider, used for reviewing exterior
 * photos.
 */
@Composable
fun VerifyExterior(
    title: String,
    icon: Int,
    state: Int = 0,
    onClick: () -> Unit
){
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.fillMaxWidth()
    ) {
        ItemSurvey(title, icon, state, onClick)
        MediumDivider()
    }

}

/**
 * Draws the damage step on the surface colour with a hidden answer bar below the row. onClick
 * belongs to the row itself, while onClickAction receives the literal "yes" or "no" from the two
 * buttons.
 */
@Composable
fun VerifyDamages(
    title: String,
    icon: Int,
    state: Int = 0,
    isVisibleActions : Boolean,
    onClick: () -> Unit,
    onClickAction: (String) -> Unit
){
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.colorSurface))
    ) {
        ItemSurvey(title, icon, state, onClick)
        // The answer bar expands and collapses with the default AnimatedVisibility transition when
        // isVisibleActions changes.
        AnimatedVisibility(visible = isVisibleActions) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The weighted spacer pushes both buttons to the right end of the bar.
                Spacer(Modifier.weight(1f))
                TextButtonPrimary(onClick = { onClickAction("yes") }, title = localized("common.yes"))
                Spacer(modifier = Modifier.size(4.dp))
                TextButtonPrimary(onClick = { onClickAction("no") }, title = localized("common.no"))
            }
        }
        MediumDivider()
    }

}

/**
 * Draws the step that opens the vehicle as a survey row plus divider.
 */
@Composable
fun OpenOrCloseVehicle(
    title: String,
    icon: Int,
    state: Int = 0,
    onClick: () -> Unit
){
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.fillMaxWidth()
    ) {
        ItemSurvey(title, icon, state, onClick)
        MediumDivider()
    }

}

/**
 * Draws the cleaning step. Unlike the other wrappers, state has no default here, so callers must
 * pass it.
 */
@Composable
fun InsideCleaning(
    title: String,
    icon: Int,
    state: Int,
    onClick: () -> Unit
){
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.fillMaxWidth()
    ) {
        ItemSurvey(title, icon, state, onClick)
        MediumDivider()
    }

}

/**
 * Shows the vehicle photo, name, registration and fuel level next to a support button. Every
 * vehicle field is read with safe calls, so a null vehicle renders an empty image URL and blank
 * text instead of failing.
 */
@Composable
fun VehicleCardSurvey(vehicle : Vehicle?, fuel: String?, onSupport : () -> Unit){
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppF2GTheme.dimens.size20)
    ) {
        ImageFromURL(
            url = vehicle?.mainImageUrl ?: "",
            modifier = Modifier
                .width(AppF2GTheme.dimens.size128)
                .height(AppF2GTheme.dimens.size96),
        )
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .weight(1f)
                .padding(start = AppF2GTheme.dimens.size16)
        ) {
            // Brand and model names are joined with a space, and trim drops the spare space when
            // one of them is missing. For example, a null brand with a model name gives " name",
            // which trims to "name".
            Body2Strong(
                text = "${vehicle?.model?.brand?.name ?: ""} ${vehicle?.model?.name ?: ""}".trim()
            )
            Body1Strong(
                text = vehicle?.regNumber ?: ""
            )
            Row (
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ){
                // Falls back to the charging-station drawable when the vehicle, its petrol object
                // or that object's image resource is null.
                IconTinted(vehicle?.petrol?.imageResource ?: R.drawable.ic_ev_station_24px, modifier = Modifier.size(AppF2GTheme.dimens.size20))
                // A null fuel string shows as "-%".
                Caption(
                    Modifier.padding(start = AppF2GTheme.dimens.size8),
                    "${fuel ?: "-"}%",
                )
                Spacer(modifier = Modifier.weight(1f))
                OnSurfaceMediumOutlineButtonWithLeftIcon(
                    modifier = Modifier,
                    text = localized("role.support"),
                    icon = R.drawable.phone,
                    onClick = { onSupport() }
                )
            }
        }
    }
}

/**
 * Draws one tappable survey step: an icon, a title filling the spare width, and a status slot
 * chosen by state.
 */
@Composable
fun ItemSurvey(title: String, icon: Int, state: Int, onClick: () -> Unit){
    // States 1 (loading) and 2 (success) make the row untappable, which prevents a step from being
    // started again while it runs or after it succeeds. State 0, state 3 and any other value leave
    // the row tappable.
    val enabled = when (state) {
        1,2 -> false
        else -> true
    }
    // The clickable modifier sits on the card itself, so the whole row, padding included, is the
    // touch target.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = { onClick() }),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.colorSurface)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)

    ) {

        Row(
            Modifier.fillMaxWidth().padding(AppF2GTheme.dimens.size24),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            IconTinted(
                icon,
                modifier = Modifier.size(AppF2GTheme.dimens.size32)
            )
            Spacer(Modifier.size(AppF2GTheme.dimens.size16))
            Body1(
                Modifier.weight(1f),
                title,
                textAlign = TextAlign.Start
            )
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // Values other than 1, 2 and 3, including the default 0, leave the status box
                // empty.
                when (state) {
                    1 -> {
                        //loading
                        CircularProgressIndicator(
                            modifier = Modifier.size(AppF2GTheme.dimens.size32),
                            color = colorResource(R.color.colorPrimary),
                            trackColor = colorResource(R.color.colorAccent),
                        )
                    }

                    2 -> {
                        // SuccessSurvey
                        SuccessIcon()
                    }

                    3 -> {
                        //Warning
                        WarningIcon()
                    }
                }
            }
        }
    }


}
