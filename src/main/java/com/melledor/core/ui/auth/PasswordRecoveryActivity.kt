/*
 * Shows the password recovery screen: it inflates the layout through view binding, gives the
 * toolbar a localized title and a tinted close icon that finishes the activity, then places the
 * email entry fragment into the fragment container.
 */
package com.melledor.core.ui.auth

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melledor.core.R
import com.melledor.core.databinding.PasswordRecoveryActivityBinding
import com.melledor.core.extensions.localized

class PasswordRecoveryActivity : AppCompatActivity() {

    private lateinit var binding: PasswordRecoveryActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PasswordRecoveryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after binding is assigned, because both setup steps read views from it.
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        setActionBar()
        setFragmentContainer()
    }

    private fun setFragmentContainer() {
        // After recreation the fragment manager restores the existing fragment, so adding again
        // would stack a second copy.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        supportFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, PasswordRecoveryEmailFragment())
            commit()
        }
    }

    private fun setActionBar() {
        binding.apply {
            actionBar.apply {
                actionBarTitle.text =
                    localized("mobile.auth.recoveryPassword")

                toolbar.let { toolbar ->
                    toolbar.navigationIcon =
                        ContextCompat.getDrawable(toolbar.context, R.drawable.ic_clear_24dp)
                    // getDrawable can return null, hence the safe call before tinting.
                    toolbar.navigationIcon?.setTint(
                        ContextCompat.getColor(
                            toolbar.context,
                            R.color.colorPrimary
                        )
                    )
                    // Closes the whole activity, whichever step fragment is showing.
                    toolbar.setNavigationOnClickListener { finish() }
                }
            }
        }
    }
}
