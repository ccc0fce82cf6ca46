/*
 * Maps each category constant to its Android color resource ID.
 */
package com.melledor.core.models

import com.melledor.core.R

enum class VehicleCategoryEnum(val colorRes: Int) {

	P(R.color.premium),

	C(R.color.comfort),

	E(R.color.economy)

}
