// Stand-in for firebase-ml-vision's FirebaseVisionBarcode, which no registry here serves: a barcode
// found in a camera frame, with the box it covers in that frame (read by the camera overlay).
package com.google.firebase.ml.vision.barcode;

import android.graphics.Rect;

import androidx.annotation.Nullable;

public class FirebaseVisionBarcode {
    @Nullable
    private final Rect boundingBox;

    public FirebaseVisionBarcode(@Nullable Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    /** The barcode's box in the frame's coordinates, or null when unknown. */
    @Nullable
    public Rect getBoundingBox() {
        return boundingBox;
    }
}
