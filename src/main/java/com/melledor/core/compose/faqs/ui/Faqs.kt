/*
 * Builds the FAQ screen from the LiveData that FaqsViewModel exposes, showing a full-screen empty
 * state, a search field above either a paged question list or a loading skeleton, or a no-results
 * message, with an error pop-up layered on top. On first composition it raises both loading flags
 * and triggers the first fetch. ListFaqs asks for the next page whenever the list reaches its
 * bottom. Each ItemFaq keeps its own expanded flag.
 */
package com.melledor.core.compose.faqs.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.faqs.viewmodel.FaqsViewModel
import com.melledor.core.extensions.localized
import com.melledor.core.ui.ErrorPopUp
import com.melledor.core.ui.LightDivider
import com.melledor.core.ui.SearchFieldComponent
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.isAtBottom
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.FaqsSkeleton
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.VisibleFadeInFadeOut
import com.melledor.core.ui.theme.AppF2GTheme
import kotlinx.coroutines.delay

@Composable
fun Faqs(
    faqsCallbacks: FaqsCallbacks,
    faqsViewModel: FaqsViewModel = hiltViewModel()
) {
    // observeAsState() without an initial value yields null until the LiveData first emits, which
    // is why later checks compare with == true or == false rather than reading the value as a
    // Boolean.
    val isLoading = faqsViewModel.isLoading.observeAsState()
    val isLoadingPage = faqsViewModel.isLoadingPage.observeAsState()
    val isError = faqsViewModel.isError.observeAsState(false)
    val isSearching = faqsViewModel.isSearching.observeAsState(false)
    val finishedSearch = faqsViewModel.finishedSearch.observeAsState(false)
    val lastTimeGetFaqs = faqsViewModel.lastTimeGetFaqs.observeAsState()
    val faqs = faqsViewModel.faqs.observeAsState()

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.colorBackground))
        ) {
            ToolbarNavigation(title = "common.faqs".localized(), onClick = { faqsCallbacks.onBack() })
            Box(modifier = Modifier.weight(1f)) {
                // The full-screen empty state needs all three conditions. For example, an empty
                // map with isLoading false and isSearching still null shows it, because null !=
                // true. While a search is running, the search field stays visible even when the
                // map is empty.
                if (faqs.value?.isEmpty() == true && isLoading.value == false && isSearching.value != true) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        NoFaqsInfo()
                    }
                } else {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colorResource(id = R.color.colorSurface))
                                .padding(AppF2GTheme.dimens.size16)
                        ) {
                            // The first argument is true unless isLoadingPage is exactly true, so
                            // a null value passes true.
                            SearchFieldComponent(isLoadingPage.value != true,
                                hintText = "common.search".localized(),
                                validateTextOver2Seconds = { newQuery ->
                                    if (newQuery.isNotBlank() && lastTimeGetFaqs.value != null && System.currentTimeMillis() - lastTimeGetFaqs.value!! > 2000) {
                                        faqsViewModel.updateSearch(newQuery)
                                    }
                                }, keyBoardDoneCallback = {
                                    faqsViewModel.updateSearch("")
                                }, keyboardOnNext = { newQuery ->
                                    faqsViewModel.updateSearch(newQuery)
                                }
                            )
                        }
                        // The no-results message appears only after a search has finished and
                        // returned nothing. weight(1f) centres it in the space left below the
                        // search field.
                        if (finishedSearch.value == true && faqs.value?.isEmpty() == true) {
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxWidth(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                NoFaqsInfo()
                            }
                        } else {
                            Box(modifier = Modifier
                                .background(colorResource(id = R.color.colorSurface))
                                .padding(0.dp)
                                .fillMaxWidth()) {
                                // The list is drawn only when isLoading is exactly false and the
                                // skeleton only when it is exactly true. While the value is still
                                // null, this box shows neither.
                                if (isLoading.value == false) {
                                    ListFaqs(faqs = faqs.value, faqsViewModel = faqsViewModel)
                                }

                                FaqsSkeleton(isVisible = isLoading.value == true)
                            }
                        }
                    }
                }
            }
        }
        VisibleFadeInFadeOut(isVisible = isError.value, content = {
            ErrorPopUp(text = "common.errorLoading".localized())
        })
    }

    // The constant key runs this block once each time the screen enters composition. Both flags
    // are set before fetchFaqs starts.
    LaunchedEffect(key1 = true) {
        faqsViewModel.setLoadingPageVisible(true)
        faqsViewModel.setLoadingVisible(true)
        faqsViewModel.fetchFaqs()
    }
    // This block restarts whenever isError changes, including on the first composition with false.
    // Two seconds after the error turns true it is cleared, which hides the pop-up.
    LaunchedEffect(key1 = isError.value) {
        delay(2000)
        faqsViewModel.setErrorVisible(false)
    }
}

@Composable
private fun NoFaqsInfo() {
    Image(
        imageVector = ImageVector.vectorResource(id = R.drawable.no_data),
        contentDescription = "",
        modifier = Modifier.width(AppF2GTheme.dimens.size256)
    )
    Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size16))
    Body1(text = "mobile.common.noInfo".localized())
}

@Composable
fun ListFaqs(faqs: LinkedHashMap<String, String>?, faqsViewModel: FaqsViewModel) {
    val states = rememberLazyListState()
    val isAtBottom = states.isAtBottom()
    val isLastPageFromFaqs = faqsViewModel.isLastPageFromFaqs.observeAsState(false)

    LazyColumn(state = states) {
        // The row count is the number of keys, or 0 when the map is null.
        items(faqs?.keys?.size ?: 0) { index ->
            val key = faqs?.keys?.toList()?.get(index) ?: ""
            val value = faqs?.values?.toList()?.get(index) ?: ""
            ItemFaq(key, value)
        }
    }
    // This block restarts each time isAtBottom flips. Only the change to true, while more pages
    // remain, loads more. The page number is advanced before the fetch so that the fetch asks for
    // the next page.
    LaunchedEffect(key1 = isAtBottom) {
        if (isAtBottom && !isLastPageFromFaqs.value) {
            faqsViewModel.updatePageNumber()
            faqsViewModel.fetchFaqs()
        }
    }
}

@Composable
fun ItemFaq(question: String, response: String) {
    // Because this uses remember and not rememberSaveable, the flag resets when the row leaves
    // composition, for example after being scrolled out of the LazyColumn.
    var isClickDown by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppF2GTheme.dimens.size24, end = AppF2GTheme.dimens.size16), verticalAlignment = Alignment.CenterVertically) {
            // An expanded row shows its question in bold. A collapsed row uses the regular body
            // style, with identical padding, so the row height stays the same.
            if (isClickDown) Body1Bold(text = question, modifier = Modifier
                .weight(1f)
                .padding(horizontal = 0.dp, vertical = AppF2GTheme.dimens.size20), textAlign = TextAlign.Start)
            else Body1(text = question, modifier = Modifier
                .weight(1f)
                .padding(horizontal = 0.dp, vertical = AppF2GTheme.dimens.size20), textAlign = TextAlign.Start)
            SectionSpacer()
            // One tap toggles the flag. The chevron turns 180 degrees to point up while the answer
            // is shown.
            IconButton(onClick = { isClickDown = !isClickDown }) {
                Icon(imageVector = ImageVector.vectorResource(id = R.drawable.chevron_down), contentDescription = "", modifier = Modifier
                    .size(AppF2GTheme.dimens.size20)
                    .rotate(if (isClickDown) 180f else 0f))
            }
        }
        // The answer and its trailing spacer fade in and out together with the flag. The divider
        // below stays on every row.
        VisibleFadeInFadeOut(isVisible = isClickDown, content = { Column(modifier = Modifier.fillMaxWidth()) {
            Body1(text = response, modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppF2GTheme.dimens.size24), textAlign = TextAlign.Start)
            Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size12))
        } })
        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
        LightDivider()
    }
}
