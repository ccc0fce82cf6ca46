/*
 * Shows the FAQ screen as Compose content inside the app theme, with its back action sent to the
 * activity's back dispatcher.
 */
package com.melledor.core.ui.support

import android.os.Bundle
import androidx.activity.compose.setContent
import com.melledor.core.compose.faqs.ui.Faqs
import com.melledor.core.compose.faqs.ui.FaqsCallbacks
import com.melledor.core.utils.compose.Fli2goAppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FaqsActivity : Hilt_FaqsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContent {
            Fli2goAppTheme {
                // Back goes through the dispatcher so any registered back callbacks run before the
                // activity finishes.
                Faqs(FaqsCallbacks(onBack = { onBackPressedDispatcher.onBackPressed() }, onFilter={}))
            }
        }
    }

}
