package com.melledor.core.models

import java.io.Serializable
import java.util.ArrayList

/**
Data class that represents Damage entity information.
 */
data class Damage(
    var id: Int? = null,
    var type: String? = null,
    var inside: DamageInfo? = null,
    var exterior: DamageInfo? = null,
    var user: Person? = null,
    var validationDateDamage: String? = null,
    var damageStatus: Status? = null,
    var created: String? = null,
    var comment: String? = null,
    var rejectionReason: Status? = null,
    var damagesImages: ArrayList<String>?,
    var issueStatus: Status? = null
) : Serializable
