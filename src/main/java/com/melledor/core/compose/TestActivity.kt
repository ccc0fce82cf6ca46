/*
 * Shows the test screen in the app theme, handing it the device's Android release string and a
 * callback set in which back closes the activity.
 */
package com.melledor.core.compose

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import com.melledor.core.compose.test.TestApp
import com.melledor.core.compose.test.TestAppCallbacks
import com.melledor.core.ui.theme.F2GTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Test screen: shows the stored owner id, user id and username and the Android version.
 */
@AndroidEntryPoint
class TestActivity : Hilt_TestActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            F2GTheme {
                // Build.VERSION.RELEASE is the user-visible release string, not the API level
                // number; onBack ends the activity with finish, returning to the screen that
                // started it.
                TestApp(
                    mobile = Build.VERSION.RELEASE,
                    testAppCallbacks = TestAppCallbacks(
                        onBack = { finish() },
                        onExport = {},
                        onShare = {}
                    )
                )
            }
        }
    }
}
