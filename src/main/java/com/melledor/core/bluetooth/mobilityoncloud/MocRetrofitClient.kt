/*
 * Builds one shared Retrofit implementation of MocWebservice, with Gson converting the request and
 * response objects to and from JSON.
 */
package com.melledor.core.bluetooth.mobilityoncloud

import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MocRetrofitClient {
    companion object {
        /**
         * lazy builds the client on first access and then reuses that one instance.
         */
        val mocWebService: MocWebservice by lazy {
            Retrofit.Builder()
                .baseUrl("https://production.mobilityoncloud.com/moc-server/")
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .build()
                .create(MocWebservice::class.java)
        }
    }
}
