/*
 * Hosts a Compose view inside a view-binding layout: onCreate inflates the binding, sets its root
 * as content, then renders ProfileInformation in profileCompose.
 */
package com.melledor.core.compose.person

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melledor.core.databinding.ProfileComposeActivityBinding

class ProfileComposeActivity : AppCompatActivity() {
    private lateinit var binding: ProfileComposeActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must be assigned before any access, since reading a lateinit early throws.
        binding = ProfileComposeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.profileCompose.setContent {
            ProfileInformation()
        }
    }
}
