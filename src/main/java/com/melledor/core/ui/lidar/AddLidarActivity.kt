/*
 * Declares an activity that can act as a focus-change listener for views.
 */
package com.melledor.core.ui.lidar

import android.view.View
import androidx.appcompat.app.AppCompatActivity

class AddLidarActivity : AppCompatActivity(), View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        TODO("Not yet implemented")
    }
}
