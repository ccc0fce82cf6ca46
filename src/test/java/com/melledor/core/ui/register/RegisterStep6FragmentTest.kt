/*
 * Tests step 6, the identity document, for a user whose selfie and address are already stored on
 * the backend. Before each test the user signs in, and selfieDone and addressDone bring the
 * backend to that point. The host then opens with status ULD, and one tap reaches step 6.
 * photograph taps a document card, accepts the flat-surface advice if it shows, and answers the
 * CameraCardScanActivity request with either a file path in the uri extra or RESULT_CANCELED. The
 * last test runs the card camera alone to check that a denied camera permission finishes it with
 * no picture.
 */
package com.melledor.core.ui.register

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.camera.carddetection.CameraCardScanActivity
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.utils.PermissionUtil
import com.melledor.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale
import com.melledor.testing.allowNotifications

/**
 * With the address given, the user photographs the identity document (the card camera hands
 * back a picture), the documentation is uploaded and confirmed, and the main screen opens.
 */
@RunWith(AndroidJUnit4::class)
class RegisterStep6FragmentTest {

    @get:Rule
    val backend = BackendRule()

    private val email = "jon.perez@example.com"
    private lateinit var token: String

    @Before
    fun addressDone() {
        // The camera permissions are granted before any activity is built.
        allowNotifications(*PermissionUtil.permissionsCamera())
        token = backend.signIn(email, "Pin-ok-77")
        backend.selfieDone(token)
        // The order matters: selfieDone and addressDone both need the token from signIn, and the
        // address follows the selfie.
        backend.addressDone(token)
    }

    private fun openStep6(): RegisterNavigationActivity {
        val activity = launchRegister("ULD", email)
        // This is the same status and tap as in step 5, but with the address already saved the
        // assertion expects step 6.
        clickComposeText(activity, localized("mobile.register.introduceDocument"))
        settle()
        assertEquals(R.id.registerStep6Fragment, currentDestination(activity))
        return activity
    }

    /** Taps a document card; the card camera answers with [picture] (or is closed without one). */
    private fun photograph(activity: RegisterNavigationActivity, card: Int, picture: java.io.File?) {
        activity.findViewById<View>(card)!!.findViewById<View>(R.id.item_image)!!.performClick()
        settle(2)
        // The first time, an advice about the flat surface comes before the camera.
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.let {
            // The positive button accepts the advice so the camera request follows.
            it.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            settle(2)
        }
        // The card must open CameraCardScanActivity, not a system camera intent.
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CameraCardScanActivity::class.java.name, camera.intent.component?.className)
        if (picture != null) {
            // The picture comes back as an absolute file path in the uri extra, not as a content
            // URI.
            shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("uri", picture.absolutePath))
        } else {
            // A cancelled result carries no data, as when the camera is closed.
            shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null)
        }
        settle(2)
    }

    @Test
    fun documentIsUploadedConfirmedAndMainOpens() {
        val activity = openStep6()
        // Both document pictures are written under the activity's cache directory.
        val dir = activity.cacheDir

        activity.findViewById<EditText>(R.id.nationality)!!.performClick()
        pickInSearch(activity, Locale("", "ES").displayCountry)
        activity.findViewById<EditText>(R.id.document_identity)!!.setText("12345678Z")
        activity.findViewById<EditText>(R.id.nif_date_text)!!.setText("01/01/2031")
        photograph(activity, R.id.card_frontal_documentation, cameraPicture(dir, "front.jpg"))
        photograph(activity, R.id.card_back_documentation, cameraPicture(dir, "back.jpg"))

        clickComposeText(activity, localized("common.continue"))
        settle()

        // Finishing starts MainActivity and sets status PRV both on the backend and in the stored
        // preferences.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        val person = backend.person(token)
        assertEquals("PRV", person.statusCode())
        assertEquals("PRV", com.melledor.core.preference.AppPreferenceManager().getUserStatus())
        // Both sides of the document reached the bucket.
        val links = com.google.gson.JsonParser.parseString(
            backend.call("GET", "secured/v1/user/check_images_user", token = token)
        ).asJsonObject
        // check_images_user answers with one flag per side of the document, and both must be true.
        assertEquals(true, links.get("checkImgDniFront").asBoolean)
        assertEquals(true, links.get("checkImgDniReverse").asBoolean)
    }

    @Test
    fun missingDocumentImageIsShownAndNothingIsSent() {
        val activity = openStep6()

        activity.findViewById<EditText>(R.id.nationality)!!.performClick()
        pickInSearch(activity, Locale("", "ES").displayCountry)
        activity.findViewById<EditText>(R.id.document_identity)!!.setText("12345678Z")
        activity.findViewById<EditText>(R.id.nif_date_text)!!.setText("01/01/2031")
        // Dialogs left from the nationality picker are cleared, so the next one must come from the
        // rejected continue.
        ShadowDialog.reset()
        clickComposeText(activity, localized("common.continue"))
        settle()

        assertNotNull(ShadowDialog.getLatestDialog())
        val error = activity.findViewById<View>(R.id.card_frontal_documentation)!!.findViewById<TextView>(R.id.text_error)!!
        assertEquals(localized("errors.mustAddImage"), error.text.toString())
        // The status stays ULD, which shows that no documentation was confirmed.
        assertEquals("ULD", backend.person(token).statusCode())
    }

    @Test
    fun closedCameraLeavesTheCardEmpty() {
        val activity = openStep6()

        // null makes photograph answer the camera with RESULT_CANCELED.
        photograph(activity, R.id.card_frontal_documentation, null)

        // A camera closed without a picture is reported with the permission-not-granted toast.
        assertEquals(localized("mobile.common.errorPermissionsNotGranted"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cardCameraWithoutPermissionClosesWithoutPicture() {
        // The intent is built through the activity's own Contract rather than by hand.
        val intent = CameraCardScanActivity.Contract().createIntent(ApplicationProvider.getApplicationContext(), true)
        // The permission is denied before the activity is built, so when created it asks for
        // CAMERA.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).denyPermissions(Manifest.permission.CAMERA)
        val camera = Robolectric.buildActivity(CameraCardScanActivity::class.java, intent).setup().get()

        val request = shadowOf(camera).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Robolectric records the permission request without answering it, so the denial is
        // delivered by hand with the same request code.
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        assertEquals(true, camera.isFinishing)
        // parseResult turns the finished activity's result code and intent into a result whose
        // success must be false.
        assertEquals(false, CameraCardScanActivity.Contract().parseResult(shadowOf(camera).resultCode, shadowOf(camera).resultIntent).success)
    }
}
