package com.melledor.core.utils

import android.graphics.Bitmap
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The bitmap helpers the screens draw and send pictures with. */
@RunWith(AndroidJUnit4::class)
class BitmapUtilTest {

    /** A 200x100 picture resized to 100x80 and turned a quarter is the 100x80 picture on its side: 80x100. */
    @Test
    fun resizedAndTurnedBitmapIsTheResizedOneOnItsSide() {
        val turned = BitmapUtil.getResizedBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 100, 80, 90)
        assertEquals(80, turned.width)
        assertEquals(100, turned.height)
    }
}
