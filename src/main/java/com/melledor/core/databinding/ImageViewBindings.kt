package com.melledor.core.databinding

import android.widget.ImageView

// Receiver forms of the image binding adapters, for code that loads an image into a view it holds.
// They live apart from BindingAdapters.kt because a receiver function compiles to the same static
// signature as the adapter it calls.

fun ImageView.bindImage64(base64String: String?) = bindImage64(this, base64String)

fun ImageView.bindImageURL(imageUrl: String?) = bindImageURL(this, imageUrl)
