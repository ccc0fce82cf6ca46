package com.melledor.core.ui.lidar

import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.models.Lidar
import com.melledor.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** S1: the lidar screens are registered and start as themselves; the list adapter makes its rows. */
@RunWith(AndroidJUnit4::class)
class LidarTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun myLidarStarts() {
        assertFalse(Robolectric.buildActivity(MyLidarActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun addLidarStarts() {
        assertFalse(Robolectric.buildActivity(AddLidarActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun adapterMakesOneRowPerLidar() {
        val context = Robolectric.buildActivity(MyLidarActivity::class.java).setup().get()
        val adapter = LidarAdapter(arrayListOf(Lidar(id = 1), Lidar(id = 2)), context)
        assertEquals(2, adapter.itemCount)
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 1)
        adapter.setData(arrayListOf(Lidar(id = 3)))
        assertEquals(1, adapter.itemCount)
    }
}
