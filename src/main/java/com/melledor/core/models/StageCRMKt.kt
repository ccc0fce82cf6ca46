/*
 * Compile-time CRM stage codes that Java code reaches as static fields of StageCRMKt.
 */
@file:JvmName("StageCRMKt")

package com.melledor.core.models

const val CRMLOGIN = "APLOG"
const val CRMCONFIRMATION = "APCON"
const val CRMEXTRAS = "APEXS"
const val CRMPENDINGPAYMENT = "APPEP"
