package com.melledor

import com.melledor.blemanagerlibrary.main.BleManagerLibrary
import com.melledor.core.di.AppBuildBluetooth
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.di.AppComponents
import com.melledor.core.di.dbModule
import com.melledor.core.di.repositoryModule
import com.melledor.core.di.viewModelModule
import com.melledor.core.di.webServiceModule
import com.melledor.core.preference.AppPreferenceManager
import dagger.hilt.android.HiltAndroidApp
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The Application: copies the build's settings into AppBuildConfiguration (with the app's name from its
 * label, and registration offered), loads the translations, builds the menu items, sets the Bluetooth
 * manager and starts Koin. Hilt's component is created by Hilt_App.
 */
@HiltAndroidApp
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        AppPreferenceManager.sharedPreferences = getSharedPreferences(BuildConfig.APPLICATION_ID, MODE_PRIVATE)
        AppBuildConfiguration.APP_CONTEXT = this
        AppBuildConfiguration.API_PROTOCOL = BuildConfig.API_PROTOCOL
        AppBuildConfiguration.API_HOST = BuildConfig.API_HOST
        AppBuildConfiguration.API_PORT = BuildConfig.API_PORT
        AppBuildConfiguration.PACKAGE_NAME = BuildConfig.APPLICATION_ID
        AppBuildConfiguration.LANGUAGE_DEFAULT = BuildConfig.LANGUAGES.split(",").first()
        AppBuildConfiguration.NAME = getString(R.string.app_name)
        AppBuildConfiguration.NEEDS_REGISTER_USER = true
        AppBuildConfiguration().loadi18next()
        AppComponents.setMenuItems()
        AppBuildBluetooth.bleManager = BleManagerLibrary()
        startKoin {
            androidContext(this@App)
            modules(dbModule, repositoryModule, webServiceModule, viewModelModule)
        }
    }
}
