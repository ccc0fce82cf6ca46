/*
 * Defines three ready-made Dimensions sets as top-level values: compact, default and large.
 * Layouts that take every size from one set can rescale by switching which set they use. The sizeN
 * names match the default set, and the other two move those values down or up.
 */
@file:JvmName("DimensionsKt")

package com.melledor.core.utils.compose

import androidx.compose.ui.unit.dp

/**
 * In the compact set most values sit a few dp below the default, e.g. size16 is 12dp against 16dp.
 * A few run the other way: roundTextField is 20dp against 16dp and verticalPad16 is 12dp against
 * 8dp.
 */
val smallDimensions = Dimensions(
    melledorLogo = 48.dp,
    icons = 20.dp,
    size8 = 4.dp,
    size10 = 8.dp,
    size12 = 10.dp,
    size16 = 12.dp,
    size20 = 16.dp,
    size24 = 20.dp,
    size32 = 28.dp,
    size40 = 36.dp,
    size48 = 42.dp,
    size44 = 40.dp,
    size64 = 60.dp,
    size72 = 68.dp,
    size96 = 88.dp,
    size128 = 112.dp,
    size256 = 200.dp,
    size196 = 180.dp,
    sizeMaxBottomSheet = 640.dp,
    cameraField = 128.dp,
    horizontalPad8 = 6.dp,
    horizontalPad16 = 12.dp,
    horizontalPad24 = 20.dp,
    verticalPad16 = 12.dp,
    logoMenu = 80.dp,
    imageList = 68.dp,
    imageDetail = 72.dp,
    iconTextField = 18.dp,
    roundTextField = 20.dp,
    labelPadTextField = 2.dp,
    spacingBetweenTextField = 12.dp,
)

/**
 * In the default set each sizeN and horizontalPadN field equals the number in its name, so size44
 * is 44dp.
 */
val defaultDimensions = Dimensions(
    melledorLogo = 54.dp,
    icons = 24.dp,
    size8 = 8.dp,
    size10 = 10.dp,
    size12 = 12.dp,
    size16 = 16.dp,
    size20 = 20.dp,
    size24 = 24.dp,
    size32 = 32.dp,
    size40 = 40.dp,
    size48 = 48.dp,
    size44 = 44.dp,
    size64 = 64.dp,
    size72 = 72.dp,
    size96 = 96.dp,
    size128 = 128.dp,
    size256 = 256.dp,
    size196 = 196.dp,
    sizeMaxBottomSheet = 720.dp,
    cameraField = 164.dp,
    horizontalPad8 = 8.dp,
    horizontalPad16 = 16.dp,
    horizontalPad24 = 24.dp,
    verticalPad16 = 8.dp,
    logoMenu = 96.dp,
    imageList = 72.dp,
    imageDetail = 80.dp,
    iconTextField = 24.dp,
    roundTextField = 16.dp,
    labelPadTextField = 4.dp,
    spacingBetweenTextField = 16.dp,
)

/**
 * In the large set no value falls below its default, e.g. size8 is 10dp against 8dp, imageList is
 * 156dp against 72dp and melledorLogo is 128dp against 54dp.
 */
val bigDimensions = Dimensions(
    melledorLogo = 128.dp,
    icons = 28.dp,
    size8 = 10.dp,
    size10 = 12.dp,
    size12 = 16.dp,
    size16 = 20.dp,
    size20 = 24.dp,
    size24 = 32.dp,
    size32 = 48.dp,
    size40 = 56.dp,
    size48 = 64.dp,
    size44 = 60.dp,
    size64 = 80.dp,
    size72 = 96.dp,
    size96 = 128.dp,
    size128 = 164.dp,
    size256 = 270.dp,
    size196 = 228.dp,
    sizeMaxBottomSheet = 1024.dp,
    cameraField = 200.dp,
    horizontalPad8 = 12.dp,
    horizontalPad16 = 20.dp,
    horizontalPad24 = 32.dp,
    verticalPad16 = 12.dp,
    logoMenu = 128.dp,
    imageList = 156.dp,
    imageDetail = 180.dp,
    iconTextField = 32.dp,
    roundTextField = 32.dp,
    labelPadTextField = 12.dp,
    spacingBetweenTextField = 16.dp,
)
