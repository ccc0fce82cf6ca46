/*
 * Drives AuthActivity's Compose flows through the semantics tree: a login that declines the
 * biometric offer, a wrong password, adding Touch ID with and without biometric hardware, and
 * password recovery with a mailed code. The rule chain brings up the backend first, then allows
 * notifications, then launches the activity. logIn fills fields by their labels, and waitForText
 * polls for up to ten seconds, failing with the texts on screen and the current navigation route.
 * Results are read from the activity Robolectric recorded as started next, and for recovery from
 * logins made directly against the backend.
 */
package com.melledor.core.compose.auth

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.compose.auth.ui.AuthActivity
import com.melledor.core.extensions.localized
import com.melledor.core.ui.main.MainActivity
import com.melledor.testing.BackendRule
import com.melledor.testing.BackendRule.Companion.VALIDATED_PASSWORD
import com.melledor.testing.BackendRule.Companion.VALIDATED_USER
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import com.melledor.testing.allowNotifications

/**
 * The Compose authentication host, started by itself (nothing in the app starts it). The login
 * screen doesn't scroll: it is laid out for a phone's height, so the test runs on one.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class AuthActivityTest {

    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<AuthActivity>()

    /**
     * Setup runs from outer to inner: the backend, then notification permission, then the compose
     * rule that launches AuthActivity. Teardown runs in reverse.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(object : ExternalResource() {
        override fun before() {
            allowNotifications()
        }
    }).around(compose)

    /**
     * Finds the editable node that carries the label as one of its texts and types into it. onNode
     * fails when no node or several nodes match.
     */
    private fun type(label: String, text: String) {
        compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)
    }

    /**
     * Polls for up to 10,000 ms for any node showing the text, either whole or, with substring, as
     * part of a longer text. On timeout it throws an AssertionError that names the route and every
     * text on screen, and keeps the timeout as its cause.
     */
    private fun waitForText(text: String, substring: Boolean = false) {
        try {
            compose.waitUntil(10_000) {
                compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()
            }
        } catch (e: ComposeTimeoutException) {
            // Walks each root's semantics tree depth first and gathers every Text value, each
            // parent's texts before its children's.
            val shown = compose.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { root ->
                fun texts(node: SemanticsNode): List<String> =
                    (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }
                texts(root)
            }
            // navController is read by reflection; its current route goes only into the failure
            // message, and a missing destination prints null.
            val nav = AuthActivity::class.java.getDeclaredField("navController").apply { isAccessible = true }
            val route = (nav.get(compose.activity) as androidx.navigation.NavHostController).currentDestination?.route
            throw AssertionError("\"$text\" not shown on $route; the screen shows $shown", e)
        }
    }

    /**
     * Fills in the email and then the password by their localized labels and presses the log-in
     * button. Callers use waitForText to see what follows.
     */
    private fun logIn(email: String, password: String) {
        type(localized("mobile.auth.email"), email)
        type(localized("forms.password"), password)
        compose.onNodeWithText(localized("mobile.auth.logIn")).performClick()
    }

    @Test
    fun validatedUserLogsInDeclinesBiometricsAndReachesMain() {
        logIn(VALIDATED_USER, VALIDATED_PASSWORD)
        // After a valid login the screen offers biometric access; declining the offer must start
        // MainActivity.
        waitForText(localized("¿Te gustaría usar el acceso biométrico para iniciar sesión la próxima vez?"))

        compose.onNodeWithText(localized("No me interesa")).performClick()
        compose.waitForIdle()

        // nextStartedActivity takes the intent Robolectric recorded from startActivity; null would
        // mean nothing was started.
        assertEquals(MainActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun wrongPasswordShowsTheBackendError() {
        logIn(VALIDATED_USER, "Wrong-pass-1")

        // Matched as a substring, so the check passes whatever text surrounds the backend's
        // message.
        waitForText("Bad credentials", substring = true)
    }

    /**
     * Sets whether the shadow BiometricManager can authenticate, logs in, accepts the biometric
     * offer, picks Touch ID and confirms with the add button. The hardware flag alone decides
     * which outcome follows.
     */
    private fun chooseTouchId(hardware: Boolean) {
        val manager = compose.activity.getSystemService(android.hardware.biometrics.BiometricManager::class.java)
        // Set before the login, so the manager already answers this way when Touch ID is added.
        Shadow.extract<ShadowBiometricManager>(manager).setCanAuthenticate(hardware)
        logIn(VALIDATED_USER, VALIDATED_PASSWORD)
        waitForText(localized("¡Vale!"))
        compose.onNodeWithText(localized("¡Vale!")).performClick()
        compose.onNodeWithText(localized("Acceso Touch ID")).performClick()
        compose.onNodeWithText(localized("common.add")).performClick()
        compose.waitForIdle()
    }

    @Test
    fun biometricTypeConfirmedOnTheDeviceOpensMain() {
        chooseTouchId(hardware = true)
        // Waits until the shadow holds a prompt, because it may not exist yet when the add click
        // returns.
        compose.waitUntil(10_000) { ShadowBiometricPrompt.getCurrentPrompt() != null }

        // Simulates the user confirming on the device; the app must then start MainActivity.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        compose.waitForIdle()

        assertEquals(MainActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun biometricTypeWithoutHardwareShowsAnError() {
        chooseTouchId(hardware = false)

        waitForText(localized("errors.generic"))
        // Without hardware the generic error shows and no activity is started.
        assertEquals(null, shadowOf(compose.activity).nextStartedActivity)
    }

    /**
     * Requests a code by email and enters the code the backend recorded as mailed. It then sets a
     * new password, first with a confirmation that does not match.
     */
    @Test
    fun passwordIsRecoveredWithTheMailedCode() {
        compose.onNodeWithText(localized("noRememberPassword")).performClick()
        waitForText(localized("mobile.auth.passwordRecoveryMessage"))
        type(localized("driver.email"), VALIDATED_USER)
        compose.onNodeWithText(localized("common.send")).performClick()
        waitForText(localized("mobile.auth.passwordRecoveryToken"))

        // lastMail gives the last mail sent to the user, here the recovery code; !! fails the test
        // when nothing was mailed.
        type(localized("common.code"), backend.backend.lastMail(VALIDATED_USER)!!)
        compose.onNodeWithText(localized("common.continue")).performClick()
        waitForText(localized("mobile.auth.writeNewPassword"))

        // Entries that differ change nothing but say why.
        type(localized("common.password"), "Nueva-2025!")
        type(localized("forms.newPassword"), "Otra-2025!")
        compose.onNodeWithText(localized("mobile.auth.recovery")).performClick()
        // The mismatch shows errors.passwordsNotMatch; accepting it returns to the new-password
        // step.
        waitForText(localized("errors.passwordsNotMatch"))
        compose.onNodeWithText(localized("common.accept")).performClick()
        compose.waitForIdle()
        waitForText(localized("mobile.auth.writeNewPassword"))
        // The old password still gets a token, so the mismatched attempt changed nothing on the
        // backend.
        assertNotNull(backend.login(VALIDATED_USER, VALIDATED_PASSWORD).accessToken)

        // performTextInput appends text, so the confirmation is cleared first; otherwise it would
        // read "Otra-2025!Nueva-2025!" and still not match.
        compose.onNode(hasSetTextAction() and hasText(localized("forms.newPassword"))).performTextClearance()
        type(localized("forms.newPassword"), "Nueva-2025!")
        compose.onNodeWithText(localized("mobile.auth.recovery")).performClick()
        // Success returns to the login screen.
        waitForText(localized("mobile.auth.logIn"))

        // The new password logs in, and the old one no longer gets a token.
        assertNotNull(backend.login(VALIDATED_USER, "Nueva-2025!").accessToken)
        assertNull(backend.login(VALIDATED_USER, VALIDATED_PASSWORD).accessToken)
    }
}
