/*
 * Covers the support screen and the screens it opens, each built under Robolectric after signing
 * in through the shared helper. Taps are followed through the next intent recorded by the
 * activity's shadow, and the target is built from that intent when its content is checked. Page
 * bodies are read by searching the window's views for a WebView and taking the HTML last passed to
 * loadDataWithBaseURL, as the WebView shadow records it. AppBuildConfiguration.VALUE_WEB_SUPPORT
 * is a global that two tests set to pick the support web address. The terms test relies on the
 * signed-in user having two corporate networks, the first with id 201.
 */
package com.melledor.core.ui.support

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.melledor.core.R
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.ui.profile.signIn
import com.melledor.core.ui.profile.textsOf
import com.melledor.core.ui.profile.typeComposeText
import com.melledor.core.ui.profile.waitFor
import com.melledor.testing.BackendRule
import com.melledor.testing.BackendRule.Companion.VALIDATED_PASSWORD
import com.melledor.testing.BackendRule.Companion.VALIDATED_USER
import com.melledor.testing.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Support (MENU -> SupportActivity), FAQs, terms and privacy. */
@RunWith(AndroidJUnit4::class)
class SupportTest {

    @get:Rule
    val backend = BackendRule()

    private fun launchSupport(): SupportActivity {
        backend.signIn(VALIDATED_USER, VALIDATED_PASSWORD, 101)
        return Robolectric.buildActivity(SupportActivity::class.java).setup().get()
    }

    /**
     * Robolectric removes the intent it returns, so each call after a tap yields that tap's intent
     * only if nothing else was started in between.
     */
    private fun startedBy(activity: android.app.Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * Depth-first over the view tree; returns the first WebView met, or null when there is none.
     */
    private fun webViewIn(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webViewIn(v.getChildAt(it)) }
        else -> null
    }

    /**
     * Null both when the window holds no WebView and when nothing was loaded into it with a base
     * URL.
     */
    private fun shownHtml(activity: android.app.Activity): String? =
        webViewIn(activity.window.decorView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }

    @Test
    fun showsOperatorPhoneAndOpensFaqsLicencesAndWeb() {
        // Set before launching so the web row opens this address. The global is not restored
        // afterwards.
        AppBuildConfiguration.VALUE_WEB_SUPPORT = "https://support.example/help"
        val support = launchSupport()
        assertTrue(waitFor { support.findViewById<TextView>(R.id.owner_phone_support)!!.text.toString() == "+34910000001" })

        support.findViewById<View>(R.id.faqs_button)!!.performClick()
        assertEquals(FaqsActivity::class.java.name, startedBy(support).component!!.className)

        support.findViewById<View>(R.id.open_source_licenses_button)!!.performClick()
        val licences = startedBy(support)
        assertEquals(OssLicensesMenuActivity::class.java.name, licences.component!!.className)
        // Built only to show that the licences screen starts from that intent; nothing inside it
        // is checked.
        Robolectric.buildActivity(OssLicensesMenuActivity::class.java, licences).setup()

        support.findViewById<View>(R.id.web_linear_layout)!!.performClick()
        val web = startedBy(support)
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        val webActivity = Robolectric.buildActivity(WebActivity::class.java, web).setup().get()
        // WebActivity hands the address to the app's HTML web view component, as the page body.
        assertTrue(waitFor { shownHtml(webActivity)?.contains("https://support.example/help") == true })
    }

    @Test
    fun webWithoutAddressShowsNoInfo() {
        // An empty address makes WebActivity, built here without extras, show its no-webview
        // message instead of a page.
        AppBuildConfiguration.VALUE_WEB_SUPPORT = ""
        backend.signIn(VALIDATED_USER, VALIDATED_PASSWORD, 101)
        val web = Robolectric.buildActivity(WebActivity::class.java).setup().get()
        idle()
        assertEquals(View.VISIBLE, web.findViewById<View>(R.id.no_webview_message)!!.visibility)
    }

    @Test
    fun listsFaqsAndSearches() {
        backend.signIn(VALIDATED_USER, VALIDATED_PASSWORD, 101)
        val faqs = Robolectric.buildActivity(FaqsActivity::class.java).setup().get()
        assertTrue(waitFor { textsOf(faqs.window.decorView).contains("How do I pick up the car?") })
        assertTrue(textsOf(faqs.window.decorView).contains("Can I extend my booking?"))

        // Typing extend into the screen's search field must keep the extend question and drop the
        // pick-up one.
        assertTrue(typeComposeText(faqs.window.decorView, "extend"))
        assertTrue(waitFor { textsOf(faqs.window.decorView).let { it.contains("Can I extend my booking?") && !it.contains("How do I pick up the car?") } })
    }

    @Test
    fun termsPerCorporateNetworkAndPrivacy() {
        val support = launchSupport()
        idle(1000)
        // Ana belongs to corporate networks: terms open the list of terms.
        var terms: Intent? = null
        // The tap is repeated on each poll and the next started intent is taken, until one targets
        // TermsListActivity.
        assertTrue(waitFor {
            support.findViewById<View>(R.id.terms_button)!!.performClick()
            terms = shadowOf(support).nextStartedActivity
            terms?.component?.className == TermsListActivity::class.java.name
        })
        val list = Robolectric.buildActivity(TermsListActivity::class.java, terms).setup().get()
        val networks = list.findViewById<RecyclerView>(R.id.corporate_networks_terms_recycler_view)!!
        assertTrue(waitFor { (networks.adapter?.itemCount ?: 0) == 2 })
        // Measured and laid out at a fixed 1080×1920, so the RecyclerView creates its rows and
        // getChildAt(0) returns the first network's view.
        networks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        networks.layout(0, 0, 1080, 1920)
        networks.getChildAt(0).findViewById<View>(R.id.corporate_network_view)!!.performClick()
        val detailIntent = startedBy(list)
        // 201 is the first network's id, handed on to the detail screen as corporateNetworkId.
        assertEquals(201, detailIntent.getIntExtra("corporateNetworkId", -1))
        val detail = Robolectric.buildActivity(PolicyAndTermsDetailActivity::class.java, detailIntent).setup().get()
        assertTrue(waitFor { shownHtml(detail)?.contains("Acme fleet terms") == true })

        support.findViewById<View>(R.id.policy_button)!!.performClick()
        val policy = Robolectric.buildActivity(PolicyAndTermsDetailActivity::class.java, startedBy(support)).setup().get()
        assertTrue(waitFor { shownHtml(policy)?.isNotBlank() == true })
        // The title is the localized privacy-policy text with only its first letter upper case,
        // for example PRIVACY POLICY becomes Privacy policy.
        assertEquals(
            localized("mobile.common.privacyPolicy").substring(0, 1).uppercase() + localized("mobile.common.privacyPolicy").substring(1).lowercase(),
            policy.findViewById<TextView>(R.id.action_bar_title)!!.text.toString()
        )
    }

    @Test
    fun unknownCorporateNetworkShowsError() {
        backend.signIn(VALIDATED_USER, VALIDATED_PASSWORD, 101)
        val intent = Intent(ApplicationProvider.getApplicationContext(), PolicyAndTermsDetailActivity::class.java)
            .putExtra("type", "terms").putExtra("corporateNetworkId", 999)
        val detail = Robolectric.buildActivity(PolicyAndTermsDetailActivity::class.java, intent).setup().get()
        // Waits until the progress bar is gone, then requires that no HTML was loaded for network
        // 999.
        assertTrue(waitFor { detail.findViewById<View>(R.id.indeterminateBar)!!.visibility == View.GONE })
        assertTrue(shownHtml(detail) == null)
    }
}
