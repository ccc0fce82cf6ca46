package com.melledor.core.models

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * SOURCE retention drops this annotation at compile time, so it cannot be read at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class VehicleDeviceUnlockType

/*
 * Key
 */
const val KEY = "KEY"

/*
 * NFC
 */
const val NFC = "NFC"

/*
 * Bluetooth
 */
const val BLUETOOTH = "BLE"

/*
 * 3G
 */
const val NETWORK = "3G"

/*
 * No network
 */
const val NOT_NETWORK = "NNE"

/*
 * No connection BLE
 */
const val BLUETOOTH_NO_CONNECTION = "BLN"
