/*
 * Two three-letter string constants, exposed to Java under the class name CommentTypeKt.
 */
@file:JvmName("CommentTypeKt")

package com.melledor.core.models

const val CLIENT = "CLI"

const val DAMAGE = "DMG"
