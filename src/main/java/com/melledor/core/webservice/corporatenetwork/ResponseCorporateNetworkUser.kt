/*
 * Carries the server message and the accepted flag returned after a membership state change.
 */
package com.melledor.core.webservice.corporatenetwork

data class ResponseCorporateNetworkUser (
    var message: String,
    var userAccept: Boolean)
