/*
 * Closes the screen with RESULT_OK, which the activity's Contract reports as success.
 */
package com.melledor.core.compose.damages

import android.app.Activity

class DamagesCloseAction(private val activity: DamagesActivity): () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
