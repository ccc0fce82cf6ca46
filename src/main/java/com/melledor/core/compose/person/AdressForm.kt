/*
 * Renders a residence-address form of six outlined text fields backed by AddressVM. Each field's
 * text comes from a LiveData on the view model, observed as Compose state. Each edit goes back
 * through the matching setter, so the view model holds the values and the screen recomposes when a
 * LiveData emits.
 */
package com.melledor.core.compose.person

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.person.viewmodel.AddressVM
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.OutlineTextFieldForm
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.TitleSection

@Composable
fun AddressResidence(vm: AddressVM = hiltViewModel()) {

    // The empty string is only the initial state; until the LiveData delivers a value, the field
    // shows blank.
    val address = vm.address.observeAsState("")
    val additionalAddress = vm.additionalAddress.observeAsState("")
    val country = vm.country.observeAsState("")
    val province = vm.province.observeAsState("")
    val locality = vm.locality.observeAsState("")
    val postalCode = vm.postalCode.observeAsState("")

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.colorBackground))
    ) {
        TitleSection("forms.address.residenceAddress".localized())
        // The field is controlled: it shows address.value, so typed text appears only once
        // setAddress leads vm.address to emit it.
        OutlineTextFieldForm(
            "forms.address.residenceAddress".localized(),
            address.value,
            onValueChange = {
                vm.setAddress(it)
            }
        )
        ThinSectionSpacer()
        OutlineTextFieldForm(
            "mobile.register.moreInformationStreet".localized(),
            additionalAddress.value,
            onValueChange = {
                vm.setAdditionalAddress(it)
            }
        )
        ThinSectionSpacer()
        OutlineTextFieldForm(
            "forms.address.country".localized(),
            country.value,
            onValueChange = {
                vm.setCountry(it)
            }
        )
        ThinSectionSpacer()
        // Edits the province property of the view model while using the forms.address.city label
        // key.
        OutlineTextFieldForm(
            "forms.address.city".localized(),
            province.value,
            onValueChange = {
                vm.setProvince(it)
            }
        )
        ThinSectionSpacer()
        OutlineTextFieldForm(
            "forms.address.locality".localized(),
            locality.value,
            onValueChange = {
                vm.setLocality(it)
            }
        )
        ThinSectionSpacer()
        OutlineTextFieldForm(
            "forms.address.postalCode".localized(),
            postalCode.value,
            onValueChange = {
                vm.setPostalCode(it)
            }
        )
        // A full SectionSpacer closes the block, whereas ThinSectionSpacer separates the
        // individual fields.
        SectionSpacer()
    }
}
