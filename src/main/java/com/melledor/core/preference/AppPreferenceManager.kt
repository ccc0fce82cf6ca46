/*
 * Keeps typed app settings in one SharedPreferences store that lives in the companion object, so
 * every manager instance reads and writes the same data. This covers login tokens, user and owner
 * details, display and notification toggles, and survey values. Each getter reads one key with a
 * fixed fallback. Each setter opens an editor, stages one put or remove, and calls apply. The
 * companion's sharedPreferences must be assigned before any member is touched, because every
 * accessor dereferences it with !!. Many values have both a Kotlin property and get/set functions,
 * and all of them read or write the same single key.
 */
package com.melledor.core.preference

import android.content.SharedPreferences

/**
 * Access all data in SharedPreferences
 *
 */
class AppPreferenceManager {
    /**
     * Returns 0 when no owner id has been stored; setOwnerId and readOwner use the same key.
     */
    val owner: Int
        get() = sharedPreferences!!.getInt(OWNER, 0)

    fun setOwnerId(id: Int) {
        // Every setter in this class has this shape: edit() yields a fresh editor, one change is
        // staged, and apply() updates the in-memory values at once while writing to disk in the
        // background. A getter called right after therefore already sees the new value.
        val editor = sharedPreferences!!.edit()
        editor.putInt(OWNER, id)
        editor.apply()
    }

    /**
     * Shares TRAVEL_SELECTED with the travelSelected property, whose getter returns -1 when
     * nothing has been stored.
     */
    fun setTravelSelected(id: Int) {
        val editor = sharedPreferences!!.edit()
        editor.putInt(TRAVEL_SELECTED, id)
        editor.apply()
    }

    // TODO: clean up creation and check NPE
    var notificationCorporateNetwork: Boolean
        get() = sharedPreferences!!.getBoolean(
            NOTIFICATION_CORPORATE_NETWORK,
            false
        )
        set(isChecked) {
            val editor = sharedPreferences!!.edit()
            editor.putBoolean(NOTIFICATION_CORPORATE_NETWORK, isChecked)
            editor.apply()
        }

    fun setPRVDocumentIdentity(isPRV: Boolean) {
        val editor = sharedPreferences!!.edit()
        editor.putBoolean(PRV_DOCUMENT_IDENTITY, isPRV)
        editor.apply()
    }

    fun setPRVDocumentLicense(isPRV: Boolean) {
        val editor = sharedPreferences!!.edit()
        editor.putBoolean(PRV_DOCUMENT_LICENSE, isPRV)
        editor.apply()
    }

    // TODO: clean up creation and check NPE
    val userToken: String
        get() {
            // getString is declared nullable, so the elvis turns a null into "". Callers get ""
            // both on a fresh store and after removeUserToken.
            val s = sharedPreferences!!.getString(
                USER_TOKEN,
                ""
            )
            return s ?: ""
        }

    fun setUserToken(token: String?) {
        val editor = sharedPreferences!!.edit()
        // The prefix is stored with the value: setUserToken("abc") saves "Bearer abc", and
        // userToken returns exactly that string, so callers must not add the prefix again.
        editor.putString(USER_TOKEN, "Bearer $token")
        editor.apply()
    }

    fun removeUserToken() {
        val editor = sharedPreferences!!.edit()
        editor.remove(USER_TOKEN)
        editor.apply()
    }

    /**
     * Tests only whether the key exists, not its content. It is true after any setUserToken call
     * and false on a fresh store or after removeUserToken.
     */
    fun hasToken(): Boolean {
        return sharedPreferences!!.contains(USER_TOKEN)
    }

    // TODO: clean up creation and check NPE
    var userId: Int
        get() = sharedPreferences!!.getInt(
            USER_ID,
            0
        )
        set(id) {
            val editor = sharedPreferences!!.edit()
            editor.putInt(USER_ID, id)
            editor.apply()
        }

    // TODO: clean up creation and check NPE
    var userStatus: String
        get() {
            val s = sharedPreferences!!.getString(
                USER_STATUS,
                ""
            )
            return s ?: ""
        }
        set(userStatus) {
            val editor = sharedPreferences!!.edit()
            editor.putString(USER_STATUS, userStatus)
            editor.apply()
        }

    fun setUserRefreshToken(refreshToken: String?) {
        val editor = sharedPreferences!!.edit()
        // Under the Android SharedPreferences.Editor contract, putString with null removes the
        // key. So setUserRefreshToken(null) acts like removeUserRefreshToken, and userRefreshToken
        // then returns "".
        editor.putString(USER_REFRESH_TOKEN, refreshToken)
        editor.apply()
    }

    fun removeUserRefreshToken() {
        val editor = sharedPreferences!!.edit()
        editor.remove(USER_REFRESH_TOKEN)
        editor.apply()
    }

    // TODO: clean up creation and check NPE
    val userName: String
        get() {
            val s = sharedPreferences!!.getString(
                USER_NAME,
                ""
            )
            return s ?: ""
        }

    fun setUserName(username: String?) {
        val editor = sharedPreferences!!.edit()
        // USER_NAME ("username") and NAME_USER ("name_user") are separate keys, so this setter
        // does not change nameUser.
        editor.putString(USER_NAME, username)
        editor.apply()
    }

    // TODO: clean up creation and check NPE
    val nameUser: String
        get() {
            val s = sharedPreferences!!.getString(
                NAME_USER,
                ""
            )
            return s ?: ""
        }

    fun setNameUser(name: String?) {
        val editor = sharedPreferences!!.edit()
        editor.putString(NAME_USER, name)
        editor.apply()
    }

    /**
     * Clears only USER_NAME; the value written by setNameUser stays in place.
     */
    fun removeUserName() {
        val editor = sharedPreferences!!.edit()
        editor.remove(USER_NAME)
        editor.apply()
    }

    // TODO: clean up creation and check NPE
    val userRefreshToken: String
        get() {
            val s = sharedPreferences!!.getString(
                USER_REFRESH_TOKEN,
                ""
            )
            return s ?: ""
        }

    // TODO: clean up creation and check NPE
    var userCurrencyType: String?
        get() = sharedPreferences!!.getString(
            USER_CURRENCY_TYPE,
            null
        )
        set(currencyType) {
            // A null currency type removes the key, and the getter then falls back to its null
            // default again.
            val editor = sharedPreferences!!.edit()
            editor.putString(USER_CURRENCY_TYPE, currencyType)
            editor.apply()
        }

    var userSitesPreference: Boolean
        get() = sharedPreferences!!.getBoolean(
            USER_SITES,
            false
        )
        set(mySites) {
            val editor = sharedPreferences!!.edit()
            editor.putBoolean(USER_SITES, mySites)
            editor.apply()
        }

    /**
     * Null when no map type has been saved; unlike the String getters above, no "" fallback is
     * applied here.
     */
    val userMapType: String?
        get() = sharedPreferences!!.getString(
            MAP_TYPE,
            null
        )

    fun setUserMapType(mapType: String) {
        val editor = sharedPreferences!!.edit()
        editor.putString(MAP_TYPE, mapType)
        editor.apply()
    }

    fun setUserZonesPreference(zones: Boolean) {
        val editor = sharedPreferences!!.edit()
        editor.putBoolean(ZONES, zones)
        editor.apply()
    }

    var userFuelStationsPreference: Boolean
        get() = sharedPreferences!!.getBoolean(
            FUEL_STATIONS,
            false
        )
        set(fuelStations) {
            val editor = sharedPreferences!!.edit()
            editor.putBoolean(FUEL_STATIONS, fuelStations)
            editor.apply()
        }

    // TODO: clean up creation and check NPE
    var userUnits: String
        get() {
            // A missing key yields "KMS", and the elvis repeats that fallback for a null result,
            // so userUnits is never null.
            val s = sharedPreferences!!.getString(
                UNITS_TYPE,
                "KMS"
            )
            return s ?: "KMS"
        }
        set(userUnits) {
            val editor = sharedPreferences!!.edit()
            editor.putString(UNITS_TYPE, userUnits)
            editor.apply()
        }

    fun setUserOutZoneDialogPreference(outZone: Boolean) {
        val editor = sharedPreferences!!.edit()
        editor.putBoolean(OUT_ZONE_DIALOG, outZone)
        editor.apply()
    }

    fun setPromotionsNotification(enable: Boolean) {
        val editor = sharedPreferences!!.edit()
        editor.putBoolean(PROMOTIONS_NOTIFICATION, enable)
        editor.apply()
    }

    fun setAccountNotification(enable: Boolean) {
        val editor = sharedPreferences!!.edit()
        editor.putBoolean(ACCOUNT_NOTIFICATION, enable)
        editor.apply()
    }

    /**
     * Inside the class, buildConfig resolves to the member property declared below, which reads
     * the companion field. A null there throws on that read.
     */
    fun getBuildConfig(): String {
        return buildConfig!!
    }

    var userFirstPaymentMethodPreference: Boolean
        get() = sharedPreferences!!.getBoolean(
            FIRST_PAYMENT_METHOD,
            false
        )
        set(firstPaymentMethod) {
            val editor = sharedPreferences!!.edit()
            editor.putBoolean(FIRST_PAYMENT_METHOD, firstPaymentMethod)
            editor.apply()
        }

    // TODO: clean up creation and check NPE
    val phoneUUIDPreference: String?
        get() = sharedPreferences!!.getString(PHONE_UUID, "")

    fun setPhoneUUIDPreference(phoneUUID: String) {
        val editor = sharedPreferences!!.edit()
        editor.putString(PHONE_UUID, phoneUUID)
        editor.apply()
    }

    /**
     * Defaults to true, so the info counts as shown until false is stored. showBLEInfoSurveys,
     * showResElectronicTravel, crmActivated and pinIsAvailable also default to true.
     */
    var showBLEInfoReservation: Boolean
        get() = sharedPreferences!!.getBoolean(
            SHOW_BLE_INFO_RESERVATION,
            true
        )
        set(show) {
            val editor = sharedPreferences!!.edit()
            editor.putBoolean(SHOW_BLE_INFO_RESERVATION, show)
            editor.apply()
        }

    var showBLEInfoSurveys: Boolean
        get() = sharedPreferences!!.getBoolean(
            SHOW_BLE_INFO_SURVEYS,
            true
        )
        set(show) {
            val editor = sharedPreferences!!.edit()
            editor.putBoolean(SHOW_BLE_INFO_SURVEYS, show)
            editor.apply()
        }

    /**
     * Returns -1 when no survey id has been stored, so a stored -1 cannot be told apart from an
     * absent value.
     */
    var fuelSurvey: Int
        get() = sharedPreferences!!.getInt(
            FUEL_SURVEY,
            -1
        )
        set(id) {
            val editor = sharedPreferences!!.edit()
            editor.putInt(FUEL_SURVEY, id)
            editor.apply()
        }

    // TODO: clean up creation and check NPE
    val kmSurvey: Float
        get() = sharedPreferences!!.getFloat(
            KM_SURVEY,
            -1f
        )

    // TODO: clean up creation and check NPE
    var paymentsKey: String?
        get() = sharedPreferences!!.getString(
            PAYMENTS_KEY,
            ""
        )
        set(paymentsKey) {
            val editor = sharedPreferences!!.edit()
            editor.putString(PAYMENTS_KEY, paymentsKey)
            editor.apply()
        }

    var showResElectronicTravel: Boolean
        get() = sharedPreferences!!.getBoolean(
            SHOW_RES_ELECTRONIC_TRAVEL,
            true
        )
        set(show) {
            val editor = sharedPreferences!!.edit()
            editor.putBoolean(SHOW_RES_ELECTRONIC_TRAVEL, show)
            editor.apply()
        }

    // TODO: clean up creation and check NPE
    val passwordStored: String?
        get() = sharedPreferences!!.getString(
            PASSWORD_STORED,
            null
        )

    /**
     * Until this is called, passwordStored returns its null default.
     */
    fun setPasswordStored(password: String) {
        val editor = sharedPreferences!!.edit()
        editor.putString(PASSWORD_STORED, password)
        editor.apply()
    }

    var passwordFailed: Boolean
        get() = sharedPreferences!!.getBoolean(
            PASSWORD_FAILED,
            false
        )
        set(passwordFailed) {
            val editor = sharedPreferences!!.edit()
            editor.putBoolean(PASSWORD_FAILED, passwordFailed)
            editor.apply()
        }

    var crmActivated: Boolean
        get() = sharedPreferences!!.getBoolean(
            CRM_ACTIVATED,
            true
        )
        set(hasCrm) {
            val editor = sharedPreferences!!.edit()
            editor.putBoolean(CRM_ACTIVATED, hasCrm)
            editor.apply()
        }

    // TODO: clean up creation and check NPE
    var ownerCurrency: String
        get() {
            val s = sharedPreferences!!.getString(
                OWNER_CURRENCY,
                ""
            )
            return s ?: ""
        }
        set(code) {
            val editor = sharedPreferences!!.edit()
            editor.putString(OWNER_CURRENCY, code)
            editor.apply()
        }

    // TODO: clean up creation and check NPE
    var ownerTimeZone: String
        get() {
            val s = sharedPreferences!!.getString(
                OWNER_TIME_ZONE,
                ""
            )
            return s ?: ""
        }
        set(timeZone) {
            val editor = sharedPreferences!!.edit()
            editor.putString(OWNER_TIME_ZONE, timeZone)
            editor.apply()
        }

    // TODO: clean up creation and check NPE
    val pickUpAddress: String
        get() {
            val s = sharedPreferences!!.getString(
                PICK_UP_ADDRESS,
                ""
            )
            return s ?: ""
        }

    /**
     * Passing null removes the key, so pickUpAddress then returns "". setDeliveryAddress behaves
     * the same way for deliveryAddress.
     */
    fun setPickUpAddress(address: String?) {
        val editor = sharedPreferences!!.edit()
        editor.putString(PICK_UP_ADDRESS, address)
        editor.apply()
    }

    // TODO: clean up creation and check NPE
    val deliveryAddress: String
        get() {
            val s = sharedPreferences!!.getString(
                DELIVERY_ADDRESS,
                ""
            )
            return s ?: ""
        }

    fun setDeliveryAddress(address: String?) {
        val editor = sharedPreferences!!.edit()
        editor.putString(DELIVERY_ADDRESS, address)
        editor.apply()
    }

    val pinIsAvailable: Boolean
        get() = sharedPreferences!!.getBoolean(
            PIN_AVAILABLE,
            true
        )

    fun setPinAvailable(isAvailable: Boolean) {
        val editor = sharedPreferences!!.edit()
        editor.putBoolean(PIN_AVAILABLE, isAvailable)
        editor.apply()
    }

    /**
     * Returns the literal false and reads neither the preferences nor buildConfig.
     */
    fun getBuildDebug(): Boolean = false

    // Accessor forms the Kotlin callers use beside the properties above. Each reads or writes the
    // same preference as its property; the JVM names keep clear of the property accessors, which
    // Java callers reach under the same names.
    val buildConfig: String
        /**
         * The Companion qualifier is required here. A bare buildConfig would resolve to this
         * member property and call its own getter without end.
         */
        @JvmName("readBuildConfig") get() = Companion.buildConfig!!

    /**
     * Reads through pinIsAvailable and writes through setPinAvailable, so every PIN accessor
     * touches only PIN_AVAILABLE and shares its true default.
     */
    var pinAvailable: Boolean
        get() = pinIsAvailable
        @JvmName("writePinAvailable") set(isAvailable) = setPinAvailable(isAvailable)

    /**
     * Unlike owner and userId, which fall back to 0, an unset travel selection reads as -1.
     */
    var travelSelected: Int
        get() = sharedPreferences!!.getInt(TRAVEL_SELECTED, -1)
        @JvmName("writeTravelSelected") set(id) = setTravelSelected(id)

    @JvmName("readOwner")
    fun getOwner(): Int = owner

    @JvmName("readUserToken")
    fun getUserToken(): String = userToken

    @JvmName("readUserRefreshToken")
    fun getUserRefreshToken(): String = userRefreshToken

    @JvmName("readUserId")
    fun getUserId(): Int = userId

    @JvmName("writeUserId")
    fun setUserId(id: Int) {
        // Assigns through the property setter, so the write takes the same editor and apply path.
        // The other wrapper functions below delegate to their properties the same way.
        userId = id
    }

    @JvmName("readUserStatus")
    fun getUserStatus(): String = userStatus

    @JvmName("writeUserStatus")
    fun setUserStatus(status: String?) {
        // A null status is saved as "" instead of going to putString, so the key stays present.
        // Setters that pass null straight through remove their key instead.
        userStatus = status ?: ""
    }

    @JvmName("readUserName")
    fun getUserName(): String = userName

    @JvmName("readNameUser")
    fun getNameUser(): String = nameUser

    @JvmName("readUserUnits")
    fun getUserUnits(): String = userUnits

    @JvmName("writeUserUnits")
    fun setUserUnits(units: String) {
        userUnits = units
    }

    @JvmName("writeUserCurrencyType")
    fun setUserCurrencyType(currencyType: String?) {
        userCurrencyType = currencyType
    }

    @JvmName("writeUserSitesPreference")
    fun setUserSitesPreference(mySites: Boolean) {
        userSitesPreference = mySites
    }

    @JvmName("writeUserFuelStationsPreference")
    fun setUserFuelStationsPreference(fuelStations: Boolean) {
        userFuelStationsPreference = fuelStations
    }

    @JvmName("writeUserFirstPaymentMethodPreference")
    fun setUserFirstPaymentMethodPreference(firstPaymentMethod: Boolean) {
        userFirstPaymentMethodPreference = firstPaymentMethod
    }

    @JvmName("writeShowBLEInfoReservation")
    fun setShowBLEInfoReservation(show: Boolean) {
        showBLEInfoReservation = show
    }

    @JvmName("writeShowBLEInfoSurveys")
    fun setShowBLEInfoSurveys(show: Boolean) {
        showBLEInfoSurveys = show
    }

    @JvmName("writeShowResElectronicTravel")
    fun setShowResElectronicTravel(show: Boolean) {
        showResElectronicTravel = show
    }

    @JvmName("writePaymentsKey")
    fun setPaymentsKey(key: String?) {
        // A null key removes PAYMENTS_KEY, after which the getter returns its "" default.
        paymentsKey = key
    }

    @JvmName("writePasswordFailed")
    fun setPasswordFailed(failed: Boolean) {
        passwordFailed = failed
    }

    @JvmName("readCrmActivated")
    fun getCrmActivated(): Boolean = crmActivated

    @JvmName("writeCrmActivated")
    fun setCrmActivated(hasCrm: Boolean) {
        crmActivated = hasCrm
    }

    @JvmName("writeOwnerCurrency")
    fun setOwnerCurrency(code: String) {
        ownerCurrency = code
    }

    @JvmName("readOwnerTimeZone")
    fun getOwnerTimeZone(): String = ownerTimeZone

    @JvmName("writeOwnerTimeZone")
    fun setOwnerTimeZone(timeZone: String) {
        ownerTimeZone = timeZone
    }

    @JvmName("readPinIsAvailable")
    fun getPinIsAvailable(): Boolean = pinIsAvailable

    /**
     * The companion holds every stored value this class uses. Each manager reaches the same
     * sharedPreferences, IS_PREMIUM and buildConfig, so assigning sharedPreferences once makes it
     * available to every instance.
     */
    companion object {
        /** Instance of the shared preferences in use on this device/instance/owner. */
        var sharedPreferences: SharedPreferences? = null

        /** Careful when updating this: it is used to determine the way code behaves,
         * hiding/showing UI components. This should NEVER show logs or tracers or
         * anything of the premium app if it is using a basic application instance.
         */
        var IS_PREMIUM: Boolean = false

        /**
         * Starts as "", so buildConfig reads succeed until null is assigned.
         */
        var buildConfig: String? = ""

        // Owner Management
        const val OWNER = "owner"

        // Survey Management
        const val SHOW_BLE_INFO_RESERVATION = "show_ble_info_reservation"
        const val SHOW_BLE_INFO_SURVEYS = "show_ble_info_surveys"
        const val SHOW_RES_ELECTRONIC_TRAVEL = "show_res_electronic_travel"
        const val FUEL_SURVEY = "fuel_survey"
        const val KM_SURVEY = "km_survey"
        // API stuff
        const val PAYMENTS_KEY = "payments_key"
        // Travel
        const val TRAVEL_SELECTED = "travel_selected"

        // Other Owner Data
        const val OWNER_CURRENCY = "owner_currency"
        const val PICK_UP_ADDRESS = "pick_up_address"
        const val DELIVERY_ADDRESS = "delivery_address"
        const val PIN_AVAILABLE = "pin_available"
        const val OWNER_TIME_ZONE = "owner_time_zone"
        const val PRV_DOCUMENT_IDENTITY = "prv_identity"
        const val PRV_DOCUMENT_LICENSE = "prv_license"

        // App Preferences
        const val UNITS_TYPE = "units_type"
        /**
         * The key strings, not the constant names, identify saved data: USER_CURRENCY_TYPE is
         * saved under "currency_type" and USER_SITES under "my_sites".
         */
        const val USER_CURRENCY_TYPE = "currency_type"
        const val OUT_ZONE_DIALOG = "out_zone_dialog"
        const val PROMOTIONS_NOTIFICATION = "promotions_notification"
        const val ACCOUNT_NOTIFICATION = "account_notification"
        /**
         * This key keeps its camelCase string. Changing any key string here would leave previously
         * saved values unreachable under the new name.
         */
        const val NOTIFICATION_CORPORATE_NETWORK = "showAlertCorporatesNetwork"
        const val USER_SITES = "my_sites"
        const val USER_ID = "user_id"
        const val MAP_TYPE = "map_type"

        // User Management
        const val NAME_USER = "name_user"
        /**
         * Holds the token in its "Bearer ..." form as written by setUserToken.
         */
        const val USER_TOKEN = "token"
        const val USER_STATUS = "user_status"
        const val USER_REFRESH_TOKEN = "refresh_token"
        const val USER_NAME = "username"
        const val PASSWORD_STORED = "password"
        const val PASSWORD_FAILED = "password_failed"

        // Android Data
        const val FIRST_PAYMENT_METHOD = "first_payment_method"
        const val PHONE_UUID = "phone_uuid"

        // Configuration Stuff
        const val FUEL_STATIONS = "fuel_stations"
        const val ZONES = "zones"
        const val CRM_ACTIVATED = "crm_activated"

        /** Creates a new manager; all managers share the same preferences. */
        @JvmStatic
        fun instance(): AppPreferenceManager {
            // Each call returns a distinct object. Two such objects still see identical values,
            // because all reads and writes go through the companion's shared store.
            return AppPreferenceManager()
        }
    }
}
