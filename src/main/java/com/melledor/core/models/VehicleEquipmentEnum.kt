/*
 * Maps each equipment code, spelled exactly as the constant name, to the drawable shown for it.
 * VehicleEquipment.imageResource looks a code up with valueOf, so a code gets its own icon only if
 * it matches a name here character for character. Any other code shows OTH's box icon.
 */
package com.melledor.core.models

import com.melledor.core.R

@SuppressWarnings("MagicNumber")
enum class VehicleEquipmentEnum(val drawableRes: Int) {
    ACC(drawableRes = R.drawable.ic_acc_24dp),
    AUX(drawableRes = R.drawable.ic_audio_aux_24dp),
    AWD(drawableRes = R.drawable.ic_awd_24dp),
    CCL(drawableRes = R.drawable.ic_cruise_velocity_ccl_24dp),
    CHS(drawableRes = R.drawable.ic_snow_chains_chs_24dp),
    CSS(drawableRes = R.drawable.ic_child_seat_css_24dp),
    GPS(drawableRes = R.drawable.ic_vehicle_gps_24dp),
    HTS(drawableRes = R.drawable.ic_heater_seats_hts_24dp),
    MNF(drawableRes = R.drawable.ic_solar_roof_mnf_24px),
    PSC(drawableRes = R.drawable.ic_parking_sensor_psc_24dp),
    SKI(drawableRes = R.drawable.ic_vehicle_ski_24dp),
    SPW(drawableRes = R.drawable.ic_supply_wheel_spw_24dp),
    SWC(drawableRes = R.drawable.ic_battery_wireless_swc_24dp),
    USB(drawableRes = R.drawable.ic_round_usb_24),
    VST(drawableRes = R.drawable.ic_ventilated_seats_vst_24dp),
    TRH(drawableRes = R.drawable.ic_trailer_hitch_trh_24dp),
    WIT(drawableRes = R.drawable.ic_winter_wheel_wit_24dp),
    LOCES(drawableRes = R.drawable.ic_lock_24),
    CHAES(drawableRes = R.drawable.lightning_bolt),
    HELES(drawableRes = R.drawable.hard_hat),
    BELES(drawableRes = R.drawable.bell_ring),
    FLIES(drawableRes = R.drawable.lightbulb_on),
    HOTWA(drawableRes = R.drawable.water_thermometer),
    TAPS(drawableRes = R.drawable.water_pump),
    SHOWS(drawableRes = R.drawable.shower_head),
    /**
     * OUTSH reuses the shower head drawable of SHOWS, so these two codes look the same on screen.
     */
    OUTSH(drawableRes = R.drawable.shower_head),
    ANCHO(drawableRes = R.drawable.anchor),
    GPSBO(drawableRes = R.drawable.crosshairs_gps),
    ELEFR(drawableRes = R.drawable.fridge),
    CUKIU(drawableRes = R.drawable.silverware_fork_knife),
    ANEMO(drawableRes = R.drawable.weather_windy),

    /**
     * VehicleEquipment catches a failed lookup and returns this constant's drawable, so renaming
     * or removing OTH breaks that fallback.
     */
    OTH(drawableRes = R.drawable.ic_vehicle_equipment_box_24dp); // Keep as default value
}
