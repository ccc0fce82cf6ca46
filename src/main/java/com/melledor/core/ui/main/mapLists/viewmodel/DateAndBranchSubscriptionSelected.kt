/*
 * Holds a chosen start date together with an optional start branch.
 */
package com.melledor.core.ui.main.mapLists.viewmodel

import com.melledor.core.models.BranchOffice

class DateAndBranchSubscriptionSelected(val dateStart:Long,val branchStart:BranchOffice?)
