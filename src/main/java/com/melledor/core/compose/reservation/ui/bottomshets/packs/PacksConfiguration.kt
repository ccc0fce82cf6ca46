/*
 * Renders a pack-rate picker where the user chooses one pack and continues with it.
 * PacksConfiguration reads the pack list, the chosen pack and its index from PacksVM LiveData. It
 * draws the pack whose index matches the stored index with PackSelected and every other pack with
 * PackNoSelected, whose tap writes that pack and index back to the view model. Both card variants
 * share PackHeader for the info button, name and price, and PackDetail for a collapsible list of
 * features. The continue button stays disabled until a pack is chosen, then hands that pack to the
 * caller.
 */
package com.melledor.core.compose.reservation.ui.bottomshets.packs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.models.PackRate
import com.melledor.core.ui.InfoIcon
import com.melledor.core.ui.compose.Body1Strong
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.Header
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.TextButtonPrimaryWithIcon
import com.melledor.core.ui.compose.VisibleFadeInFadeOut
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.StyleUtil

/**
 * Held as a value so it can be passed wherever a composable lambda is expected; it draws the xmark
 * drawable through IconTinted.
 */
internal val LambdaCloseIcon: @Composable () -> Unit = {
    IconTinted(icon = R.drawable.xmark)
}

internal val LambdaInfoIcon: @Composable () -> Unit = {
    InfoIcon()
}

/**
 * Selection state lives only in vm; the host reacts through the callbacks to close, open a pack's
 * info, or proceed with the chosen pack.
 */
@Composable
fun PacksConfiguration(
    vm: PacksVM = hiltViewModel(),
    onClose: () -> Unit,
    onClickPackInfo: (PackRate) -> Unit,
    onContinueWithPack: (PackRate?) -> Unit
) {
    // The empty list is used only until the packs LiveData has a value, so no cards are drawn
    // before setPacks has run.
    val packs by vm.packs.observeAsState(arrayListOf())
    val packSelected by vm.packSelected.observeAsState()
    // Highlighting follows this index, not pack identity, and setPacks does not reset it, so after
    // a new list arrives the same index highlights whichever pack now sits there.
    val packSelectedPositionInList by vm.packSelectedPositionInList.observeAsState()

    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppF2GTheme.dimens.size16)
                    .padding(bottom = AppF2GTheme.dimens.size16),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Body1Strong(
                    text = localized("chooseRate"),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start
                )
                // A 32dp button that calls onClose directly; the view model is not touched when
                // closing.
                FloatingActionButton(
                    backgroundColor = colorResource(id = R.color.colorSurface),
                    modifier = Modifier.size(AppF2GTheme.dimens.size32),
                    onClick = onClose
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = "Close",
                        modifier = Modifier.size(AppF2GTheme.dimens.size16),
                        tint = colorResource(id = R.color.colorPrimary)
                    )
                }
            }

            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = AppF2GTheme.dimens.size16)) {
                // A null index means nothing is chosen yet, so every pack is drawn unselected;
                // with three packs and index 1, packs 0 and 2 are tappable cards and pack 1 is
                // highlighted.
                packs.forEachIndexed { index, pack ->
                    if (packSelectedPositionInList == null || index != packSelectedPositionInList) {
                        PackNoSelected(pack, onSeeInfo = { onClickPackInfo(pack) }, onClick = {
                            vm.setPackSelected(pack, index)
                        })
                    } else {
                        // No click handler is passed here, so tapping the chosen card keeps the
                        // selection; only tapping another pack changes it.
                        PackSelected(pack, onSeeInfo = { onClickPackInfo(pack) })
                    }
                    MinSectionSpacer()
                }
            }
            // The button is enabled only once packSelected has a value, and the lambda passes on
            // the latest selection.
            ColoredButton(enabled = packSelected != null, text = localized("common.continue"), onClick = {
                onContinueWithPack(packSelected)
            })
            SectionSpacer()
        }
    }
}

/**
 * The highlighted variant has a 1dp primary border and a primary background at 10% alpha.
 */
@Composable
fun PackSelected(
    pack: PackRate,
    onSeeInfo: () -> Unit
) {
    // rememberSaveable keeps the expanded flag across configuration changes. Because the selected
    // and unselected cards are separate branches, a pack that switches between them starts
    // collapsed again.
    val isVisibleDetail = rememberSaveable { mutableStateOf(false) }
    androidx.compose.material3.Card(
        shape = RoundedCornerShape(AppF2GTheme.dimens.size20),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.colorPrimary).copy(alpha = 0.1f)),
        border = BorderStroke(1.dp, colorResource(id = R.color.colorPrimary))
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(AppF2GTheme.dimens.size12)
        ) {
            PackHeader(onSeeInfo, pack, true)

            VisibleFadeInFadeOut(isVisible = isVisibleDetail.value) {
                PackDetail(pack)
            }

            // The title and the chevron both read the same flag, so they flip together on each
            // tap.
            TextButtonPrimaryWithIcon(
                onClick = { isVisibleDetail.value = !isVisibleDetail.value },
                title = localized(if (isVisibleDetail.value) "hideDetails" else "seeDetails"),
                enabled = true,
                icon = if (isVisibleDetail.value) R.drawable.chevron_up else R.drawable.chevron_down
            )
        }
    }
}

@Composable
fun PackNoSelected(
    pack: PackRate,
    onSeeInfo: () -> Unit,
    onClick: () -> Unit
) {
    val isVisibleDetail = rememberSaveable { mutableStateOf(false) }
    // The whole card selects the pack on tap; a null indication means no ripple is shown.
    androidx.compose.material.Card(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size20))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        shape = RoundedCornerShape(AppF2GTheme.dimens.size20),
        backgroundColor = colorResource(R.color.colorSurfaceMedium)
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(AppF2GTheme.dimens.size12)
        ) {
            PackHeader(onSeeInfo, pack, false)

            VisibleFadeInFadeOut(isVisible = isVisibleDetail.value) {
                PackDetail(pack)
            }

            TextButtonPrimaryWithIcon(
                onClick = { isVisibleDetail.value = !isVisibleDetail.value },
                title = localized(if (isVisibleDetail.value) "hideDetails" else "seeDetails"),
                enabled = true,
                icon = if (isVisibleDetail.value) R.drawable.chevron_up else R.drawable.chevron_down
            )
        }
    }
}

/**
 * Each line appears only when its field is set, so a pack with no data yields an empty column.
 */
@Composable
fun PackDetail(pack: PackRate) {
    Column {
        // A null includedKm shows no line. A positive value is formatted and followed by the
        // localized suffix, so 200.0 becomes the formatted 200 plus that text. Zero or negative
        // shows the unlimited text.
        pack.includedKm?.let {
            if (it > 0.0) {
                Body2(
                    modifier = Modifier.fillMaxWidth(),
                    text = StyleUtil.formatDoubleToString(
                        it
                    ) + localized("rental.includedKm"),
                    textAlign = TextAlign.Start
                )
            } else {
                Body2(
                    modifier = Modifier.fillMaxWidth(),
                    text = localized("unlimitedKm"),
                    textAlign = TextAlign.Start
                )
            }
        }

        // freeCancellation is a nullable Boolean, so both null and false hide the line.
        if (pack.freeCancellation == true) {
            Body2(
                modifier = Modifier.fillMaxWidth(),
                text = localized("freeCancellation"),
                textAlign = TextAlign.Start
            )
        }

        // A line is shown only when there is exactly one franchise; none or several show nothing,
        // and a null message gives an empty line.
        pack.franchises?.let {
            if (it.size == 1) {
                Body2(
                    modifier = Modifier.fillMaxWidth(),
                    text = it[0].message ?: "",
                    textAlign = TextAlign.Start
                )
            }
        }

        // The blank check above guarantees fuel is non-null when the assertion runs.
        if (!pack.fuel.isNullOrBlank()) {
            Body2(
                modifier = Modifier.fillMaxWidth(),
                text = pack.fuel!!,
                textAlign = TextAlign.Start
            )
        }

        // Each characteristic gets its own line, in list order.
        pack.characteristics.forEach {
            Body2(
                modifier = Modifier.fillMaxWidth(),
                text = it,
                textAlign = TextAlign.Start
            )
        }
    }
}

/**
 * The selected flag changes only the text colour of the name, price and unit.
 */
@Composable
private fun PackHeader(
    onSeeInfo: () -> Unit,
    pack: PackRate,
    selected: Boolean,
) {
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        IconButton(
            onClick = onSeeInfo,
            modifier = Modifier.size(AppF2GTheme.dimens.size16)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = "Info"
            )
        }

        Body1Strong(
            text = pack.name,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = AppF2GTheme.dimens.size8),
            color = colorResource(if (selected) R.color.colorPrimary else R.color.colorOnSurface),
            textAlign = TextAlign.Start
        )
        Header(
            text = StyleUtil.formatPriceWithLocalCurrency(pack.price),
            color = colorResource(if (selected) R.color.colorPrimary else R.color.colorOnSurface),
        )
        // The unit is used as a localization key, falling back to the "day" key when price or its
        // unit is null.
        Caption(
            text = "/" + localized(pack.price?.unit ?: "day"),
            color = colorResource(if (selected) R.color.colorPrimary else R.color.colorOnSurface)
        )
    }
}
