/*
 * Shows a bottom sheet where the user types a promotion code and asks for it to be checked. The
 * text, error and loading flags come from LiveData in PromotionsVM, read as Compose state, and
 * each edit in the field goes back through setCodePromotion. The Add button only calls
 * onCheckCode, so the caller decides what the check does. While isVisibleLoadingCode is true, the
 * field, the button and dismissing the sheet are all locked.
 */
package com.melledor.core.compose.promotions.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.melledor.core.R
import com.melledor.core.compose.promotions.viewmodel.PromotionsVM
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.OutlineTextFieldForm
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.VisibleFadeInFadeOut
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddPromotion(
    vm: PromotionsVM = hiltViewModel(),
    onCheckCode: () -> Unit
) {
    // Defaults to false until the LiveData emits, so the sheet starts unlocked.
    val isVisibleLoadingCode by vm.isVisibleLoadingCode.observeAsState(false)

    val isVisibleErrorCode by vm.isVisibleErrorCode.observeAsState(false)

    // Starts empty before the first emission, and every keystroke writes the new text back here
    // through the view model.
    val codeAdded by vm.codePromotion.observeAsState("")

    ModalBottomSheet(
        onDismissRequest = {
            if (!isVisibleLoadingCode) {
                vm.setVisibleAddPromotion(false)
                vm.setVisibleErrorInCode(false)
                vm.setCodePromotion("")
            }
        },
        containerColor = colorResource(id = R.color.colorSurface),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(360.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Body2(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppF2GTheme.dimens.size24),
                    text = localized("mobile.promotions.haveYouAnyCodeTitle"),
                    color = colorResource(id = R.color.colorPrimary),
                    textAlign = TextAlign.Start,
                )

                MinSectionSpacer()

                OutlineTextFieldForm(
                    label = localized("mobile.promotions.haveYouAnyCodeField"),
                    value = codeAdded,
                    editable = !isVisibleLoadingCode,
                    isError = isVisibleErrorCode,
                    singleLine = true,
                    errorMessage = localized("mobile.promotions.codeAddedError"),
                    onValueChange = {
                        if (isVisibleErrorCode) {
                            vm.setVisibleErrorInCode(false)
                        }
                        vm.setCodePromotion(it)
                    }
                )

                MinSectionSpacer()

                // The spinner fades in only while a check is loading.
                VisibleFadeInFadeOut(isVisible = isVisibleLoadingCode, content = { LoadingIndicator() })

                // Takes the leftover height of the fixed 360 dp column, which pushes the button to
                // the bottom.
                Spacer(modifier = Modifier.weight(1f))

                ColoredButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppF2GTheme.dimens.size24),
                    enabled = !isVisibleLoadingCode,
                    text = localized("common.add"),
                    onClick = { onCheckCode() },
                )

                SectionSpacer()


            }
        })
}
