/*
 * Wraps an image-selection callback as a Function1 that passes each image string on unchanged.
 */
package com.melledor.core.compose.damages

private class ReportedImageSelectedLambda(private val onImageSelected: (image: String) -> Unit) : Function1<String, Unit> {
    override fun invoke(image: String) {
        onImageSelected(image)
    }
}
