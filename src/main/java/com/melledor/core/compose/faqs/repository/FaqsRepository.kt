/*
 * Wraps the FAQ endpoints in safeApiCall on the IO dispatcher, so callers get a ResultWrapper
 * instead of a raw Retrofit response. Each call reads the user token fresh and sends the default
 * locale's language as the accept-language value.
 */
package com.melledor.core.compose.faqs.repository

import com.melledor.core.compose.faqs.service.IFaqsService
import com.melledor.core.models.FaqResponse
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.utils.LanguagesUtil
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.faqs.PagedListFaqs
import com.melledor.core.webservice.safeApiCall
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers

@Singleton
class FaqsRepository @Inject constructor(
    private val faqsService: IFaqsService
) {
    private val dispatcher = Dispatchers.IO

    suspend fun getFaqsAndResponses(): ResultWrapper<ArrayList<FaqResponse>> {
        return safeApiCall(dispatcher) {
            faqsService.getFaqsAndResponses(
                AppPreferenceManager().getUserToken(),
                Locale.getDefault().language
            )
        }
    }

    /**
     * Paged search. A blank filter sends an empty q. Otherwise, with filter pay and a language
     * code of en, it sends question.name.en ~'%pay%' OR response.name.en ~'%pay%', matching on
     * either text.
     */
    suspend fun getFaqsAndResponses(pageNumber: Int, pageSize: Int, filter: String): ResultWrapper<PagedListFaqs> {
        return safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().getUserToken()
            val searchCode = LanguagesUtil.returnLanguageCode()
            var search = ""
            if (filter.isNotBlank()) {
                search = "question.name.$searchCode ~'%$filter%' OR response.name.$searchCode ~'%$filter%'"
            }
            faqsService.getFaqsAndResponses(
                userToken,
                Locale.getDefault().language, pageNumber, pageSize, search
            )
        }
    }

}
