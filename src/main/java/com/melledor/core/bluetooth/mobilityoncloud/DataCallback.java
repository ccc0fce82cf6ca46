/*
 * Joins the library's ProfileDataCallback and DataSentCallback, so one anonymous class in
 * Communications handles both received and sent data.
 */
package com.melledor.core.bluetooth.mobilityoncloud;

import no.nordicsemi.android.ble.callback.DataSentCallback;
import no.nordicsemi.android.ble.callback.profile.ProfileDataCallback;

public abstract class DataCallback implements ProfileDataCallback, DataSentCallback {
}
