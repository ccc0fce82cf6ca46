package com.melledor.testing

import android.view.View
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.melledor.backend.Backend
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.models.Token
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin

/**
 * Starts the backend stand-in on 127.0.0.1 and points the app's address settings (and its OAuth
 * client) at it; App has already copied BuildConfig's values when a Robolectric test starts. Stops
 * Koin afterwards: its global context outlives the Application that Robolectric creates per test.
 */
class BackendRule : ExternalResource() {

    lateinit var backend: Backend

    override fun before() {
        // FileProvider keeps each authority's folders, under the data folder of the first test that used it.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        backend = Backend.start()
        AppBuildConfiguration.API_PROTOCOL = "http"
        AppBuildConfiguration.API_HOST = "127.0.0.1"
        AppBuildConfiguration.API_PORT = backend.port().toString()
        AppBuildConfiguration.CLIENT_ID = CLIENT_ID
        AppBuildConfiguration.SECRET_ID = CLIENT_SECRET
    }

    override fun after() {
        closeWindows()
        stopKoin()
        backend.stop()
        Backend.payments = Backend.Payments.UNPAID
    }

    /**
     * Takes down the windows the test left open: their screens (and an endless animation in one) would
     * otherwise stay composed and keep asking for frames in the next test class that this JVM runs. The work
     * they leave queued runs before Robolectric empties the main looper, so that Compose's dispatcher, whose
     * state outlives the test, doesn't wait for a task that is gone.
     */
    private fun closeWindows() = runCatching {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<String>
        val root = global.javaClass.getMethod("getRootView", String::class.java)
        val remove = global.javaClass.getMethod("removeView", View::class.java, Boolean::class.javaPrimitiveType)
        names.mapNotNull { root.invoke(global, it) as View? }.forEach { runCatching { remove.invoke(global, it, true) } }
        idle(1000)
    }

    /** Logs in over the stand-in's oauth/token, as a previous session of the app would have. */
    fun login(username: String, password: String): Token {
        val request = Request.Builder()
            .url(backend.baseUrl() + "melledor-rest/oauth/token")
            .header("Authorization", Credentials.basic(CLIENT_ID, CLIENT_SECRET))
            .post(FormBody.Builder().add("grant_type", "password").add("username", username).add("password", password).build())
            .build()
        OkHttpClient().newCall(request).execute().use {
            return Gson().fromJson(it.body!!.string(), Token::class.java)
        }
    }

    companion object {
        const val CLIENT_ID = "melledor-app"
        const val CLIENT_SECRET = "secret"
        const val VALIDATED_USER = "ana.garcia@example.com"
        const val VALIDATED_PASSWORD = "Secret123!"
    }
}
