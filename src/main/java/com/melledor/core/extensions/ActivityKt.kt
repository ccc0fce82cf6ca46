/*
 * Hides the soft keyboard from an activity, fragment or context through the input method service,
 * and reads Serializable values from a Bundle or Intent, using the typed lookup from Android 13
 * and a cast below it.
 */
@file:JvmName("ActivityKt")

package com.melledor.core.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * Used to hide the softKeyboard when you're in an Activity
 */
fun AppCompatActivity.hideSoftKeyboard() {
    // Does nothing when no view has focus or the input method service is unavailable; flag 0
    // requests no special hide behaviour.
    currentFocus?.let {
        ContextCompat.getSystemService(this, InputMethodManager::class.java)?.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

/**
 * Used to hide the softKeyboard when you're in a Fragment
 */
fun Fragment.hideKeyboard() {
    // Uses the fragment's root view for its window token; nothing happens if the fragment has no
    // view or is detached from its activity.
    view?.let { activity?.hideKeyboard(it) }
}

fun Activity.hideKeyboard() {
    // When nothing has focus, a new unattached View is passed so the call still goes through
    // instead of being skipped.
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
    // Unlike the ContextCompat lookup above, this cast throws if the service comes back null.
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Get Serializable data from Bundle
 */
@Suppress("DEPRECATION")
inline fun <reified T : Serializable> Bundle.serializable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(key, T::class.java) else getSerializable(key) as? T

/**
 * Get Serializable data from Intent
 */
@Suppress("DEPRECATION")
inline fun <reified T : Serializable> Intent.serializable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializableExtra(key, T::class.java) else getSerializableExtra(key) as? T
