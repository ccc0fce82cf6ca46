package com.melledor.core.ui.my_places

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/*
 * Stand-in for the Places SDK's client in tests (Places is a host service; the SDK's client can't be made
 * on this JVM: its code needs Java 21's java.lang.MatchException): a client whose requests fail quietly,
 * as without network. Used with @Config(shadows = [ShadowPlaces::class]) and the package instrumented.
 */
@Implements(Places::class)
class ShadowPlaces {
    companion object {
        @JvmStatic
        @Implementation
        fun createClient(context: Context): PlacesClient =
            Proxy.newProxyInstance(PlacesClient::class.java.classLoader, arrayOf(PlacesClient::class.java)) { _, method, _ ->
                if (Task::class.java.isAssignableFrom(method.returnType)) Tasks.forException<Any>(ApiException(Status.RESULT_INTERNAL_ERROR))
                else null
            } as PlacesClient
    }
}
