// Stand-in for the video SDK's capturer manager base class (the video SDK is a device library and is not rebuilt).
package com.mibevo.LmiDeviceManager;

import java.util.HashMap;
import java.util.Map;

/** Keeps the device id list and which devices are available. */
public abstract class LmiVideoCapturerManager {
    protected final long handle;
    protected String[] devicesArray = new String[0];
    private final Map<String, Boolean> availability = new HashMap<>();
    private int deviceChanges;

    public LmiVideoCapturerManager(long handle) {
        this.handle = handle;
    }

    public abstract void enumerateDevices() throws Exception;

    public abstract boolean startDeviceDetector();

    public abstract boolean stopDeviceDetector();

    public String[] getDevices() {
        return devicesArray;
    }

    protected void processDeviceChange() {
        deviceChanges++;
    }

    protected void processAvailable(String id, boolean available) {
        availability.put(id, available);
    }

    public boolean isAvailable(String id) {
        Boolean available = availability.get(id);
        return available == null || available;
    }
}
