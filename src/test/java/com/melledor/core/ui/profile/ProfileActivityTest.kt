package com.melledor.core.ui.profile

import org.robolectric.shadows.ShadowChoreographer
import android.content.DialogInterface
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.melledor.core.ui.camera.carddetection.CameraCardScanActivity
import com.melledor.core.ui.register.call
import com.melledor.core.ui.register.cameraPicture
import com.melledor.core.utils.PermissionUtil
import org.robolectric.Shadows.shadowOf
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.testing.BackendRule
import com.melledor.testing.BackendRule.Companion.VALIDATED_PASSWORD
import com.melledor.testing.BackendRule.Companion.VALIDATED_USER
import com.melledor.testing.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The profile (MENU -> ProfileActivity) and its tabs, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class ProfileActivityTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * The access token is set by launchProfile and used for server-side checks. Reading it before
     * launchProfile throws UninitializedPropertyAccessException.
     */
    private lateinit var token: String

    private fun launchProfile(): ActivityController<ProfileActivity> {
        // signIn also reschedules Compose's UI dispatcher, so Compose content of this test
        // recomposes even after an earlier test.
        token = backend.signIn(VALIDATED_USER, VALIDATED_PASSWORD, 101)
        // Frames wait for the clock (idle moves it on), so the profile's endless loader can't keep setup() busy.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(ProfileActivity::class.java).setup()
        // waitFor returns false on timeout instead of throwing, so each use is wrapped in
        // assertTrue to make a timeout fail the test.
        assertTrue(waitFor { controller.get().findViewById<android.widget.TextView>(R.id.action_bar_title)?.text == "Ana García López" })
        return controller
    }

    /**
     * F is reified so filterIsInstance can pick the fragment type. ViewPager2 attaches a tab's
     * fragment only after currentItem points at it, hence the polling.
     */
    private inline fun <reified F> ProfileActivity.page(position: Int): F {
        findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)!!.currentItem = position
        var found: F? = null
        assertTrue(waitFor {
            found = supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()
            found != null
        })
        // The extra idle lets the freshly attached fragment start its own loading before the
        // caller looks at its views.
        idle()
        return found!!
    }

    /**
     * Taps OK on the dialog showing now. If no dialog shows, casting null to AlertDialog throws,
     * and the test fails at that step.
     */
    private fun positive() = (shownDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /**
     * Matches whole texts only, from both classic views and Compose content of the dialog.
     */
    private fun waitForDialogWith(text: String) = waitFor { dialogTexts().contains(text) }

    @Test
    fun showsPersonalDataAndSavesEditedAddress() {
        val activity = launchProfile().get()
        val main = activity.page<ProfileMainFragment>(0)
        val address = main.requireView().findViewById<EditText>(R.id.residence_address)!!
        // The address comes from the backend asynchronously, so the field is empty until the
        // person loads.
        assertTrue(waitFor { address.text.toString() == "Calle de Alcalá 10" })

        address.setText("Calle Mayor 1")
        // The main looper handles the edit before Save is tapped.
        idle()
        // Save is a Compose button. clickComposeText finds the node showing the text and climbs to
        // the nearest ancestor with a click action. It returns false when there is none.
        assertTrue(clickComposeText(main.requireView(), localized("common.save")))

        assertTrue(waitForDialogWith(localized("mobile.profile.successSaveUserInfo")))
        assertTrue(backend.get(token, "secured/v1/person").contains("Calle Mayor 1"))
    }

    @Test
    fun changesPhoneNumber() {
        val activity = launchProfile().get()
        val access = activity.page<ProfileAccessFragment>(1)
        // The subtitle is filled once the tab has loaded the person.
        assertTrue(waitFor { access.binding.phoneComponent.subtitle.text == "+34600111222" })

        access.binding.phoneComponent.action.performClick()
        idle()
        val dialog = shownDialog()!!
        // Picking Spain gives the number the 34 country code, which the digit check below expects.
        dialog.findViewById<com.hbb20.CountryCodePicker>(R.id.country_code_picker)!!.setCountryForNameCode("ES")
        dialog.findViewById<EditText>(R.id.phone)!!.setText("612345678")
        idle()
        positive()
        assertTrue(waitForDialogWith(localized("mobile.profile.successChangePhone")))
        // The number as the dialog sends it (formatted by the device's locale): its digits are the new number's.
        val saved = Regex("\"phoneNumber\":\"([^\"]*)\"").find(backend.get(token, "secured/v1/person"))!!.groupValues[1]
        // Only digits are compared, so the formatting doesn't matter. For example, "+34 612 34 56
        // 78" filters to "34612345678".
        assertEquals("34612345678", saved.filter { it.isDigit() })
    }

    /**
     * Shared by three tests. It fills both new-password fields with the same value, so only the
     * current password and the new value differ from case to case.
     */
    private fun openPasswordDialog(current: String, new: String) {
        val activity = launchProfile().get()
        val access = activity.page<ProfileAccessFragment>(1)
        access.binding.passwordComponent.action.performClick()
        idle()
        val dialog = shownDialog()!!
        dialog.findViewById<EditText>(R.id.current_password)!!.setText(current)
        dialog.findViewById<EditText>(R.id.new_password)!!.setText(new)
        dialog.findViewById<EditText>(R.id.repeat_password)!!.setText(new)
        idle()
        positive()
    }

    @Test
    fun changesPassword() {
        openPasswordDialog(VALIDATED_PASSWORD, "NewSecret456")
        assertTrue(waitForDialogWith(localized("mobile.profile.successChangePassword")))
        // A login with the new password succeeds only if the server changed it.
        assertNotNull(backend.login(VALIDATED_USER, "NewSecret456").accessToken)
    }

    @Test
    fun wrongCurrentPasswordIsReported() {
        openPasswordDialog("NotMyPassword1", "NewSecret456")
        assertTrue(waitForDialogWith(localized("mobile.profile.currentPasswordNoCorrect")))
        // The old password still logs in, so the rejected attempt changed nothing.
        assertNotNull(backend.login(VALIDATED_USER, VALIDATED_PASSWORD).accessToken)
    }

    @Test
    fun tooShortMatchingPasswordIsReportedAsTooShort() {
        openPasswordDialog(VALIDATED_PASSWORD, "Short1")
        // "Short1" has six characters and both fields match, so the expected message is the
        // generic password error, not a mismatch error.
        assertTrue(waitForDialogWith(localized("mobile.register.passwordGenericError")))
        assertNotNull(backend.login(VALIDATED_USER, VALIDATED_PASSWORD).accessToken)
    }

    @Test
    fun requestsEmailChangeCode() {
        val activity = launchProfile().get()
        val access = activity.page<ProfileAccessFragment>(1)
        // The dialog fills in the current e-mail from the person the tab has loaded.
        assertTrue(waitFor { access.binding.emailComponent.subtitle.text == VALIDATED_USER })
        // The e-mail row has no action of its own (the password, PIN and phone rows do).
        assertEquals(View.GONE, access.binding.emailComponent.action.visibility)
        // The dialog as ProfileAccessFragment's own showDialogChangeEmail shows it (no view of the tab calls it).
        ProfileAccessFragment::class.java.getDeclaredMethod("showDialogChangeEmail").apply { isAccessible = true }.invoke(access)
        // Lets the dialog opened by reflection show before its field is looked up.
        idle()
        shownDialog()!!.findViewById<EditText>(R.id.new_email)!!.setText("ana.nueva@example.com")
        idle()
        positive()
        assertTrue(waitForDialogWith(localized("mobile.profile.successChangeEmail")))
        assertNotNull(backend.backend.lastMail("ana.nueva@example.com"))
    }

    /**
     * With useCode, the token radio button is checked first, so the value typed in
     * current_pin_edit_text is sent in that mode.
     */
    private fun changePin(current: String, useCode: Boolean) {
        val activity = launchProfile().get()
        val access = activity.page<ProfileAccessFragment>(1)
        access.binding.pinComponent.action.performClick()
        idle()
        val dialog = shownDialog()!!
        if (useCode) dialog.findViewById<android.widget.RadioButton>(R.id.token_radio_button)!!.isChecked = true
        dialog.findViewById<EditText>(R.id.current_pin_edit_text)!!.setText(current)
        dialog.findViewById<EditText>(R.id.new_pin_edit_text)!!.setText("5678")
        dialog.findViewById<EditText>(R.id.repeat_pin_edit_text)!!.setText("5678")
        idle()
        positive()
    }

    @Test
    fun changesPinWithCurrentPin() {
        // The dialog gets "1234" as the current PIN, and the success message is expected.
        changePin("1234", useCode = false)
        assertTrue(waitForDialogWith(localized("mobile.profile.successChangePin")))
    }

    @Test
    fun pinCodeThatDoesNotMatchIsReported() {
        // "999999" is sent as a code in token mode, and codeError is expected.
        changePin("999999", useCode = true)
        assertTrue(waitForDialogWith(localized("mobile.profile.codeError")))
    }

    /** Taps a card of the renewal screen; the card camera answers with a picture. */
    private fun scanCard(renewal: ProfileRegisterDocumentationActivity, card: Int) {
        // Tapping the card's image starts the card camera for a result, which scanCard then
        // answers itself.
        renewal.findViewById<View>(card)!!.findViewById<View>(R.id.item_image)!!.performClick()
        idle()
        // The first time, an advice about the flat surface comes before the camera.
        (shownDialog() as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        idle()
        // Robolectric doesn't run the started activity. The recorded intent lets the test check it
        // and hand back a result in its place.
        val camera = shadowOf(renewal).nextStartedActivityForResult
        assertEquals(CameraCardScanActivity::class.java.name, camera.intent.component?.className)
        // cameraPicture places a picture file under cacheDir, named after the card's id. Its path
        // goes back in the "uri" extra.
        val picture = cameraPicture(renewal.cacheDir, "$card.jpg")
        shadowOf(renewal).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("uri", picture.absolutePath))
        idle()
    }

    @Test
    fun renewsIdentityDocument() {
        val activity = launchProfile().get()
        val documents = activity.page<ProfileDocumentFragment>(2)
        // Waits until the documents tab has loaded and shows the identity document's title.
        assertTrue(waitFor { textsOf(documents.requireView()).contains(localized("forms.nif")) })
        // Ana's identity document was validated.
        assertTrue(waitFor { textsOf(documents.requireView().findViewById(R.id.document_validity)).any { it.startsWith(localized("mobile.profile.validSince")) } })
        // Its row sits under its title.
        assertTrue(textsOf(documents.requireView()).let { it[it.indexOf(localized("forms.nif")) + 1].startsWith(localized("mobile.profile.validSince")) })
        // The validity row's action asks for confirmation. Confirming starts the renewal screen
        // for a result.
        documents.requireView().findViewById<View>(R.id.document_validity)!!.findViewById<View>(R.id.item_action)!!.performClick()
        idle()
        positive()
        idle()
        // The renewal activity is only recorded, so the test builds it itself from the same
        // intent.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ProfileRegisterDocumentationActivity::class.java.name, request.intent.component?.className)

        // Camera permissions are granted before the renewal screen starts, so tapping a card needs
        // no permission prompt.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(*PermissionUtil.permissionsCamera())
        val renewal = Robolectric.buildActivity(ProfileRegisterDocumentationActivity::class.java, request.intent).setup().get()
        assertTrue(waitFor { textsOf(renewal.window.decorView).contains(localized("mobile.profile.updateDocumentIdentity")) })
        // The two selfie cards are tapped without a camera answer. Only the front and back
        // document cards get pictures, through scanCard.
        for (selfie in listOf(R.id.card_selfie, R.id.card_selfie_with_document)) {
            renewal.findViewById<View>(selfie)!!.findViewById<View>(R.id.item_image)!!.performClick()
            idle()
        }
        scanCard(renewal, R.id.card_frontal_documentation)
        scanCard(renewal, R.id.card_back_documentation)
        // Opens the date picker tagged "nifDateVailidity". Its confirm button accepts the date it
        // shows.
        renewal.findViewById<View>(R.id.nif_date_text)!!.performClick()
        idle()
        (renewal.supportFragmentManager.findFragmentByTag("nifDateVailidity") as DialogFragment).dialog!!
            .findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        idle()
        // Saving uploads the renewal and, on success, finishes the screen with RESULT_OK.
        assertTrue(clickComposeText(renewal, localized("common.save")))

        // After this wait, the server shows the person with code PRV and both identity-document
        // image flags set.
        assertTrue(waitFor { renewal.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(renewal).resultCode)
        assertTrue(backend.get(token, "secured/v1/person").contains("\"code\":\"PRV\""))
        val images = backend.get(token, "secured/v1/user/check_images_user")
        assertTrue(images.contains("\"checkImgDniFront\":true") && images.contains("\"checkImgDniReverse\":true"))

        // Back on the tab, the new identity document is being validated; the licence isn't.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        // The result handed back to the profile makes the tab reload and show the identity
        // document as awaiting validation.
        assertTrue(waitFor { textsOf(documents.requireView()).contains(localized("mobile.profile.inProgressValidationDni")) })
        assertTrue(!textsOf(documents.requireView()).contains(localized("mobile.profile.inProgressValidationDrivingLicense")))
    }

    @Test
    fun aRenewedLicenceShowsNoBlankRows() {
        // Ana's renewed driving licence awaits validation (PRV); her identity document stays validated.
        val ana = backend.login(VALIDATED_USER, VALIDATED_PASSWORD).accessToken!!
        // Server state is arranged before launch with a separate login token. launchProfile later
        // signs in again and sets token.
        backend.call("PUT", "secured/v1/user/update/documentation", """{"newDlImgFront":true,"newDlImgReverse":true}""", ana)
        backend.call("PUT", "secured/v1/user/update/documentation/confirmation", token = ana)
        val documents = launchProfile().get().page<ProfileDocumentFragment>(2)
        assertTrue(waitFor { textsOf(documents.requireView()).contains(localized("mobile.profile.inProgressValidationDrivingLicense")) })
        // PRV fills none of the document rows: none shows.
        assertTrue(listOf(R.id.document_validity, R.id.license_validity, R.id.license_a_emited, R.id.license_b_emited, R.id.no_more_licenses)
            .none { documents.requireView().findViewById<View>(it)!!.visibility == View.VISIBLE })
    }

    @Test
    fun aRejectedIdentityShowsItsCard() {
        // The operator rejected Ana's identity document (IMG); her driving licence stays validated.
        backend.backend.operatorRejectsIdentity(VALIDATED_USER)
        val documents = launchProfile().get().page<ProfileDocumentFragment>(2)
        assertTrue(waitFor { textsOf(documents.requireView()).any { it.startsWith(localized("mobile.profile.validSince")) } })
        assertTrue(textsOf(documents.requireView()).contains(localized("mobile.profile.pendingDocumentIdentity")))
    }

    @Test
    fun joinsCorporateNetwork() {
        val activity = launchProfile().get()
        val networks = activity.page<CorporatesNetworkFragment>(3)
        val list = networks.requireView().findViewById<RecyclerView>(R.id.corporate_networks_recycler_view)!!
        // The tab's list fills asynchronously. Two networks are expected, and the person still
        // shows a network that isn't accepted.
        assertTrue(waitFor { (list.adapter?.itemCount ?: 0) == 2 })
        assertTrue(backend.get(token, "secured/v1/person").contains("\"userAccept\":false"))

        // Calls the fragment's click handler for the first network directly. The positive button
        // then confirms joining.
        networks.onCorporateNetworkClick(0)
        idle()
        positive()

        // The join is confirmed once no "userAccept":false remains in the person the server
        // returns.
        assertTrue(waitFor { !backend.get(token, "secured/v1/person").contains("\"userAccept\":false") })
    }
}
