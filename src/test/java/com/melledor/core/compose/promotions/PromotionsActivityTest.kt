package com.melledor.core.compose.promotions

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.extensions.localized
import com.melledor.core.ui.profile.get
import com.melledor.core.ui.profile.signIn
import com.melledor.core.ui.profile.waitFor
import com.melledor.testing.BackendRule
import com.melledor.testing.BackendRule.Companion.VALIDATED_PASSWORD
import com.melledor.testing.BackendRule.Companion.VALIDATED_USER
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** My promotions (MENU -> PromotionsActivity) and redeeming a code. */
@RunWith(AndroidJUnit4::class)
class PromotionsActivityTest {

    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * This counts matching nodes instead of asserting, so it returns false rather than throwing
     * when the text is absent. That lets waitFor poll it.
     */
    private fun shows(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()

    private fun redeem(code: String) {
        compose.onNodeWithText(localized("mobile.promotions.addCode")).performClick()
        // The dialog opens asynchronously, so this waits for an editable node to appear before
        // typing. onNode then expects exactly one such node.
        assertTrue(waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() })
        compose.onNode(hasSetTextAction()).performTextInput(code)
        compose.onNodeWithText(localized("common.add")).performClick()
    }

    @Test
    fun listsMyPromotionsAndRedeemsACode() {
        // The token is kept so the backend can be asked directly what the account holds. The 101
        // is passed as it stands.
        val token = backend.signIn(VALIDATED_USER, VALIDATED_PASSWORD, 101)
        ActivityScenario.launch(PromotionsActivity::class.java).use {
            assertTrue(waitFor { shows("10 € off your first booking") })
            // Before redeeming, the summer promotion is not listed. This makes the later check
            // show that the code added it.
            assertFalse(shows("15 € off in summer"))

            redeem("SUMMER15")
            // Success means the code is shown and the error text is not, both on the same poll.
            assertTrue(waitFor { shows("SUMMER15", substring = true) && !shows(localized("mobile.promotions.codeAddedError")) })
            // The assertion is made against the server's list as well as the screen, so a screen
            // that only echoes the input would not pass.
            assertTrue(backend.get(token, "secured/v1/promotion/user/list").contains("SUMMER15"))
            assertTrue(waitFor { shows("15 € off in summer") })
        }
    }

    @Test
    fun invalidCodeIsReported() {
        val token = backend.signIn(VALIDATED_USER, VALIDATED_PASSWORD, 101)
        ActivityScenario.launch(PromotionsActivity::class.java).use {
            assertTrue(waitFor { shows("10 € off your first booking") })
            redeem("NOPE99")
            assertTrue(waitFor { shows(localized("mobile.promotions.codeAddedError")) })
            // A rejected code must not reach the user's list on the server.
            assertFalse(backend.get(token, "secured/v1/promotion/user/list").contains("NOPE99"))
        }
    }
}
