package com.melledor.core.models

import java.io.Serializable

/**
 * [UserSettings] model class
 */

data class UserSettings(

	var account: Boolean? = null,

	var currency: String? = null,

	var gasStations: Boolean? = null,

	var outZoneDialog: Boolean? = null,

	var map: String? = null,

	var myPlaces: Boolean? = null,

	var promotions: Boolean? = null,

	var traffic: Boolean? = null,

	var units: String? = null,

	var zones: Boolean? = null,

	var id: String? = null,

	var user: Long? = null,

	var owner: Int? = null,

	var tipMarketPlace: Boolean? = null,

	var tipMain: Boolean? = null,

	var firstPaymentMethod: Boolean? = null,

	var noShowReserveElectronic: Boolean? = null,

	var showBLEInfo: Boolean? = null,

	var showBLETips: Boolean? = null,

	var showAlertCorporatesNetwork: Boolean? = null,

	var pin: Boolean? = null

) : Serializable
