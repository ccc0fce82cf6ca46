package com.melledor.core.compose.travel

import android.graphics.Bitmap
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/*
 * Stand-in for the bitmap descriptor factory of the Maps SDK, which the SDK sets up only once its
 * renderer has loaded (Robolectric's host has none): a marker icon is the bitmap it was drawn from.
 * Used by the travel tests that open the main screen's maps, through @Config(shadows = ...).
 */
@Implements(BitmapDescriptorFactory::class)
class ShadowBitmapDescriptorFactory {
    companion object {
        @JvmStatic
        @Implementation
        fun fromBitmap(image: Bitmap): BitmapDescriptor = BitmapDescriptor(ObjectWrapper.wrap(image))
    }
}
