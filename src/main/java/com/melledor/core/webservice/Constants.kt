/*
 * Request timeout value and HTTP header names and values shared by the web service layer.
 */
package com.melledor.core.webservice

object Constants {

    const val TIMEOUT = 45L

    const val AUTHORIZATION = "Authorization"
    const val IMAGE_KEY = "x-amz-acl"
    const val IMAGE_VALUE = "bucket-owner-full-control"

    const val ACCEPT_LANGUAGE = "accept-language"
    const val CURRENCY = "currency"
}
