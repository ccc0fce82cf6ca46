/*
 * Compile-time status code strings; TRAVEL and IN_TRAVEL share one value, so equality checks
 * cannot tell them apart.
 */
@file:JvmName("StatusCodeKt")

package com.melledor.core.models

const val TRAVEL = "TRA"
const val IN_TRAVEL = "TRA"
const val FINALIZED = "FIN"
const val PAUSED = "PAU"
