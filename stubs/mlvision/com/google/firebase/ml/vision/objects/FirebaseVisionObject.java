// Stand-in for firebase-ml-vision's FirebaseVisionObject, which no registry here serves: an object
// found in a camera frame, with the box it covers in that frame (read by the camera overlay).
package com.google.firebase.ml.vision.objects;

import android.graphics.Rect;

import androidx.annotation.NonNull;

public class FirebaseVisionObject {
    @NonNull
    private final Rect boundingBox;

    public FirebaseVisionObject(@NonNull Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    /** The object's box in the frame's coordinates. */
    @NonNull
    public Rect getBoundingBox() {
        return boundingBox;
    }
}
