/*
 * Keeps app-wide mutable state in a companion object: lists of branch offices, extras, additional
 * services and selections, plus an integer and three strings, all shared by every caller.
 */
package com.melledor.core.di

import com.melledor.core.models.AdditionalService
import com.melledor.core.models.AdditionalServiceAttribute
import com.melledor.core.models.BranchOffice
import com.melledor.core.models.Extra

import java.util.ArrayList

class AppGeneralInfo {
    companion object {
        /**
         * Each field is a var, so assigning a new list leaves code that kept the old reference
         * still seeing the old contents.
         */
        var BRANCHES_OWNER       =   ArrayList<BranchOffice>()
        var EXTRAS_CATEGORY = ArrayList<Extra>()
        var EXTRAS_CATEGORY_SELECTED = ArrayList<Long>()
        var ADDITIONAL_SERVICES_CATEGORY = ArrayList<AdditionalServiceAttribute>()
        var ADDITIONAL_SERVICES_CATEGORY_SELECTED = ArrayList<AdditionalService>()
        var CURRENT_LUGGAGE = 0
        var ADDITIONAL_SERVICES_LUGGAGE_SELECTED = ArrayList<AdditionalService>()
        var ADDITIONAL_SERVICES_DRIVERS_SELECTED = ArrayList<AdditionalService>()
        var CURRENT_DELIVERY = ""
        var CURRENT_PICKUP   = ""
        var CURRENT_OWNER_IMAGE   = ""
    }
}
