/*
 * Holds one set of Dp sizes, paddings and component measurements, so Compose layouts can read them
 * from a single object instead of hard-coding values.
 */
package com.melledor.core.utils.compose

import androidx.compose.ui.unit.Dp

/**
 * Every field is required and read-only, so each set must supply all thirty-one values.
 */
class Dimensions(
    val melledorLogo: Dp,
    val icons: Dp,
    val size8: Dp,
    val size10: Dp,
    val size12: Dp,
    val size16: Dp,
    val size20: Dp,
    val size24: Dp,
    val size32: Dp,
    val size40: Dp,
    val size48: Dp,
    val size44: Dp,
    val size64: Dp,
    val size72: Dp,
    val size96: Dp,
    val size128: Dp,
    val size256: Dp,
    val size196: Dp,
    val sizeMaxBottomSheet: Dp,
    val cameraField: Dp,
    val horizontalPad8: Dp,
    val horizontalPad16: Dp,
    val horizontalPad24: Dp,
    val verticalPad16: Dp,
    val logoMenu: Dp,
    val imageList: Dp,
    val imageDetail: Dp,
    val iconTextField: Dp,
    val roundTextField: Dp,
    val labelPadTextField: Dp,
    val spacingBetweenTextField: Dp,
)
