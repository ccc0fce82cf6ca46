/*
 * Holds one person's account, identity, driving licence, address and billing data as a
 * serializable value; since every field is optional, an empty instance can be built with no
 * arguments.
 */
package com.melledor.core.models

import java.io.Serializable

/**
 * Every property defaults to null except checkBilling, which starts false. managerCreation is the
 * only val, so it can be set only through the constructor or copy. Equality and hashing use all
 * constructor properties, so changing any var changes the hash. Java serialization succeeds only
 * if each non-null nested object, such as Address or Country, is itself serializable.
 */
data class Person (
	var id: Int? = null,
	var accountExpired: Boolean? = null,
	var accountLocked: Boolean? = null,
	var address: Address? = null,
	var billAddress: BillingAddress? = null,
	var bornDate: Long? = null,
	var created: String? = null,
	var credentialsExpired: Boolean? = null,
	var drivingPermissionValidityDate: String? = null,
	var enabled: Boolean? = null,
	var validateImg: PersonDocumentImgs? = null,
	var validateImgUpdate: PersonDocumentImgsUpdate? = null,
	var name: String? = null,
	var nif: String? = null,
	var nifValidityDate: String? = null,
	var password: String? = null,
	var payment: String? = null,
	var phoneNumber: String? = null,
	var pin: String? = null,
	var status: Status? = null,
	var stripeId: String? = null,
	var surnames: String? = null,
	var updated: String? = null,
	var language: String? = null,
	var username: String? = null,
	var enterCountry: Long? = null,
	var corporateNetwork: Boolean? = null,
	var corporateNetworksUser: ArrayList<CorporateNetworkUser>? = null,
	var typeLicenseDriving : DrivingLicenseType? = null,
	var countryLicenseDriving: Country? = null,
	var identificationType : IdentificationType? = null,
	var license : Boolean? = null,
	var ownerCodeValidation: String? = null,
	var nifCifResidence: String? = null,
	var checkBilling :Boolean? = false,
	var expeditionLicenseA:String? = null,
	var licenseTypeA: String? = null,
	var expeditionLicenseB: String? = null,
	var country: Country? = null,
	val managerCreation: Boolean? = null,
	var passwordReset: Boolean? = null,
	var createPin: Boolean? = null,
	var selfie: String? = null,
	var notPaid: Boolean? = null,
	var accountDeletion: Boolean? = null
) : Serializable
