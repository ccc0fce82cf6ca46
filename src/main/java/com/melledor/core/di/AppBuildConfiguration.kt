/*
 * Holds the app's build-time settings as mutable fields on a companion object and loads i18next
 * translations from JSON. Every field starts at a blank, zero, false or fixed default until other
 * code assigns it. loadi18next reads LANGUAGE_DEFAULT and the shared loader field, so
 * LANGUAGE_DEFAULT should be set before it runs. It then either builds a loader fed by
 * JsonUtil.loadLanguageJSON() or reloads the cached one.
 */
package com.melledor.core.di

import android.content.Context
import com.melledor.core.models.TipReservation
import com.melledor.core.utils.JsonUtil
import com.i18next.android.I18Next
import java.util.Locale

/**
 * Instances hold no state of their own, and loadi18next only touches companion fields, so every
 * instance reads and changes the same values.
 */
class AppBuildConfiguration {

    companion object {
        /**
         * Reading this before something assigns it throws UninitializedPropertyAccessException,
         * and nothing in this class assigns it.
         */
        lateinit var APP_CONTEXT : Context
        var API_PROTOCOL = ""
        var API_HOST = ""
        var API_PORT = ""
        var PACKAGE_NAME = ""
        var CLIENT_ID = ""
        var SECRET_ID = ""
        var NAME = ""
        var EMAIL_SUPPORT = ""
        var EXACT_ADDRESS = 0
        var POWERED_BY_MELLEDOR = false
        var REGISTER_CHECK_DATA = false
        var REGISTER_CHECK_OFFERS = false
        var DRIVING_LICENSE_MANDATORY = false
        var SHOW_ZONES = false
        var SHOW_SDK_PRIVACY = false
        var SHOW_RANGE_DATES_PANEL = false
        var NEEDS_REGISTER_USER = false
        var NEEDS_VALIDATION_CODE = false
        var NEEDS_BRANDS = false
        var LANGUAGE_DEFAULT = ""
        var MESSAGES_TIPS = ArrayList<String>()
        var IMAGES_TIPS = ArrayList<Int>()
        var TITLE_TIPS = ArrayList<String>()
        var VALUE_FIRST_EMAIL_SUPPORT = ""
        var VALUE_SECOND_EMAIL_SUPPORT = ""
        var VALUE_PHONE_SUPPORT = ""
        var VALUE_SECOND_PHONE_SUPPORT = ""
        var VALUE_WEB_SUPPORT = ""
        var VALUE_WEB_TITLE_SUPPORT = ""
        var VALUE_FIRST_EMAIL_TITLE_SUPPORT = ""
        var VALUE_SECOND_EMAIL_TITLE_SUPPORT = ""
        var VALUE_PHONE_TITLE_SUPPORT = ""
        var VALUE_SECOND_PHONE_TITLE_SUPPORT = ""
        var PLAY_STORE_URL_APP = ""
        var INFO_DATE_RANGE_WHEEL = ""
        var TIPS_RESERVATION = ArrayList<TipReservation>()
        var NUM_STEPS_TIPS = 0
        var RANGE_DATES_TEXT  = ""
        var TYPE_RESERVE_PRE_TEXT = ""
        var TYPE_RESERVE_POST_TEXT = ""
        var URL_SDK_PRIVACY = ""
        var HOST_SCHEME = ""
        var EXTERNAL_LOGIN_URL = ""
        var EXTERNAL_REMEMBER_URL = ""
        var SELFIE_INIT_MESSAGE = ""
        var ONLY_ONE_TITLE_TIPS = ""
        var REGNUMBER_IN_VEHICLE_DETAIL = false
        var FUEL_IN_VEHICLE_DETAIL = false
        var ADDRESS_IN_VEHICLE_DETAIL = false
        var CUSTOM_GENERAL_MARKER = false
        var DOCUMENTATION_INIT_MESSAGE = ""
        var LOGOUT_MENU = false
        var LOGOUT_PROFILE = false
        var EXTERNAL_LOGIN = false
        var UPDATES_APP_AVAILABLE = false
        /**
         * Caches the loader between calls to loadi18next, but only on the path where the device
         * language equals LANGUAGE_DEFAULT.
         */
        var loader : I18Next.Loader? = null
        var IS_PNG_IMAGE = false
        var REGISTER_INIT_MESSAGE = ""
        var IS_PREMIUM = false
        var SHOW_MY_APPS_SETTINGS = false
        var SHOW_CLOSE_VEHICLE_SETTINGS = false
        var SHOW_DEVICES_SETTINGS = false
        var MESSAGES_BLUETOOTH_MANUAL = ArrayList<String>()
        var IMAGES_BLUETOOTH_MANUAL = ArrayList<Int>()
        var TITLE_BLUETOOTH_MANUAL = ArrayList<String>()
        var NEEDS_QR = false
        var CENTERED_SCAN_BUTTON = false
        var TAB_SELECTED_LIST_VEHICLES = 0
        var MAP_LIST_BUTTON_STYLE = false
        var SHOW_LIST_VEHICLES_AND_NOT_MAP = false
        var STRIPE_KEY = ""
        var SERVICE_ADDRESSES_AUTOCOMPLETE  = 0
        var FINISHED_RENTALS_TEXT = ""
        var SHOW_MY_PLACES = true
        var NAME_VEHICLES_LIST = ""
        var NAME_CATEGORIES_LIST = ""
        var NAME_SUBSCRIPTIONS_LIST = ""
        var WHATSAPP_PHONE = ""
        var WHATSAPP_TITLE = ""
        var DESCRIPTION_CATEGORY_IN_VEHICLE_DETAIL = true
        var ATTRIBUTES_CATEGORY_IN_VEHICLE_DETAIL = true
        var SHOW_ADDRESS_IN_BRANCH_LIST = true
        var ADDITIONAL_SERVICES_TEXT = ""
        var SHOW_FUEL_STATIONS = false
        var SHOW_FINISH_BUTTON_TRAVEL_MAP = false
        var SHOW_PAYMENT_METHODS = true
        var SERVICE_ADDRESSES_LIMIT_RADIUS = 25
        var SERVICE_ADDRESSES_LIMIT_ADDRESS = ""
        var COLOR_DAY_AVAILABLE_CALENDAR = -1
        var ID_OWNER = 0
        var GIF_SPLASH = false
    }

    // Reuses the existing loader only when the device language matches the default one
    fun loadi18next() {
        // Compares against the locale's language code, such as "es". While LANGUAGE_DEFAULT is
        // still empty, this is false for any locale that has a language, so the else branch runs.
        if (LANGUAGE_DEFAULT == Locale.getDefault().language) {
            // Only the first matching call builds and fills the loader; later matching calls
            // reload the cached one without re-reading the JSON.
            if (loader == null) {
                loader = I18Next.getInstance().loader()
                // The source is attached before load() so the loader has the JSON to work from.
                loader!!.from(JsonUtil.loadLanguageJSON())
                loader!!.load()
            } else
                loader!!.load()
        }
        else {
            // On a language mismatch, any cached loader is replaced, so every call here builds a
            // new loader and re-reads the JSON.
            loader = I18Next.getInstance().loader()
            loader!!.from(JsonUtil.loadLanguageJSON())
            loader!!.load()
        }
    }
}
