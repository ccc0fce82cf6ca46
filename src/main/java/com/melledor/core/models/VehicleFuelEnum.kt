/*
 * Maps fuel codes to icons: every constant uses the fuel pump except ELE, which uses a battery
 * bolt.
 */
package com.melledor.core.models

import com.melledor.core.R

@SuppressWarnings("MagicNumber")
enum class VehicleFuelEnum(val drawableRes: Int) {
    CNG(drawableRes = R.drawable.fuelpump),
    DIE(drawableRes = R.drawable.fuelpump),
    ELE(drawableRes = R.drawable.battery_100_bolt),
    GAS(drawableRes = R.drawable.fuelpump),
    HYB(drawableRes = R.drawable.fuelpump),
    LPG(drawableRes = R.drawable.fuelpump),

    /**
     * VehicleFuel returns this drawable whenever valueOf finds no matching code.
     */
    OTH(drawableRes = R.drawable.fuelpump); // Keep as default value
}
