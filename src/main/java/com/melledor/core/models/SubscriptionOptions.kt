/*
 * Groups nullable lists of km options and permanences, serializable together.
 */
package com.melledor.core.models

import java.util.ArrayList

data class SubscriptionOptions(
        val subscriptionKM:ArrayList<SubscriptionKM>?,
        val subscriptionPermanence: ArrayList<Permanence>?
 ):java.io.Serializable
