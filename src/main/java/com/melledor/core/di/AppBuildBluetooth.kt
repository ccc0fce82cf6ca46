/*
 * Keeps one process-wide, mutable, nullable BleManagerLibrary reference in a companion object.
 */
package com.melledor.core.di

import com.melledor.blemanagerlibrary.main.BleManagerLibrary

class AppBuildBluetooth {
    companion object {
        var bleManager: BleManagerLibrary? = null
    }
}
