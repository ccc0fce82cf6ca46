/*
 * Non-serializable holder of nullable title, subtitle, image, integer icon and type.
 */
package com.melledor.core.models

data class SupportTravel(val title: String?,
                         val subtitle: String?,
                         val image: String?,
                         val icon: Int?,
                         val type: String?)
