/*
 * Shows a titled page whose HTML body comes from the launching intent, with a continue button that
 * either closes the screen or opens the main screen. The Compose button is set up before the
 * extras are read, which works because its click handler reads tag only when tapped.
 */
package com.melledor.core.ui.travel

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melledor.core.compose.reservation.ui.WebViewDescriptionWithFont
import com.melledor.core.databinding.WebHtmlActivityBinding
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.theme.F2GTheme

class WebHtmlActivity : AppCompatActivity() {
    private lateinit var binding: WebHtmlActivityBinding
    /**
     * Filled from the "tag" extra; if it is blank, continue starts MainActivity rather than just
     * finishing.
     */
    private var tag = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebHtmlActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        setComposeView()
        getIntents()
    }

    private fun setComposeView() {
        binding.continueButton.setContent {
            ColoredButton(text = localized("common.continue"),
                onClick = {
                    // Without a tag the screen was opened standalone, so go back to the main screen
                    if(tag.isBlank()) {
                        goToMainActivity()
                    } else {
                        finish()
                    }
                })
        }
    }

    private fun getIntents() {
        // A missing extra becomes an empty string, so an intent without extras still opens with a
        // blank title and an empty body.
        val message = intent.getStringExtra("message") ?: ""
        val title = intent.getStringExtra("title") ?: ""
        tag = intent.getStringExtra("tag") ?: ""

        with(binding) {
            travelInfoOwner.actionBarTitle.text = title
            // The message is rendered by WebViewDescriptionWithFont inside F2GTheme, and the title
            // goes straight to the action bar text view.
            ownerInstructionsWebview.setContent {
                F2GTheme {
                    WebViewDescriptionWithFont(message)
                }
            }
        }

    }

    private fun goToMainActivity() {
        // This screen is finished after MainActivity is started, so back does not return here.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

}
