// Stand-in for the video SDK's capturer capability (the video SDK is a device library and is not rebuilt).
package com.mibevo.LmiDeviceManager;

/** One capture size with its frame intervals (nanoseconds) and pixel format. */
public class LmiVideoCapturerCapability {
    public final int width;
    public final int height;
    public final long maxFrameInterval;
    public final long minFrameInterval;
    public final String format;

    public LmiVideoCapturerCapability(int width, int height, long maxFrameInterval, long minFrameInterval, String format) {
        this.width = width;
        this.height = height;
        this.maxFrameInterval = maxFrameInterval;
        this.minFrameInterval = minFrameInterval;
        this.format = format;
    }
}
