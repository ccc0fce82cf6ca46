package com.melledor.core.ui.lidar

import android.widget.FrameLayout
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.models.Lidar
import com.melledor.core.webservice.lidar.ILidarService
import com.melledor.testing.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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

    /** The app's lidar service, as Koin builds it over the shared Retrofit, sends its request to the backend. */
    @Test
    fun lidarServiceSendsItsRequest() = runBlocking {
        val token = backend.login(BackendRule.VALIDATED_USER, BackendRule.VALIDATED_PASSWORD)
        GlobalContext.get().get<ILidarService>().getLidars("Bearer ${token.accessToken}", 101)
        assertTrue(backend.backend.received.contains("GET melledor-rest/secured/v1/lidar/user/101"))
    }
}
