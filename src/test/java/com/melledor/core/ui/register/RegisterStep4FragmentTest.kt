/*
 * Tests step 4, where two selfies are taken through the camera intent and uploaded, for a user the
 * backend rule already holds at status POK. takeSelfie answers the camera request by writing a
 * real JPEG into the file the app named in EXTRA_OUTPUT and returning RESULT_OK. The closing
 * button is tapped by whichever of two texts is on screen at that moment. The backend status then
 * shows whether the selfies went through (ULD) or not (POK).
 */
package com.melledor.core.ui.register

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.auth.messageText
import com.melledor.core.ui.auth.shownAlert
import com.melledor.core.utils.PermissionUtil
import com.melledor.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import com.melledor.testing.allowNotifications

/** A user with a PIN (POK) takes the two selfies, they are uploaded and the life test confirmed. */
@RunWith(AndroidJUnit4::class)
class RegisterStep4FragmentTest {

    @get:Rule
    val backend = BackendRule()

    private val email = "jon.perez@example.com"
    private lateinit var token: String

    @Before
    fun signedIn() {
        // Grants the permissions listed by permissionsCamera; the spread passes the array as
        // separate arguments.
        allowNotifications(*PermissionUtil.permissionsCamera())
        // No account is created here: the email and password are expected to exist in the backend
        // rule already.
        token = backend.signIn(email, "Pin-ok-77")
    }

    /** The selfie card: the camera app gets the file to write and writes a picture into it. */
    private fun takeSelfie(activity: RegisterNavigationActivity, card: View) {
        card.findViewById<View>(R.id.item_image)!!.performClick()
        settle(2)
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // Only the last path segment of the output URI is reused, to write the picture under
        // getOutputDirectory. For example, a URI ending in x.jpg gives the file x.jpg in that
        // directory.
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val file = cameraPicture(RegisterStep4Fragment.getOutputDirectory(activity), output.lastPathSegment!!)
        assertEquals(true, file.exists())
        // The result intent can be empty because the picture is passed through the file, not
        // through the result.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        settle(2)
    }

    private fun pressButton(activity: RegisterNavigationActivity) {
        // The button shows one of two texts depending on state, so the first text found on screen
        // is tapped; first throws if neither is shown.
        val texts = listOf(localized("common.continue"), localized("mobile.register.putSelfie"))
        val shown = com.melledor.testing.visibleTexts(activity)
        clickComposeText(activity, texts.first { it in shown })
        settle()
    }

    @Test
    fun selfiesAreUploadedAndTheUserGoesToStep5() {
        val activity = launchRegister("POK", email)
        assertEquals(R.id.registerStep4Fragment, currentDestination(activity))
        // The selfie cards are tapped only after this button.
        clickComposeText(activity, localized("mobile.register.putSelfie"))
        settle()

        takeSelfie(activity, activity.findViewById(R.id.card_selfie)!!)
        takeSelfie(activity, activity.findViewById(R.id.card_selfie_with_document)!!)
        pressButton(activity)

        assertEquals(R.id.registerStep5Fragment, currentDestination(activity))
        // Both selfies together move the person to ULD and the host to step 5.
        assertEquals("ULD", backend.person(token).statusCode())
    }

    @Test
    fun missingSelfieIsShownAndNothingIsSent() {
        val activity = launchRegister("POK", email)
        clickComposeText(activity, localized("mobile.register.putSelfie"))
        settle()

        takeSelfie(activity, activity.findViewById(R.id.card_selfie)!!)
        // Only the first selfie is taken, so the second card must show the missing-image error and
        // the status must stay POK.
        pressButton(activity)

        assertEquals(R.id.registerStep4Fragment, currentDestination(activity))
        assertEquals("Complete all the fields and add all the images", shownAlert()?.messageText())
        val error = activity.findViewById<View>(R.id.card_selfie_with_document)!!.findViewById<TextView>(R.id.text_error)!!
        assertEquals(localized("errors.mustAddImage"), error.text.toString())
        assertEquals("POK", backend.person(token).statusCode())
    }
}
