package com.melledor.core.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign

import com.melledor.core.R
import com.melledor.core.ui.theme.AppF2GTheme

/*
 * The form fields. Each keeps its own state in MutableState holders (text visible, in error,
 * being edited) that its icon classes (OutlineTextFieldFormTrailingIcon, SearchFormLeadingIcon,
 * ...) read and write through the accessors below.
 */

internal fun outlineTextFieldFormIsVisible(isVisibleState: MutableState<Boolean>): Boolean = isVisibleState.value

internal fun outlineTextFieldFormIsVisible(isVisibleState: MutableState<Boolean>, value: Boolean) {
    isVisibleState.value = value
}

internal fun outlineTextFieldFormError(errorState: MutableState<Boolean>): Boolean = errorState.value

internal fun outlineTextFieldFormIsEditing(isEditingState: MutableState<Boolean>): Boolean = isEditingState.value

internal fun outlineTextFieldPINFormIsVisible(isVisibleState: MutableState<Boolean>): Boolean = isVisibleState.value

internal fun outlineTextFieldPINFormIsVisible(isVisibleState: MutableState<Boolean>, value: Boolean) {
    isVisibleState.value = value
}

internal fun outlineTextFieldPINFormError(errorState: MutableState<Boolean>): Boolean = errorState.value

internal fun outlineTextFieldPINFormIsEditing(isEditingState: MutableState<Boolean>): Boolean = isEditingState.value

internal fun searchFormIsEditing(isEditingState: MutableState<Boolean>): Boolean = isEditingState.value

internal fun searchFormIsEditing(isEditingState: MutableState<Boolean>, value: Boolean) {
    isEditingState.value = value
}

internal fun searchFormError(errorState: MutableState<Boolean>): Boolean = errorState.value

/** Border and text colours of the fields; [saved] keeps the primary border while not editing. */
@Composable
private fun formColors(saved: Boolean = false): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedBorderColor = colorResource(R.color.colorPrimary),
    unfocusedBorderColor = colorResource(if (saved) R.color.colorPrimary else R.color.colorDivider),
    errorBorderColor = colorResource(R.color.colorError),
    focusedLabelColor = colorResource(R.color.colorPrimary),
    unfocusedLabelColor = colorResource(R.color.colorOnSurfaceMedium),
    errorLabelColor = colorResource(R.color.colorError),
    cursorColor = colorResource(R.color.colorPrimary),
    focusedTextColor = colorResource(R.color.colorOnSurface),
    unfocusedTextColor = colorResource(R.color.colorOnSurface),
    focusedContainerColor = colorResource(R.color.colorSurface),
    unfocusedContainerColor = colorResource(R.color.colorSurface),
    errorContainerColor = colorResource(R.color.colorSurface),
)

@Composable
private fun FormErrorText(errorMessage: String) {
    Caption(text = errorMessage, color = colorResource(R.color.colorError), textAlign = TextAlign.Start)
}

/**
 * Outlined text field of a form, labelled [label].
 *
 * With [value] the field shows it and reports edits to [onValueChange] (the caller keeps the
 * text); without it the field keeps what is typed itself. [icon] (a vector, -1 for none) leads the
 * text. [passwordType] hides the text behind an eye that shows it. [isError] or a non-blank
 * [errorMessage] draw the field in the error colour, the message under it. [valueIsSaved] keeps the
 * primary border while the field is not being edited. [editable] false greys it out. With [onClick]
 * the field can't be typed in: a tap calls it (a field that opens a picker).
 */
@Composable
fun OutlineTextFieldForm(
    label: String,
    value: String? = null,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = -1,
    isError: Boolean = false,
    errorMessage: String = "",
    passwordType: Boolean = false,
    valueIsSaved: Boolean = false,
    editable: Boolean = true,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onClick: (() -> Unit)? = null,
    onValueChange: (String) -> Unit = {}
) {
    var ownText by remember { mutableStateOf("") }
    val text = value ?: ownText
    val isVisibleState = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf(false) }
    errorState.value = errorMessage.isNotBlank()
    val isEditingState = remember { mutableStateOf(false) }

    Box(modifier = modifier) {
        OutlinedTextField(
            value = text,
            onValueChange = {
                ownText = it
                onValueChange(it)
            },
            modifier = Modifier.onFocusChanged { isEditingState.value = it.isFocused },
            enabled = editable,
            readOnly = onClick != null,
            label = { androidx.compose.material3.Text(text = label) },
            leadingIcon = if (icon != -1) {
                {
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.size(AppF2GTheme.dimens.size24),
                        tint = if (outlineTextFieldFormError(errorState) or isError) {
                            colorResource(R.color.colorError)
                        } else if (outlineTextFieldFormIsEditing(isEditingState)) {
                            colorResource(R.color.colorPrimary)
                        } else {
                            colorResource(R.color.colorIcon)
                        }
                    )
                }
            } else null,
            trailingIcon = if (passwordType) {
                {
                    val trailingIcon = OutlineTextFieldFormTrailingIcon(isError, isVisibleState, errorState, isEditingState)
                    IconButton(onClick = OutlineTextFieldFormVisibilityToggle(isVisibleState)) {
                        trailingIcon()
                    }
                }
            } else null,
            supportingText = if (errorMessage.isNotBlank()) {
                { FormErrorText(errorMessage) }
            } else null,
            isError = isError || outlineTextFieldFormError(errorState),
            visualTransformation = if (passwordType && !outlineTextFieldFormIsVisible(isVisibleState)) {
                PasswordVisualTransformation()
            } else {
                VisualTransformation.None
            },
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            shape = RoundedCornerShape(AppF2GTheme.dimens.roundTextField),
            colors = formColors(valueIsSaved && !outlineTextFieldFormIsEditing(isEditingState))
        )
        // A read-only field still takes taps for its cursor, so a transparent layer on top catches
        // them for onClick.
        if (onClick != null) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    )
            )
        }
    }
}

/**
 * Outlined field for a PIN, labelled [name], showing [textTF] and reporting edits to [onChange].
 * [showTransformation] hides the digits behind an eye that shows them.
 */
@Composable
fun OutlineTextFieldPINForm(
    name: String,
    textTF: String,
    isError: Boolean = false,
    onChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    showTransformation: Boolean = false
) {
    val isVisibleState = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf(false) }
    val isEditingState = remember { mutableStateOf(false) }

    OutlinedTextField(
        value = textTF,
        onValueChange = onChange,
        modifier = modifier.onFocusChanged { isEditingState.value = it.isFocused },
        label = { androidx.compose.material3.Text(text = name) },
        trailingIcon = if (showTransformation) {
            {
                val trailingIcon = OutlineTextFieldPINFormTrailingIcon(isError, isVisibleState, errorState, isEditingState)
                IconButton(onClick = OutlineTextFieldPINFormVisibilityToggle(isVisibleState)) {
                    trailingIcon()
                }
            }
        } else null,
        isError = isError || outlineTextFieldPINFormError(errorState),
        visualTransformation = if (showTransformation && !outlineTextFieldPINFormIsVisible(isVisibleState)) {
            PasswordVisualTransformation()
        } else {
            VisualTransformation.None
        },
        keyboardOptions = keyboardOptions,
        singleLine = true,
        shape = RoundedCornerShape(AppF2GTheme.dimens.roundTextField),
        colors = formColors()
    )
}

/**
 * Search field showing [value] with [placeholder] while empty. Edits go to [onValueChange]; the
 * magnifier or the keyboard's search key hide the keyboard and call [onSearch] with the text; the
 * clear icon, shown while there is text, empties it and calls [onClear].
 */
@Composable
fun SearchForm(
    placeholder: String,
    value: String,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
    onSearch: (String) -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes leadingIcon: Int = R.drawable.ic_search_24dp,
    @DrawableRes trailingIcon: Int? = R.drawable.ic_clear_24dp,
    isError: Boolean = false
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val errorState = remember { mutableStateOf(false) }
    val isEditingState = remember { mutableStateOf(false) }
    val searchAction = SearchFormLeadingClickAction(keyboardController, onSearch, value, isEditingState)

    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged { searchFormIsEditing(isEditingState, it.isFocused) },
        placeholder = { androidx.compose.material3.Text(text = placeholder) },
        leadingIcon = {
            val icon = SearchFormLeadingIcon(leadingIcon, isError, errorState, isEditingState)
            IconButton(onClick = searchAction) { icon() }
        },
        trailingIcon = if (value.isNotEmpty()) {
            {
                val icon = SearchFormTrailingIcon(trailingIcon, isError, errorState, isEditingState)
                IconButton(onClick = SearchFormClearAction(onValueChange, onClear)) { icon() }
            }
        } else null,
        isError = isError || searchFormError(errorState),
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { searchAction() }),
        singleLine = true,
        shape = RoundedCornerShape(AppF2GTheme.dimens.roundTextField),
        colors = formColors()
    )
}
