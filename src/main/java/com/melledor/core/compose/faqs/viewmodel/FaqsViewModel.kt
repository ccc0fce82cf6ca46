/*
 * Keeps the FAQ screen's state in LiveData and loads it through FaqsRepository. fetchFaqs requests
 * the page in pageNumber with the stored filter and merges the results into the question-to-answer
 * map, so pages accumulate. It never advances the page itself, so updatePageNumber must run first
 * to load the next one. updateSearch clears the page and the map, then fetches again.
 */
package com.melledor.core.compose.faqs.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melledor.core.compose.faqs.repository.FaqsRepository
import com.melledor.core.webservice.ResultWrapper
import io.sentry.Sentry
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FaqsViewModel @Inject constructor(
    private val faqsRepository: FaqsRepository
) : ViewModel() {

    /** Loading */
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /** Loading Page */
    private val _isLoadingPage = MutableLiveData(false)
    val isLoadingPage: LiveData<Boolean> = _isLoadingPage

    /** List Of FAQs */
    private val _faqs = MutableLiveData<LinkedHashMap<String, String>>()
    val faqs: LiveData<LinkedHashMap<String, String>> = _faqs

    /** Is error visible */
    private val _isError = MutableLiveData(false)
    val isError: LiveData<Boolean> = _isError

    /** Is Last page from page faqs */
    private val _isLastPageFromFaqs = MutableLiveData(false)
    val isLastPageFromFaqs: LiveData<Boolean> = _isLastPageFromFaqs

    /** Is Searching */
    private val _isSearching = MutableLiveData(false)
    val isSearching: LiveData<Boolean> = _isSearching

    /** Whether the last fetch has finished */
    private val _finishedSearch = MutableLiveData(false)
    val finishedSearch: LiveData<Boolean> = _finishedSearch

    /** It should save the filter */
    private val _filter = MutableLiveData<String>()
    val filter: LiveData<String> = _filter

    /** It should save the page */
    private val _pageNumber = MutableLiveData(0)
    /**
     * Zero-based page index sent as page; it starts at 0 and is reset by updateSearch.
     */
    private val pageNumber: LiveData<Int> = _pageNumber

    /** It is the page size for the pagination */
    private val pageSize = 20

    /** Last time the FAQs were fetched */
    private val _lastTimeGetFaqs = MutableLiveData(0L)
    val lastTimeGetFaqs = _lastTimeGetFaqs

    fun setLoadingVisible(isVisible: Boolean) {
        _isLoading.value = isVisible
    }

    fun setLoadingPageVisible(isVisible: Boolean) {
        _isLoadingPage.value = isVisible
    }

    fun setErrorVisible(isVisible: Boolean) {
        _isError.value = isVisible
    }

    fun updatePageNumber() {
        _pageNumber.value = pageNumber.value?.plus(1)
    }

    fun setFinishedSearch(isFinalized: Boolean) {
        _finishedSearch.value = isFinalized
    }

    fun setLasTimeGetFaqs(lastTime: Long) {
        _lastTimeGetFaqs.value = lastTime
    }

    /** Use it to fetch and parse the faqs */
    fun fetchFaqs(): Job = viewModelScope.launch {
        setLoadingVisible(true)
        setFinishedSearch(false)
        // A null filter, before any search, is sent as an empty string, which the repository turns
        // into no q expression.
        when (val result =
            faqsRepository.getFaqsAndResponses(pageNumber.value!!, pageSize, filter.value ?: "")) {
            is ResultWrapper.Loading -> return@launch
            is ResultWrapper.Success -> {
                // content may be null; then nothing is added, but the last-page flag and the
                // completion steps still run.
                val newFaqs = result.value?.content
                _isLastPageFromFaqs.value = result.value?.last ?: false
                val faqsMapped = LinkedHashMap<String,String>()
                newFaqs?.forEach {
                    // Keys are question texts, so a repeated question keeps its first position and
                    // takes the newest answer.
                    faqsMapped[it.question.text] = it.response.text
                }
                // The existing map is extended in place, so earlier pages stay ahead of this
                // page's entries.
                val currentFaqs = faqs.value ?: LinkedHashMap()
                currentFaqs.putAll(faqsMapped)
                // currentFaqs can be the very instance already held, so an empty map is set first
                // to give observers that skip equal values a different value.
                _faqs.value = LinkedHashMap()
                _faqs.value = currentFaqs
                // The one-second pause keeps the loader shown before the flags below mark the
                // fetch as finished.
                delay(1000)
                setLoadingVisible(false)
                setFinishedSearch(true)
                if(isLoadingPage.value == true) {
                    setLoadingPageVisible(false)
                }
                setLasTimeGetFaqs(System.currentTimeMillis())
            }
            is ResultWrapper.Error -> {
                // On failure the FAQs already loaded stay; only the error flag is raised and the
                // failure is reported with its code.
                setErrorVisible(true)
                Sentry.captureMessage("${result.code} - getFaqsAndResponses(): ${result.error}")
                delay(1000)
                setLoadingVisible(false)
                setFinishedSearch(true)
                if(isLoadingPage.value == true) {
                    setLoadingPageVisible(false)
                }
                setLasTimeGetFaqs(System.currentTimeMillis())
            }
        }
    }

    /** Use it to search for a keyword */
    fun updateSearch(search: String) = viewModelScope.launch {
        setLoadingVisible(true)
        delay(1000)
        _isSearching.value = true
        // Page and map are cleared before the filter is stored, so the fetch starts from page 0
        // with only matching results.
        _pageNumber.value = 0
        _faqs.value = LinkedHashMap()
        _filter.value = search
        fetchFaqs()
    }
}
