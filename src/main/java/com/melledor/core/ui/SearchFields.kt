package com.melledor.core.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import kotlinx.coroutines.launch

import com.melledor.core.R
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.theme.AppF2GTheme

/** Pause in typing after which SearchFieldComponent reports the text. */
private const val SEARCH_DEBOUNCE_MILLIS = 500L

/**
 * Calls [onChange] with this text once it has stayed the same for [delayMillis]; each new text
 * cancels the wait for the previous one.
 */
@Composable
private fun String.useDebounce(delayMillis: Long, onChange: (String) -> Unit) {
    val value = rememberUpdatedState(this)
    val scope = rememberCoroutineScope()
    DisposableEffect(this) {
        UseDebounceDisposable(scope.launch { useDebounceJob(delayMillis, onChange, value) })
    }
}

/**
 * Search field that reports the text to [validateTextOver2Seconds] after a pause in typing. The
 * magnifier and the keyboard's next key send it to [keyboardOnNext] at once; the clear icon
 * empties it and calls [keyBoardDoneCallback], as does the keyboard's done key. While not
 * [enabled] a skeleton stands in its place.
 */
@Composable
fun SearchFieldComponent(
    enabled: Boolean,
    hintText: String,
    validateTextOver2Seconds: (String) -> Unit,
    keyBoardDoneCallback: () -> Unit,
    keyboardOnNext: (String) -> Unit
) {
    if (enabled) {
        val searchText = remember { mutableStateOf("") }
        searchText.value.useDebounce(SEARCH_DEBOUNCE_MILLIS, validateTextOver2Seconds)
        SearchField(
            text = searchText.value,
            hintText = hintText,
            onValueChange = searchFieldTextChange(searchText),
            onClear = {
                searchText.value = ""
                keyBoardDoneCallback()
            },
            onSearch = searchFieldSearch(keyboardOnNext),
            imeAction = ImeAction.Next
        )
    } else {
        ComposableSingletons.searchFieldSkeleton()
    }
}

/**
 * Search field that reports every edit to [onValueChange] at once. The magnifier and the
 * keyboard's search key send the text to [onSearch]; the clear icon empties it and calls
 * [onClear]. While not [enabled] a skeleton stands in its place.
 */
@Composable
fun SearchFieldNoDebounceComponent(
    enabled: Boolean,
    hintText: String,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
    onSearch: (String) -> Unit
) {
    if (enabled) {
        val searchText = remember { mutableStateOf("") }
        SearchField(
            text = searchText.value,
            hintText = hintText,
            onValueChange = searchFieldNoDebounceTextChange(onValueChange, searchText),
            onClear = {
                searchText.value = ""
                onClear()
            },
            onSearch = searchFieldNoDebounceSearch(onSearch),
            imeAction = ImeAction.Search
        )
    } else {
        ComposableSingletons.searchFieldNoDebounceSkeleton()
    }
}

@Composable
private fun SearchField(
    text: String,
    hintText: String,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
    onSearch: (String) -> Unit,
    imeAction: ImeAction
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val search = {
        keyboardController?.hide()
        onSearch(text)
    }
    OutlinedTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(text = hintText) },
        leadingIcon = {
            IconButton(onClick = search) {
                IconTinted(icon = R.drawable.ic_search_24dp, size = AppF2GTheme.dimens.size20)
            }
        },
        trailingIcon = if (text.isNotEmpty()) {
            {
                IconButton(onClick = onClear) {
                    IconTinted(icon = R.drawable.ic_clear_24dp, size = AppF2GTheme.dimens.size20)
                }
            }
        } else null,
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = imeAction),
        keyboardActions = KeyboardActions(
            onNext = { search() },
            onSearch = { search() },
            onDone = { onClear() }
        ),
        singleLine = true,
        shape = RoundedCornerShape(AppF2GTheme.dimens.size32),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = colorResource(R.color.colorPrimary),
            unfocusedBorderColor = colorResource(R.color.colorDivider),
            cursorColor = colorResource(R.color.colorPrimary),
            focusedContainerColor = colorResource(R.color.colorSurface),
            unfocusedContainerColor = colorResource(R.color.colorSurface)
        )
    )
}
