package com.melledor.core.ui.lidar

import android.widget.FrameLayout
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.models.Lidar
import com.melledor.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** A stub in the app: the lidar screens are registered and start; the list adapter makes its rows. */
@RunWith(AndroidJUnit4::class)
class LidarTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun screensStartAndTheListMakesOneRowPerLidar() {
        val list = Robolectric.buildActivity(MyLidarActivity::class.java).setup().get()
        assertFalse(list.isFinishing)
        assertFalse(Robolectric.buildActivity(AddLidarActivity::class.java).setup().get().isFinishing)

        val adapter = LidarAdapter(arrayListOf(Lidar(id = 1), Lidar(id = 2)), list)
        assertEquals(2, adapter.itemCount)
        adapter.onBindViewHolder(adapter.onCreateViewHolder(FrameLayout(list), 0), 1)
        adapter.setData(arrayListOf(Lidar(id = 3)))
        assertEquals(1, adapter.itemCount)
    }
}
