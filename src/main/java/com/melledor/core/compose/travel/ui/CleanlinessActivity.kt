/*
 * Hosts the Cleanliness composable inside a view-binding layout. onCreate inflates the layout,
 * sets it as content, then puts Compose content on its cleanlinessCompose view under F2GTheme.
 */
package com.melledor.core.compose.travel.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.melledor.core.compose.travel.viewmodel.CleanlinessVM
import com.melledor.core.databinding.CleanlinessActivityBinding
import com.melledor.core.ui.theme.F2GTheme

class CleanlinessActivity : AppCompatActivity() {

    private lateinit var binding : CleanlinessActivityBinding
    /**
     * viewModels() keeps the same CleanlinessVM across configuration changes.
     */
    private val vm : CleanlinessVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CleanlinessActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.cleanlinessCompose.setContent { F2GTheme {
            Cleanliness(
                vm = vm,
                callbacks = CleanlinessCallbacks(onBack = { finish() }, onContinue = {})
            )
        }}
    }
}
