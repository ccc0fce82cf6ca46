/*
 * Wraps one page of branch summaries with its paging fields; every field is nullable and defaults
 * to null, so an empty instance can be built.
 */
package com.melledor.core.webservice.owner

import java.io.Serializable

data class ResponseOwnerBranches (
    var content:ArrayList<ResponseBranchOffice>?=null,
    var last:Boolean?=null,
    var totalPages:Int?=null,
    var totalElements:Int?=null,
    var first:Boolean?=null,
    var numberOfElements:Int?=null,
    var number:Int?=null,
    var size:Int?=null):Serializable
