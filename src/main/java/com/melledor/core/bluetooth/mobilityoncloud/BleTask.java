/*
 * Abstract unit of BLE work: subclasses implement prepareOperation and doOperation and report
 * success or failure by posting a Boolean to the result LiveData.
 */
package com.melledor.core.bluetooth.mobilityoncloud;

import androidx.lifecycle.MutableLiveData;

public abstract class BleTask {

    public String identifier;
    public int timeoutMillis;
    public boolean needInitialized = true;
    public abstract void prepareOperation();
    public abstract void doOperation();
    MutableLiveData<Boolean> result = new MutableLiveData<>();
    public MutableLiveData<Boolean> getResult() {
        return result;
    }
}
