/*
 * Shows a Compose welcome screen inside a view-binding layout, themed with F2GTheme. The first
 * callback closes this activity, and the second starts RegisterNavigationActivity.
 */
package com.melledor.core.ui.register

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melledor.core.compose.auth.ui.WelcomeRegister
import com.melledor.core.compose.auth.ui.WelcomeRegisterCallbacks
import com.melledor.core.databinding.WelcomeRegisterActivityBinding
import com.melledor.core.ui.theme.F2GTheme

class WelcomeRegisterActivity : AppCompatActivity() {
	
	private lateinit var binding: WelcomeRegisterActivityBinding
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The binding must be inflated and set as the content view before composeViewRegister is
		// reached through it below.
		binding = WelcomeRegisterActivityBinding.inflate(layoutInflater)
		setContentView(binding.root)
		binding.composeViewRegister.setContent {
			F2GTheme {
				WelcomeRegister(
					WelcomeRegisterCallbacks(
						{ finish() },
						{
							val intent = Intent(this, RegisterNavigationActivity::class.java)
							// This activity is not finished after starting the next one, so it
							// stays in its own task.
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
							startActivity(intent)
						}
					)
				)
			}
		}
	}
}
