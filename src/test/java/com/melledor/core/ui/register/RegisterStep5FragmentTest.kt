/*
 * Tests step 5, the residence and billing address, for a user whose selfie step is already done on
 * the backend. Before each test the user signs in, and selfieDone uploads a selfie and confirms
 * the life test, so status ULD opens the host on step 5. Country, province and locality are each
 * chosen in the search picker their field opens; pickInSearch runs that picker and returns the
 * chosen row's text. The saved address and billing address are then read back from the person held
 * by the backend.
 */
package com.melledor.core.ui.register

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import java.util.Locale
import com.melledor.testing.allowNotifications

/** After the selfies (ULD) the user gives the residence address, country and province picked from lists. */
@RunWith(AndroidJUnit4::class)
class RegisterStep5FragmentTest {

    @get:Rule
    val backend = BackendRule()

    private val email = "jon.perez@example.com"
    private lateinit var token: String

    @Before
    fun selfiesDone() {
        allowNotifications()
        token = backend.signIn(email, "Pin-ok-77")
        // Must come after signIn, because it needs the access token.
        backend.selfieDone(token)
    }

    private fun openAddressForm(): RegisterNavigationActivity {
        val activity = launchRegister("ULD", email)
        assertEquals(R.id.registerStep5Fragment, currentDestination(activity))
        // The address form is used only after this button is tapped.
        clickComposeText(activity, localized("mobile.register.introduceDocument"))
        settle()
        return activity
    }

    /** Fills the residence address with Spain and the first province and locality; returns them. */
    private fun fillResidence(activity: RegisterNavigationActivity): Pair<String, String> {
        activity.findViewById<EditText>(R.id.residence_country)!!.performClick()
        // The country row is matched by the display name that Locale gives region ES in the
        // default locale, such as Spain under English.
        pickInSearch(activity, Locale("", "ES").displayCountry)
        activity.findViewById<EditText>(R.id.residence_city)!!.performClick()
        // null picks the first row, whatever it is, and its text is returned so it can be compared
        // with what was saved.
        val province = pickInSearch(activity, null)
        activity.findViewById<EditText>(R.id.residence_locality)!!.performClick()
        val locality = pickInSearch(activity, null)
        activity.findViewById<EditText>(R.id.residence_address)!!.setText("Calle Mayor 1")
        activity.findViewById<EditText>(R.id.residence_postal_code)!!.setText("28013")
        // Only province and locality vary; the country, street and postal code are fixed.
        return province to locality
    }

    @Test
    fun addressIsSavedAndTheUserGoesToStep6() {
        val activity = openAddressForm()

        val (province, locality) = fillResidence(activity)
        // Billing reuses the residence data, so no billing field is filled.
        activity.findViewById<CheckBox>(R.id.billing_checkbox_residence_data)!!.isChecked = true

        // The picked province must show in residence_city, the field that opened the picker.
        assertEquals(province, activity.findViewById<EditText>(R.id.residence_city)!!.text.toString())
        clickComposeText(activity, localized("common.continue"))
        settle()

        assertEquals(R.id.registerStep6Fragment, currentDestination(activity))
        val address = backend.person(token).getAsJsonObject("address")
        // The backend stores the country as code ES, together with the picked locality and the
        // typed street and postal code.
        assertEquals("ES", address.get("countryCode").asString)
        assertEquals(locality, address.get("locality").asString)
        assertEquals("28013", address.get("postalCode").asString)
        assertEquals("Calle Mayor 1", address.get("direction").asString)
    }

    @Test
    fun companyBillingIsSentAsACompany() {
        val activity = openAddressForm()
        fillResidence(activity)

        // Person is clicked before company, so the selection ends on company.
        activity.findViewById<RadioButton>(R.id.person_radio_button)!!.performClick()
        activity.findViewById<RadioButton>(R.id.company_radio_button)!!.performClick()
        val useResidence = activity.findViewById<CheckBox>(R.id.billing_checkbox_residence_data)!!
        // Checking the box must hide the billing fields, and unchecking it must show them again.
        useResidence.isChecked = true
        assertFalse(activity.findViewById<View>(R.id.billing_name)!!.isShown)
        useResidence.isChecked = false
        assertTrue(activity.findViewById<View>(R.id.billing_name)!!.isShown)
        // Each billing field is filled by id with typed text, including country, city and
        // locality, instead of using the picker.
        for ((id, text) in listOf(R.id.billing_name to "Talleres Norte SL", R.id.billing_cif to "B12345678",
                R.id.billing_address to "Calle Alcala 20", R.id.billing_country to "Spain", R.id.billing_city to "Madrid",
                R.id.billing_locality to "Madrid", R.id.billing_postal_code to "28014"))
            activity.findViewById<EditText>(id)!!.setText(text)
        clickComposeText(activity, localized("common.continue"))
        settle()

        assertEquals(R.id.registerStep6Fragment, currentDestination(activity))
        val bill = backend.person(token).getAsJsonObject("billAddress")
        // The whole bill object is the failure message, so a failed check shows what was stored.
        assertTrue(bill.toString(), bill.get("company").asBoolean)
        assertEquals("Talleres Norte SL", bill.get("businessName").asString)
    }

    @Test
    fun emptyFieldsAreMarkedAndNothingIsSent() {
        val activity = openAddressForm()

        // Continue is tapped with every field empty.
        clickComposeText(activity, localized("common.continue"))
        settle()

        assertEquals(R.id.registerStep5Fragment, currentDestination(activity))
        assertNotNull(ShadowDialog.getLatestDialog())
        // get returns null for a missing key and a JsonNull for a null value; takeUnless maps both
        // to null, so the check passes either way.
        assertNull(backend.person(token).get("address")?.takeUnless { it.isJsonNull })
    }
}
