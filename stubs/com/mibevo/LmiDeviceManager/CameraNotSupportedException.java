// Stand-in for the video SDK's CameraNotSupportedException (the video SDK is a device library and is not rebuilt).
package com.mibevo.LmiDeviceManager;

public class CameraNotSupportedException extends Exception {
    public CameraNotSupportedException() {
        super("Camera not supported");
    }
}
