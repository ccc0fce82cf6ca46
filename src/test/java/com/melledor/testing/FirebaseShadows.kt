package com.melledor.testing

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/*
 * Stand-ins for Firebase's token services, which can't be reached here (push is a host service): the
 * device's push token and installation id are plain values, so the app's login and session code runs.
 * Registered for every Robolectric run in src/test/resources/robolectric.properties.
 */

const val STAND_IN_PUSH_TOKEN = "stand-in-push-token"

private fun <T> allocate(type: Class<T>): T {
    val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
    val unsafe = field.get(null)
    @Suppress("UNCHECKED_CAST")
    return (unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T)
        .also { type.getDeclaredMethod("\$\$robo\$init").apply { isAccessible = true }.invoke(it) } // gives it its shadow
}

@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {
    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseMessaging = allocate(FirebaseMessaging::class.java)
    }

    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(STAND_IN_PUSH_TOKEN)
}

@Implements(FirebaseInstallations::class)
class ShadowFirebaseInstallations {
    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseInstallations = allocate(FirebaseInstallations::class.java)
    }

    @Implementation
    fun getId(): Task<String> = Tasks.forResult(STAND_IN_PUSH_TOKEN)
}
