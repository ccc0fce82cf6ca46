/*
 * Declares the Retrofit calls for FAQs: one returns every FAQ at once, the other one page filtered
 * by a q expression. Both send the token as the Authorization header and a language as
 * accept-language.
 */
package com.melledor.core.compose.faqs.service

import com.melledor.core.di.provideFaqsClient
import com.melledor.core.di.provideOkHttpClient
import com.melledor.core.models.FaqResponse
import com.melledor.core.webservice.faqs.PagedListFaqs
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface IFaqsService {
    @GET("melledor-rest/secured/v1/faqs")
    suspend fun getFaqsAndResponses(
        @Header("Authorization") accessToken: String, @Header("accept-language") language: String
    ): Response<ArrayList<FaqResponse>>

    @GET("melledor-rest/secured/v1/user/faq/search")
    suspend fun getFaqsAndResponses(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Query("page") pageNumber: Int,
        @Query("size") pageSize: Int,
        @Query("q") filter: String
    ): Response<PagedListFaqs>

    companion object {
        // Builds an instance outside injection by passing a fresh client from provideOkHttpClient
        // to provideFaqsClient.
        fun create(): IFaqsService {
            val okHttpClient: OkHttpClient = provideOkHttpClient()
            return provideFaqsClient(okHttpClient)
        }
    }
}
