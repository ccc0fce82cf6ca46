package com.melledor.testing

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
        backend = Backend.start()
        AppBuildConfiguration.API_PROTOCOL = "http"
        AppBuildConfiguration.API_HOST = "127.0.0.1"
        AppBuildConfiguration.API_PORT = backend.port().toString()
        AppBuildConfiguration.CLIENT_ID = CLIENT_ID
        AppBuildConfiguration.SECRET_ID = CLIENT_SECRET
    }

    override fun after() {
        stopKoin()
        backend.stop()
        Backend.payments = Backend.Payments.UNPAID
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
